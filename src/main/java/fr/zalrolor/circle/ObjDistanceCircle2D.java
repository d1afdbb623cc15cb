package fr.zalrolor.circle;

import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

/**
 * implement IsObjTechnical, IsTechnicalDistance. This methods make the
 * technique distance for circle.
 */
final class ObjDistanceCircle2D extends AbstractObjTechnicalCut<Circle2D> implements IsTechnicalDistance<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -5646612800201587241L;

    /**
     * implement IsObjTechnical, IsTechnicalDistance. This methods make the
     * technique distance for circle, <img src="doc-files/CircleDesign-3.png">.
     * 
     * @param point
     *            the point.
     * @return the distance of this point to circle.
     */
    @Override
    public double distance(final Point2D point) {
        final Circle2D circle = getObj();
        // This is the distance to the curve, not to the disc. With center (0, 0) and radius 5,
        // point (3, 4) gives 0 and the center gives 5.
        return Math.abs(circle.getCenter().distance(point) - circle.getRadius());
    }
}
