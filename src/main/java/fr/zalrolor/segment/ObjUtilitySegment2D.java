/*
 * Exposes the segment as a two-point list or a one-segment list, either in stored order or
 * reversed. The result does not depend on epsilon.
 */
package fr.zalrolor.segment;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalUtility;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility tools for segment.
 * 
 * 
 */
final class ObjUtilitySegment2D extends AbstractObjTechnicalCut<Segment2D> implements IsTechnicalUtility<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = -3468110678504852858L;

	/**
	 * Constructor.
	 */
	public ObjUtilitySegment2D() {
		super();
	}

	@Override
	public List<Point2D> getPointList(int epsilon, boolean isDirect) {

		// Create result
		final List<Point2D> result = new ArrayList<Point2D>();

		// Get the two points
		final Segment2D segment = getObj();
		final Point2D p1 = segment.getFirstPoint();
		final Point2D p2 = segment.getSecondPoint();

		// Put into result
		if(isDirect){
			result.add(p1);
			result.add(p2);
		} else {
			result.add(p2);
			result.add(p1);
		}

		return result;
	}

	@Override
	public List<Segment2D> getRealSegmentList(boolean direct) {
		// Delegates with epsilon 1 in the requested direction, so the result matches
		// getSegmentList.
		return getSegmentList(1, direct);
	}

	@Override
	public List<Segment2D> getSegmentList(int epsilon, boolean isDirect) {
		try {

			// Create result
			final List<Segment2D> result = new ArrayList<Segment2D>();

			final Segment2D seg;
			if(isDirect){
				// A new Segment2D is built even in direct order, so the list holds a separate
				// object. Both orientations are equal to getObj() under Segment2D.equals, which
				// ignores direction.
				seg = new Segment2D(getObj().getFirstPoint(), getObj().getSecondPoint());
			} else {
				seg = new Segment2D(getObj().getSecondPoint(), getObj().getFirstPoint());
			}

			// Put the segment into list
			result.add(seg);

			return result;

		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}
}
