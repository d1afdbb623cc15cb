package fr.zalrolor.circle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations on circle, <img src="doc-files/CircleDesign-2.png">.
 */
final class ObjOperationCircle2D extends AbstractObjTechnicalCut<Circle2D> implements IsTechnicalOperation<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -806847522909929435L;

    /**
     * Add point to circle.
     * 
     * @param list
     *            the list to add
     */
    @Override
    public void addPoints(List<Point2D> list) {
        // A circle contributes only its center as a point. The radius is kept as a number.
        list.add(getObj().getCenter());
    }

    /**
     * return if the point belong to circle, <img src="doc-files/CircleDesign-4.png">.
     * 
     * @param point
     *            the point, not null
     * @return true if the point belong to this circle
     */
    @Override
    public boolean belongs(final Point2D point) {
        boolean result = false;
        final Circle2D circle = getObj();
        final Point2D center = circle.getCenter();
        // The center itself never belongs to the circle.
        if (!center.equals(point)) {
            final double radius = circle.getRadius();
            final double distance = center.distance(point);
            // The tolerance is absolute. With radius 5, a distance of 5.0009 belongs and 5.002
            // does not.
            result = Math.abs(distance - radius) < 0.001;
        }
        return result;
    }

    /**
     * make the parallel curve, <img src= "doc-files/CurveCurveDesign-2.png">.
     * 
     * @param distance
     *            the radius
     * @return the circle parallel
     * @throws NotPossibleException
     *             the radius is not valid.
     */
    @Override
    public List<Circle2D> makeParallel(final double distance) throws NotPossibleException {
        final List<Circle2D> list = new ArrayList<Circle2D>();
        final Circle2D circle = getObj();
        final Point2D point = circle.getCenter();
        final double radius = circle.getRadius();
        // The outer parallel is always built, and a distance that makes radius + distance
        // non-positive throws NotPossibleException. The inner one is added only if radius -
        // distance stays positive after rounding. For example, r 3 and d 1 give 4 and 2, while d 3
        // gives only 6.
        list.add(new Circle2D(point, radius + distance));
        if (Utils.floor(radius - distance, 1E09) > 0) {
            list.add(new Circle2D(point, radius - distance));
        }
        return list;
    }
}
