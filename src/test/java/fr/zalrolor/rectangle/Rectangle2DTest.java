/*
 * Tests rectangles built from left, top, width and height, from two opposite corners with a flag,
 * from four corners, or from a clip box. It checks their measures, transforms, intersections with
 * other lines, inside and outside tests and XML save. For an axis-aligned rectangle the corners
 * run top-left, top-right, bottom-right, bottom-left as pt1 to pt4. A zero width or height, or
 * coincident corners, throw NullRectangle2DException.
 */
package fr.zalrolor.rectangle;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the rectangles.
 */
class Rectangle2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * The rectangle x 0..20, y 0..10.
     *
     * @return the rectangle
     *
     * @throws NullRectangle2DException never
     */
    private static Rectangle2D r() throws NullRectangle2DException {
        // Left 0, top 10, width 20, height 10, so x spans 0..20 and y spans 0..10.
        return new Rectangle2D(0, 10, 20, 10);
    }

    /**
     * The four constructors give the same corners; flat rectangles are refused.
     *
     * @throws Exception never
     */
    @Test
    void build() throws Exception {
        final Rectangle2D rectangle = r();
        assertEquals(List.of(pt(0, 10), pt(20, 10), pt(20, 0), pt(0, 0)),
                List.of(rectangle.getPt1(), rectangle.getPt2(), rectangle.getPt3(), rectangle.getPt4()));
        // The bottom-right and top-left corners with the flag true give an equal rectangle.
        assertEquals(rectangle, new Rectangle2D(pt(20, 0), pt(0, 10), true));
        assertEquals(rectangle, new Rectangle2D(pt(0, 10), pt(20, 10), pt(20, 0), pt(0, 0)));
        assertEquals(rectangle, new Rectangle2D(new RectangleClip2D(0, 10, 20, 10)));
        assertEquals(0.0, rectangle.getAngle(), EPS);
        // The first side rises from (0, 0) to (1, 1), so the angle is π/4.
        final Rectangle2D tilted = new Rectangle2D(pt(0, 0), pt(1, 1), pt(2, 0), pt(1, -1));
        assertEquals(Math.PI / 4, tilted.getAngle(), EPS);
        // Zero width, zero height, two equal corners and two equal points among four are each
        // refused.
        assertThrows(NullRectangle2DException.class, () -> new Rectangle2D(0, 10, 0, 10));
        assertThrows(NullRectangle2DException.class, () -> new Rectangle2D(0, 10, 20, 0));
        assertThrows(NullRectangle2DException.class, () -> new Rectangle2D(pt(1, 1), pt(1, 1), true));
        assertThrows(NullRectangle2DException.class, () -> new Rectangle2D(pt(0, 0), pt(0, 0), pt(2, 0), pt(1, -1)));
    }

    /**
     * Width, height, area, perimeter, centre, barycentre, corners, distance, belongs, points, parallel rectangles.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        final Rectangle2D rectangle = r();
        assertEquals(20.0, rectangle.getWidth(), EPS);
        assertEquals(10.0, rectangle.getHeight(), EPS);
        assertEquals(200.0, rectangle.getSurface(), EPS);
        // The perimeter is 2 * (20 + 10) = 60.
        assertEquals(60.0, rectangle.getPerimetre(), EPS);
        assertEquals(pt(10, 5), rectangle.getCenter());
        assertEquals(pt(10, 5), rectangle.getBarycentre());
        assertEquals(pt(0, 10), rectangle.getPointTopLeft());
        assertEquals(pt(20, 0), rectangle.getPointBottomRight());
        // (25, 5) is 5 right of the edge x = 20; a point inside gets 0.
        assertEquals(5.0, rectangle.distance(pt(25, 5)), EPS);
        assertEquals(0.0, rectangle.distance(pt(5, 5)), EPS);
        // belongs is true on the border only: (20, 3) lies on the right edge, while (19, 3) lies
        // inside.
        assertTrue(rectangle.belongs(pt(20, 3)));
        assertFalse(rectangle.belongs(pt(19, 3)));
        final List<Point2D> points = new ArrayList<>();
        rectangle.addPoints(points);
        assertEquals(List.of(pt(0, 10), pt(20, 10), pt(20, 0), pt(0, 0)), points);
        // Offsetting by 2 gives the outer rectangle first, then the inner one; with 7 the inner
        // height would be 10 - 14, so only the outer one comes back.
        final List<Rectangle2D> parallel = rectangle.makeParallel(2);
        assertEquals(List.of(new Rectangle2D(-2, 12, 24, 14), new Rectangle2D(2, 8, 16, 6)), parallel);
        final List<Rectangle2D> onlyOuter = rectangle.makeParallel(7);
        assertEquals(List.of(new Rectangle2D(-7, 17, 34, 24)), onlyOuter);
        // A border of 1 grows each side by 1: 22 by 12 from (-1, 11).
        assertEquals(new Rectangle2D(-1, 11, 22, 12), rectangle.addBorder(1));
    }

    /**
     * Translation, rotation, homothety and symmetries keep the corner order.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final Rectangle2D rectangle = r();
        // Translation moves the top-left corner by (1, 2) and keeps the size.
        assertEquals(new Rectangle2D(1, 12, 20, 10), rectangle.translation(1, 2));
        // A quarter turn about the origin sends the rectangle to x -10..0 and y 0..20, with angle
        // π/2.
        final Rectangle2D turned = rectangle.rotate(pt(0, 0), Math.PI / 2);
        assertEquals(Math.PI / 2, turned.getAngle(), EPS);
        assertTrue(turned.inside(pt(-5, 10)));
        assertFalse(turned.inside(pt(5, 10)));
        assertEquals(new Rectangle2D(0, 20, 40, 20), rectangle.homothety(pt(0, 0), 2));
        // A factor of -2 doubles and flips through the origin, to x -40..0 and y -20..0; the area
        // becomes 200 * 4 = 800.
        final Rectangle2D flipped = rectangle.homothety(pt(0, 0), -2);
        assertTrue(flipped.inside(pt(-20, -10)));
        assertFalse(flipped.inside(pt(20, 10)));
        assertEquals(800.0, flipped.getSurface(), EPS);
        // Mirroring in the x axis sends y to -10..0 and keeps the area.
        final Rectangle2D belowX = rectangle.symetry(new StraightLine2D(pt(0, 0), pt(1, 0)));
        assertTrue(belowX.inside(pt(10, -5)));
        assertFalse(belowX.inside(pt(10, 5)));
        assertEquals(200.0, belowX.getSurface(), EPS);
        // After mirroring in the y axis, pt1 is still the top-left corner (-20, 10) and pt3 the
        // bottom-right (0, 0), so the corner order is kept.
        final Rectangle2D leftY = rectangle.symetry(new StraightLine2D(pt(0, 0), pt(0, 1)));
        assertEquals(0.0, leftY.getAngle(), EPS);
        assertEquals(pt(-20, 10), leftY.getPt1());
        assertEquals(pt(0, 0), leftY.getPt3());
        assertTrue(leftY.inside(pt(-10, 5)));
    }

    /**
     * Intersections with segments, lines, half-lines, circles, arcs and rectangles.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final Rectangle2D rectangle = r();
        // The segment runs from inside to outside and crosses only the right edge.
        assertEquals(List.of(pt(20, 5)), rectangle.intersection(new Segment2D(pt(10, 5), pt(30, 5)), false));
        // The line y = 5 meets both vertical sides; the order is not fixed, so the results are
        // compared as sets.
        assertEquals(new HashSet<>(List.of(pt(0, 5), pt(20, 5))),
                new HashSet<>(rectangle.intersection(new StraightLine2D(pt(0, 5), pt(1, 5)), false)));
        assertEquals(List.of(pt(20, 5)), rectangle.intersection(new HalfStraightLine2D(pt(10, 5), new Vector2D(1, 0)), false));
        // A circle of radius 4 on the top-right corner cuts the top edge at (16, 10) and the right
        // edge at (20, 6).
        assertEquals(new HashSet<>(List.of(pt(16, 10), pt(20, 6))),
                new HashSet<>(rectangle.intersection(new Circle2D(pt(20, 10), 4), false)));
        // The arc from 5π/4 to 7π/4 is the lower part of that circle; it holds (20, 6), at angle
        // 3π/2, but not (16, 10), at angle π.
        assertEquals(List.of(pt(20, 6)),
                rectangle.intersection(new ArcCircle2D(pt(20, 10), 4, 5 * Math.PI / 4, 7 * Math.PI / 4), false));
        // Rectangle2D(15, 15, 10, 10) spans x 15..25 and y 5..15, so it meets the right edge at
        // (20, 5) and the top edge at (15, 10).
        assertEquals(new HashSet<>(List.of(pt(20, 5), pt(15, 10))),
                new HashSet<>(rectangle.intersection(new Rectangle2D(15, 15, 10, 10), false)));
        assertTrue(rectangle.intersection(new Rectangle2D(50, 15, 10, 10), false).isEmpty());
    }

    /**
     * Points and elements inside and outside; circles and ellipses inside; the elements kept.
     *
     * @throws Exception never
     */
    @Test
    void insideAndOutside() throws Exception {
        final Rectangle2D rectangle = r();
        assertTrue(rectangle.inside(pt(10, 5)));
        assertTrue(rectangle.outside(pt(25, 5)));
        final Circle2D circle = new Circle2D(pt(10, 5), 2);
        // Radius 2 fits about (10, 5), but radius 6 exceeds the half height of 5.
        assertTrue(rectangle.insideCircle(circle));
        assertFalse(rectangle.insideCircle(new Circle2D(pt(10, 5), 6)));
        final Ellipse2D ellipse = new Ellipse2D(pt(10, 5), 8, 3, 0);
        // The ellipse fits lying along x, but the same ellipse turned a quarter turn does not fit
        // the height.
        assertTrue(rectangle.insideEllipse(ellipse));
        assertFalse(rectangle.insideEllipse(new Ellipse2D(pt(10, 5), 8, 3, Math.PI / 2)));
        // insideTo tests this rectangle inside the argument; (19, 9, 2, 2) spans x 19..21 and
        // sticks out.
        assertTrue(new Rectangle2D(1, 9, 2, 2).insideTo(rectangle));
        assertFalse(new Rectangle2D(19, 9, 2, 2).insideTo(rectangle));
        final Segment2D in = new Segment2D(pt(1, 1), pt(5, 5));
        final Segment2D out = new Segment2D(pt(30, 1), pt(35, 5));
        final Segment2D across = new Segment2D(pt(10, 5), pt(30, 5));
        final List<AbstractLine<?>> candidates = List.of(in, out, across, circle, ellipse);
        // Kept elements stay in candidate order; the crossing segment appears in neither list.
        assertEquals(List.of(in, circle, ellipse), rectangle.getElementInside(candidates));
        assertEquals(List.of(out), rectangle.getElementOutside(candidates));
    }

    /**
     * XML save refers to the four corners collected by addPoints.
     *
     * @throws Exception never
     */
    @Test
    void save() throws Exception {
        final Rectangle2D rectangle = r();
        // The list already holds one point, so the corner attributes read positions 1 to 4.
        final List<Point2D> points = new ArrayList<>(List.of(pt(-1, -1)));
        final Element element = TestShapes.save(rectangle, points);
        assertEquals("rectangle", element.getTagName());
        assertEquals("1", element.getAttribute("point-1"));
        assertEquals("2", element.getAttribute("point-2"));
        assertEquals("3", element.getAttribute("point-3"));
        assertEquals("4", element.getAttribute("point-4"));
    }
}
