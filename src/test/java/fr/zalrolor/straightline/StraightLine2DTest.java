/*
 * Checks the two-dimensional straight line against hand-computed geometry: distances, membership,
 * parallels, affine transforms, intersections with lines, half-lines and segments, splitting, XML
 * saving and key-based identity. The tests expect equality to compare the infinite line rather
 * than its defining point or sense, so an expected line may be written through any of its points.
 * Each test builds its own shapes through the shared point factory and the local helper.
 */
package fr.zalrolor.straightline;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.data.SplitDataGen;
import fr.zalrolor.dichotomy.StructDichotomySearch;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tests of the straight lines.
 */
class StraightLine2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-9;

    /**
     * Builds the straight line through a point along a vector.
     *
     * @param x  the abscissa
     * @param y  the ordinate
     * @param vx the vector abscissa
     * @param vy the vector ordinate
     *
     * @return the straight line
     *
     * @throws Exception never
     */
    private static StraightLine2D line(final double x, final double y, final double vx, final double vy) throws Exception {
        // The line passes through (x, y) along (vx, vy); the tests expect (1, 1) and (-2, -2)
        // through points of the same line to give equal lines.
        return new StraightLine2D(pt(x, y), new Vector2D(vx, vy));
    }

    /**
     * Distance, belongs, parallel lines, points and parallelism.
     *
     * @throws Exception never
     */
    @Test
    void distanceBelongsAndParallel() throws Exception {
        final StraightLine2D diagonal = new StraightLine2D(pt(0, 0), pt(1, 1));
        // The point (2, 0) lies |2 - 0| / sqrt(2) = sqrt(2) from y = x; the line built from the
        // angle PI / 2 through (7, 0) is x = 7, so (0, 5) is 7 away.
        assertEquals(Math.sqrt(2), diagonal.distance(pt(2, 0)), EPS);
        assertEquals(7.0, StraightLine2DMaker.makeStraightLine(pt(7, 0), Math.PI / 2).distance(pt(0, 5)), EPS);
        assertTrue(diagonal.belongs(pt(-3, -3)));
        assertFalse(diagonal.belongs(pt(-3, 3)));
        // Offsetting y = 0 by 2 yields y = 2 first and y = -2 second; the expected lines pass
        // through x = 0 although the source passes through (5, 0).
        assertEquals(List.of(line(0, 2, 1, 0), line(0, -2, 1, 0)), line(5, 0, 1, 0).makeParallel(2));
        final List<Point2D> points = new ArrayList<>(List.of(pt(3, 3)));
        // Only the defining point is appended, and (3, 3) is already in the list, so only (1, 2)
        // is added.
        line(3, 3, 1, 0).addPoints(points);
        line(1, 2, 1, 0).addPoints(points);
        assertEquals(List.of(pt(3, 3), pt(1, 2)), points);
        // The directions (-2, -2), (3, 3) and the segment's (1, 1) are all multiples of (1, 1),
        // while the last segment's (1, 2) is not.
        assertTrue(diagonal.isParallel(line(5, 0, -2, -2)));
        assertTrue(diagonal.isParallel(new HalfStraightLine2D(pt(5, 0), new Vector2D(3, 3))));
        assertTrue(diagonal.isParallel(new Segment2D(pt(5, 0), pt(6, 1))));
        assertFalse(diagonal.isParallel(new Segment2D(pt(5, 0), pt(6, 2))));
        assertEquals(Math.PI / 4, diagonal.getAngle(), EPS);
    }

    /**
     * Translation, rotation about any point, homothety and symmetry.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final StraightLine2D axis = line(0, 0, 1, 0);
        assertEquals(line(0, 3, 1, 0), axis.translation(4, 3));
        // A quarter turn about (5, 5) sends the origin to (10, 0) and the direction (1, 0) to (0,
        // 1); the component checks pin the exact vector, which line equality alone would not.
        final StraightLine2D turned = axis.rotate(pt(5, 5), Math.PI / 2);
        assertEquals(line(10, 0, 0, 1), turned);
        assertEquals(0.0, turned.getDirectorVector().getAbscisse(), EPS);
        assertEquals(1.0, turned.getDirectorVector().getOrdonnee(), EPS);
        // Centre (1, 0), ratio -2: the point (0, 1) goes to (1, 0) - 2 * (-1, 1) = (3, -2), which
        // gives y = x - 5 through (0, -5).
        assertEquals(line(0, -5, 1, 1), line(0, 1, 1, 1).homothety(pt(1, 0), -2));
        // Mirroring y = x in y = 1 sends (0, 0) to (0, 2) and the direction (1, 1) to (1, -1).
        assertEquals(line(0, 2, 1, -1), new StraightLine2D(pt(0, 0), pt(1, 1)).symetry(line(0, 1, 1, 0)));
    }

    /**
     * Intersections with straight lines, nearly vertical lines, half-lines and segments.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final StraightLine2D diagonal = new StraightLine2D(pt(0, 0), pt(1, 1));
        assertEquals(List.of(pt(2, 2)), diagonal.intersection(line(0, 2, 1, 0), false));
        // The vertical line x = 3 meets y = x at (3, 3) whichever of the two lines receives the
        // call.
        assertEquals(List.of(pt(3, 3)), diagonal.intersection(line(3, -1, 0, 1), false));
        assertEquals(List.of(pt(3, 3)), line(3, -1, 0, 1).intersection(diagonal, false));
        // Built from the angle PI / 2, this line is x = 2, and it meets y = x at (2, 2) in both
        // call orders.
        assertEquals(List.of(pt(2, 2)), StraightLine2DMaker.makeStraightLine(pt(2, 0), Math.PI / 2).intersection(diagonal, false));
        assertEquals(List.of(pt(2, 2)), diagonal.intersection(StraightLine2DMaker.makeStraightLine(pt(2, 0), Math.PI / 2), false));
        // y = x + 1 is parallel to y = x, so no point is returned.
        assertTrue(diagonal.intersection(line(0, 1, 2, 2), false).isEmpty());
        // The half-line from (1, 5) pointing down reaches (1, 1); pointing up, it never does.
        assertEquals(List.of(pt(1, 1)), diagonal.intersection(new HalfStraightLine2D(pt(1, 5), new Vector2D(0, -1)), false));
        assertTrue(diagonal.intersection(new HalfStraightLine2D(pt(1, 5), new Vector2D(0, 1)), false).isEmpty());
        assertEquals(List.of(pt(1, 1)), diagonal.intersection(new Segment2D(pt(0, 2), pt(2, 0)), false));
        // The segment lies on x + y = 5, which meets y = x at (2.5, 2.5), outside its abscissa
        // range [3, 5].
        assertTrue(diagonal.intersection(new Segment2D(pt(3, 2), pt(5, 0)), false).isEmpty());
    }

    /**
     * Split at points, and by another line into the pieces to create and the piece to remove.
     *
     * @throws Exception never
     */
    @Test
    void split() throws Exception {
        final StraightLine2D axis = line(0, 0, 1, 0);
        // One cut point gives two half-lines from (2, 0), with the positive sense first.
        final List<? extends AbstractLine<?>> two = axis.split(new ArrayList<>(List.of(pt(2, 0))));
        assertEquals(List.of(new HalfStraightLine2D(pt(2, 0), new Vector2D(1, 0)),
                new HalfStraightLine2D(pt(2, 0), new Vector2D(-1, 0))), two);
        // The cut points are given as 5 then 1, but the pieces come out ordered along the line:
        // the ray below 1, the segment [1, 5], then the ray beyond 5.
        final List<? extends AbstractLine<?>> three = axis.split(new ArrayList<>(List.of(pt(5, 0), pt(1, 0))));
        assertEquals(List.of(new HalfStraightLine2D(pt(1, 0), new Vector2D(-1, 0)), new Segment2D(pt(1, 0), pt(5, 0)),
                new HalfStraightLine2D(pt(5, 0), new Vector2D(1, 0))), three);
        // The diagonal y = x crosses the axis at the origin, so the axis is replaced by two
        // half-lines from (0, 0) and is itself listed for removal.
        final SplitDataGen cut = axis.split(line(3, 3, 1, 1), false);
        assertEquals(List.of(new HalfStraightLine2D(pt(0, 0), new Vector2D(1, 0)),
                new HalfStraightLine2D(pt(0, 0), new Vector2D(-1, 0))), cut.getObjOne().getToCreate());
        assertEquals(List.of(axis), cut.getObjOne().getToRemove());
    }

    /**
     * XML save refers to the indexed point and keeps the vector.
     *
     * @throws Exception never
     */
    @Test
    void save() throws Exception {
        final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final StraightLine2D straight = line(1, 2, 3, 4);
        final List<Point2D> points = new ArrayList<>(List.of(pt(9, 9)));
        // addPoints appends (1, 2) after (9, 9), and the indices are then set to list positions,
        // so the saved point attribute is the index 1, not coordinates.
        straight.addPoints(points);
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setIndex(i);
        }
        final Element element = straight.save(document, points);
        assertEquals("straight-line", element.getTagName());
        assertEquals("1", element.getAttribute("point"));
        assertEquals("3.0", element.getAttribute("vector-valx"));
        assertEquals("4.0", element.getAttribute("vector-valy"));
    }

    /**
     * The key is the same whichever point and sense define the line, so the sorted struct refuses a duplicate.
     *
     * @throws Exception never
     */
    @Test
    void keyNamesTheLine() throws Exception {
        final StraightLine2D first = line(1, 1, 1, 1);
        // Both lines describe y = x with different points and opposite senses, so key, equality
        // and hash code all agree.
        assertEquals(first.getKey(), line(5, 5, -2, -2).getKey());
        assertEquals(first, line(5, 5, -2, -2));
        assertEquals(first.hashCode(), line(5, 5, -2, -2).hashCode());
        // The test expects the direction (-1, 1e-5) to give a line equal to the x axis, so the
        // comparison tolerates a slope this small.
        assertEquals(line(0, 0, 1, 0), line(0, 0, -1, 1e-5));
        assertEquals(line(0, 0, 1, 0).hashCode(), line(0, 0, -1, 1e-5).hashCode());
        // The angle 5 PI / 4 through the origin is again y = x, and 3 PI / 2 through (7, 9) is x =
        // 7.
        assertEquals(first.getKey(), StraightLine2DMaker.makeStraightLine(pt(0, 0), 5 * Math.PI / 4).getKey());
        assertEquals(line(7, 0, 0, 1).getKey(), StraightLine2DMaker.makeStraightLine(pt(7, 9), 3 * Math.PI / 2).getKey());
        assertNotEquals(first.getKey(), line(1, 2, 1, 1).getKey());
        final StructDichotomySearch struct = new StructDichotomySearch();
        assertTrue(struct.add(0, first));
        assertTrue(struct.add(0, line(0, 3, 1, 0)));
        // The line through (-4, -4) along (-1, -1) is y = x again, so the sorted struct rejects it
        // and keeps two elements.
        assertFalse(struct.add(0, line(-4, -4, -1, -1)));
        assertEquals(2, struct.getElementList().size());
        assertTrue(first.compareTo(line(1, 2, 1, 1)) != 0);
    }
}
