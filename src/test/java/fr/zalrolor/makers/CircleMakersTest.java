package fr.zalrolor.makers;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullCircle2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the makers of circles and of the tangents to circles and arcs.
 */
class CircleMakersTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * Half of the square root of 3.
     */
    private static final double H = Math.sqrt(3) / 2;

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
     * @throws Exception never
     */
    private static StraightLine2D line(final double x1, final double y1, final double x2, final double y2) throws Exception {
        return new StraightLine2D(pt(x1, y1), pt(x2, y2));
    }

    /**
     * Asserts that a list of straight lines holds exactly the expected ones, in any order.
     *
     * @param expected the expected lines
     * @param actual   the computed lines
     */
    private static void assertLines(final List<StraightLine2D> expected, final List<StraightLine2D> actual) {
        // With equal sizes, this proves the lists hold the same lines only when the expected lines
        // are distinct.
        assertEquals(expected.size(), actual.size());
        for (final StraightLine2D line : expected) {
            assertTrue(actual.contains(line));
        }
    }

    /**
     * Circles from centre and radius, centre and point, diameter and three points; the refused ones.
     *
     * @throws Exception never
     */
    @Test
    void build() throws Exception {
        final Circle2D fromRadius = Circle2DMaker.makeCircle(pt(1, 1), 2);
        assertEquals(pt(1, 1), fromRadius.getCenter());
        assertEquals(2.0, fromRadius.getRadius(), EPS);
        // From (1, 1) to (4, 5) is 3 across and 4 up, so the radius is 5.
        assertEquals(5.0, Circle2DMaker.makeCircle(pt(1, 1), pt(4, 5)).getRadius(), EPS);
        // The diameter from (0, 0) to (6, 8) has length 10, giving centre (3, 4) and radius 5.
        final Circle2D diameter = Circle2DMaker.makeCircleDiameter(pt(0, 0), pt(6, 8));
        assertEquals(pt(3, 4), diameter.getCenter());
        assertEquals(5.0, diameter.getRadius(), EPS);
        // All three points are 4 from (1, 1).
        final Circle2D three = Circle2DMaker.makeCircleThreePoints(pt(5, 1), pt(1, 5), pt(-3, 1));
        assertEquals(pt(1, 1), three.getCenter());
        assertEquals(4.0, three.getRadius(), EPS);
        // A zero radius and three aligned points are refused as not possible. A point given twice
        // is refused as a null circle.
        assertThrows(NotPossibleException.class, () -> Circle2DMaker.makeCircle(pt(1, 1), 0));
        assertThrows(NullCircle2DException.class, () -> Circle2DMaker.makeCircle(pt(1, 1), pt(1, 1)));
        assertThrows(NullCircle2DException.class, () -> Circle2DMaker.makeCircleDiameter(pt(1, 1), pt(1, 1)));
        assertThrows(NotPossibleException.class, () -> Circle2DMaker.makeCircleThreePoints(pt(0, 0), pt(1, 1), pt(2, 2)));
    }

    /**
     * Circles centred on a point and tangent to a circle, an arc, a half-line, a segment or a straight line.
     *
     * @throws Exception never
     */
    @Test
    void oneTangent() throws Exception {
        // The centre (5, 0) is 5 from the circle's centre, so the tangent radii are 5 - 2 = 3 and
        // 5 + 2 = 7, in either order.
        final List<Circle2D> toCircle = Circle2DMaker.makeCircleOneTangent(new Circle2D(pt(0, 0), 2), pt(5, 0));
        assertEquals(new HashSet<>(List.of(3.0, 7.0)),
                new HashSet<>(List.of(toCircle.get(0).getRadius(), toCircle.get(1).getRadius())));
        assertEquals(pt(5, 0), toCircle.get(0).getCenter());
        // Only the touch at (0, 2), with radius 3, lies on the upper half arc. The one at (0, -2),
        // with radius 7, does not.
        final List<Circle2D> toArc = Circle2DMaker.makeCircleOneTangent(new ArcCircle2D(pt(0, 0), 2, 0, Math.PI), pt(0, 5));
        assertEquals(1, toArc.size());
        assertEquals(3.0, toArc.get(0).getRadius(), EPS);
        final HalfStraightLine2D half = new HalfStraightLine2D(pt(0, 0), new Vector2D(1, 0));
        // The foot of (3, 4) on the x axis is (3, 0), which lies on all three supports, so each
        // gives radius 4.
        assertEquals(4.0, Circle2DMaker.makeCircleOneTangent(half, pt(3, 4)).getRadius(), EPS);
        assertEquals(4.0, Circle2DMaker.makeCircleOneTangent(new Segment2D(pt(0, 0), pt(5, 0)), pt(3, 4)).getRadius(), EPS);
        assertEquals(4.0, Circle2DMaker.makeCircleOneTangent(line(0, 0, 1, 0), pt(3, 4)).getRadius(), EPS);
        // The foot (-3, 0) lies behind the half-line's origin. A centre on the half-line itself
        // would give radius 0.
        assertThrows(NotPossibleException.class, () -> Circle2DMaker.makeCircleOneTangent(half, pt(-3, 4)));
        assertThrows(NotPossibleException.class, () -> Circle2DMaker.makeCircleOneTangent(half, pt(3, 0)));
        // A centre at the circle's own centre, or a centre on the arc, is refused.
        assertThrows(NotPossibleException.class,
                () -> Circle2DMaker.makeCircleOneTangent(new Circle2D(pt(0, 0), 2), pt(0, 0)));
        assertThrows(NotPossibleException.class,
                () -> Circle2DMaker.makeCircleOneTangent(new ArcCircle2D(pt(0, 0), 2, 0, Math.PI), pt(0, 2)));
    }

    /**
     * Circles of a radius tangent to two straight lines, or to a line and a circle; radius 0 refused.
     *
     * @throws Exception never
     */
    @Test
    void twoTangent() throws Exception {
        // The two axes with radius 1 give one centre in each quarter, at (±1, ±1).
        final List<Circle2D> corner = Circle2DMaker.makeCircleTwoTangent(line(0, 0, 1, 0), line(0, 0, 0, 1), 1);
        assertEquals(4, corner.size());
        final HashSet<Point2D> centres = new HashSet<>();
        for (final Circle2D circle : corner) {
            centres.add(circle.getCenter());
            assertEquals(1.0, circle.getRadius(), EPS);
        }
        assertEquals(new HashSet<>(List.of(pt(1, 1), pt(-1, 1), pt(1, -1), pt(-1, -1))), centres);
        // The centres lie on y = 2, one below y = 3, and at 2 + 1 = 3 from the origin: x² + 4 = 9,
        // so x = ±√5.
        final List<Circle2D> onCircle = Circle2DMaker.makeCircleTwoTangent(line(0, 3, 1, 3), new Circle2D(pt(0, 0), 2), 1);
        final HashSet<Point2D> found = new HashSet<>();
        for (final Circle2D circle : onCircle) {
            found.add(circle.getCenter());
        }
        assertEquals(new HashSet<>(List.of(pt(Math.sqrt(5), 2), pt(-Math.sqrt(5), 2))), found);
        assertThrows(NotPossibleException.class, () -> Circle2DMaker.makeCircleTwoTangent(line(0, 0, 1, 0), line(0, 0, 0, 1), 0));
    }

    /**
     * Tangent straight lines from a point to a circle and to an arc.
     *
     * @throws Exception never
     */
    @Test
    void tangentFromPoint() throws Exception {
        // From (5, 0), 5 from the centre of the radius 3 circle, the tangents touch at (9/5,
        // ±12/5) = (1.8, ±2.4). The upper half arc keeps only the upper one.
        assertLines(List.of(line(5, 0, 1.8, 2.4), line(5, 0, 1.8, -2.4)),
                StraightLine2DMaker.makeTangentCircleStraightLine(pt(5, 0), new Circle2D(pt(0, 0), 3)));
        assertLines(List.of(line(5, 0, 1.8, 2.4)),
                StraightLine2DMaker.makeTangentCircleStraightLine(pt(5, 0), new ArcCircle2D(pt(0, 0), 3, 0, Math.PI)));
        // A point on the circle gives the single tangent x = 3. A point inside gives none and is
        // refused.
        assertLines(List.of(line(3, 0, 3, 1)),
                StraightLine2DMaker.makeTangentCircleStraightLine(pt(3, 0), new Circle2D(pt(0, 0), 3)));
        assertThrows(NotPossibleException.class,
                () -> StraightLine2DMaker.makeTangentCircleStraightLine(pt(1, 0), new Circle2D(pt(0, 0), 3)));
    }

    /**
     * Tangent straight lines between two circles, a circle and an arc, two arcs.
     *
     * @throws Exception never
     */
    @Test
    void tangentBetweenCircles() throws Exception {
        final Circle2D left = new Circle2D(pt(0, 0), 1);
        final Circle2D right = new Circle2D(pt(4, 0), 1);
        // The outer tangents of the equal circles are y = ±1. The inner ones cross at the midpoint
        // (2, 0) and touch at (0.5, ±H) and (3.5, ±H), with 0.5 = 1² / 2 and H = √(1 - 0.25).
        final StraightLine2D top = line(0, 1, 4, 1);
        final StraightLine2D bottom = line(0, -1, 4, -1);
        final StraightLine2D rising = line(0.5, -H, 3.5, H);
        final StraightLine2D falling = line(0.5, H, 3.5, -H);
        assertLines(List.of(top, bottom, rising, falling), StraightLine2DMaker.makeTangentTwoCircleStraightLine(left, right));
        final ArcCircle2D upperRight = new ArcCircle2D(pt(4, 0), 1, 0, Math.PI);
        // The upper arc keeps the tangents that touch it above the axis: top at (4, 1) and rising
        // at (3.5, H). Adding the lower left arc leaves only rising, which touches it at (0.5,
        // -H).
        assertLines(List.of(top, rising), StraightLine2DMaker.makeTangentTwoCircleStraightLine(left, upperRight));
        final ArcCircle2D lowerLeft = new ArcCircle2D(pt(0, 0), 1, Math.PI, 2 * Math.PI);
        assertLines(List.of(rising), StraightLine2DMaker.makeTangentTwoCircleStraightLine(lowerLeft, upperRight));
        // Radii 1 and 2 with centres 6 apart: the outer tangents meet at (-6, 0), where x / (x -
        // 6) = 1 / 2, and the inner ones at (2, 0), where x / (6 - x) = 1 / 2. The list puts the
        // two outer tangents first.
        final List<StraightLine2D> unequal = StraightLine2DMaker.makeTangentTwoCircleStraightLine(left, new Circle2D(pt(6, 0), 2));
        assertEquals(4, unequal.size());
        for (final StraightLine2D line : unequal) {
            assertEquals(1.0, line.distance(pt(0, 0)), 1e-3);
            assertEquals(2.0, line.distance(pt(6, 0)), 1e-3);
        }
        assertTrue(unequal.get(0).belongs(pt(-6, 0)));
        assertTrue(unequal.get(2).belongs(pt(2, 0)));
        // The same circle given twice is refused.
        assertThrows(NotPossibleException.class, () -> StraightLine2DMaker.makeTangentTwoCircleStraightLine(left, left));
    }

    /**
     * Tangent segments between two circles, a circle and an arc, two arcs.
     *
     * @throws Exception never
     */
    @Test
    void tangentSegments() throws Exception {
        final Circle2D left = new Circle2D(pt(0, 0), 1);
        final Circle2D right = new Circle2D(pt(4, 0), 1);
        // Each segment runs between the two touch points of its tangent.
        final List<Segment2D> four = Segment2DMaker.makeTangentTwoCircleSegment(left, right);
        assertEquals(new HashSet<>(List.of(new Segment2D(pt(0, 1), pt(4, 1)), new Segment2D(pt(0, -1), pt(4, -1)),
                new Segment2D(pt(0.5, -H), pt(3.5, H)), new Segment2D(pt(0.5, H), pt(3.5, -H)))), new HashSet<>(four));
        final ArcCircle2D upperRight = new ArcCircle2D(pt(4, 0), 1, 0, Math.PI);
        assertEquals(new HashSet<>(List.of(new Segment2D(pt(0, 1), pt(4, 1)), new Segment2D(pt(0.5, -H), pt(3.5, H)))),
                new HashSet<>(Segment2DMaker.makeTangentTwoCircleSegment(left, upperRight)));
        final ArcCircle2D lowerLeft = new ArcCircle2D(pt(0, 0), 1, Math.PI, 2 * Math.PI);
        assertEquals(List.of(new Segment2D(pt(0.5, -H), pt(3.5, H))),
                Segment2DMaker.makeTangentTwoCircleSegment(lowerLeft, upperRight));
        // This left half arc of centre (2, 0) touches the left circle at (1, 0), so only the outer
        // tangents remain. Their touch points (2, ±1) are the arc's end points, which count as on
        // the arc.
        final ArcCircle2D touching = new ArcCircle2D(pt(2, 0), 1, Math.PI / 2, 3 * Math.PI / 2);
        final HashSet<Segment2D> outer = new HashSet<>(List.of(new Segment2D(pt(0, 1), pt(2, 1)),
                new Segment2D(pt(0, -1), pt(2, -1))));
        assertEquals(outer, new HashSet<>(Segment2DMaker.makeTangentTwoCircleSegment(left, touching)));
        // The right half of the left circle likewise ends at the touch points (0, ±1).
        assertEquals(outer, new HashSet<>(Segment2DMaker.makeTangentTwoCircleSegment(
                new ArcCircle2D(pt(0, 0), 1, -Math.PI / 2, Math.PI / 2), touching)));
    }
}
