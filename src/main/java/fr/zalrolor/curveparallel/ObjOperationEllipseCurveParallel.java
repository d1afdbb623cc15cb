package fr.zalrolor.curveparallel;

import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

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
		// Nothing to do
	}

	@Override
	public boolean belongs(final Point2D pPoint) {
		boolean belongs;
		final EllipseCurveParallel ellipseCurve = getObj();
		final Ellipse2D ellipse = ellipseCurve.getEllipse();
		if (!pPoint.equals(ellipse.getCenter())) {
			try {
				final Point2D pt = ellipseCurve.makePoint(ellipse.makeAngle(pPoint));
				belongs = pt.distance(pPoint) < 0.001;
			} catch (final NullVector2DException cExp) {
				throw new NeverHappendException(cExp);
			}
		} else {
			belongs = false;
		}
		return belongs;
	}

	@Override
	public List<EllipseCurveParallel> makeParallel(final double pDistance) throws NotPossibleException {
		return new ArrayList<EllipseCurveParallel>();
	}
}
