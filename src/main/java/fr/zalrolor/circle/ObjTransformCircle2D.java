package fr.zalrolor.circle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * implement IsObjTechnical, IsTechnicalTransform. This methods make the
 * technique transform for circle.
 * 
 *         All transform return new circle, never change circle.
 * 
 */
final class ObjTransformCircle2D extends AbstractObjTechnicalCut<Circle2D> implements IsTechnicalTransform<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 7710249499124394275L;

    /**
     * implement IsObjTechnical, IsTechnicalTransform. This methods make the
     * technique transform for circle, <img src="doc-files/CircleDesign-6.png">.
     * 
     * @param point
     *            the point to the scale
     * @param coeff
     *            the scale
     * @return the Circle2D.
     */
    @Override
    public Circle2D homothety(final Point2D point, final double coeff) {
        try {
            final Circle2D circle = getObj();
            // A zero coeff would give radius zero, which the constructor rejects, so an equal copy
            // is returned instead. A negative coeff mirrors the center, and the radius is scaled
            // by |coeff|, so r 2 with coeff -3 gives 6.
            if (Double.compare(coeff, 0.0) != 0) {
                final Point2D center = circle.getCenter().homothety(point, coeff);
                final double radius = circle.getRadius() * Math.abs(coeff);
                return new Circle2D(center, radius);
            }
            // A new circle is returned rather than this, so the caller never shares the original
            // object.
            return new Circle2D(circle.getCenter(), circle.getRadius());
        } catch (NotPossibleException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * implement IsTechnicalTransform for the rotation of circle.
     * 
     * @param point
     *            the point to the rotate
     * @param angle
     *            the angle to the rotate
     * @return the Circle2D.
     */
    @Override
    public Circle2D rotate(final Point2D point, final double angle) {
        try {
            final Circle2D circle = getObj();
            final Point2D center = circle.getCenter().rotate(point, angle);
            // Rotation and translation keep the radius, which is already valid, so the
            // constructor's NotPossibleException is treated as impossible.
            return new Circle2D(center, circle.getRadius());
        } catch (NotPossibleException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * implement IsTechnicalTransform<Circle2D> for symetry.
     * 
     * @param symetrie
     *            the straightline to the symetry
     * @return the symmetric circle
     */
    @Override
    public Circle2D symetry(final StraightLine2D symetrie) {
        // The symmetry is delegated to the straight line, which builds the mirrored circle.
        return symetrie.symetry(getObj());
    }

    /**
     * implement IsTechnicalTransform for translation of circle, <img src="doc-files/CircleDesign-7.png">.
     * 
     * @param abscisse
     *            the abscisse translation
     * @param ordonnee
     *            the ordonnee translation
     * @return the circle translate.
     */
    @Override
    public Circle2D translation(final double abscisse, final double ordonnee) {
        try {
            final Circle2D circle = getObj();
            final Point2D center = circle.getCenter().translation(abscisse, ordonnee);
            return new Circle2D(center, circle.getRadius());
        } catch (NotPossibleException e) {
            throw new NeverHappendException(e);
        }
    }
}
