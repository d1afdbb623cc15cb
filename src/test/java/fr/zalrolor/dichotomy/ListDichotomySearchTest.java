/*
 * Exercises a sorted list that keeps one copy of each point and a structure that files lines of
 * several kinds apart. Each test builds its own list, so none shares state with another. The list
 * is checked for its order, its refusal of duplicates, its lookup by index and by object, and its
 * removals. Large fills of 1100 to 3000 items check that order and uniqueness hold past one block.
 * One test has two threads add the same points to check uniqueness under concurrent adds.
 */
package fr.zalrolor.dichotomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the sorted search lists.
 */
class ListDichotomySearchTest {

    /**
     * Points are kept sorted by key, duplicates refused, and searched, got and removed by index or object.
     *
     * @throws Exception never
     */
    @Test
    void sortedPoints() throws Exception {
        // The points go in out of order; the expected order (1,1), (1,2), (2,0), (3,1) shows the
        // key compares abscissa first, then ordinate.
        final ListDichotomySearch<Point2D> list = new ListDichotomySearch<>();
        assertTrue(list.add(new Point2D(3, 1)));
        assertTrue(list.add(new Point2D(1, 2)));
        assertTrue(list.add(new Point2D(2, 0)));
        assertTrue(list.add(new Point2D(1, 1)));
        // An equal point is refused, so the size stays at 4.
        assertFalse(list.add(new Point2D(2, 0)));
        assertEquals(4, list.size());
        assertEquals(List.of(new Point2D(1, 1), new Point2D(1, 2), new Point2D(2, 0), new Point2D(3, 1)), list.getValues());
        assertEquals(new Point2D(2, 0), list.get(2));
        final Search<Point2D> found = list.searchIndex(new Point2D(1, 2));
        assertTrue(found.isIsfind());
        assertEquals(1, found.getIndex());
        // For a missing point the index is where it would go: (2.5,0) sorts after (2,0) at
        // position 2, so 3 is expected.
        final Search<Point2D> missing = list.searchIndex(new Point2D(2.5, 0));
        assertFalse(missing.isIsfind());
        assertEquals(3, missing.getIndex());
        assertTrue(list.contains(new Point2D(3, 1)));
        assertEquals(-1, list.indexOf(new Point2D(0, 0)));
        // The end index is excluded, so subList(1, 3) holds positions 1 and 2.
        assertEquals(List.of(new Point2D(1, 2), new Point2D(2, 0)), list.subList(1, 3));
        final Iterator<Point2D> iterator = list.iterator();
        assertEquals(new Point2D(1, 1), iterator.next());
        // Removal by object returns true once, then false; removal by position returns the element
        // it took out.
        assertTrue(list.remove(new Point2D(1, 2)));
        assertFalse(list.remove(new Point2D(1, 2)));
        assertEquals(new Point2D(1, 1), list.remove(0));
        assertEquals(List.of(new Point2D(2, 0), new Point2D(3, 1)), list.getValues());
    }

    /**
     * Past one block, every value comes back once, in order, and stays reachable after removals.
     *
     * @throws Exception never
     */
    @Test
    void manyItemsSplitIntoBlocks() throws Exception {
        final ListDichotomySearch<Point2D> list = new ListDichotomySearch<>();
        for (int i = 0; i < 3000; i++) {
            // 7919 shares no factor with 3000, so i * 7919 mod 3000 reaches each abscissa from 0
            // to 2999 exactly once in scrambled order (i = 1 gives 1919, i = 2 gives 838), and
            // every add must succeed; the largest product, about 23.7 million, fits in an int.
            assertTrue(list.add(new Point2D((i * 7919) % 3000, 0)));
        }
        assertEquals(3000, list.size());
        final List<Point2D> values = list.getValues();
        assertEquals(3000, values.size());
        // Position i must hold abscissa i both in the copied list and through get, so order holds
        // across the whole fill.
        for (int i = 0; i < 3000; i++) {
            assertEquals(i, values.get(i).getAbscisse(), 0.0);
            assertEquals(i, list.get(i).getAbscisse(), 0.0);
        }
        // Dropping the even abscissae leaves 1500 points from 1 to 2999; the HashSet check
        // confirms none is repeated.
        for (int i = 0; i < 3000; i += 2) {
            assertTrue(list.remove(new Point2D(i, 0)));
        }
        final List<Point2D> odd = list.getValues();
        assertEquals(1500, odd.size());
        assertEquals(1.0, odd.get(0).getAbscisse(), 0.0);
        assertEquals(2999.0, odd.get(1499).getAbscisse(), 0.0);
        assertEquals(1500, new HashSet<>(odd).size());
    }

    /**
     * Two threads adding the same points keep each once.
     *
     * @throws Exception never
     */
    @Test
    void concurrentAddsKeepOneOfEach() throws Exception {
        final ListDichotomySearch<Point2D> list = new ListDichotomySearch<>();
        // Both threads add the same 3000 points, so the size comes out at 3000 only if each point
        // is taken once, however the adds interleave; join makes every add finish before the
        // checks.
        final Thread other = new Thread(() -> {
            for (int i = 0; i < 3000; i++) {
                list.add(new Point2D(i, 0));
            }
        });
        other.start();
        for (int i = 0; i < 3000; i++) {
            list.add(new Point2D(i, 0));
        }
        other.join();
        assertEquals(3000, list.size());
        assertEquals(2999.0, list.get(2999).getAbscisse(), 0.0);
    }

    /**
     * After clear, only the new items come back.
     *
     * @throws Exception never
     */
    @Test
    void clearForgetsTheOldItems() throws Exception {
        final ListDichotomySearch<Point2D> list = new ListDichotomySearch<>();
        list.add(new Point2D(3, 1));
        list.clear();
        assertTrue(list.isEmpty());
        list.add(new Point2D(5, 5));
        assertEquals(List.of(new Point2D(5, 5)), list.getValues());
        // After a fill of 1100 points, clear must drop all of them, leaving only the one point
        // added next.
        for (int i = 0; i < 1100; i++) {
            list.add(new Point2D(i, 1));
        }
        list.clear();
        list.add(new Point2D(2, 2));
        assertEquals(List.of(new Point2D(2, 2)), list.getValues());
    }

    /**
     * The struct sorts each kind of line apart, lists them, refuses duplicates and removes them.
     *
     * @throws Exception never
     */
    @Test
    void structOfLines() throws Exception {
        final StructDichotomySearch struct = new StructDichotomySearch();
        final Segment2D segment = new Segment2D(new Point2D(0, 0), new Point2D(1, 0));
        final Circle2D circle = new Circle2D(new Point2D(0, 0), 2);
        final Ellipse2D ellipse = new Ellipse2D(new Point2D(0, 0), 3, 2, 0);
        final ArcCircle2D arc = new ArcCircle2D(new Point2D(0, 0), 1, 0, Math.PI / 2);
        final ArcEllipse2D arcEllipse = new ArcEllipse2D(new Point2D(0, 0), 3, 2, 0, Math.PI, 0);
        final StraightLine2D line = new StraightLine2D(new Point2D(0, 0), new Vector2D(1, 1));
        final List<AbstractLine<?>> lines = List.of(segment, circle, ellipse, arc, arcEllipse, line);
        struct.addList(lines);
        // The same segment with its ends swapped is refused as a duplicate, while a circle of a
        // new radius is taken.
        assertFalse(struct.add(0, new Segment2D(new Point2D(1, 0), new Point2D(0, 0))));
        assertTrue(struct.add(0, new Circle2D(new Point2D(0, 0), 3)));
        assertEquals(7, struct.getElementList().size());
        // getElemList holds six of the seven lines and leaves out the straight line;
        // getExtElemList holds only the segment and the two arcs, in that order.
        assertEquals(new HashSet<>(List.of(segment, circle, ellipse, arc, arcEllipse, new Circle2D(new Point2D(0, 0), 3))),
                new HashSet<>(struct.getElemList()));
        assertEquals(List.of(segment, arc, arcEllipse), struct.getExtElemList());
        assertTrue(struct.remove(line));
        assertFalse(struct.remove(line));
        // Removing the line, the segment and the first circle leaves 7 - 3 = 4 elements.
        struct.removeAll(List.of(segment, circle));
        assertEquals(List.of(arc, arcEllipse), struct.getExtElemList());
        assertEquals(4, struct.getElementList().size());
    }

    /**
     * Many segments come back once each from the struct.
     *
     * @throws Exception never
     */
    @Test
    void structPastOneBlock() throws Exception {
        final StructDichotomySearch struct = new StructDichotomySearch();
        final List<Segment2D> segments = new ArrayList<>();
        for (int i = 0; i < 1105; i++) {
            segments.add(new Segment2D(new Point2D(i, 0), new Point2D(i, 1)));
        }
        struct.addList(segments);
        assertEquals(1105, struct.getElementList().size());
        // The 1105 segments must come back in the order they were added.
        assertEquals(segments, struct.getExtElemList());
    }
}
