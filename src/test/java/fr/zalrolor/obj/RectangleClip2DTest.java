/*
 * Checks RectangleClip2D boxes: corners, centre, area, union, containment, overlap, scaling,
 * translation and borders. Boxes with no area are refused.
 */
package fr.zalrolor.obj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.point.Point2D;

import org.junit.jupiter.api.Test;

/**
 * Tests of the clipping boxes.
 */
class RectangleClip2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-9;

    /**
     * Corners, sizes, union, inside, overlap, scale and translation.
     *
     * @throws Exception never
     */
    @Test
    void boxes() throws Exception {
        // As the corners show, the arguments are left, top, width and height: x runs from 0 to 20
        // and y from 0 to 10, so the area is 200.
        final RectangleClip2D box = new RectangleClip2D(0, 10, 20, 10);
        assertEquals(new Point2D(0, 10), box.getPointTopLeft());
        assertEquals(new Point2D(20, 0), box.getPointBottomRight());
        assertEquals(new Point2D(10, 5), box.getCenter());
        assertEquals(200.0, box.getSurface(), EPS);
        // The corners, given bottom-right first with true, give the same box.
        final RectangleClip2D sorted = new RectangleClip2D(new Point2D(20, 0), new Point2D(0, 10), true);
        assertEquals(box, sorted);
        // other spans x 15 to 25 and y 8 to 12, so the union reaches (0, 12) and (25, 0); other
        // overlaps box but is not inside it.
        final RectangleClip2D other = new RectangleClip2D(15, 12, 10, 4);
        final RectangleClip2D union = box.getUnion(other);
        assertEquals(new Point2D(0, 12), union.getPointTopLeft());
        assertEquals(new Point2D(25, 0), union.getPointBottomRight());
        assertEquals(box, box.getUnion(null));
        // (20, 5) lies on the right edge and counts as inside.
        assertTrue(box.inside(new Point2D(20, 5)));
        assertFalse(box.inside(new Point2D(21, 5)));
        assertTrue(box.inside(new RectangleClip2D(1, 9, 2, 2)));
        assertFalse(box.inside(other));
        assertTrue(box.isDraw(other));
        // (21, 5, 2, 2) starts right of x = 20, so there is no overlap.
        assertFalse(box.isDraw(new RectangleClip2D(21, 5, 2, 2)));
        // Scaling by 2 about (0, 0) sends the corner (20, 0) to (40, 0).
        final RectangleClip2D scaled = box.scale(new Point2D(0, 0), 2);
        assertEquals(new Point2D(40, 0), scaled.getPointBottomRight());
        assertEquals(new Point2D(5, 8), box.translation(5, -2).getPointTopLeft());
        // Zero width or two equal corners leave no area and are refused.
        assertThrows(NullRectangle2DException.class, () -> new RectangleClip2D(0, 10, 0, 10));
        assertThrows(NullRectangle2DException.class, () -> new RectangleClip2D(new Point2D(1, 1), new Point2D(1, 1), true));
    }

    /**
     * A border grows or shrinks the box, and refuses to shrink it to nothing.
     *
     * @throws Exception never
     */
    @Test
    void addBorder() throws Exception {
        final RectangleClip2D box = new RectangleClip2D(0, 10, 20, 10);
        // A border of 2 pushes each side out by 2.
        final RectangleClip2D bigger = box.addBorder(2);
        assertEquals(new Point2D(-2, 12), bigger.getPointTopLeft());
        assertEquals(new Point2D(22, -2), bigger.getPointBottomRight());
        // A border of -4 takes 8 from each size, so 20 gives 12 and 10 gives 2; -5 would bring the
        // height to 0 and -7 below it, and both are refused.
        final RectangleClip2D smaller = box.addBorder(-4);
        assertEquals(12.0, smaller.getWidth(), EPS);
        assertEquals(2.0, smaller.getHeight(), EPS);
        assertThrows(NullRectangle2DException.class, () -> box.addBorder(-5));
        assertThrows(NullRectangle2DException.class, () -> box.addBorder(-7));
    }
}
