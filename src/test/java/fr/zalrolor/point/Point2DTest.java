/*
 * Tests points: their coordinates, equality within a small tolerance, ordering by abscissa then
 * ordinate, distance, and translation, rotation, homothety and symmetry.
 */
package fr.zalrolor.point;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.makers.StraightLine2DMaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the points.
 */
class Point2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-9;

    /**
     * Points compare by abscissa then ordinate, and are equal within the precision.
     */
    @Test
    void buildAndCompare() {
        final Point2D point = new Point2D(1, 2);
        assertEquals(1.0, point.getAbscisse(), 0.0);
        assertEquals(2.0, point.getOrdonnee(), 0.0);
        assertEquals(new Point2D(1, 2), point);
        // A difference of 0.001 makes two points unequal while 0.00001 does not, so the tolerance
        // lies between the two.
        assertNotEquals(new Point2D(1, 2.001), point);
        assertEquals(new Point2D(0.99999, 2), point);
        assertTrue(point.compareTo(new Point2D(2, 0)) < 0);
        assertTrue(point.compareTo(new Point2D(1, 1)) > 0);
        final List<Point2D> points = new ArrayList<>(List.of(new Point2D(3, 0), new Point2D(1, 5), new Point2D(1, -5)));
        // Sorting uses compareTo, with x first and ties broken by y: (1, -5), (1, 5), (3, 0).
        Collections.sort(points);
        assertEquals(List.of(new Point2D(1, -5), new Point2D(1, 5), new Point2D(3, 0)), points);
    }

    /**
     * Distance and the four transforms of a point.
     */
    @Test
    void distanceAndTransforms() {
        final Point2D point = new Point2D(1, 2);
        // The offset (3, 4) gives a distance of 5.
        assertEquals(5.0, point.distance(new Point2D(4, 6)), EPS);
        assertEquals(new Point2D(4, 1), point.translation(3, -1));
        // About (0, 1) the offset (1, 1) turns to (-1, 1), which gives (-1, 2).
        assertEquals(new Point2D(-1, 2), point.rotate(new Point2D(0, 1), Math.PI / 2));
        // About (-1, -1) the offset (2, 3) doubles to (4, 6), which gives (3, 5).
        assertEquals(new Point2D(3, 5), point.homothety(new Point2D(-1, -1), 2));
        // Mirroring in the line at π/4 through the origin swaps the coordinates; the horizontal
        // line through (5, 0) is y = 0, which negates y.
        assertEquals(new Point2D(2, 1), point.symetry(StraightLine2DMaker.makeStraightLine(new Point2D(0, 0), Math.PI / 4)));
        assertEquals(new Point2D(1, -2), point.symetry(StraightLine2DMaker.makeStraightLineHorizontal(new Point2D(5, 0))));
        // With two factors, x is scaled by 3 and y by 4 about the origin.
        assertEquals(new Point2D(3, 8), point.homothety(new Point2D(0, 0), 3, 4));
    }
}
