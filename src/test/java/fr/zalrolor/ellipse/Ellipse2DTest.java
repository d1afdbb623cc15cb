/*
 * Checks the ellipse type against E1, of centre (0,0), radii 5 and 3 and angle 0, whose equation
 * x²/25 + y²/9 = 1 gives most expected values. The tests cover foci, points and angles, extreme
 * points, distance, area and perimeter. They also cover parallels and offset curves, the four
 * transforms, inside and outside tests, and intersections with every curve kind. The last test
 * covers splitting into arcs and the XML save. Each test takes a new E1 from e1, so they share no
 * state.
 */
package fr.zalrolor.ellipse;

import static fr.zalrolor.familly.TestShapes.assertPoints;
import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the ellipses.
 */
class Ellipse2DTest {

    /**
     * Tolerance of the numeric results.
     */
    private static final double EPS = 1e-3;

    /**
     * The ellipse E1 of centre (0,0), radii 5 and 3, angle 0.
     *
     * @return the ellipse
     *
     * @throws NotPossibleException never
     */
    static Ellipse2D e1() throws NotPossibleException {
        return new Ellipse2D(pt(0, 0), 5, 3, 0);
    }

    /**
     * Foci, points and angles, extreme points, clipping, distance, belongs, measures; radius 0 refused.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        final Ellipse2D ellipse = e1();
        // The foci sit at ±√(25 − 9) = ±4 along the longer radius; swapping the radii to 3 and 5
        // moves them onto the ordinate axis, hence (0,4).
        assertEquals(pt(4, 0), ellipse.getFoyer1());
        assertEquals(pt(-4, 0), ellipse.getFoyer2());
        assertEquals(pt(0, 4), new Ellipse2D(pt(0, 0), 3, 5, 0).getFoyer1());
        assertEquals(pt(0, 3), ellipse.makePoint(Math.PI / 2));
        assertEquals(Math.PI / 2, ellipse.makeAngle(pt(0, 3)), EPS);
        // makeAngle returns the parameter t of (5 cos t, 3 sin t), not the polar angle: (5/√2,
        // 3/√2) gives π/4, while its polar angle is near 0.54.
        assertEquals(Math.PI / 4, ellipse.makeAngle(pt(5 / Math.sqrt(2), 3 / Math.sqrt(2))), EPS);
        assertEquals(0.0, ellipse.getPointTop().distance(pt(0, 3)), EPS);
        assertEquals(0.0, ellipse.getPointBottom().distance(pt(0, -3)), EPS);
        assertEquals(0.0, ellipse.getPointLeft().distance(pt(-5, 0)), EPS);
        assertEquals(0.0, ellipse.getPointRight().distance(pt(5, 0)), EPS);
        assertEquals(-5.0, ellipse.getClipping().getPointTopLeft().getAbscisse(), EPS);
        assertEquals(3.0, ellipse.getClipping().getPointTopLeft().getOrdonnee(), EPS);
        // Turned by π/2, the radius of 5 lies vertical, so the top is at 1 + 5 = 6 and the right
        // side at 1 + 3 = 4.
        final Ellipse2D tilted = new Ellipse2D(pt(1, 1), 5, 3, Math.PI / 2);
        assertEquals(6.0, tilted.getPointTop().getOrdonnee(), EPS);
        assertEquals(4.0, tilted.getPointRight().getAbscisse(), EPS);
        // Along the axes the distance is the gap to the vertex: 8 − 5 = 3 and 5 − 3 = 2.
        assertEquals(3.0, ellipse.distance(pt(8, 0)), EPS);
        assertEquals(2.0, ellipse.distance(pt(0, 5)), EPS);
        // (3, 2.4) gives 9/25 + 5.76/9 = 0.36 + 0.64 = 1, so it lies on the curve; at 2.5 the sum
        // passes 1.
        assertTrue(ellipse.belongs(pt(3, 2.4)));
        assertFalse(ellipse.belongs(pt(3, 2.5)));
        assertEquals(15 * Math.PI, ellipse.getSurface(), EPS);
        // The expected perimeter is π(3(a + b) − √((3a + b)(a + 3b))) with a = 5 and b = 3, that
        // is π(24 − √252); the area is π·5·3.
        assertEquals(Math.PI * (24 - Math.sqrt(252)), ellipse.getPerimetre(), EPS);
        assertEquals(pt(0, 0), ellipse.getBarycentre());
        final List<Point2D> points = new ArrayList<>();
        ellipse.addPoints(points);
        // addPoints appends the centre and then the two foci.
        assertEquals(List.of(pt(0, 0), pt(4, 0), pt(-4, 0)), points);
        assertThrows(NotPossibleException.class, () -> new Ellipse2D(pt(0, 0), 0, 3, 0));
        assertThrows(NotPossibleException.class, () -> new Ellipse2D(pt(0, 0), 5, -3, 0));
    }

    /**
     * Parallel ellipses and offset curves; the four transforms.
     *
     * @throws Exception never
     */
    @Test
    void parallelAndTransforms() throws Exception {
        final Ellipse2D ellipse = e1();
        // At distance 1 the radii shift by ±1; at distance 4 the inner radii would be 1 and −1,
        // and only one ellipse comes back.
        assertEquals(List.of(new Ellipse2D(pt(0, 0), 6, 4, 0), new Ellipse2D(pt(0, 0), 4, 2, 0)), ellipse.makeParallel(1));
        assertEquals(1, ellipse.makeParallel(4).size());
        final List<EllipseCurveParallel> offsets = ellipse.makeParallelForTangent(1);
        assertEquals(2, offsets.size());
        assertEquals(0.0, offsets.get(0).makePoint(0).distance(pt(6, 0)), EPS);
        assertEquals(0.0, offsets.get(1).makePoint(0).distance(pt(4, 0)), EPS);
        assertEquals(1, ellipse.makeParallelForTangent(3).size());
        assertEquals(new Ellipse2D(pt(1, 2), 5, 3, 0), ellipse.translation(1, 2));
        // Turning about (1,0) by π/2 sends the centre's offset (−1,0) to (0,−1), so the centre
        // goes to (1,−1).
        final Ellipse2D turned = ellipse.rotate(pt(1, 0), Math.PI / 2);
        assertEquals(pt(1, -1), turned.getCenter());
        assertEquals(Math.PI / 2, turned.getAlpha(), EPS);
        // With ratio −2 about (1,0) the centre goes to 1 − 2·(0 − 1) = 3, and the radius grows to
        // 5·2 = 10.
        final Ellipse2D scaled = ellipse.homothety(pt(1, 0), -2);
        assertEquals(pt(3, 0), scaled.getCenter());
        assertEquals(10.0, scaled.getRadius1(), EPS);
        // Mirroring in x = 1 moves the centre to (2,0) and the left vertex (−5,0) to (7,0).
        final Ellipse2D mirrored = ellipse.symetry(new StraightLine2D(pt(1, 0), pt(1, 1)));
        assertEquals(pt(2, 0), mirrored.getCenter());
        assertTrue(mirrored.belongs(pt(7, 0)));
    }

    /**
     * Points and elements inside and outside; circles and ellipses inside; the elements kept.
     *
     * @throws Exception never
     */
    @Test
    void insideAndOutside() throws Exception {
        final Ellipse2D ellipse = e1();
        assertTrue(ellipse.inside(pt(3, 2)));
        assertFalse(ellipse.inside(pt(3, 2.5)));
        assertTrue(ellipse.outside(pt(3, 2.5)));
        assertTrue(ellipse.inside(pt(0, 0)));
        final Segment2D in = new Segment2D(pt(-1, 0), pt(1, 1));
        final Segment2D out = new Segment2D(pt(10, 0), pt(10, 5));
        final Segment2D across = new Segment2D(pt(0, 0), pt(10, 0));
        // The small circle reaches x = 2 inside E1; a circle of radius 4 reaches y = 4 past the
        // radius 3, and so does the inner ellipse once turned by π/2.
        final Circle2D small = new Circle2D(pt(1, 0), 1);
        final Ellipse2D inner = new Ellipse2D(pt(0, 0), 4, 2, 0);
        assertTrue(ellipse.insideCircle(small));
        assertFalse(ellipse.insideCircle(new Circle2D(pt(0, 0), 4)));
        assertTrue(ellipse.insideEllipse(inner));
        assertFalse(ellipse.insideEllipse(new Ellipse2D(pt(0, 0), 4, 2, Math.PI / 2)));
        final List<AbstractLine<?>> candidates = List.of(in, out, across, small, inner);
        // The segment crossing the curve is in neither list; the others keep their order from the
        // candidates.
        assertEquals(List.of(in, small, inner), ellipse.getElementInside(candidates));
        assertEquals(List.of(out), ellipse.getElementOutside(candidates));
    }

    /**
     * Intersections with every kind of curve, with the flag false and true.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final Ellipse2D ellipse = e1();
        final StraightLine2D axis = new StraightLine2D(pt(0, 0), pt(1, 0));
        assertPoints(ellipse.intersection(axis, false), 5, 0, -5, 0);
        assertPoints(ellipse.intersection(axis, true), 5, 0, -5, 0);
        assertPoints(ellipse.intersection(new Segment2D(pt(0, 0), pt(10, 0)), false), 5, 0);
        assertPoints(ellipse.intersection(new Segment2D(pt(3, -5), pt(3, 5)), true), 3, 2.4, 3, -2.4);
        assertPoints(ellipse.intersection(new HalfStraightLine2D(pt(0, 0), new Vector2D(0, 1)), false), 0, 3);
        // Putting y² = 9(1 − x²/25) into (x − 5)² + y² = 4 gives 0.64x² − 10x + 30 = 0; the
        // smaller root, about 4.05, is kept, since the larger, about 11.6, lies past x = 5.
        final double x = (10 - Math.sqrt(100 - 76.8)) / 1.28;
        final double y = Math.sqrt(9 * (1 - x * x / 25));
        assertPoints(ellipse.intersection(new Circle2D(pt(5, 0), 2), false), x, y, x, -y);
        assertPoints(ellipse.intersection(new Circle2D(pt(5, 0), 2), true), x, y, x, -y);
        // A circle of radius 0.05 at the vertex (5,0) must still give two points.
        assertEquals(2, ellipse.intersection(new Circle2D(pt(5, 0), 0.05), false).size());
        assertPoints(ellipse.intersection(new ArcCircle2D(pt(5, 0), 2, 0, Math.PI), false), x, y);
        // Equating the two ellipses gives x² = y², so x²(1/25 + 1/9) = 1 and x² = 225/34; the arc
        // from π to 0 keeps only the upper pair.
        final double c = Math.sqrt(225.0 / 34);
        final Ellipse2D across = new Ellipse2D(pt(0, 0), 3, 5, 0);
        assertPoints(ellipse.intersection(across, false), c, c, -c, c, c, -c, -c, -c);
        assertPoints(ellipse.intersection(new ArcEllipse2D(pt(0, 0), 3, 5, 0, Math.PI, 0), false), c, c, -c, c);
        assertTrue(ellipse.intersection(new Circle2D(pt(20, 0), 2), false).isEmpty());
        final Rectangle2D band = new Rectangle2D(pt(-6, 1), pt(6, -1), true);
        // The sides y = ±1 meet E1 at x = ±5√(1 − 1/9); the sides x = ±6 miss it.
        final double w = 5 * Math.sqrt(8.0 / 9);
        assertPoints(ellipse.intersection(band, false), w, 1, -w, 1, w, -1, -w, -1);
        assertPoints(ellipse.intersection(band, true), w, 1, -w, 1, w, -1, -w, -1);
        assertPoints(band.intersection(ellipse, false), w, 1, -w, 1, w, -1, -w, -1);
        final Ellipse2D flat = new Ellipse2D(pt(0, 0), 4, 2, 0);
        final double s = 2 * Math.sqrt(3);
        // The chord's ends lie on the flat ellipse, since x² = 16(1 − 1/4) = 12; with false the
        // test only checks that each point found is on the curve, with true it expects exactly the
        // two ends.
        final Segment2D chord = new Segment2D(pt(-s, 1), pt(s, 1));
        for (final Point2D point : flat.intersection(chord, false)) {
            assertEquals(0.0, flat.distance(point), EPS);
        }
        assertPoints(flat.intersection(chord, true), s, 1, -s, 1);
    }

    /**
     * Split into arcs at points and by a line; XML save.
     *
     * @throws Exception never
     */
    @Test
    void splitAndSave() throws Exception {
        final Ellipse2D ellipse = e1();
        // The first arc starts at (5,0) and passes over the top (0,3); the second passes under the
        // bottom.
        final List<ArcEllipse2D> arcs = ellipse.split(List.of(pt(-5, 0), pt(5, 0)));
        assertEquals(2, arcs.size());
        assertEquals(pt(5, 0), arcs.get(0).getFirstPoint());
        assertEquals(0.0, arcs.get(0).getMiddlePoint().distance(pt(0, 3)), EPS);
        assertEquals(0.0, arcs.get(1).getMiddlePoint().distance(pt(0, -3)), EPS);
        // The line x = 0 cuts E1 at (0,±3), so the two pieces have their middles at (5,0) and
        // (−5,0).
        final List<AbstractLine<?>> pieces = ellipse.split(new StraightLine2D(pt(0, -5), pt(0, 5)), false).getObjOne().getToCreate();
        assertPoints(List.of(((ArcEllipse2D) pieces.get(0)).getMiddlePoint(), ((ArcEllipse2D) pieces.get(1)).getMiddlePoint()),
                5, 0, -5, 0);
        final List<Point2D> points = new ArrayList<>();
        final Element element = TestShapes.save(ellipse, points);
        assertEquals("ellipse", element.getTagName());
        // The centre is written as "0", its position in the points list that save fills.
        assertEquals("0", element.getAttribute("center"));
        assertEquals("5.0", element.getAttribute("radius-1"));
        assertEquals("3.0", element.getAttribute("radius-2"));
        assertEquals("0.0", element.getAttribute("angle"));
    }
}
