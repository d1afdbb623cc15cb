package fr.zalrolor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;

import org.junit.jupiter.api.Test;

/**
 * Tests of the rounding that the points and vectors rest on.
 */
class RoundingTest {

    /**
     * A point's coordinates are rounded to 1e-9, never to -0.0.
     */
    @Test
    void pointCoordinatesAreRounded() {
        // In doubles, 0.1 + 0.2 is not exactly 0.3, and rounding to 1e-9 restores it.
        // Double.compare tells -0.0 from 0.0, which shows that -1e-12 became positive zero.
        final Point2D point = new Point2D(0.1 + 0.2, -1e-12);
        assertEquals(0.3, point.getAbscisse(), 0.0);
        assertEquals(0, Double.compare(0.0, point.getOrdonnee()));
        assertEquals(new Point2D(0.3, 0), point);
        assertEquals(0, point.compareTo(new Point2D(0.3, 0)));
        assertEquals(12345.6789, new Point2D(12345.6789, 0).getAbscisse(), 0.0);
    }

    /**
     * Vectors parallel up to rounding are parallel; others are not.
     */
    @Test
    void vectorsParallelUpToRounding() throws Exception {
        assertTrue(new Vector2D(1, 3).isParallel(new Vector2D(0.1 + 0.2, 0.9)));
        assertTrue(new Vector2D(1, 1).isParallel(new Vector2D(1, 1.0001)));
        assertFalse(new Vector2D(1, 1).isParallel(new Vector2D(1, 1.01)));
        // atan2(1, 1e-7) alone misses π/2 by about 1e-7, so this passes only if the angle is
        // rounded.
        assertEquals(Math.PI / 2, new Vector2D(1e-7, 1).getAngle(), 1e-9);
    }
}
