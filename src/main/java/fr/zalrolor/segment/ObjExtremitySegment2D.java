/*
 * Gives a segment's midpoint and length, both computed from its two endpoints.
 */
package fr.zalrolor.segment;

import fr.zalrolor.familly.AbstractObjExtremity;
import fr.zalrolor.makers.Point2DMaker;
import fr.zalrolor.point.Point2D;

/**
 * Extremity of a segment.
 * 
 *
 */
final class ObjExtremitySegment2D extends AbstractObjExtremity<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = -7718036714119718406L;

	/**
	 * Constructor.
	 */
	public ObjExtremitySegment2D() {
		super();
	}

	@Override
	public Point2D getMiddlePoint() {
		return Point2DMaker.makeMiddlePoint(getObj().getFirstPoint(), getObj().getSecondPoint());
	}

	@Override
	public double length() {
		// Straight-line distance between the endpoints, for example 5 for (0,0)-(3,4). The
		// constructor rejects equal endpoints.
		return getObj().getFirstPoint().distance(getObj().getSecondPoint());
	}
}
