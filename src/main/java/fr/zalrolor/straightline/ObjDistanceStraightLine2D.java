/*
 * Measures the distance from a point to the held straight line: it builds the line through the
 * point orthogonal to it, intersects the two, and returns the distance from the point to the
 * single foot found. Any other count of intersection points raises NeverHappendException.
 */
package fr.zalrolor.straightline;

import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.List;

/**
 * Manage the distance of curve. Technical class.
 */
final class ObjDistanceStraightLine2D extends AbstractObjTechnicalCut<StraightLine2D> implements
	IsTechnicalDistance<StraightLine2D> {

    /** The serial version UID. */
    private static final long serialVersionUID = -3015144869221202397L;

    @Override
    public double distance(final Point2D pt) {
	double distPerp = 0.0;
	final StraightLine2D straightLine = getObj();
	final StraightLine2D perpendiculaire = StraightLine2DMaker.makeOrthogonalStraightLine(pt, straightLine);
	final List<Point2D> points = straightLine.intersection(perpendiculaire, false);
	if (points.size() == 1) {
	    final Point2D pt2 = points.get(0);
	    // For example, for the line y = 0 and the point (3, 4), the foot is (3, 0) and the result
	    // is 4.
	    distPerp = pt.distance(pt2);
	} else {
	    // Never occurs.
	    throw new NeverHappendException();
	}
	return distPerp;
    }
}
