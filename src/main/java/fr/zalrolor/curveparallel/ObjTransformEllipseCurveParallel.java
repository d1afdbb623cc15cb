/*
 * Maps each plane transformation onto an ellipse offset curve by transforming its enclosed ellipse
 * and rebuilding the curve around the result. Only a homothety changes the offset distance,
 * scaling it by the ratio's absolute value; rotation, symmetry and translation keep the distance
 * as is.
 */
package fr.zalrolor.curveparallel;

import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

/**
 * Transforms an ellipse offset curve: the offset of the transformed ellipse.
 */
final class ObjTransformEllipseCurveParallel extends
		AbstractObjTechnicalCut<EllipseCurveParallel> implements IsTechnicalTransform<EllipseCurveParallel> {

	/**
	 * The constant serialVersionUID.
	 */
	private static final long serialVersionUID = -5_086_421_937_262_317_044L;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EllipseCurveParallel homothety(final Point2D pPoint, final double pRatio) {
		final EllipseCurveParallel curve = getObj();
		// The absolute value keeps the distance non-negative for a negative ratio: ratio −2 on
		// distance 3 gives 6.
		return new EllipseCurveParallel(curve.getEllipse().homothety(pPoint, pRatio), curve.getRadius() * Math.abs(pRatio));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EllipseCurveParallel rotate(final Point2D pPoint, final double pAngle) {
		final EllipseCurveParallel curve = getObj();
		// A rotation preserves lengths, so the distance carries over unchanged.
		return new EllipseCurveParallel(curve.getEllipse().rotate(pPoint, pAngle), curve.getRadius());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EllipseCurveParallel symetry(final StraightLine2D pLine) {
		final EllipseCurveParallel curve = getObj();
		// A reflection also preserves lengths.
		return new EllipseCurveParallel(curve.getEllipse().symetry(pLine), curve.getRadius());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EllipseCurveParallel translation(final double pDeltaX, final double pDeltaY) {
		final EllipseCurveParallel curve = getObj();
		// A translation moves the ellipse without resizing it.
		return new EllipseCurveParallel(curve.getEllipse().translation(pDeltaX, pDeltaY), curve.getRadius());
	}
}
