package fr.zalrolor.around;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.list.LineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the closed contours.
 */
class CloseLine2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * Builds a closed contour of segments through points.
     *
     * @param coords the coordinates x0, y0, x1, y1...
     *
     * @return the closed contour
     *
     * @throws Exception never
     */
    static CloseLine2D polygon(final double... coords) throws Exception {
        final ExtremityLineList<AbstractExtremityLine<?>> sides = new ExtremityLineList<>();
        final int nb = coords.length / 2;
        for (int i = 0; i < nb; i++) {
            final int next = (i + 1) % nb;
            sides.add(new Segment2D(new Point2D(coords[2 * i], coords[2 * i + 1]),
                    new Point2D(coords[2 * next], coords[2 * next + 1])));
        }
        return new CloseLine2D(sides);
    }

    /**
     * The elements inside a square come back, in order, from the parallel blocks.
     *
     * @throws Exception never
     */
    @Test
    void getElementInsideKeepsTheInnerSegments() throws Exception {
        final CloseLine2D square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
        final List<AbstractLine<?>> candidates = new ArrayList<>();
        final List<AbstractLine<?>> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            final double x = i - 14.5;
            final Segment2D segment = new Segment2D(new Point2D(x, 2), new Point2D(x + 0.4, 3));
            candidates.add(segment);
            if (x > 0 && x + 0.4 < 10) {
                expected.add(segment);
            }
        }
        final LineList<AbstractLine<?>> inside = square.getElementInside(candidates);
        assertEquals(10, inside.size());
        assertEquals(expected, inside);
        assertEquals(0.5, ((Segment2D) inside.get(0)).getFirstPoint().getAbscisse(), EPS);
        assertEquals(9.5, ((Segment2D) inside.get(9)).getFirstPoint().getAbscisse(), EPS);
        assertEquals(0, square.getElementInside(new ArrayList<>()).size());
    }

    /**
     * The distance goes to the nearest side outside, and is 0 inside.
     *
     * @throws Exception never
     */
    @Test
    void distanceToTheNearestSide() throws Exception {
        final CloseLine2D square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
        assertEquals(5.0, square.distance(new Point2D(13, 14)), EPS);
        assertEquals(3.0, square.distance(new Point2D(5, -3)), EPS);
        assertEquals(0.0, square.distance(new Point2D(5, 5)), EPS);
    }

    /**
     * A translated contour has moved sides and box, and the same area.
     *
     * @throws Exception never
     */
    @Test
    void translationMovesEachSide() throws Exception {
        final CloseLine2D square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
        final CloseLine2D moved = square.translation(5, -2);
        assertEquals(new Point2D(5, 8), moved.getClipping().getPointTopLeft());
        assertEquals(new Point2D(15, -2), moved.getClipping().getPointBottomRight());
        assertEquals(new Point2D(5, -2), moved.getListElem().get(0).getFirstPoint());
        assertEquals(100.0, moved.getSurface(), EPS);
        assertEquals(new Point2D(0, 0), square.getListElem().get(0).getFirstPoint());
    }
}
