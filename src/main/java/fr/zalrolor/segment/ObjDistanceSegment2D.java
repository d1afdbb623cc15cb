/*
 * Computes the distance from a point to the segment held by getObj(). It intersects the segment
 * with the straight line through the point orthogonal to it. When the foot of that perpendicular
 * is found on the segment, the distance to the foot is used; otherwise the nearer endpoint gives
 * the distance.
 */
package fr.zalrolor.segment;

import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

import java.util.List;

/**
 * Distance of a segment.
 * 
 *
 */
final class ObjDistanceSegment2D extends AbstractObjTechnicalCut<Segment2D> implements IsTechnicalDistance<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = -2133198441082486983L;

	/**
	 * Constructor.
	 */
	public ObjDistanceSegment2D() {
		super();
	}

	@Override
	public double distance(Point2D point) {

		// Intersection with the orthogonal line from point
		final List<Point2D> orthogonalLine = getObj().intersection(StraightLine2DMaker.makeOrthogonalStraightLine(point, getObj()), false);

		// Compute the distance
		final double distance;

		// One point means the foot lies on the segment. An empty list falls back to the endpoints,
		// and a foot lying exactly on an endpoint yields the same value by either route.
		if (orthogonalLine.size() == 1) {
			distance = point.distance(orthogonalLine.get(0));
		} else {
			distance = Math.min(point.distance(getObj().getFirstPoint()), point.distance(getObj().getSecondPoint()));
		}

		return distance;
	}
}
