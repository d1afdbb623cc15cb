/*
 * Samples the held ArcEllipse2D into polylines, either as a list of points or as a list of
 * segments. The step count is either given or derived from the arc's size. The dir flag picks the
 * walk: true runs from the start angle to the end angle, false from end to start. Each walk splits
 * the angle range evenly and uses makePoint for inner samples. The ends reuse the arc's own first
 * and second points.
 */
package fr.zalrolor.arcellipse;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalUtility;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Class ObjUtilityArcEllipse2D.
 *
 */
final class ObjUtilityArcEllipse2D extends AbstractObjTechnicalCut<ArcEllipse2D>
		implements IsTechnicalUtility<ArcEllipse2D> {

	/**
	 * Constant : {@value}.
	 */
	private static final long serialVersionUID = 5427026502844529709L;

	/**
	 * Constant : {@value}.
	 */
	private static final int SEGMENT_REAL = 10;

	/**
	 * Constructor.
	 */
	ObjUtilityArcEllipse2D() {
		super();
	}

	/**
	 * Returns size + 1 points, ordered by dir, for a size of at least 1, in a new list for each
	 * call.
	 */
	@Override
	public List<Point2D> getPointList(final int size, boolean dir) {
		final List<Point2D> points = new ArrayList<>();
		if (dir) {
			this.getPointListOne(size, points);
		} else {
			this.getPointListTwo(size, points);
		}
		return points;
	}

	/**
	 * The step count grows with the summed radii and the angle span as 10 · (r1 + r2) · span / 2,
	 * truncated to an int and at least 1. Example: r1 2, r2 1 and a span of π/2 give 23.56, so 23
	 * segments.
	 */
	@Override
	public List<Segment2D> getRealSegmentList(boolean dir) {
		final ArcEllipse2D arc = this.getObj();
		final double r1 = arc.getRadiusOne();
		final double r2 = arc.getRadiusTwo();
		final double alpha0 = arc.getAngleStart();
		final double alpha1 = arc.getAngleEnd();
		final int size = Math.max(1, (int) (SEGMENT_REAL * (r1 + r2) * (alpha1 - alpha0) / 2));
		return this.getSegmentList(size, dir);
	}

	/**
	 * Returns exactly size segments for a size of at least 1, and a NullVector2DException from
	 * Segment2D is rethrown unchecked.
	 */
	@Override
	public List<Segment2D> getSegmentList(final int size, boolean dir) {
		try {
			final List<Segment2D> segments = new ArrayList<>();
			if (dir) {
				this.getSegmentListOne(size, segments);
			} else {
				this.getSegmentListTwo(size, segments);
			}
			return segments;
		} catch (NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}

	/**
	 * Forward walk with step (end − start) / size. It adds the first point, then inner points at
	 * start + k·step for k up to size − 1, then the second point. Example: size 3 yields the first
	 * point, start + step, start + 2·step and the second point. For size 1 the inner points are
	 * skipped, leaving only the two endpoints.
	 */
	private void getPointListOne(final int size, final List<Point2D> points) {
		final ArcEllipse2D arc = getObj();
		final double delta = (arc.getAngleEnd() - arc.getAngleStart()) / size;
		double alpha = arc.getAngleStart() + delta;
		final Point2D point1 = arc.getFirstPoint();
		points.add(point1);
		for (int cpt = 1; cpt < size - 1; cpt++) {
			final double angle1 = alpha;
			alpha = alpha + delta;
			final Point2D point2 = arc.makePoint(angle1);
			points.add(point2);
		}
		// Alpha now holds the last inner angle. It is added only for a size above 1, because for
		// size 1 it equals the end angle, which the second point already covers.
		final Point2D point3 = arc.makePoint(alpha);
		final Point2D point4 = arc.getSecondPoint();
		if (size > 1) {
			points.add(point3);
		}
		points.add(point4);
	}

	/**
	 * Mirror of getPointListOne: the step is negative, and the walk starts at the second point and
	 * ends at the first point.
	 */
	private void getPointListTwo(final int size, final List<Point2D> points) {
		final ArcEllipse2D arc = getObj();
		final double delta = (arc.getAngleStart() - arc.getAngleEnd()) / size;
		double alpha = arc.getAngleEnd() + delta;
		final Point2D pt1 = arc.getSecondPoint();
		points.add(pt1);
		for (int cpt = 1; cpt < size - 1; cpt++) {
			final double angle1 = alpha;
			alpha = alpha + delta;
			final Point2D pt2 = arc.makePoint(angle1);
			points.add(pt2);
		}
		final Point2D pt3 = arc.makePoint(alpha);
		final Point2D pt4 = arc.getFirstPoint();
		if (size > 1) {
			points.add(pt3);
		}
		points.add(pt4);
	}

	/**
	 * Builds size chained segments from the start. The first segment starts at the arc's first
	 * point, inner ones join consecutive makePoint samples, and the last ends at the second point.
	 * Example: size 3 gives first→start+step, start+step→start+2·step and start+2·step→second. For
	 * size 1 the single segment ends at makePoint of the end angle rather than at the second
	 * point.
	 */
	private void getSegmentListOne(final int size, final List<Segment2D> segments) throws NullVector2DException {
		final ArcEllipse2D arc = getObj();
		final double delta = (arc.getAngleEnd() - arc.getAngleStart()) / size;
		double alpha = arc.getAngleStart() + delta;
		final Point2D point1 = arc.getFirstPoint();
		final Point2D point2 = arc.makePoint(alpha);
		final Segment2D seg1 = new Segment2D(point1, point2);
		segments.add(seg1);
		for (int cpt = 1; cpt < size - 1; cpt++) {
			final double angle1 = alpha;
			alpha = alpha + delta;
			final Point2D point3 = arc.makePoint(angle1);
			final Point2D point4 = arc.makePoint(alpha);
			final Segment2D seg = new Segment2D(point3, point4);
			segments.add(seg);
		}
		final Point2D point5 = arc.makePoint(alpha);
		final Point2D point6 = arc.getSecondPoint();
		if (size > 1) {
			final Segment2D seg2 = new Segment2D(point5, point6);
			segments.add(seg2);
		}
	}

	/**
	 * Reverse of getSegmentListOne with a negative step from the end angle. The first segment
	 * starts at the second point and the last ends at the first point. For size 1 the single
	 * segment ends at makePoint of the start angle.
	 */
	private void getSegmentListTwo(final int size, final List<Segment2D> segments) throws NullVector2DException {
		final ArcEllipse2D arc = getObj();
		final double delta = (arc.getAngleStart() - arc.getAngleEnd()) / size;
		double alpha = arc.getAngleEnd() + delta;
		final Point2D point1 = arc.getSecondPoint();
		final Point2D point2 = arc.makePoint(alpha);
		final Segment2D seg1 = new Segment2D(point1, point2);
		segments.add(seg1);
		for (int cpt = 1; cpt < size - 1; cpt++) {
			final double angle1 = alpha;
			alpha = alpha + delta;
			final Point2D point3 = arc.makePoint(angle1);
			final Point2D point4 = arc.makePoint(alpha);
			final Segment2D seg = new Segment2D(point3, point4);
			segments.add(seg);
		}
		final Point2D point5 = arc.makePoint(alpha);
		final Point2D point6 = arc.getFirstPoint();
		if (size > 1) {
			final Segment2D seg2 = new Segment2D(point5, point6);
			segments.add(seg2);
		}
	}

}
