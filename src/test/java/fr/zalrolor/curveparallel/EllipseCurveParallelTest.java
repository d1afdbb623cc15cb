package fr.zalrolor.curveparallel;

import static fr.zalrolor.familly.TestShapes.assertPoints;
import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
 * Tests of the ellipse offset curves.
 */
class EllipseCurveParallelTest {

    /**
     * Tolerance of the numeric results.
     */
    private static final double EPS = 1e-3;

    /**
     * The ordinate where the outer offset at 1 of E1 crosses x = 1.
     */
    private static final double Y1 = 3.946025;

    /**
     * The ellipse E1 of centre (0,0), radii 5 and 3, angle 0.
     *
     * @return the ellipse
     *
     * @throws NotPossibleException never
     */
    private static Ellipse2D e1() throws NotPossibleException {
        return new Ellipse2D(pt(0, 0), 5, 3, 0);
    }

    /**
     * The outer offset of E1 at distance 1.
     *
     * @return the offset curve
     *
     * @throws NotPossibleException never
     */
    private static EllipseCurveParallel outer() throws NotPossibleException {
        return e1().makeParallelForTangent(1).get(0);
    }

    /**
     * Points, clipping, distance, belongs for its own points, equality through the key, parallel curves.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        final EllipseCurveParallel curve = outer();
        // Each offset point is the ellipse point moved 1 along its normal: (5,0) goes to (6,0) and
        // (0,3) to (0,4). The inner curve gives (0,2).
        assertEquals(0.0, curve.makePoint(0).distance(pt(6, 0)), EPS);
        assertEquals(0.0, curve.makePoint(Math.PI / 2).distance(pt(0, 4)), EPS);
        assertEquals(0.0, e1().makeParallelForTangent(1).get(1).makePoint(Math.PI / 2).distance(pt(0, 2)), EPS);
        assertEquals(-6.0, curve.getClipping().getPointTopLeft().getAbscisse(), EPS);
        assertEquals(4.0, curve.getClipping().getPointTopLeft().getOrdonnee(), EPS);
        // The nearest point to (8,0) is (6,0), at 2; to the origin it is (0,4), at 4.
        assertEquals(2.0, curve.distance(pt(8, 0)), EPS);
        assertEquals(4.0, curve.distance(pt(0, 0)), EPS);
        assertTrue(curve.belongs(curve.makePoint(Math.PI / 4)));
        assertTrue(curve.belongs(curve.makePoint(2.0)));
        assertFalse(curve.belongs(pt(6.1, 0)));
        assertFalse(curve.belongs(e1().makePoint(Math.PI / 4)));
        assertEquals(curve, new EllipseCurveParallel(e1(), 1));
        assertNotEquals(curve, new EllipseCurveParallel(e1(), 2));
        // Offsetting the distance-1 curve by 0.5 gives distances 1.5 and 0.5, hence (6.5,0) and
        // (5.5,0).
        final List<EllipseCurveParallel> parallel = curve.makeParallel(0.5);
        assertEquals(2, parallel.size());
        assertEquals(0.0, parallel.get(0).makePoint(0).distance(pt(6.5, 0)), EPS);
        assertEquals(0.0, parallel.get(1).makePoint(0).distance(pt(5.5, 0)), EPS);
        // With 2 only one curve comes back, as 1 - 2 is below zero.
        assertEquals(1, curve.makeParallel(2).size());
    }

    /**
     * The four transforms give the offset of the transformed ellipse.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final EllipseCurveParallel curve = outer();
        assertEquals(0.0, curve.translation(1, 2).makePoint(0).distance(pt(7, 2)), EPS);
        assertEquals(0.0, curve.rotate(pt(0, 0), Math.PI / 2).makePoint(0).distance(pt(0, 6)), EPS);
        // The factor scales the distance too: radii 10 and 6 offset by 2 give (12,0) and (0,8).
        final EllipseCurveParallel doubled = curve.homothety(pt(0, 0), 2);
        assertEquals(0.0, doubled.makePoint(0).distance(pt(12, 0)), EPS);
        assertEquals(0.0, doubled.makePoint(Math.PI / 2).distance(pt(0, 8)), EPS);
        // Mirroring in x = 1 maps x to 2 - x, so (6,0) goes to (-4,0) and (-6,0) to (8,0).
        final EllipseCurveParallel mirrored = curve.symetry(new StraightLine2D(pt(1, 0), pt(1, 1)));
        assertTrue(mirrored.belongs(pt(-4, 0)));
        assertTrue(mirrored.belongs(pt(8, 0)));
    }

    /**
     * XML save as its ellipse and its distance, with the points that addPoints collects.
     *
     * @throws Exception never
     */
    @Test
    void save() throws Exception {
        final EllipseCurveParallel curve = outer();
        final List<Point2D> points = new ArrayList<>(List.of(pt(9, 9)));
        final Element element = TestShapes.save(curve, points);
        // addPoints appends after what the list already holds, so (9,9) stays first. The centre
        // and the foci at (±4,0) follow, since sqrt(25 - 9) = 4.
        assertEquals(List.of(pt(9, 9), pt(0, 0), pt(4, 0), pt(-4, 0)), points);
        assertEquals("ellipse-curve-parallel", element.getTagName());
        assertEquals("1.0", element.getAttribute("distance"));
        final Element ellipse = (Element) element.getFirstChild();
        assertEquals("ellipse", ellipse.getTagName());
        // The centre is saved as its index in the points list; (9,9) holds index 0, so the centre
        // is 1.
        assertEquals("1", ellipse.getAttribute("center"));
        assertEquals("5.0", ellipse.getAttribute("radius-1"));
    }

    /**
     * Intersections with lines of each kind and with a rectangle, both ways.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final EllipseCurveParallel curve = outer();
        final StraightLine2D vertical = new StraightLine2D(pt(1, 0), pt(1, 1));
        assertPoints(curve.intersection(vertical, false), 1, Y1, 1, -Y1);
        assertPoints(curve.intersection(vertical, true), 1, Y1, 1, -Y1);
        assertPoints(vertical.intersection(curve, false), 1, Y1, 1, -Y1);
        // Only (6,0), because the inner curve is not part of this one and (-6,0) is off the
        // segment.
        assertPoints(curve.intersection(new Segment2D(pt(0, 0), pt(10, 0)), false), 6, 0);
        assertPoints(curve.intersection(new HalfStraightLine2D(pt(0, 0), new Vector2D(0, 1)), false), 0, 4);
        // The band's top and bottom at y = ±5 lie past the curve's height of 4. Only its sides at
        // x = ±1 meet it, four points by symmetry.
        final Rectangle2D band = new Rectangle2D(pt(-1, 5), pt(1, -5), true);
        assertPoints(curve.intersection(band, false), 1, Y1, 1, -Y1, -1, Y1, -1, -Y1);
        assertPoints(band.intersection(curve, false), 1, Y1, 1, -Y1, -1, Y1, -1, -Y1);
        assertTrue(curve.intersection(new Segment2D(pt(20, 0), pt(30, 0)), false).isEmpty());
    }
}
