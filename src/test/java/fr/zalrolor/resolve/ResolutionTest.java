/*
 * Tests the numeric routines of Resolution on a curve that implements IsNumeric through a
 * parameter range, a clipping box and makePoint, which maps a parameter to a point. The curve is
 * the parabola t -> (t, t²) on [-1, 2]. The tests check the distance from a point to the curve,
 * its extreme points, and its intersections with a line, a segment and a circle.
 */
package fr.zalrolor.resolve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the numeric solver on a curve of the test's own.
 */
class ResolutionTest {

    /**
     * Tolerance of the numeric results.
     */
    private static final double EPS = 1e-3;

    /**
     * The parabola y = t * t, x = t, for t in [-1, 2].
     */
    private static final class Parabola implements IsNumeric {

        /**
         * {@inheritDoc}
         */
        @Override
        public RectangleClip2D getClipping() {
            try {
                // The box spans x -1..2 and y 0..4: the curve's lowest y is 0 at t = 0 and its
                // highest is 4 at t = 2.
                return new RectangleClip2D(new Point2D(-1, 4), new Point2D(2, 0), false);
            } catch (final NullRectangle2DException exception) {
                // getClipping cannot throw the checked exception, so it is wrapped in an unchecked
                // one.
                throw new IllegalStateException(exception);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public double getValueEnd() {
            return 2;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public double getValueStart() {
            return -1;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Point2D makePoint(final double value) {
            return new Point2D(value, value * value);
        }
    }

    /**
     * Distance and extreme points of the curve.
     */
    @Test
    void distanceAndExtremes() {
        final Parabola parabola = new Parabola();
        // The point (0, -1) is 1 below the vertex; (3, 4) is 1 from the end (2, 4); (1.5, 2.25)
        // lies on the curve.
        assertEquals(1.0, Resolution.getDistance(parabola, new Point2D(0, -1)), EPS);
        assertEquals(1.0, Resolution.getDistance(parabola, new Point2D(3, 4)), EPS);
        assertEquals(0.0, Resolution.getDistance(parabola, new Point2D(1.5, 2.25)), EPS);
        assertEquals(0.0, Resolution.getPointTop(parabola).distance(new Point2D(2, 4)), EPS);
        // The bottom is at t = 0; the abscissa gets a looser tolerance because the curve is flat
        // there, so x is found less precisely than y.
        assertEquals(0.0, Resolution.getPointBottom(parabola).getOrdonnee(), EPS);
        assertEquals(0.0, Resolution.getPointBottom(parabola).getAbscisse(), 0.02);
        // The left point is the start (-1, 1); the top and right points are both the end (2, 4).
        assertEquals(0.0, Resolution.getPointLeft(parabola).distance(new Point2D(-1, 1)), EPS);
        assertEquals(0.0, Resolution.getPointRight(parabola).distance(new Point2D(2, 4)), EPS);
    }

    /**
     * Intersections with a line, a segment and a circle, with the flag false and true.
     *
     * @throws Exception never
     */
    @Test
    void intersection() throws Exception {
        final Parabola parabola = new Parabola();
        final StraightLine2D line = new StraightLine2D(new Point2D(0, 2), new Point2D(1, 2));
        // The line y = 2 meets t² = 2 only at t = √2, since -√2 lies before the start -1; both
        // flag values give that point.
        final List<Point2D> crossing = Resolution.intersection(parabola, line, false);
        assertEquals(1, crossing.size());
        assertEquals(0.0, crossing.get(0).distance(new Point2D(Math.sqrt(2), 2)), EPS);
        final List<Point2D> exact = Resolution.intersection(parabola, line, true);
        assertEquals(1, exact.size());
        assertEquals(0.0, exact.get(0).distance(new Point2D(Math.sqrt(2), 2)), EPS);
        // The segment y = 1 meets the curve at t = 1 and at t = -1, the very start of the range.
        final List<Point2D> both = Resolution.intersection(parabola, new Segment2D(new Point2D(-3, 1), new Point2D(3, 1)), false);
        assertEquals(2, both.size());
        assertTrue(both.stream().anyMatch(point -> point.distance(new Point2D(1, 1)) < EPS));
        assertTrue(both.stream().anyMatch(point -> point.distance(new Point2D(-1, 1)) < EPS));
        // On the circle of radius √2, x² + x⁴ = 2 holds at x = 1, and only (1, 1) is expected.
        final List<Point2D> round = Resolution.intersection(parabola, new Circle2D(new Point2D(0, 0), Math.sqrt(2)), false);
        assertEquals(1, round.size());
        assertEquals(0.0, round.get(0).distance(new Point2D(1, 1)), EPS);
        // The segment lies at x 5..6, past the curve's x range, so nothing is found.
        assertTrue(Resolution.intersection(parabola, new Segment2D(new Point2D(5, 0), new Point2D(6, 0)), false).isEmpty());
    }
}
