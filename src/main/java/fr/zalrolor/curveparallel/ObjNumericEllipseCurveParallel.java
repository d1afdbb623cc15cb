/*
 * Maps a parameter in 0 to 2π to a point on the parallel curve. It takes the ellipse point at the
 * same parameter and builds a direction from the bisector of the two rays toward the foci. It then
 * moves the point by the radius against that direction.
 */
package fr.zalrolor.curveparallel;

import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.IsTechnicalNumeric;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Ellipse curve parallel numeric object.<br>
 */
final class ObjNumericEllipseCurveParallel extends
		AbstractObjTechnicalCut<EllipseCurveParallel> implements IsTechnicalNumeric<EllipseCurveParallel> {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = 3162368048155212378L;

	@Override
	public RectangleClip2D getClipping() {
		return getObj().getClipping();
	}

	@Override
	public double getValueEnd() {
		// One full turn of the ellipse's parameter.
		return 2 * Math.PI;
	}

	@Override
	public double getValueStart() {
		return 0.;
	}

	@Override
	public Point2D makePoint(final double pValue) {
		try {
			final EllipseCurveParallel ellipse = getObj();
			final double distance = ellipse.getRadius();
			final Ellipse2D ellipseGeom = ellipse.getEllipse();
			// Base point on the ellipse for the same parameter.
			final Point2D pt = ellipseGeom.makePoint(pValue);
			final Point2D foyer1 = ellipseGeom.getFoyer1();
			final Point2D foyer2 = ellipseGeom.getFoyer2();
			// Vectors from the base point to each focus.
			final Vector2D dir1 = new Vector2D(pt, foyer1);
			final Vector2D dir2 = new Vector2D(pt, foyer2);
			final Vector2D bissPerp;
			// When the focal directions are parallel, the first focal direction scaled to unit
			// length is used instead of a bisector.
			if (!dir1.isParallel(dir2)) {
				final HalfStraightLine2D hslDir1 = new HalfStraightLine2D(pt, dir1);
				final HalfStraightLine2D hslDir2 = new HalfStraightLine2D(pt, dir2);
				// The bisector of the two focal rays at an ellipse point lies along the ellipse's
				// normal there.
				final StraightLine2D bissectrice = StraightLine2DMaker.makeBisectorStraightLine(hslDir1, hslDir2);
				bissPerp = bissectrice.getDirectorVector();
			} else {
				bissPerp = dir1.getUnitLength();
			}
			// Offsets the point by the negated vector times the radius: vector (0,1) with radius 2
			// shifts it by (0,-2).
			return pt.translation(-bissPerp.getAbscisse() * distance, -bissPerp.getOrdonnee() * distance);
		} catch (final NullVector2DException cExp) {
			// Checked geometry exceptions are turned into unchecked NeverHappendException.
			throw new NeverHappendException(cExp);
		} catch (final NotPossibleException cExp) {
			throw new NeverHappendException(cExp);
		}
	}	
}
