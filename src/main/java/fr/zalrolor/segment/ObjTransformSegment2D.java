/*
 * Geometric transformations of the segment held by getObj(). Homothety, rotation and translation
 * transform both endpoints and build a new segment from them, leaving the original untouched.
 * Symmetry is delegated to the axis.
 */
package fr.zalrolor.segment;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Transformation of a segment.
 * 
 *
 */
final class ObjTransformSegment2D extends AbstractObjTechnicalCut<Segment2D> implements IsTechnicalTransform<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = 2114599005784407098L;

	/**
	 * Constructor.
	 */
	public ObjTransformSegment2D() {
		super();
	}

	@Override
	public Segment2D homothety(Point2D center, double ratio) {

		final Segment2D segment;

		try {

			final Segment2D object = getObj();

			// A zero ratio would send both endpoints onto the center, which the Segment2D
			// constructor rejects. In that case the same segment object is returned instead of a
			// new one.
			if (Double.compare(ratio, 0d) == 0) {
				segment = object;
			} else {
				// For example, center (0,0) with ratio 2 maps (1,0)-(2,0) to (2,0)-(4,0).
				final Point2D p1 = object.getFirstPoint().homothety(center, ratio);
				final Point2D p2 = object.getSecondPoint().homothety(center, ratio);

				segment = new Segment2D(p1, p2);
			}
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}

		return segment;
	}

	@Override
	public Segment2D rotate(Point2D center, double angle) {

		try {

			final Segment2D object = getObj();

			final Point2D p1 = object.getFirstPoint().rotate(center, angle);
			final Point2D p2 = object.getSecondPoint().rotate(center, angle);

			// Rotating about one center keeps distinct endpoints distinct, so the constructor
			// exception is treated as impossible.
			return new Segment2D(p1, p2);
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}

	@Override
	public Segment2D symetry(StraightLine2D axis) {
		// The axis performs the reflection of the whole segment.
		return axis.symetry(getObj());
	}

	@Override
	public Segment2D translation(double abscisse, double ordonne) {

		try {

			final Segment2D object = getObj();

			final Point2D p1 = object.getFirstPoint().translation(abscisse, ordonne);
			final Point2D p2 = object.getSecondPoint().translation(abscisse, ordonne);

			// Both endpoints move by the same offset, so they stay distinct and the length is
			// unchanged.
			return new Segment2D(p1, p2);
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}
}
