/*
 * Supplies point collection, membership testing and parallel creation for the owning curve.
 */
package fr.zalrolor.curveparallel;

import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

import java.util.ArrayList;
import java.util.List;

/**
 * Ellipse curve parallel operation object.<br>
 */
final class ObjOperationEllipseCurveParallel extends
		AbstractObjTechnicalCut<EllipseCurveParallel> implements IsTechnicalOperation<EllipseCurveParallel> {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = 4028449111914253595L;

	@Override
	public void addPoints(final List<Point2D> pListPts) {
		// Points are collected from the base ellipse, not from the offset curve.
		getObj().getEllipse().addPoints(pListPts);
	}

	@Override
	public boolean belongs(final Point2D pPoint) {
		boolean belongs;
		final EllipseCurveParallel ellipseCurve = getObj();
		final Ellipse2D ellipse = ellipseCurve.getEllipse();
		// The ellipse center never belongs; any other point belongs when its distance to the curve
		// is under 0.001.
		if (!pPoint.equals(ellipse.getCenter())) {
			belongs = ellipseCurve.distance(pPoint) < 0.001;
		} else {
			belongs = false;
		}
		return belongs;
	}

	@Override
	public List<EllipseCurveParallel> makeParallel(final double pDistance) throws NotPossibleException {
		final List<EllipseCurveParallel> list = new ArrayList<EllipseCurveParallel>();
		final EllipseCurveParallel ellipseCurve = getObj();
		// A parallel at distance d is another curve around the same ellipse with radius r+d or
		// r-d, and only positive radii are kept: r=1 and d=2 give 3 and -1, so one curve is
		// returned.
		for (final double distance : new double[] {ellipseCurve.getRadius() + pDistance, ellipseCurve.getRadius() - pDistance}) {
			if (distance > 0) {
				list.add(new EllipseCurveParallel(ellipseCurve.getEllipse(), distance));
			}
		}
		return list;
	}
}
