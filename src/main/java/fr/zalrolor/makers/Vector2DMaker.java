package fr.zalrolor.makers;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Factory of vectors.
 */
public final class Vector2DMaker {

    /**
     * Private constructor, utility class.
     */
    private Vector2DMaker() {
        super();
    }

    /**
     * Determination of the orthogonal unit Length Vector.
     * 
     * @param vector
     *            the initial Vector.
     * @return the new Vector.
     */
    public static Vector2D makeOrthogonalUnitLengthVector(final Vector2D vector) {
        // The orthogonal has the input's length and is then normalised in place. Example: (3,4)
        // ends as (-0.8,0.6).
        final Vector2D newVector = Vector2DMaker.makeOrthogonalVector(vector);
        // normalisation
        newVector.unitLength(); // The exception check is already done : Never
                                // happend !.
        // return
        return newVector;
    }

    /**
     * The method make an orthogonal Vector to a given Vector. -1 : given Vector
     * Ordonnee. 1 : given Vector Abscisse.
     * 
     * @param vector
     *            the given Vector.
     * @return the new Vector.
     */
    public static Vector2D makeOrthogonalVector(final Vector2D vector) {
        try {
            // This rotates by +90 degrees: (x, y) becomes (-y, x) with the same length. Example:
            // (3,4) gives (-4,3).
            return new Vector2D(-vector.getOrdonnee(), vector.getAbscisse());
        } catch (final NullVector2DException e) {
            // never happend
            throw new NeverHappendException(e);
        }
    }

    /**
     * The method make the unit vector with the given angle.
     * 
     * @param angle
     *            the angle.
     * @return the new Vector.
     */
    public static Vector2D makeVectorWithAngle(final double angle) {
        // Only angles above 2 pi are reduced. Negative angles pass through unchanged, which cos
        // and sin accept because they are 2 pi periodic.
        double angle0 = angle;
        try {
            // suppression of the 2*pi period.
            while (angle0 > 2.0 * Math.PI) {
                angle0 -= 2.0 * Math.PI;
            }
            // The result has unit length. Angle 0 gives (1,0).
            final double abs = Math.cos(angle0);
            final double ord = Math.sin(angle0);
            return new Vector2D(abs, ord);
        } catch (final NullVector2DException e) {
            // never happend.
            throw new NeverHappendException(e);
        }
    }
}
