/*
 * Intersects the segment held by getObj() with other shapes and returns the points in a new list.
 * For arcs, circles, ellipses, rectangles and the generic HasIntersection, the work is handed to
 * the other object with this segment as argument. The ellipse parallel curve goes through
 * Resolution. For a half-line, a segment or a straight line, the segment is widened to its
 * supporting line and intersected line to line. The single crossing point is then kept only if it
 * lies within the bounded objects. Parallel inputs always give an empty list.
 */
package fr.zalrolor.segment;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.HasOperation;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Intersections tools for segment.
 * 
 *
 */
final class ObjIntersectionSegment2D extends AbstractObjTechnicalCut<Segment2D> implements IsTechnicalIntersection<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = 6864353327406088346L;

	/**
	 * Constructor.
	 */
	public ObjIntersectionSegment2D() {
		super();
	}

	@Override
	public List<Point2D> intersection(ArcCircle2D object, boolean ends) {
		// The call is reversed, so the result is whatever the other shape's own segment
		// intersection returns, with the same ends flag.
		return object.intersection(getObj(), ends);
	}

	@Override
	public List<Point2D> intersection(ArcEllipse2D arcEllipse2D, boolean ends) {
		return arcEllipse2D.intersection(getObj(), ends);
	}

	@Override
	public List<Point2D> intersection(Circle2D circle, boolean ends) {
		return circle.intersection(getObj(), ends);
	}

	@Override
	public List<Point2D> intersection(Ellipse2D object, boolean ends) {
		return object.intersection(getObj(), ends);
	}

	@Override
	public List<Point2D> intersection(EllipseCurveParallel object, boolean ends) {

		final List<Point2D> list;

		// The explicit cast fixes which Resolution.intersection overload Java selects for the
		// segment.
		list = Resolution.intersection(object, (AbstractCurve) getObj(), ends);

		return list;
	}

	@Override
	public List<Point2D> intersection(HalfStraightLine2D object, boolean ends) {

		List<Point2D> result = new ArrayList<Point2D>();

		final Segment2D segment = getObj();

		// Parallel inputs, including collinear ones that overlap, give an empty list.
		if (!segment.isParallel(object)) {
			try {
				// The segment's vector cannot be null because Segment2D rejects equal endpoints,
				// so the exception is treated as impossible.
				final Vector2D vector = new Vector2D(segment.getFirstPoint(), segment.getSecondPoint());
				final StraightLine2D line1 = new StraightLine2D(segment.getFirstPoint(), vector);

				// The half-line is widened to a full line here; treatIntersection then restores
				// its bound by testing membership.
				final StraightLine2D line2 = new StraightLine2D(object.getPoint(), object.getDirectorVector());


				final List<Point2D> lInter = line1.intersection(line2, ends);
				// Non-parallel lines meet once; treatIntersection keeps that point only if it lies
				// on both the segment and the half-line.
				treatIntersection(object, segment, lInter, result);

			} catch (final NullVector2DException e) {
				throw new NeverHappendException(e);
			}
		}

		return 	result;
	}

	@Override
	public List<Point2D> intersection(HasIntersection object, boolean ends) {
		return object.intersection(getObj(), ends);
	}

	@Override
	public List<Point2D> intersection(Rectangle2D object, boolean ends) {
		return object.intersection(getObj(), ends);
	}

	@Override
	public List<Point2D> intersection(Segment2D object, boolean ends) {

		List<Point2D> result = new ArrayList<Point2D>();

		// Test si les segment ne sont pas parallèle
		final Segment2D segment = getObj();

		// Non-parallel segments are handed to treatInter, which does the line crossing and the
		// membership tests on both segments.
		if (!segment.isParallel(object)) {
			treatInter(object, ends, result, segment);
		}

		return 	result;
	}

	@Override
	public List<Point2D> intersection(StraightLine2D object, boolean ends) {

		List<Point2D> result = new ArrayList<Point2D>();

		// Test si les segment ne sont pas parallèle
		final Segment2D segment = getObj();

		if (!segment.isParallel(object)) {

			try {
				// Création d'un vecteur
				final Vector2D vector = new Vector2D(segment.getFirstPoint(), segment.getSecondPoint());

				// Création de deux droites
				final StraightLine2D line1 = new StraightLine2D(segment.getFirstPoint(), vector);

				// The lines are not parallel, so exactly one point is expected, and any other
				// count is treated as impossible.
				final List<Point2D> lInter = line1.intersection(object, ends);
				if (lInter.size() != 1) {
					throw new NeverHappendException();
				}

				// The straight line is unbounded, so only the segment's own bounds and the ends
				// flag decide whether the point is kept.
				putResult(ends, result, lInter);
			} catch (final NullVector2DException e) {
				throw new NeverHappendException(e);
			}

		}

		return 	result;
	}

	/**
	 * put the point.
	 * 
	 * @param ends ends
	 * @param result result
	 * @param lInter intersections
	 */
	private void putResult(boolean ends, List<Point2D> result, final List<Point2D> lInter) {

		// Récupere le point d'intersection
		final Point2D p = lInter.get(0);

		// Si l'extremité n'est pas importante
		if (ends) {

			// With ends true, endpoints count. For segment (0,0)-(2,0) and the line x=2, the point
			// (2,0) is kept.
			if (getObj().belongs(p)) {
				result.add(p);
			}
		}
		// Si l'extremité est importante
		else if (!p.equals(getObj().getFirstPoint())) {

			// With ends false, a point equal to either endpoint is dropped. In the same example,
			// (2,0) is not kept, while the line x=1 still yields (1,0).
			if (!p.equals(getObj().getSecondPoint())) {
				if (getObj().belongs(p)) {
					result.add(p);
				}
			}
		}
	}

	/**
	 * treat the inter.
	 * 
	 * @param object object
	 * @param ends ends
	 * @param result result
	 * @param segment segment
	 */
	private static void treatInter(Segment2D object, boolean ends, List<Point2D> result, final Segment2D segment) {
		// Both segments become full lines, and their single crossing is kept only if it belongs to
		// both segments. For (0,0)-(2,2) and (0,2)-(2,0), the crossing (1,1) lies on both and is
		// returned. belongs counts endpoints, so (0,0)-(1,1) against (0,2)-(2,0) also yields
		// (1,1).
		try {
			// Création des vecteurs
			final Vector2D v1 = new Vector2D(segment.getFirstPoint(), segment.getSecondPoint());
			final Vector2D v2 = new Vector2D(object.getFirstPoint(), object.getSecondPoint());

			// Création de deux droites
			final StraightLine2D line1 = new StraightLine2D(segment.getFirstPoint(), v1);
			final StraightLine2D line2 = new StraightLine2D(object.getFirstPoint(), v2);

			final List<Point2D> lInter = line1.intersection(line2, ends);
			if (lInter.size() != 1) {
				throw new NeverHappendException();
			}

			final Point2D pInt = lInter.get(0);

			// Test si l'est compris dans les deux segments
			if (segment.belongs(pInt) && object.belongs(pInt)) {
				result.addAll(lInter);
			}

		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}

	/**
	 * Treat the intersection.
	 * 
	 * @param object object
	 * @param segment segment
	 * @param lInter list of intersections
	 * @param result result
	 */
	private static void treatIntersection(HasOperation<HalfStraightLine2D> object, HasOperation<Segment2D> segment,
			final List<Point2D> lInter, List<Point2D> result) {

		// Exactly one line crossing is expected. It is added only when it lies both on the segment
		// and on the half-line, so a crossing behind the half-line's origin is discarded.
		if (lInter.size() == 1) {

			final Point2D inter = lInter.get(0);

			if (segment.belongs(inter)) {
				if (object.belongs(inter)) {
					result.addAll(lInter);
				}
			}
		} else {
			throw new NeverHappendException();
		}
	}
}
