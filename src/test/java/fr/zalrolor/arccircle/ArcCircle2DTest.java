/*
 * Checks arcs of circle built from a centre, a radius and either two angles or two end points, by
 * asserting the angles, ends, measures, intersections and transformed copies that come back. Each
 * test builds its own arc, mostly the upper half of the circle of radius 2 at the origin, so the
 * methods share no state. Points are compared with assertEquals, and doubles within EPS or a
 * looser tolerance.
 */
package fr.zalrolor.arccircle;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the arcs of circle.
 */
class ArcCircle2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * Arcs by angles, negative angles included, and by points; refused arcs.
     *
     * @throws Exception never
     */
    @Test
    void build() throws Exception {
        // Angle 0 gives the first end (2, 0) and angle π/2 the second (0, 2), so angles are
        // measured counterclockwise from the positive x axis.
        final ArcCircle2D quarter = new ArcCircle2D(pt(0, 0), 2, 0, Math.PI / 2);
        assertEquals(pt(2, 0), quarter.getFirstPoint());
        assertEquals(pt(0, 2), quarter.getSecondPoint());
        // Negative angles come back shifted by 2π: -π/2 and 0 are expected as 3π/2 and 2π, which
        // keeps the end above the start while the ends stay (0, -1) and (1, 0).
        final ArcCircle2D low = new ArcCircle2D(pt(0, 0), 1, -Math.PI / 2, 0);
        assertEquals(3 * Math.PI / 2, low.getAngleStart(), EPS);
        assertEquals(2 * Math.PI, low.getAngleEnd(), EPS);
        assertEquals(pt(0, -1), low.getFirstPoint());
        assertEquals(pt(1, 0), low.getSecondPoint());
        // With both angles negative, -π and -π/2 become π and 3π/2.
        final ArcCircle2D third = new ArcCircle2D(pt(0, 0), 1, -Math.PI, -Math.PI / 2);
        assertEquals(Math.PI, third.getAngleStart(), EPS);
        assertEquals(3 * Math.PI / 2, third.getAngleEnd(), EPS);
        // Seen from the centre (1, 1), (1, 3) lies at π/2 and (3, 1) at 0, so the end is written
        // as 2π and the arc runs counterclockwise through π; its middle at 5π/4 is (1 + 2cos 5π/4,
        // 1 + 2sin 5π/4) = (1 − √2, 1 − √2).
        final ArcCircle2D byPoints = new ArcCircle2D(pt(1, 1), 2, pt(1, 3), pt(3, 1));
        assertEquals(Math.PI / 2, byPoints.getAngleStart(), EPS);
        assertEquals(2 * Math.PI, byPoints.getAngleEnd(), EPS);
        assertEquals(pt(1 - Math.sqrt(2), 1 - Math.sqrt(2)), byPoints.getMiddlePoint());
        // A zero radius, an end at the centre (which is not at distance 1 from it) and a negative
        // radius are all refused.
        assertThrows(NotPossibleException.class, () -> new ArcCircle2D(pt(0, 0), 0, 0, 1));
        assertThrows(NotPossibleException.class, () -> new ArcCircle2D(pt(0, 0), 1, pt(0, 0), pt(1, 0)));
        assertThrows(NotPossibleException.class, () -> new ArcCircle2D(pt(0, 0), -1, pt(0, 1), pt(1, 0)));
    }

    /**
     * Ends, middle, length, clipping, lists of points and segments, distance, belongs, parallel arcs, points.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        // Upper half circle of radius 2, from (2, 0) at angle 0 to (-2, 0) at π, with its middle
        // at π/2.
        final ArcCircle2D upper = new ArcCircle2D(pt(0, 0), 2, 0, Math.PI);
        assertEquals(pt(0, 2), upper.getMiddlePoint());
        // Given one end, getNextPoint returns the other; the length π·2 is checked only to 0.01.
        assertEquals(pt(-2, 0), upper.getNextPoint(pt(2, 0)));
        assertEquals(2 * Math.PI, upper.length(), 0.01);
        // The box bounds the arc alone, not the whole circle: y runs from 0 to 2, not from -2.
        final RectangleClip2D clip = upper.getClipping();
        assertEquals(pt(-2, 2), clip.getPointTopLeft());
        assertEquals(pt(2, 0), clip.getPointBottomRight());
        // Two divisions give three points, the ends and the middle; true lists them from the first
        // end and false from the second, and the segment list joins consecutive points.
        assertEquals(List.of(pt(2, 0), pt(0, 2), pt(-2, 0)), upper.getPointList(2, true));
        assertEquals(List.of(pt(-2, 0), pt(0, 2), pt(2, 0)), upper.getPointList(2, false));
        assertEquals(List.of(new Segment2D(pt(2, 0), pt(0, 2)), new Segment2D(pt(0, 2), pt(-2, 0))),
                upper.getSegmentList(2, true));
        assertTrue(upper.getRealSegmentList(true).size() > 2);
        // One division keeps only the ends and a single segment, which with false runs from (-2,
        // 0) to (2, 0).
        assertEquals(List.of(pt(2, 0), pt(-2, 0)), upper.getPointList(1, true));
        assertEquals(List.of(new Segment2D(pt(-2, 0), pt(2, 0))), upper.getSegmentList(1, false));
        // For (0, 3) the distance is 3 − 2 = 1, and for (3, 2) it is √13 − 2, the distance to the
        // centre minus the radius.
        assertEquals(1.0, upper.distance(pt(0, 3)), EPS);
        assertEquals(Math.sqrt(13) - 2, upper.distance(pt(3, 2)), EPS);
        // (1, -1) lies outside the angular range, so its nearest point is the end (2, 0), at √(1 +
        // 1).
        assertEquals(Math.sqrt(2), upper.distance(pt(1, -1)), EPS);
        assertTrue(upper.belongs(pt(0, 2)));
        // (0, -2) is on the circle but at angle 3π/2, outside 0..π.
        assertFalse(upper.belongs(pt(0, -2)));
        // An offset of 1 gives the outer arc of radius 3 first, then the inner one of radius 1; an
        // offset of 3 would need radius -1, so only the outer arc is returned.
        final List<ArcCircle2D> parallel = upper.makeParallel(1);
        assertEquals(3.0, parallel.get(0).getRadius(), EPS);
        assertEquals(1.0, parallel.get(1).getRadius(), EPS);
        assertEquals(1, upper.makeParallel(3).size());
        // addPoints appends the centre, then the first and the second end.
        final List<Point2D> points = new ArrayList<>();
        upper.addPoints(points);
        assertEquals(List.of(pt(0, 0), pt(2, 0), pt(-2, 0)), points);
    }

    /**
     * Translation, rotation, homothety and symmetry.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final ArcCircle2D upper = new ArcCircle2D(pt(0, 0), 2, 0, Math.PI);
        // Translating by (1, 1) moves the first end (2, 0) to (3, 1) and the middle (0, 2) to (1,
        // 3).
        final ArcCircle2D moved = upper.translation(1, 1);
        assertEquals(pt(3, 1), moved.getFirstPoint());
        assertEquals(pt(1, 3), moved.getMiddlePoint());
        // A quarter turn about the origin sends (x, y) to (-y, x): the first end goes to (0, 2)
        // and the middle to (-2, 0).
        final ArcCircle2D turned = upper.rotate(pt(0, 0), Math.PI / 2);
        assertEquals(pt(0, 2), turned.getFirstPoint());
        assertEquals(pt(-2, 0), turned.getMiddlePoint());
        final ArcCircle2D doubled = upper.homothety(pt(0, 0), 2);
        assertEquals(4.0, doubled.getRadius(), EPS);
        assertEquals(pt(0, 4), doubled.getMiddlePoint());
        // Mirroring in the x axis flips the arc to the lower half and keeps the radius.
        final ArcCircle2D mirrored = upper.symetry(new StraightLine2D(pt(0, 0), pt(1, 0)));
        assertEquals(pt(0, -2), mirrored.getMiddlePoint());
        assertEquals(2.0, mirrored.getRadius(), EPS);
    }

    /**
     * Intersections with lines, circles and arcs; ends kept with flag true only.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final ArcCircle2D upper = new ArcCircle2D(pt(0, 0), 2, 0, Math.PI);
        // The line x = 0 meets the circle at (0, ±2); only (0, 2) lies within 0..π, for the line
        // and for the segment.
        assertEquals(List.of(pt(0, 2)), upper.intersection(new StraightLine2D(pt(0, -5), pt(0, 5)), false));
        assertEquals(List.of(pt(0, 2)), upper.intersection(new Segment2D(pt(0, -5), pt(0, 5)), false));
        // The x axis meets the arc only at its two ends, which are kept with flag true and dropped
        // with false.
        assertEquals(new HashSet<>(List.of(pt(2, 0), pt(-2, 0))),
                new HashSet<>(upper.intersection(new StraightLine2D(pt(0, 0), pt(1, 0)), true)));
        assertTrue(upper.intersection(new StraightLine2D(pt(0, 0), pt(1, 0)), false).isEmpty());
        // The tangent y = 2 touches the arc at a single inner point, returned once.
        assertEquals(List.of(pt(0, 2)), upper.intersection(new StraightLine2D(pt(0, 2), pt(1, 2)), true));
        // x² + y² = 4 and (x − 2)² + y² = 4 meet where x = 1 and y = ±√3; only (1, √3) is on the
        // upper arc.
        assertEquals(List.of(pt(1, Math.sqrt(3))), upper.intersection(new Circle2D(pt(2, 0), 2), false));
        // Seen from (2, 0), (1, √3) is at 2π/3, inside π/2..3π/2, so that arc keeps it; on π..2π
        // it falls outside, and (1, -√3) is not on the upper arc, so nothing is left.
        assertEquals(List.of(pt(1, Math.sqrt(3))),
                upper.intersection(new ArcCircle2D(pt(2, 0), 2, Math.PI / 2, 3 * Math.PI / 2), false));
        assertTrue(upper.intersection(new ArcCircle2D(pt(2, 0), 2, Math.PI, 2 * Math.PI), false).isEmpty());
        assertEquals(List.of(pt(0, 2)),
                upper.intersection(new HalfStraightLine2D(pt(0, 0), new Vector2D(0, 1)), false));
    }

    /**
     * Split at inner points, and XML save.
     *
     * @throws Exception never
     */
    @Test
    void splitAndSave() throws Exception {
        final ArcCircle2D upper = new ArcCircle2D(pt(0, 0), 2, 0, Math.PI);
        // The cut points are given out of order, yet the pieces come back ordered from (2, 0): to
        // (0, 2), then to (-√2, √2), then to (-2, 0).
        final List<ArcCircle2D> pieces = upper.split(List.of(pt(-Math.sqrt(2), Math.sqrt(2)), pt(0, 2)));
        assertEquals(3, pieces.size());
        assertEquals(pt(2, 0), pieces.get(0).getFirstPoint());
        assertEquals(pt(0, 2), pieces.get(0).getSecondPoint());
        assertEquals(pt(-Math.sqrt(2), Math.sqrt(2)), pieces.get(2).getFirstPoint());
        assertEquals(pt(-2, 0), pieces.get(2).getSecondPoint());
        // Saving into an empty point list is expected to give the centre, the first end and the
        // second end indexes 0, 1 and 2, and the radius as the text of a double.
        final List<Point2D> points = new ArrayList<>();
        final Element element = TestShapes.save(upper, points);
        assertEquals("arc-circle", element.getTagName());
        assertEquals("0", element.getAttribute("center"));
        assertEquals("2.0", element.getAttribute("radius"));
        assertEquals("1", element.getAttribute("point-1"));
        assertEquals("2", element.getAttribute("point-2"));
    }
}
