/*
 * Checks arcs of ellipse given by a centre, two radii, two angles or two end points, and a last
 * numeric argument left at 0 here. Most tests start from upper(), the half of x²/25 + y²/9 = 1
 * above the x axis. Computed points are compared by their distance to the expected point within
 * EPS, or through assertPoints for intersection lists.
 */
package fr.zalrolor.arcellipse;

import static fr.zalrolor.familly.TestShapes.assertPoints;
import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the arcs of ellipse.
 */
class ArcEllipse2DTest {

    /**
     * Tolerance of the numeric results.
     */
    private static final double EPS = 1e-3;

    /**
     * The upper half of the ellipse of centre (0,0), radii 5 and 3.
     *
     * @return the arc
     *
     * @throws NotPossibleException never
     */
    private static ArcEllipse2D upper() throws NotPossibleException {
        // Angles 0 to π with radius 5 along x and 3 along y, so the ends are (5, 0) and (-5, 0).
        return new ArcEllipse2D(pt(0, 0), 5, 3, 0, Math.PI, 0);
    }

    /**
     * Arcs by angles (across 2 pi too) and by points; refused arcs.
     *
     * @throws Exception never
     */
    @Test
    void build() throws Exception {
        final ArcEllipse2D arc = upper();
        assertEquals(pt(5, 0), arc.getFirstPoint());
        assertEquals(pt(-5, 0), arc.getSecondPoint());
        // The range 3π/2..5π/2 crosses 2π: it starts at (0, -3), ends at (0, 3), and its middle at
        // 2π is (5, 0).
        final ArcEllipse2D right = new ArcEllipse2D(pt(0, 0), 5, 3, 3 * Math.PI / 2, 5 * Math.PI / 2, 0);
        assertEquals(pt(0, -3), right.getFirstPoint());
        assertEquals(pt(0, 3), right.getSecondPoint());
        assertEquals(0.0, right.getMiddlePoint().distance(pt(5, 0)), EPS);
        // From the centre (1, 1), (1, 4) is at offset (0, 3), angle π/2, and (-4, 1) is at offset
        // (-5, 0), angle π.
        final ArcEllipse2D byPoints = new ArcEllipse2D(pt(1, 1), 5, 3, pt(1, 4), pt(-4, 1), 0);
        assertEquals(Math.PI / 2, byPoints.getAngleStart(), EPS);
        assertEquals(Math.PI, byPoints.getAngleEnd(), EPS);
        // Refused: a zero radius, an end at the centre and a negative radius.
        assertThrows(NotPossibleException.class, () -> new ArcEllipse2D(pt(0, 0), 0, 3, 0, 1, 0));
        assertThrows(NotPossibleException.class, () -> new ArcEllipse2D(pt(1, 1), 5, 3, pt(1, 1), pt(6, 1), 0));
        assertThrows(NotPossibleException.class, () -> new ArcEllipse2D(pt(1, 1), 5, -3, pt(1, 4), pt(6, 1), 0));
    }

    /**
     * Ends, middle, length, lists, clipping, distance, belongs, points and save.
     *
     * @throws Exception never
     */
    @Test
    void measuresAndSave() throws Exception {
        final ArcEllipse2D arc = upper();
        // The middle, at π/2, is near (0, 3), and given one end getNextPoint returns the other.
        assertEquals(0.0, arc.getMiddlePoint().distance(pt(0, 3)), EPS);
        assertEquals(pt(-5, 0), arc.getNextPoint(pt(5, 0)));
        // The expected length is half of the estimate π(3(a + b) − √((3a + b)(a + 3b))) for the
        // whole ellipse: with a = 5 and b = 3 this is π(24 − √252)/2.
        assertEquals(Math.PI * (24 - Math.sqrt(252)) / 2, arc.length(), 0.01);
        // Two divisions give three points with the middle near (0, 3); false starts from (-5, 0),
        // and one division keeps only the ends.
        assertEquals(3, arc.getPointList(2, true).size());
        assertEquals(0.0, arc.getPointList(2, true).get(1).distance(pt(0, 3)), EPS);
        assertEquals(pt(-5, 0), arc.getPointList(2, false).get(0));
        assertEquals(2, arc.getSegmentList(2, true).size());
        assertEquals(List.of(pt(-5, 0), pt(5, 0)), arc.getPointList(1, false));
        assertEquals(List.of(new Segment2D(pt(5, 0), pt(-5, 0))), arc.getSegmentList(1, true));
        // Near angle 0 the point (5cos t, 3sin t) moves at a speed of about 3, so the arc 0..0.03
        // is about 3 × 0.03 = 0.09 long.
        assertEquals(0.09, new ArcEllipse2D(pt(0, 0), 5, 3, 0, 0.03, 0).length(), 1e-3);
        assertEquals(pt(5, 0), arc.getRealSegmentList(true).get(0).getFirstPoint());
        // The box of the upper half runs from y = 3 at the top down to y = 0.
        assertEquals(3.0, arc.getClipping().getPointTopLeft().getOrdonnee(), EPS);
        assertEquals(0.0, arc.getClipping().getPointBottomRight().getOrdonnee(), EPS);
        // (0, 5) is 2 above the top (0, 3); (6, -1) lies outside the angular range, so its nearest
        // point is the end (5, 0), at √2.
        assertEquals(2.0, arc.distance(pt(0, 5)), EPS);
        assertEquals(Math.sqrt(2), arc.distance(pt(6, -1)), EPS);
        // Both (3, ±2.4) satisfy 9/25 + 5.76/9 = 0.36 + 0.64 = 1, but only the upper one is on the
        // arc.
        assertTrue(arc.belongs(pt(3, 2.4)));
        assertFalse(arc.belongs(pt(3, -2.4)));
        // Saving into an empty list appends the centre, the first end and the second end, whose
        // indexes 0, 1 and 2 fill the attributes.
        final List<Point2D> points = new ArrayList<>();
        final Element element = TestShapes.save(arc, points);
        assertEquals(List.of(pt(0, 0), pt(5, 0), pt(-5, 0)), points);
        assertEquals("0", element.getAttribute("center"));
        assertEquals("1", element.getAttribute("point-1"));
        assertEquals("2", element.getAttribute("point-2"));
        assertEquals("5.0", element.getAttribute("radius-1"));
    }

    /**
     * Translation, rotation, homothety and symmetry.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final ArcEllipse2D arc = upper();
        // The middle (0, 3) goes to (1, 5) by translation, to (-3, 0) by a quarter turn, to (0, 6)
        // by doubling and to (0, -3) by mirroring in the x axis.
        assertEquals(0.0, arc.translation(1, 2).getMiddlePoint().distance(pt(1, 5)), EPS);
        assertEquals(0.0, arc.rotate(pt(0, 0), Math.PI / 2).getMiddlePoint().distance(pt(-3, 0)), EPS);
        final ArcEllipse2D doubled = arc.homothety(pt(0, 0), 2);
        assertEquals(0.0, doubled.getMiddlePoint().distance(pt(0, 6)), EPS);
        assertEquals(10.0, doubled.getRadiusOne(), EPS);
        final ArcEllipse2D mirrored = arc.symetry(new StraightLine2D(pt(0, 0), pt(1, 0)));
        assertEquals(0.0, mirrored.getMiddlePoint().distance(pt(0, -3)), EPS);
    }

    /**
     * Intersections with every kind of curve, ends and flags included.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final ArcEllipse2D arc = upper();
        final StraightLine2D axis = new StraightLine2D(pt(0, 0), pt(1, 0));
        final ArcEllipse2D right = new ArcEllipse2D(pt(0, 0), 5, 3, 3 * Math.PI / 2, 5 * Math.PI / 2, 0);
        // (5, 0) is inside the arc 3π/2..5π/2 at 2π, not an end, so both flag values keep it.
        assertPoints(right.intersection(axis, false), 5, 0);
        assertPoints(right.intersection(axis, true), 5, 0);
        // x = 3 meets the ellipse at y = ±2.4, and the line and the segment keep only (3, 2.4);
        // the downward half-line reaches only (0, -3), which is on the lower half.
        assertPoints(arc.intersection(new StraightLine2D(pt(3, 0), pt(3, 1)), false), 3, 2.4);
        assertPoints(arc.intersection(new Segment2D(pt(3, -5), pt(3, 5)), false), 3, 2.4);
        assertPoints(arc.intersection(new HalfStraightLine2D(pt(0, 0), new Vector2D(0, 1)), false), 0, 3);
        assertTrue(arc.intersection(new HalfStraightLine2D(pt(0, 0), new Vector2D(0, -1)), false).isEmpty());
        // Putting y² = 9 − 9x²/25 into (x − 5)² + y² = 4 gives 0.64x² − 10x + 30 = 0, so x = (10 ±
        // √23.2)/1.28; the + root, about 11.6, lies beyond the ellipse, leaving the − root with
        // positive y.
        final double x = (10 - Math.sqrt(23.2)) / 1.28;
        final double y = Math.sqrt(9 * (1 - x * x / 25));
        assertPoints(arc.intersection(new Circle2D(pt(5, 0), 2), false), x, y);
        // The upper half of that circle holds the same point, since its y is positive.
        assertPoints(arc.intersection(new ArcCircle2D(pt(5, 0), 2, 0, Math.PI), false), x, y);
        // With the radii swapped, x²/9 + y²/25 = 1; subtracting the two equations forces x² = y²,
        // and x²(1/25 + 1/9) = 1 gives x² = 225/34; the upper arc keeps (±c, c), and the left half
        // π/2..3π/2 of the other arc only (-c, c).
        final double c = Math.sqrt(225.0 / 34);
        assertPoints(arc.intersection(new Ellipse2D(pt(0, 0), 3, 5, 0), false), c, c, -c, c);
        assertPoints(arc.intersection(new ArcEllipse2D(pt(0, 0), 3, 5, Math.PI / 2, 3 * Math.PI / 2, 0), false), -c, c);
        // The side y = 1 meets the ellipse where x²/25 = 8/9, so x = ±5√(8/9); y = -1 is below the
        // arc and x = ±6 is beyond it.
        final double w = 5 * Math.sqrt(8.0 / 9);
        assertPoints(arc.intersection(new Rectangle2D(pt(-6, 1), pt(6, -1), true), false), w, 1, -w, 1);
    }
}
