/*
 * Finds the points where the arc meets other shapes. Circles, arcs, half-lines, segments, lines
 * and rectangles are intersected with the arc's full circle, and the results are filtered by the
 * arc's own belongs test. Ellipses, elliptic arcs and parallel ellipse curves are handed to
 * Resolution with the arc as a curve. An untyped shape is asked to intersect the arc itself, so
 * its own typed overload does the work.
 */
package fr.zalrolor.arccircle;

import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

final class ObjIntersectionArcCircle2D extends AbstractObjTechnicalCut<ArcCircle2D>
		implements IsTechnicalIntersection<ArcCircle2D> {

	/** Serial id. */
	private static final long serialVersionUID = -5942093164097875491L;

	@Override
	public List<Point2D> intersection(final ArcCircle2D arcCircle, final boolean calculExact) {
		return this.inter(arcCircle, calculExact);
	}

	@Override
	public List<Point2D> intersection(final ArcEllipse2D arcEllipse, final boolean calculExact) {
		// The cast lets Resolution handle the arc as a generic curve against the elliptic shape.
		return Resolution.intersection(arcEllipse, (AbstractCurve) this.getObj(), calculExact);
	}

	@Override
	public List<Point2D> intersection(final Circle2D circle, final boolean calculExact) {
		return this.inter(circle, calculExact);
	}

	@Override
	public List<Point2D> intersection(final Ellipse2D ellipse, final boolean calculExact) {
		return Resolution.intersection(ellipse, (AbstractCurve) this.getObj(), calculExact);
	}

	@Override
	public List<Point2D> intersection(final EllipseCurveParallel ellipseParallel, final boolean calculExact) {
		return Resolution.intersection(ellipseParallel, (AbstractCurve) this.getObj(), calculExact);
	}

	@Override
	public List<Point2D> intersection(final HalfStraightLine2D demiDroite, final boolean calculExact) {
		return this.inter(demiDroite, calculExact);
	}

	@Override
	public List<Point2D> intersection(final HasIntersection hasIntersection, final boolean calculExact) {
		// Reverses the call so the other shape's overload taking an ArcCircle2D is chosen by that
		// shape's runtime type.
		return hasIntersection.intersection(this.getObj(), calculExact);
	}

	@Override
	public List<Point2D> intersection(final Rectangle2D rectangle, final boolean calculExact) {
		// Rectangles use a separate filter that keeps the arc's endpoints whatever calculExact is.
		return this.inter(rectangle, calculExact);
	}

	@Override
	public List<Point2D> intersection(final Segment2D segment, final boolean calculExact) {
		return this.inter(segment, calculExact);
	}

	@Override
	public List<Point2D> intersection(final StraightLine2D droite, final boolean calculExact) {
		return this.inter(droite, calculExact);
	}

	/**
	 * Makes the intersection point between the arc of circle and the intersection.
	 *
	 * @param calculExact True when the entity is infinite.
	 * @param intersection The intersection.
	 * @return The intersection points.
	 */
	private List<Point2D> inter(final HasIntersection intersection, final boolean calculExact) {
		// resultat
		final List<Point2D> result = new ArrayList<Point2D>();
		// The whole circle is built from the arc's center and radius. The arc constructors reject
		// a radius that is not positive, and any NotPossibleException is rethrown unchecked.
		try {
			// objet technique
			final ArcCircle2D obj = this.getObj();
			// circle
			final Circle2D circle = new Circle2D(obj.getCenter(), obj.getRadius());
			for (final Point2D point : circle.intersection(intersection, calculExact)) {
				// With calculExact true, every circle point lying on the arc is kept, endpoints
				// included.
				if (calculExact) {
					if (obj.belongs(point)) {
						result.add(point);
					}
				} else {
					// Otherwise, points equal by Point2D.equals to either endpoint are dropped, so
					// a shape that only touches the arc at an end yields no point there.
					if (!point.equals(obj.getFirstPoint()) && !point.equals(obj.getSecondPoint())
							&& obj.belongs(point)) {
						result.add(point);
					}
				}
			}
		} catch (final NotPossibleException exception) {
			throw new NeverHappendException(exception);
		}
		return result;
	}

	/**
	 * Makes the intersection point between the arc of circle and the rectangle.
	 *
	 * @param calculExact  True when the entity is infinite.
	 * @param rectangle The rectangle.
	 * @return The intersection points.
	 */
	private List<Point2D> inter(final Rectangle2D rectangle, final boolean calculExact) {
		// resultat
		final List<Point2D> result = new ArrayList<Point2D>();
		try {
			// objet technique
			final ArcCircle2D obj = this.getObj();
			// circle
			final Circle2D circle = new Circle2D(obj.getCenter(), obj.getRadius());
			for (final Point2D point : circle.intersection(rectangle, calculExact)) {
				// Only circle points that also pass belongs, within the radius tolerance and the
				// angle window, are returned.
				if (obj.belongs(point)) {
					result.add(point);
				}
			}
		} catch (final NotPossibleException exception) {
			throw new NeverHappendException(exception);
		}
		return result;
	}

}
