/*
 * Measures how far a point is from the ellipse by mapping the point to a parametric angle and
 * measuring to the curve point at that angle.
 */
package fr.zalrolor.ellipse;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * This class calculate the distance betwwen the curve and the point.
 */
final class ObjDistanceEllipse2D extends AbstractObjTechnicalCut<Ellipse2D> implements IsTechnicalDistance<Ellipse2D> {
    /**
     * The version to make compatible serialized object.
     */
    private static final long serialVersionUID = -6722896590450843907L;

    /**
     * {@inheritDoc}.
     * @see fr.zalrolor.interfaces.IsTechnicalDistance#distance(fr.zalrolor.point.Point2D)
     */
    @Override
    public double distance(final Point2D point) {
        double localDistance;
        try {
            final Ellipse2D obj = getObj();
            if (!point.equals(obj.getCenter())) {
                // makeAngle undoes the rotation and divides by the radii, and makePoint turns that
                // angle back into a point on the curve.
                final double angle = obj.makeAngle(point);
                final Point2D pt = obj.makePoint(angle);
                localDistance = pt.distance(point);
            } else {
            	// At the centre no angle exists, so the distance is taken as the smaller radius.
            	localDistance = Math.min(obj.getRadius1(), obj.getRadius2());
            }
        } catch (NullVector2DException e) {
            throw new NeverHappendException(e);
        }
        return localDistance;
    }
}
