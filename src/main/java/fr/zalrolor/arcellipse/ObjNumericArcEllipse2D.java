/*
 * Exposes the arc to numeric routines as a parametric curve. The parameter runs from the start
 * angle to the end angle, makePoint maps a parameter to its point, and the clipping box comes from
 * the arc.
 */
package fr.zalrolor.arcellipse;

import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.IsTechnicalNumeric;

/**
 * Class ObjNumericArcEllipse2D.
 *
 */
final class ObjNumericArcEllipse2D extends AbstractObjTechnicalCut<ArcEllipse2D>
		implements IsTechnicalNumeric<ArcEllipse2D> {

	/**
	 * Constant : {@value}.
	 */
	private static final long serialVersionUID = 1910463624203234411L;

	/**
	 * Constructor.
	 */
	ObjNumericArcEllipse2D() {
		super();
	}
	
	@Override
	public RectangleClip2D getClipping() {
		return this.getObj().getClipping();
	}
	
	@Override
	public double getValueEnd() {
		return this.getObj().getAngleEnd();
	}

	@Override
	public double getValueStart() {
		return this.getObj().getAngleStart();
	}

	/**
	 * The point at parameter alpha is (r1·cos alpha, r2·sin alpha) in the ellipse's own axes,
	 * rotated by the ellipse angle through its stored sine and cosine, then shifted by the center.
	 * Example: center (1,1), r1 2, r2 1, rotation 0 and alpha 0 give (3,1).
	 */
	@Override
	public Point2D makePoint(final double alpha) {
		ArcEllipse2D arc = this.getObj();
		Point2D center = arc.getCenter();
		double abs0 = center.getAbscisse();
		double ord0 = center.getOrdonnee();
		double value1 = arc.getRadiusOne() * Math.cos(alpha);
		double value2 = arc.getRadiusTwo() * Math.sin(alpha);
		double sin = arc.getSinAlpha();
		double cos = arc.getCosAlpha();
		double value3 = cos * value1 - sin * value2 + abs0;
		double value4 = sin * value1 + cos * value2 + ord0;
		return new Point2D(value3, value4);
	}

}
