/*
 * Point-level operations on the segment held by getObj(). It collects the two endpoints into a
 * list, tests whether a point lies on the segment, and builds the two copies offset on either side
 * by a given distance.
 */
package fr.zalrolor.segment;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.makers.Vector2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations with segment.
 * 
 *
 */
final class ObjOperationSegment2D extends AbstractObjTechnicalCut<Segment2D> implements IsTechnicalOperation<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = 3037513667234589073L;

	/**
	 * Constructor.
	 */
	public ObjOperationSegment2D() {
		super();
	}

	@Override
	public void addPoints(List<Point2D> list) {

		final Segment2D segment = getObj();

		// The first endpoint is handed to UtilsList.add before the second.
		UtilsList.add(list, segment.getFirstPoint());
		UtilsList.add(list, segment.getSecondPoint());
	}

	@Override
	public boolean belongs(Point2D point) {

		final Segment2D segment = getObj();

		boolean result = false;

		// Endpoints are checked first because a vector from an endpoint to itself would be null.
		if (point.equals(segment.getFirstPoint())) {
			result = true;
		} else {
			if (point.equals(segment.getSecondPoint())) {
				result = true;
			} else {
				try {
					final Vector2D v1 = new Vector2D(point, segment.getFirstPoint());
					final Vector2D v2 = new Vector2D(point, segment.getSecondPoint());
					// A point strictly between the endpoints sees them in opposite directions. For
					// (0,0)-(4,0), the point (1,0) gives (-1,0) and (3,0), which are opposite, so
					// true. The point (5,0) gives (-5,0) and (-1,0), and (1,1) gives (-1,-1) and
					// (3,-1); neither pair is opposite, so both are false.
					result = v1.isOppositeDirection(v2);
				} catch (final NullVector2DException e) {
					// A null vector here is reported as not belonging.
					result = false;
				}
			}
		}

		return result;
	}

	@Override
	public List<Segment2D> makeParallel(double interval) throws NotPossibleException {

		// Create the result
		final List<Segment2D> list = new ArrayList<Segment2D>();

		// Create the two new segments at the same distance
		try {

			final Segment2D segment = getObj();

			// Create the orthogonal unit length vector
			final Vector2D vector = Vector2DMaker.makeOrthogonalUnitLengthVector(new Vector2D(segment.getFirstPoint(), segment.getSecondPoint()));

			// Compute the translated points
			final Point2D t1 = segment.getFirstPoint().translation(vector.getAbscisse() * interval, vector.getOrdonnee() * interval);
			final Point2D t2 = segment.getSecondPoint().translation(vector.getAbscisse() * interval, vector.getOrdonnee() * interval);

			// The negated vector gives the copy on the other side. If the unit vector is (0,1),
			// then (0,0)-(4,0) with interval 1 yields (0,1)-(4,1) first and (0,-1)-(4,-1) second.
			final Point2D t3 = segment.getFirstPoint().translation(-vector.getAbscisse() * interval, -vector.getOrdonnee() * interval);
			final Point2D t4 = segment.getSecondPoint().translation(-vector.getAbscisse() * interval, -vector.getOrdonnee() * interval);

			// Create the translated segments
			final Segment2D s1 = new Segment2D(t1, t2);
			final Segment2D s2 = new Segment2D(t3, t4);

			// Add to the result
			list.add(s1);
			// The list always holds two segments, the positive-side copy first.
			list.add(s2);
		} catch (final NullVector2DException e) {
			throw new NotPossibleException(e);
		}

		return list;
	}
}
