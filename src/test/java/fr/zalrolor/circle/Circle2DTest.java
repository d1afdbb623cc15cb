/*
 * Checks circles given by a centre and a positive radius: measures, distance, offsets, transforms,
 * intersections with each kind of curve, inside and outside tests, splitting into arcs and XML
 * saving. The circle helper builds each circle, and results are compared as lists, as sets where
 * the order is not asserted, or as doubles within EPS.
 */
package fr.zalrolor.circle;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the circles.
 */
class Circle2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * Builds a circle.
     *
     * @param x      the centre abscissa
     * @param y      the centre ordinate
     * @param radius the radius
     *
     * @return the circle
     *
     * @throws NotPossibleException never
     */
    private static Circle2D circle(final double x, final double y, final double radius) throws NotPossibleException {
        return new Circle2D(pt(x, y), radius);
    }

    /**
     * Measures, distance, belongs, parallel circles, points and clipping; radius 0 refused.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        // Centre (1, 2) and radius 5: area 25π both ways, perimeter 10π, and the centre as
        // barycentre.
        final Circle2D circle = circle(1, 2, 5);
        assertEquals(Math.PI * 25, circle.getSurface(), EPS);
        assertEquals(Math.PI * 25, circle.getSurfaceReal(), EPS);
        assertEquals(Math.PI * 10, circle.getPerimetre(), EPS);
        assertEquals(pt(1, 2), circle.getBarycentre());
        // (1, 10) is 8 from the centre, so 8 − 5 = 3 from the circle; the inner point (1, 3) is 1
        // from the centre, so 5 − 1 = 4 from the circle.
        assertEquals(3.0, circle.distance(pt(1, 10)), EPS);
        assertEquals(4.0, circle.distance(pt(1, 3)), EPS);
        // (4, 6) is at offset (3, 4), distance 5, so on the circle; (4, 5) is at offset (3, 3),
        // √18 away, so not on it.
        assertTrue(circle.belongs(pt(4, 6)));
        assertFalse(circle.belongs(pt(4, 5)));
        // An offset of 2 gives radius 7 then radius 3, outer first; an offset of 6 would need
        // radius -1, so only radius 11 is returned.
        assertEquals(List.of(circle(1, 2, 7), circle(1, 2, 3)), circle.makeParallel(2));
        assertEquals(List.of(circle(1, 2, 11)), circle.makeParallel(6));
        // addPoints appends the centre only.
        final List<Point2D> points = new ArrayList<>();
        circle.addPoints(points);
        assertEquals(List.of(pt(1, 2)), points);
        // The box spans the centre ± the radius: x from -4 to 6 and y from -3 to 7.
        final RectangleClip2D clip = circle.getClipping();
        assertEquals(pt(-4, 7), clip.getPointTopLeft());
        assertEquals(pt(6, -3), clip.getPointBottomRight());
        // makePoint and makeAngle work from the centre: angle 0 gives (1 + 5, 2), and (1, 9),
        // straight above, gives π/2.
        assertEquals(pt(6, 2), circle.makePoint(0));
        assertEquals(Math.PI / 2, circle.makeAngle(pt(1, 9)), EPS);
        // Zero and negative radii are refused.
        assertThrows(NotPossibleException.class, () -> circle(0, 0, 0));
        assertThrows(NotPossibleException.class, () -> circle(0, 0, -1));
    }

    /**
     * Translation, rotation, homothety (negative too) and symmetry.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final Circle2D circle = circle(1, 2, 5);
        // Translation moves the centre to (4, 6); a quarter turn about the origin sends (1, 2) to
        // (-2, 1); mirroring in the x axis gives (1, -2).
        assertEquals(circle(4, 6, 5), circle.translation(3, 4));
        assertEquals(circle(-2, 1, 5), circle.rotate(pt(0, 0), Math.PI / 2));
        // A factor of -2 sends the centre through the origin to (-2, -4), while the radius becomes
        // |-2| × 5 = 10.
        final Circle2D scaled = circle.homothety(pt(0, 0), -2);
        assertEquals(pt(-2, -4), scaled.getCenter());
        assertEquals(10.0, scaled.getRadius(), EPS);
        assertEquals(circle(1, -2, 5), circle.symetry(new StraightLine2D(pt(0, 0), pt(1, 0))));
    }

    /**
     * Intersections with circles, lines of each kind, rectangles and arcs; a tangency with flag true and false.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final Circle2D circle = circle(0, 0, 5);
        // x² + y² = 25 and (x − 8)² + y² = 25 meet at x = 4, y = ±3; a circle 20 away and a
        // smaller concentric one give nothing.
        assertEquals(new HashSet<>(List.of(pt(4, 3), pt(4, -3))), new HashSet<>(circle.intersection(circle(8, 0, 5), false)));
        assertTrue(circle.intersection(circle(20, 0, 5), false).isEmpty());
        assertTrue(circle.intersection(circle(0, 0, 2), false).isEmpty());
        // The circle at (8, 0) of radius 3 touches this one only at (5, 0), which comes back with
        // both flag values.
        assertEquals(List.of(pt(5, 0)), circle.intersection(circle(8, 0, 3), true));
        assertEquals(List.of(pt(5, 0)), circle.intersection(circle(8, 0, 3), false));
        final StraightLine2D horizontal = new StraightLine2D(pt(0, 3), pt(1, 3));
        // y = 3 gives x = ±4; the line y = 5 touches at (0, 5), kept only with flag true.
        assertEquals(new HashSet<>(List.of(pt(4, 3), pt(-4, 3))), new HashSet<>(circle.intersection(horizontal, false)));
        final StraightLine2D tangent = new StraightLine2D(pt(0, 5), pt(1, 5));
        assertEquals(List.of(pt(0, 5)), circle.intersection(tangent, true));
        assertTrue(circle.intersection(tangent, false).isEmpty());
        // The segment and the half-line start at (0, 3) and run towards positive x, so only (4, 3)
        // of the two crossings is on them; the segment asked the other way round gives the same
        // point.
        assertEquals(List.of(pt(4, 3)), circle.intersection(new Segment2D(pt(0, 3), pt(9, 3)), false));
        assertEquals(List.of(pt(4, 3)), circle.intersection(new HalfStraightLine2D(pt(0, 3), new Vector2D(1, 0)), false));
        assertEquals(List.of(pt(4, 3)), new Segment2D(pt(0, 3), pt(9, 3)).intersection(circle, false));
        // The expected crossings (±3, ±4) all lie on the circle, since 9 + 16 = 25.
        final List<Point2D> withRectangle = circle.intersection(new Rectangle2D(-3, 4, 6, 8), false);
        assertEquals(new HashSet<>(List.of(pt(3, 4), pt(-3, 4), pt(3, -4), pt(-3, -4))), new HashSet<>(withRectangle));
        // Seen from (8, 0), (4, ±3) are at offsets (-4, ±3): inside the left half π/2..3π/2 and
        // outside the right half -π/2..π/2.
        final ArcCircle2D upper = new ArcCircle2D(pt(8, 0), 5, Math.PI / 2, 3 * Math.PI / 2);
        assertEquals(new HashSet<>(List.of(pt(4, 3), pt(4, -3))), new HashSet<>(circle.intersection(upper, false)));
        final ArcCircle2D right = new ArcCircle2D(pt(8, 0), 5, -Math.PI / 2, Math.PI / 2);
        assertTrue(circle.intersection(right, false).isEmpty());
    }

    /**
     * Points and elements inside and outside; the elements kept inside and outside.
     *
     * @throws Exception never
     */
    @Test
    void insideAndOutside() throws Exception {
        final Circle2D circle = circle(0, 0, 5);
        // (3, 3) is √18 from the centre, below 5; (4, 4) is √32 away, above it.
        assertTrue(circle.inside(pt(3, 3)));
        assertFalse(circle.inside(pt(4, 4)));
        assertTrue(circle.outside(pt(4, 4)));
        // across runs from the centre out to x = 10 and crosses the circle, so it is neither
        // inside nor outside.
        final Segment2D in = new Segment2D(pt(-1, 0), pt(1, 1));
        final Segment2D out = new Segment2D(pt(10, 0), pt(10, 5));
        final Segment2D across = new Segment2D(pt(0, 0), pt(10, 0));
        // small reaches at most √2 + 2 ≈ 3.41 from the centre and flat at most 4 whatever its
        // angle, both under 5, as does the round ellipse of radius 4.5; circle(3, 0, 4) reaches 7
        // and the 6 by 2 ellipse reaches 6.
        final Circle2D small = circle(1, 1, 2);
        final Ellipse2D flat = new Ellipse2D(pt(0, 0), 4, 1, 0.3);
        assertTrue(circle.inside(in));
        assertTrue(circle.outside(out));
        assertFalse(circle.outside(across));
        assertFalse(circle.inside(across));
        assertTrue(circle.insideCircle(small));
        assertFalse(circle.insideCircle(circle(3, 0, 4)));
        assertTrue(circle.insideEllipse(flat));
        assertTrue(circle.insideEllipse(new Ellipse2D(pt(0, 0), 4.5, 4.5, 3 * Math.PI / 4)));
        assertFalse(circle.insideEllipse(new Ellipse2D(pt(0, 0), 6, 2, Math.PI / 3)));
        // insideTo asks the same question from the other side: small inside circle.
        assertTrue(small.insideTo(circle));
        final List<AbstractLine<?>> candidates = List.of(in, out, across, small, flat);
        // Filtering keeps the candidates' order; across goes into neither list.
        assertEquals(List.of(in, small, flat), circle.getElementInside(candidates));
        assertEquals(List.of(out), circle.getElementOutside(candidates));
    }

    /**
     * Split into arcs at points, and XML save.
     *
     * @throws Exception never
     */
    @Test
    void splitAndSave() throws Exception {
        final Circle2D circle = circle(0, 0, 5);
        // The cut points are given out of order, yet the first arc starts at (5, 0), angle 0, and
        // runs counterclockwise to (0, -5), three quarters of 2π·5, that is 15π/2; the second arc
        // closes back to (5, 0).
        final List<ArcCircle2D> arcs = circle.split(List.of(pt(0, -5), pt(5, 0)));
        assertEquals(2, arcs.size());
        assertEquals(pt(5, 0), arcs.get(0).getFirstPoint());
        assertEquals(pt(0, -5), arcs.get(0).getSecondPoint());
        assertEquals(3 * Math.PI * 5 / 2, arcs.get(0).length(), 0.1);
        assertEquals(pt(0, -5), arcs.get(1).getFirstPoint());
        assertEquals(pt(5, 0), arcs.get(1).getSecondPoint());
        // The point list already holds (9, 9), so the centre is appended at index 1.
        final List<Point2D> points = new ArrayList<>(List.of(pt(9, 9)));
        final Element element = TestShapes.save(circle, points);
        assertEquals("circle", element.getTagName());
        assertEquals("1", element.getAttribute("center"));
        assertEquals("5.0", element.getAttribute("radius"));
    }
}
