/*
 * Each method builds a new ArcEllipse2D from the held arc under homothety, rotation, line symmetry
 * or translation. A checked NotPossibleException from the arc constructor is rethrown unchecked as
 * NeverHappendException.
 */
package fr.zalrolor.arcellipse;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Class ObjTransformArcEllipse2D.
 *
 */
final class ObjTransformArcEllipse2D extends AbstractObjTechnicalCut<ArcEllipse2D>
		implements IsTechnicalTransform<ArcEllipse2D> {

	/**
	 * Constant : {@value}.
	 */
	private static final long serialVersionUID = 1436009920756683917L;

	/**
	 * Constructor.
	 */
	ObjTransformArcEllipse2D() {
		super();
	}

	/**
	 * A zero ratio returns null instead of a degenerate arc. Otherwise the center and both
	 * endpoints are mapped by the homothety and both radii are scaled by |ratio|. So a ratio of -2
	 * doubles the radii while the points flip through center. The rotation angle is kept.
	 */
	@Override
	public ArcEllipse2D homothety(final Point2D center, final double ratio) {
		ArcEllipse2D ellipse;
		if (Double.compare(ratio, 0) != 0) {
			try {
				final ArcEllipse2D arc = this.getObj();
				final Point2D center1 = arc.getCenter().homothety(center, ratio);
				final Point2D point1 = arc.getFirstPoint().homothety(center, ratio);
				final Point2D point2 = arc.getSecondPoint().homothety(center, ratio);
				final double radius1 = arc.getRadiusOne() * Math.abs(ratio);
				final double radius2 = arc.getRadiusTwo() * Math.abs(ratio);
				ellipse = new ArcEllipse2D(center1, radius1, radius2, point1, point2, arc.getAlpha());
			} catch (NotPossibleException e) {
				throw new NeverHappendException(e);
			}
		} else {
			ellipse = null;
		}
		return ellipse;
	}

	/**
	 * The center and both endpoints are rotated, and the ellipse angle grows by alpha. It is then
	 * reduced by 2π while it is at or above 2π, so 5 + 2 = 7 becomes about 0.717. Negative sums
	 * are left unchanged, and the radii stay the same.
	 */
	@Override
	public ArcEllipse2D rotate(final Point2D center, final double alpha) {
		ArcEllipse2D ellipse;
		try {
			final ArcEllipse2D arc = this.getObj();
			final Point2D center1 = arc.getCenter().rotate(center, alpha);
			final Point2D point1 = arc.getFirstPoint().rotate(center, alpha);
			final Point2D point2 = arc.getSecondPoint().rotate(center, alpha);
			double alpha1 = arc.getAlpha() + alpha;
			while (alpha1 >= 2 * Math.PI) {
				alpha1 = alpha1 - 2 * Math.PI;
			}
			ellipse = new ArcEllipse2D(center1, arc.getRadiusOne(), arc.getRadiusTwo(), point1, point2, alpha1);
		} catch (NotPossibleException e) {
			throw new NeverHappendException(e);
		}
		return ellipse;
	}

	/**
	 * Delegates to the line, which builds the mirrored arc.
	 */
	@Override
	public ArcEllipse2D symetry(final StraightLine2D line) {
		return line.symetry(this.getObj());
	}

	/**
	 * Only the center moves, while radii, start and end angles and rotation are copied, so the arc
	 * keeps its shape and extent.
	 */
	@Override
	public ArcEllipse2D translation(final double abs, final double ord) {
		ArcEllipse2D ellipse;
		try {
			final ArcEllipse2D arc = this.getObj();
			final Point2D center1 = arc.getCenter().translation(abs, ord);
			ellipse = new ArcEllipse2D(center1, arc.getRadiusOne(), arc.getRadiusTwo(), arc.getAngleStart(),
					arc.getAngleEnd(), arc.getAlpha());
		} catch (NotPossibleException e) {
			throw new NeverHappendException(e);
		}
		return ellipse;
	}

}
