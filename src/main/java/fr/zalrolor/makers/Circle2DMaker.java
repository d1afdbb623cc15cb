package fr.zalrolor.makers;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullCircle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.HasOperation;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Static factories for Circle2D; the private constructor keeps the class from being instantiated.
 */
public final class Circle2DMaker {

	private Circle2DMaker() {
		super();
	}

	public static Circle2D makeCircle(Point2D point, double radius) throws NotPossibleException {
		return new Circle2D(point, radius);
	}

	/**
	 * The radius is the distance from center to point; anything Circle2D refuses is rethrown as
	 * NullCircle2DException.
	 */
	public static Circle2D makeCircle(Point2D center, Point2D point) throws NullCircle2DException {
			try {
				return new Circle2D(center, center.distance(point));
			} catch (NotPossibleException exc) {
				throw new NullCircle2DException(exc);
			}
	}

	/**
	 * The center is the midpoint and the radius is half the distance, e.g. (0,0) and (4,0) give
	 * center (2,0) and radius 2.
	 */
	public static Circle2D makeCircleDiameter(Point2D first, Point2D second) throws NullCircle2DException {
		try {
			final Point2D center = Point2DMaker.makeMiddlePoint(first, second);
			return new Circle2D(center, first.distance(second) / 2);
		} catch (NotPossibleException exc) {
			throw new NullCircle2DException(exc);
		}
	}
	/**
	 * The new circle is tangent to an existing circle and pass by a point.
	 * @param arc the existing circle.
	 * @param point the point the new circle is pass by.
	 * @return the circle that is tangent to existing circle and pass by point.
	 * @throws NotPossibleException 
	 */
	public static List<Circle2D> makeCircleOneTangent(final ArcCircle2D arc, final Point2D point)
			throws NotPossibleException {
		final List<Circle2D> solutions = new ArrayList<Circle2D>();
		try {
			final Point2D center = arc.getCenter();
			// A point on the arc, or at its center, adds no circle, so the empty list leads to
			// NotPossibleException below.
			if (!arc.belongs(point) && !point.equals(center)) {
				final StraightLine2D line = StraightLine2DMaker.makeStraightLine(point, center);
				final List<Point2D> pt = line.intersection(arc, true);
				for (Point2D one:pt) {
					// Only crossings lying on the arc itself count. A circle centered at point
					// through a crossing on the line of centers touches the arc's circle there.
					if (arc.belongs(one)) {
						final double val = one.distance(point);
						Circle2D circle = new Circle2D(point, val);
						solutions.add(circle);
					}
				}
			}
		} catch (NullVector2DException exc) {
			// The check above keeps point and center distinct, so building the line should not
			// meet a zero vector.
			throw new NeverHappendException(exc);
		}
		// No solution is reported by exception, never by an empty list.
		if (solutions.isEmpty()) {
			throw new NotPossibleException();
		}
		return solutions;
	}
	/**
	 * Make the new circle that pass throw point and tangent to circle.
	 * @param circle the circle the new circle is tangent to.
	 * @param point the point the new circle pass throw.
	 * @return the list of circle passing throw point and tangent at circle at only
	 * one position.
	 * @throws NotPossibleException if point belong tu circle.
	 */
	public static List<Circle2D> makeCircleOneTangent(final Circle2D circle, final Point2D point) 
			throws NotPossibleException {
		final List<Circle2D> solutions = new ArrayList<Circle2D>();
		try {
			final Point2D center = circle.getCenter();
			// A point on the circle or at its center has no tangent circle centered on it.
			if (circle.belongs(point) || point.equals(center)) {
				throw new NotPossibleException();
			} else {
				final StraightLine2D line = StraightLine2DMaker.makeStraightLine(point, center);
				final List<Point2D> pts = line.intersection(circle, true);
				// The line through the center crosses the circle twice, giving up to two circles
				// (inner and outer contact).
				processOneTangent(circle, point, solutions, pts);
			}
		} catch (NullVector2DException exc) {
			throw new NeverHappendException(exc);
		}
		if (solutions.isEmpty()) {
			throw new NotPossibleException();
		}
		return solutions;
	}
	/**
	 * Make de circle pass by point and tangent to halfStraightLine.
	 * @param halfLine the halfStraightLine the circle is tangent to.
	 * @param point the point the circle is pass throw.
	 * @return the circle that is pass by point and are tangent to halfStraightLine.
	 * @throws NotPossibleException if point belongs to halfStraightLine.
	 */
	public static Circle2D makeCircleOneTangent(final HalfStraightLine2D halfLine, final Point2D point) 
			throws NotPossibleException {
		// The circle is centered at point, and its radius is the distance to the foot of the
		// perpendicular on the half-line.
		if (halfLine.belongs(point)) {
			throw new NotPossibleException();
		} else {
				final StraightLine2D orth = StraightLine2DMaker.makeOrthogonalStraightLine(point, 
						halfLine);
				final List<Point2D> pts = halfLine.intersection(orth, true);
			if (pts.size() == 1) {
				// Returns null when the foot of the perpendicular is not on the half-line.
				return treatOneTangent(halfLine, point, pts.get(0));
			} else {
				throw new NotPossibleException();
			}
		}
	}
	
	/**
	 * Make de circle pass by point and tangent to segment.
	 * @param segment the segment the circle is tangent to.
	 * @param point the point the circle is pass throw.
	 * @return the circle that is pass by point and are tangent to segment.
	 * @throws NotPossibleException if point belongs to segment.
	 */
	public static Circle2D makeCircleOneTangent(final Segment2D segment, final Point2D point) 
			throws NotPossibleException {
		if (segment.belongs(point)) {
			throw new NotPossibleException();
		} else {
				final StraightLine2D orth = StraightLine2DMaker.makeOrthogonalStraightLine(point, 
						segment);
				final List<Point2D> pts = segment.intersection(orth, true);
			if (pts.size() == 1) {
				// Returns null when the foot of the perpendicular falls outside the segment.
				return treatSegmentOneTangent(segment, point, pts.get(0));
			} else {
				throw new NotPossibleException();
			}
		}
	}
	/**
	 * Make de circle pass by point and tangent to line.
	 * @param line the line the circle is tangent to.
	 * @param point the point the circle is pass throw.
	 * @return the circle that is pass by point and are tangent to line.
	 * @throws NotPossibleException if point belongs to line.
	 */
	public static Circle2D makeCircleOneTangent(final StraightLine2D line, final Point2D point) 
			throws NotPossibleException {
		Circle2D circle = null;
		if (line.belongs(point)) {
			throw new NotPossibleException();
		} else {
				final StraightLine2D orth = StraightLine2DMaker.makeOrthogonalStraightLine(point, 
						line);
				final List<Point2D> pts = line.intersection(orth, true);
			// A perpendicular always meets the full line once, so any other count is treated as
			// impossible.
			if (pts.size() == 1) {
				// The radius is the distance from point to the line, e.g. point (0,3) and the x
				// axis give radius 3.
				final double radius = pts.get(0).distance(point);
				circle = new Circle2D(point, radius);
			} else {
				throw new NeverHappendException();
			}
		}
		return circle;
	}
		/**
	 * Make circle that pass by the three point given in parameter.
	 * @param a first point of circle.
	 * @param b second point of circle.
	 * @param c third point of circle.
	 * @return the circle that pass by a, b and c. 
	 * @throws NotPossibleException if a, b, c are aligned.
	 */
	public static Circle2D makeCircleThreePoints(final Point2D a, final Point2D b, final Point2D c)
		throws NotPossibleException {
	Circle2D circle = null;
	try {
		// The center is where the mediator lines of a,b and of b,c meet; the one named ac is built
		// from b and c. Example: a(0,0), b(2,0), c(0,2) give center (1,1) and radius √2.
		final StraightLine2D ab = StraightLine2DMaker.makeMediatorStraightLine(a, b);
		final StraightLine2D ac = StraightLine2DMaker.makeMediatorStraightLine(b, c);
		final List<Point2D> pts = ab.intersection(ac, false);
		// Aligned points give parallel mediator lines with no single crossing. Coincident points
		// surface as NullVector2DException, rethrown as NotPossibleException.
		if (pts.size() == 1) {
			final Point2D center = pts.get(0);
			final double radius = center.distance(a);
			circle = new Circle2D(center, radius);
		} else {
			throw new NotPossibleException();
		}
	} catch (NullVector2DException exc) {
		throw new NotPossibleException(exc);
	}
	return circle;
}
	/**
	 * The new circles has two tangency points with the two figures. 
	 * @param first the first figure the new circle is tangent to.
	 * @param second the second figure the new circle is tangent to.
	 * @param radius the radius of the new circle.
	 * @return the range of circle that has two tangency points with the two figure. 
	 * @throws NotPossibleException
	 */
	public static List<Circle2D> makeCircleTwoTangent(final HasOperation<?> first, final HasOperation<?> second, 
			final double radius) throws NotPossibleException {
		final List<Circle2D> solutions = new ArrayList<>();
		// A zero or negative radius adds nothing, so the call ends in NotPossibleException.
		if (Double.compare(radius, 0) <= 0) {
			// no need to make an empty circle...
		} else {
			// Centers lie on curves parallel to each figure at distance radius. Ellipses use
			// makeParallelForTangent, other figures use makeParallel, and the crossings of both
			// sets are the centers.
			if (first instanceof Ellipse2D) {
				processTwoTangentCaseOne(first, second, radius, solutions);
			} else {
				processTwoTangentCaseTwo(first, second, radius, solutions);
			}
		}
		if (solutions.isEmpty()) {
			throw new NotPossibleException();
		}
		return solutions;
	}


	
	private static void makeCircles(final List<Point2D> pts, final List<Circle2D> solutions, 
			final double radius) throws NotPossibleException {
		for (Point2D pt:pts) {
			solutions.add(new Circle2D(pt, radius));
		}
	}
	
	/**
	 * Only the first two parallels of each list are used; every pairing among them is intersected,
	 * so up to four pairs.
	 */
	private static void makeCircleTwoTangent(final double radius, final List<Circle2D> solutions,
			final List<?> one, final List<?> two) throws NotPossibleException {
		if (!one.isEmpty() && !two.isEmpty()) {
			final Object first = one.get(0);
			final Object second = two.get(0);
			mkCircle(first, second, solutions, radius);
		}
		if (!one.isEmpty()) {
			final int size = two.size();
			if (size > 1) {
				final Object first = one.get(0);
				final Object second = two.get(1);
				mkCircle(first, second, solutions, radius);
			}
		}
		if (one.size() > 1) {
			if (!two.isEmpty()) {
				final Object first = one.get(1);
				final Object second = two.get(0);
				mkCircle(first, second, solutions, radius);
			}
		}
		if (one.size() > 1 && two.size() > 1) {
			final Object first = one.get(1);
			final Object second = two.get(1);
			mkCircle(first, second, solutions, radius);
		}
	}

	
	/**
	 * A pair where either item is not HasIntersection is skipped without error.
	 */
	private static void mkCircle(final Object one, final Object two, final List<Circle2D> solutions,
			final double radius) throws NotPossibleException {
		if (one instanceof HasIntersection) {
			if (two instanceof HasIntersection) {
				final HasIntersection firstFig = (HasIntersection) one;
				final List<Point2D> pts = firstFig.intersection((HasIntersection) two, true);
				makeCircles(pts, solutions, radius);
			}
		}
	}

	private static void processOneTangent(final Circle2D circle, final Point2D point,
			final List<Circle2D> solutions, final List<Point2D> pts) throws NotPossibleException {
		// Both crossings of a line through the center are tried; any count other than two is
		// treated as impossible.
		if (pts.size() == 2) {
			Point2D tmp = pts.get(0);
			if (circle.belongs(tmp)) {
				final double val = tmp.distance(point);
				Circle2D sol = new Circle2D(point, val);
				solutions.add(sol);
			}
			tmp = pts.get(1);
			if (circle.belongs(tmp)) {
				final double val = tmp.distance(point);
				Circle2D sol = new Circle2D(point, val);
				solutions.add(sol);
			}
		} else {
			throw new NeverHappendException();
		}
	}


	private static void processTwoTangentCaseOne(final HasOperation<?> first, final HasOperation<?> second,
			final double radius, final List<Circle2D> solutions) throws NotPossibleException {
		final Ellipse2D ellipseOne = (Ellipse2D) first;
		// The parallels are built with the same radius as the circles made from their crossings.
		final List<?> ellipsesOne = ellipseOne.makeParallelForTangent(radius);
		if (second instanceof Ellipse2D) {
			final Ellipse2D ellipseTwo = (Ellipse2D) second;
			final List<?> ellipsesTwo = ellipseTwo.makeParallelForTangent(radius);
			makeCircleTwoTangent(radius, solutions, ellipsesOne, ellipsesTwo);
		} else {
			final List<?> twos = second.makeParallel(radius);
			makeCircleTwoTangent(radius, solutions, ellipsesOne, twos);
		}
	}
	
	private static void processTwoTangentCaseTwo(final HasOperation<?> first, final HasOperation<?> second,
			final double radius, final List<Circle2D> solutions) throws NotPossibleException {
		final List<?> firsts = first.makeParallel(radius);
		if (second instanceof Ellipse2D) {
			final Ellipse2D ellipseTwo = (Ellipse2D) second;
			final List<?> ellipsesTwo = ellipseTwo.makeParallelForTangent(radius);
			makeCircleTwoTangent(radius, solutions, firsts, ellipsesTwo);
		} else {
			final List<?> twos = second.makeParallel(radius);
			makeCircleTwoTangent(radius, solutions, firsts, twos);
		}
	}
	/**
	 * Returns null when ptOne is not on the half-line.
	 */
	private static Circle2D treatOneTangent(final HasOperation<HalfStraightLine2D> halfLine,
			final Point2D point, final Point2D ptOne) throws NotPossibleException {
		Circle2D circle = null;
		if(halfLine.belongs(ptOne)) {
			final double radius = ptOne.distance(point);
			circle = new Circle2D(point, radius);
		}
		return circle;
	}
	
	private static Circle2D treatSegmentOneTangent(final HasOperation<Segment2D> segment,
			final Point2D point, final Point2D ptOne) throws NotPossibleException {
		Circle2D circle = null;
		if(segment.belongs(ptOne)) {
			final double radius = ptOne.distance(point);
			circle = new Circle2D(point, radius);
		}
		return circle;
	}

}
