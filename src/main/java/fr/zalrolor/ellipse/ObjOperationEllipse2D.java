package fr.zalrolor.ellipse;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class makes operations for an ellipse2D.
 */
final class ObjOperationEllipse2D extends AbstractObjTechnicalCut<Ellipse2D> implements IsTechnicalOperation<Ellipse2D> {
    /**
     * The version to make compatible serialized object.
     */
    private static final long serialVersionUID = -2024739529537758660L;

    /**
     * {@inheritDoc}.
     * @see fr.zalrolor.interfaces.IsTechnicalOperation#addPoints(java.util.List)
     */
    @Override
    public void addPoints(final List<Point2D> points) {
        final Ellipse2D ellipse2D = getObj();
        // The center, foyer1 and foyer2 are appended in that order. Persistence stores the center
        // as an index into a points list, so the center must be in that list.
        points.add(ellipse2D.getCenter());
        points.add(ellipse2D.getFoyer1());
        points.add(ellipse2D.getFoyer2());
    }

    /**
     * Return true if the point is on the ellipse2D.
     * @param pt The point.
     * @return True if the point is on the ellipse2D.
     */
    @Override
    public boolean belongs(final Point2D pt) {
        boolean isOnEllipse;
        try {
            final Ellipse2D ellipse2D = getObj();
            final Point2D center = ellipse2D.getCenter();
            // The point is projected along the ray from the center and must lie within 0.001 of
            // the curve. This tolerance is absolute, whatever the ellipse size. The center is
            // never on the curve, since both radii are positive.
            if (!pt.equals(center)) {
                // on ellipse2D
                final double angle = ellipse2D.makeAngle(pt);
                final Point2D pto = ellipse2D.makePoint(angle);
                isOnEllipse = pto.distance(pt) < 0.001;
            } else {
                isOnEllipse = false;
            }
        } catch (NullVector2DException nullVector2DException) {
            throw new NeverHappendException(nullVector2DException);
        }
        return isOnEllipse;
    }

    /**
     * Make the paralleles curves to this curve.
     * @param radius The distance from the curve.
     * @return The list curves.
     * @throws NotPossibleException if the parallel is not possible.
     */
    @Override
    public List<Ellipse2D> makeParallel(final double radius) throws NotPossibleException {
        final List<Ellipse2D> list = new ArrayList<Ellipse2D>();
    	final Ellipse2D ellipse2D = getObj();
        // Both offsets keep the center and alpha and shift both radii by the same amount. With
        // radii 3 and 2 and radius 1, the result is 4 and 3 outside and 2 and 1 inside. A negative
        // radius that makes a radius zero or negative throws from the constructor.
        list.add(new Ellipse2D(ellipse2D.getCenter(), ellipse2D.getRadius1() + radius, ellipse2D.getRadius2() + radius,  ellipse2D.getAlpha()));
        if ((ellipse2D.getRadius1() > radius) && (ellipse2D.getRadius2() > radius)) {
            list.add(new Ellipse2D(ellipse2D.getCenter(), ellipse2D.getRadius1() - radius, ellipse2D.getRadius2() - radius, ellipse2D.getAlpha()));
        }
        return list;
    }
}
