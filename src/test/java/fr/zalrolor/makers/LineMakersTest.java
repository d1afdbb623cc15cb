/*
 * Checks the static makers of vectors, points, straight lines and segments on cases that can be
 * worked by hand, then the inputs each maker refuses. Expected lines are built by line from any
 * two of their points. The asserts therefore rely on StraightLine2D equality holding for one line
 * given through different points.
 */
package fr.zalrolor.makers;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the makers of vectors, points, straight lines and segments.
 */
class LineMakersTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-9;

    /**
     * Builds the straight line through two points.
     *
     * @param x1 first abscissa
     * @param y1 first ordinate
     * @param x2 second abscissa
     * @param y2 second ordinate
     *
     * @return the straight line
     *
     * @throws NullVector2DException never
     */
    private static StraightLine2D line(final double x1, final double y1, final double x2, final double y2)
            throws NullVector2DException {
        // Declares NullVector2DException because the constructor does; each call here passes two
        // distinct points.
        return new StraightLine2D(pt(x1, y1), pt(x2, y2));
    }

    /**
     * Orthogonal vectors and vectors from an angle.
     *
     * @throws Exception never
     */
    @Test
    void vectorMaker() throws Exception {
        // (3, 4) turned a quarter turn counterclockwise gives (-4, 3); divided by its length 5, it
        // becomes (-0.8, 0.6).
        final Vector2D orthogonal = Vector2DMaker.makeOrthogonalVector(new Vector2D(3, 4));
        assertEquals(-4.0, orthogonal.getAbscisse(), EPS);
        assertEquals(3.0, orthogonal.getOrdonnee(), EPS);
        final Vector2D unit = Vector2DMaker.makeOrthogonalUnitLengthVector(new Vector2D(3, 4));
        assertEquals(-0.8, unit.getAbscisse(), EPS);
        assertEquals(0.6, unit.getOrdonnee(), EPS);
        // 5π/2 is π/2 plus a full turn, so the unit vector is (0, 1).
        final Vector2D angled = Vector2DMaker.makeVectorWithAngle(5 * Math.PI / 2);
        assertEquals(0.0, angled.getAbscisse(), EPS);
        assertEquals(1.0, angled.getOrdonnee(), EPS);
    }

    /**
     * Middle points, lists of points, point at an angle and distance, intersection.
     *
     * @throws Exception never
     */
    @Test
    void pointMaker() throws Exception {
        assertEquals(pt(2, 3), Point2DMaker.makeMiddlePoint(pt(0, 0), pt(4, 6)));
        assertEquals(pt(2, 3), Point2DMaker.makeMiddlePoint(new Segment2D(pt(0, 0), pt(4, 6))));
        // Dividing (0, 0)-(4, 8) into 4 equal parts gives the 3 inner points; the ends are left
        // out.
        assertEquals(List.of(pt(1, 2), pt(2, 4), pt(3, 6)), Point2DMaker.makeListPoints(pt(0, 0), pt(4, 8), 4));
        // From (0, 1) at angle π/3 and distance 2, (2cos π/3, 2sin π/3) = (1, √3) is added.
        assertEquals(pt(1, 1 + Math.sqrt(3)), Point2DMaker.makeSimplePoint(pt(0, 1), Math.PI / 3, 2));
        // y = x and y = 2 - x cross at (1, 1), returned as a one-element list.
        assertEquals(List.of(pt(1, 1)), Point2DMaker.makeIntersection(line(0, 0, 2, 2), line(0, 2, 2, 0)));
    }

    /**
     * Bisectors, mediators, orthogonal and parallel lines, and the refused bisectors.
     *
     * @throws Exception never
     */
    @Test
    void straightLineMaker() throws Exception {
        final HalfStraightLine2D east = new HalfStraightLine2D(pt(1, 1), new Vector2D(1, 0));
        final HalfStraightLine2D north = new HalfStraightLine2D(pt(1, 1), new Vector2D(0, 3));
        // The right angle at (1, 1) between east and north is cut by the diagonal through (2, 2);
        // north's vector length 3 plays no part.
        assertEquals(line(1, 1, 2, 2), StraightLine2DMaker.makeBisectorStraightLine(east, north));
        // A segment that ends at (1, 1) and runs up like north gives the same bisector.
        assertEquals(line(1, 1, 2, 2), StraightLine2DMaker.makeBisectorStraightLine(east, new Segment2D(pt(1, 5), pt(1, 1))));
        assertEquals(line(0, 0, 1, 1),
                StraightLine2DMaker.makeBisectorStraightLine(new Segment2D(pt(0, 0), pt(4, 0)), new Segment2D(pt(0, 4), pt(0, 0))));
        // Refused: opposite directions from one origin, half-lines from different origins, and
        // segments that do not meet.
        assertThrows(NotPossibleException.class, () -> StraightLine2DMaker.makeBisectorStraightLine(east,
                new HalfStraightLine2D(pt(1, 1), new Vector2D(-1, 0))));
        assertThrows(NotPossibleException.class, () -> StraightLine2DMaker.makeBisectorStraightLine(east,
                new HalfStraightLine2D(pt(0, 0), new Vector2D(0, 1))));
        assertThrows(NotPossibleException.class, () -> StraightLine2DMaker.makeBisectorStraightLine(
                new Segment2D(pt(0, 0), pt(4, 0)), new Segment2D(pt(5, 5), pt(6, 9))));

        // The perpendicular bisector of (0, 0)-(4, 0) is x = 2; for (0, 0)-(4, 4) it passes
        // through the midpoint (2, 2) along (1, -1).
        assertEquals(line(2, 0, 2, 1), StraightLine2DMaker.makeMediatorStraightLine(pt(0, 0), pt(4, 0)));
        assertEquals(line(0, 4, 4, 0), StraightLine2DMaker.makeMediatorStraightLine(new Segment2D(pt(0, 0), pt(4, 4))));
        // Each shape is horizontal, so the orthogonal through (3, 7) is x = 3 whatever the kind.
        assertEquals(line(3, 0, 3, 1), StraightLine2DMaker.makeOrthogonalStraightLine(pt(3, 7), line(0, 0, 1, 0)));
        assertEquals(line(3, 0, 3, 1), StraightLine2DMaker.makeOrthogonalStraightLine(pt(3, 7), east));
        assertEquals(line(3, 0, 3, 1), StraightLine2DMaker.makeOrthogonalStraightLine(pt(3, 7), new Segment2D(pt(0, 0), pt(1, 0))));

        // In all three cases the first parallel lies left of the direction and the second right: y
        // = 2 then -2, then y = 3 then -1 around east at y = 1, then x = -2 then 2 for the upward
        // segment.
        final List<StraightLine2D> fromLine = StraightLine2DMaker.makeParallelStraightLine(2, line(0, 0, 1, 0));
        assertEquals(List.of(line(0, 2, 1, 2), line(0, -2, 1, -2)), fromLine);
        assertEquals(List.of(line(0, 3, 1, 3), line(0, -1, 1, -1)), StraightLine2DMaker.makeParallelStraightLine(2, east));
        assertEquals(List.of(line(-2, 0, -2, 1), line(2, 0, 2, 1)),
                StraightLine2DMaker.makeParallelStraightLine(2, new Segment2D(pt(0, 0), pt(0, 5))));
        // Through (9, 5), the parallel to a horizontal is y = 5; through (0, 5), the parallel to
        // the diagonal is y = x + 5.
        assertEquals(line(0, 5, 1, 5), StraightLine2DMaker.makeParallelStraightLine(pt(9, 5), line(0, 0, 1, 0)));
        assertEquals(line(0, 5, 1, 5), StraightLine2DMaker.makeParallelStraightLine(pt(9, 5), east));
        assertEquals(line(0, 5, 1, 6), StraightLine2DMaker.makeParallelStraightLine(pt(0, 5), new Segment2D(pt(0, 0), pt(2, 2))));

        assertEquals(line(0, 3, 1, 3), StraightLine2DMaker.makeStraightLineHorizontal(pt(8, 3)));
        assertEquals(line(8, 0, 8, 1), StraightLine2DMaker.makeStraightLineVertical(pt(8, 3)));
        // Both calls give y = x + 1: (3, 4) lies on it and π/4 is its slope angle.
        assertEquals(line(0, 1, 1, 2), StraightLine2DMaker.makeStraightLine(pt(0, 1), pt(1, 2)));
        assertEquals(line(0, 1, 1, 2), StraightLine2DMaker.makeStraightLine(pt(3, 4), Math.PI / 4));
        // Equal points give no direction vector, so the line is refused.
        assertThrows(NullVector2DException.class, () -> StraightLine2DMaker.makeStraightLine(pt(3, 4), pt(3, 4)));
    }

    /**
     * Simple segments and crosses.
     *
     * @throws Exception never
     */
    @Test
    void segmentMaker() throws Exception {
        final Segment2D segment = Segment2DMaker.makeSimpleSegment(pt(1, 1), pt(4, 5));
        // (1, 1) to (4, 5) is a 3-4-5 triangle, so the length is 5.
        assertEquals(5.0, segment.length(), EPS);
        // Cross centred on (1, 1): first the horizontal arm of length 4 from x = -1 to 3, then the
        // vertical arm of length 2 from y = 0 to 2.
        final List<Segment2D> cross = Segment2DMaker.makeCrossSegment(pt(1, 1), 4, 2);
        assertEquals(List.of(new Segment2D(pt(-1, 1), pt(3, 1)), new Segment2D(pt(1, 0), pt(1, 2))), cross);
        // A zero arm length yields an empty list rather than an exception.
        assertTrue(Segment2DMaker.makeCrossSegment(pt(1, 1), 0, 2).isEmpty());
        assertThrows(NullVector2DException.class, () -> Segment2DMaker.makeSimpleSegment(pt(1, 1), pt(1, 1)));
    }
}
