/*
 * Intersects the owning parallel curve with each supported shape type and returns the meeting
 * points. Most overloads call Resolution with the owning curve first and the other shape second.
 * The generic HasIntersection and Rectangle2D cases go the other way and ask the other shape to
 * intersect with this curve. The junction-point flag is passed through unchanged in every case.
 */
package fr.zalrolor.curveparallel;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

/**
 * Ellipse curve parallel intersection object.<br>
 */
final class ObjIntersectionEllipseCurveParallel extends
		AbstractObjTechnicalCut<EllipseCurveParallel> implements IsTechnicalIntersection<EllipseCurveParallel> {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = -4135691090015049548L;

	@Override
	public List<Point2D> intersection(final ArcCircle2D pArcCircle2D, final boolean pCheckJunctionPoint) {
		// The owning curve always goes first, so Resolution needs an overload taking this curve
		// type plus the given shape.
		return Resolution.intersection(getObj(), pArcCircle2D, pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final ArcEllipse2D pArcEllipse2D, final boolean pCheckJunctionPoint) {
		return Resolution.intersection(getObj(), pArcEllipse2D, pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final Circle2D pCircle2D, final boolean pCheckJunctionPoint) {
		return Resolution.intersection(getObj(), pCircle2D, pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final Ellipse2D pEllipse2D, final boolean pCheckJunctionPoint) {
		return Resolution.intersection(getObj(), pEllipse2D, pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final EllipseCurveParallel pEllipseCurveParallel, final boolean pCheckJunctionPoint) {
		// Covers two parallel curves, possibly around different ellipses or with different radii.
		return Resolution.intersection(getObj(), pEllipseCurveParallel, pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final HalfStraightLine2D pHalfStraightLine2D, final boolean pCheckJunctionPoint) {
		return Resolution.intersection(getObj(), pHalfStraightLine2D, pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final HasIntersection pHasIntersection, final boolean pCheckJunctionPoint) {
		// Any other shape is asked to do the work with this curve as its argument, so that shape
		// must know how to handle a parallel curve.
		return pHasIntersection.intersection(getObj(), pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final Rectangle2D pRectangle2D, final boolean pCheckJunctionPoint) {
		// Rectangles do their own intersection against this curve rather than going through
		// Resolution.
		return pRectangle2D.intersection(getObj(), pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final Segment2D pSegment2D, final boolean pCheckJunctionPoint) {
		return Resolution.intersection(getObj(), pSegment2D, pCheckJunctionPoint);
	}

	@Override
	public List<Point2D> intersection(final StraightLine2D pStraightLine2D, final boolean pCheckJunctionPoint) {
		return Resolution.intersection(getObj(), pStraightLine2D, pCheckJunctionPoint);
	}
}
