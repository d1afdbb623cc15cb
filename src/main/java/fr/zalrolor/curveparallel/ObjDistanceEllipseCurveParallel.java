/*
 * Gives the distance from a point to the owning parallel curve by passing that curve and the point
 * to Resolution.
 */
package fr.zalrolor.curveparallel;

import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.Resolution;

/**
 * Ellipse curve parallel object distance.<br>
 */
final class ObjDistanceEllipseCurveParallel extends
		AbstractObjTechnicalCut<EllipseCurveParallel> implements IsTechnicalDistance<EllipseCurveParallel> {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = -1792555586458249838L;

	@Override
	public double distance(final Point2D pPoint2D) {
		return Resolution.getDistance(getObj(), pPoint2D);
	}
}
