/*
 * Checks a 2D vector built from two points or from components: its components, length, unit
 * vector, opposite, angle, vector product, the parallel and direction tests and rotation. A zero
 * vector is refused with NullVector2DException, whichever constructor is used.
 */
package fr.zalrolor.obj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.point.Point2D;

import org.junit.jupiter.api.Test;

/**
 * Tests of the vectors.
 */
class Vector2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-9;

    /**
     * Length, angle in each quadrant, unit length, opposite, vector product.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        // From (1, 1) to (4, 5) the vector is (3, 4): length 5, unit vector (0.6, 0.8), opposite
        // (-3, -4).
        final Vector2D vector = new Vector2D(new Point2D(1, 1), new Point2D(4, 5));
        assertEquals(3.0, vector.getAbscisse(), EPS);
        assertEquals(5.0, vector.getLength(), EPS);
        assertEquals(0.6, vector.getUnitLength().getAbscisse(), EPS);
        assertEquals(0.8, vector.getUnitLength().getOrdonnee(), EPS);
        assertEquals(-4.0, vector.getOppositeVector().getOrdonnee(), EPS);
        assertEquals(Math.atan2(4, 3), vector.getAngle(), EPS);
        // Angles are kept in [0, 2π): (-1, -1) gives 5π/4 instead of atan2's -3π/4, and (0, -2)
        // gives 3π/2.
        assertEquals(3 * Math.PI / 4, new Vector2D(-1, 1).getAngle(), EPS);
        assertEquals(5 * Math.PI / 4, new Vector2D(-1, -1).getAngle(), EPS);
        assertEquals(7 * Math.PI / 4, new Vector2D(1, -1).getAngle(), EPS);
        assertEquals(3 * Math.PI / 2, new Vector2D(0, -2).getAngle(), EPS);
        assertEquals(Math.PI, new Vector2D(-2, 0).getAngle(), EPS);
        // The vector product is 1 * 4 - 2 * 3 = -2.
        assertEquals(-2.0, new Vector2D(1, 2).vectorProduct(new Vector2D(3, 4)), EPS);
        assertThrows(NullVector2DException.class, () -> new Vector2D(0, 0));
        assertThrows(NullVector2DException.class, () -> new Vector2D(new Point2D(2, 2), new Point2D(2, 2)));
    }

    /**
     * Parallel, same direction and opposite direction.
     *
     * @throws Exception never
     */
    @Test
    void relations() throws Exception {
        final Vector2D vector = new Vector2D(2, 1);
        // Parallel holds for either sense, since (-4, -2) = -2 * (2, 1); isTheSameDirection
        // accepts only the positive multiple.
        assertTrue(vector.isParallel(new Vector2D(-4, -2)));
        assertFalse(vector.isParallel(new Vector2D(1, 2)));
        assertTrue(vector.isTheSameDirection(new Vector2D(4, 2)));
        assertFalse(vector.isTheSameDirection(new Vector2D(-4, -2)));
        assertTrue(vector.isOppositeDirection(new Vector2D(-4, -2)));
        assertFalse(vector.isOppositeDirection(new Vector2D(4, 2)));
        // Vectors along each axis are checked separately for the opposite direction.
        assertTrue(new Vector2D(0, 1).isOppositeDirection(new Vector2D(0, -3)));
        assertTrue(new Vector2D(1, 0).isOppositeDirection(new Vector2D(-3, 0)));
        // Rotating (1, 0) a quarter turn about the origin gives (0, 1), compared within EPS
        // because the cosine of π/2 is not exactly zero in floating point.
        final Vector2D turned = new Vector2D(1, 0).rotate(new Point2D(0, 0), Math.PI / 2);
        assertEquals(0.0, turned.getAbscisse(), EPS);
        assertEquals(1.0, turned.getOrdonnee(), EPS);
    }
}
