/*
 * A straight segment between two distinct points. Most behaviour is delegated to helper objects,
 * one per concern, each given a back-reference to this segment. The constructor builds the
 * helpers, rejects equal endpoints, links each helper to this instance and stores the points, then
 * computes the clipping and the search key from them. Equality, hashing and the key ignore
 * orientation. split cuts the segment at the given points into consecutive pieces.
 */
package fr.zalrolor.segment;

import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.IsStraight;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is a segment.
 * Attention, two points cant be equal.
 * 
 *
 */
public final class Segment2D extends AbstractExtremityLine<Segment2D> implements IsStraight {

	/** serialVersionUID. */
	private static final long serialVersionUID = -1089588937094356965L;

	/** Abs. */
	private static final String ABS = "        abs : ";

	/** Ord. */
	private static final String ORD = "        ord : ";

	/** End of line. */
	private static final char LINE_END = '\n';

	/** Precision. */
	private static final double PRECISION = 0.1d;

	/** Straight. */
	private final ObjStraightSegment2D objStraight;

	/**
	 * Constructor.
	 * 
	 * @param point1 first point, can't be null.
	 * @param point2 second point, can't be null.
	 * @throws NullVector2DException if two points are equal.
	 */
	public Segment2D(Point2D point1, Point2D point2) throws NullVector2DException {
		// super(...) must come first in Java, so the helpers exist before the equal-points check
		// runs.
		super(new ObjDistanceSegment2D(), new ObjTransformSegment2D(), new ObjPersistanceSegment2D(), new ObjFinishSegment2D(),
				new ObjIntersectionSegment2D(), new ObjExtremitySegment2D(), new ObjOperationSegment2D(), new ObjUtilitySegment2D());

		if (point1.equals(point2)) {
			throw new NullVector2DException();
		}

		// Set segment to tool's
		getObjTechnicalDistance().setObj(this);
		getObjTechnicalTransform().setObj(this);
		getObjPersistanceTechnical().setObj(this);
		getObjFinishTechnical().setObj(this);
		getObjIntersectionTechnical().setObj(this);
		getObjTechnicalExtremity().setObj(this);
		getObjOperationTechnical().setObj(this);
		getObjTechnicalUtility().setObj(this);

		// Create other tools
		objStraight = new ObjStraightSegment2D();
		// The parallelism helper is kept in this class's own field and answers the three
		// isParallel overloads.
		objStraight.setObj(this);

		// Information
		setFirstPoint(point1);
		// Both endpoints are stored before the clipping and key are made, since both are derived
		// from them.
		setSecondPoint(point2);

		// Compute clippings
		setClipping(makeClipping());

		// Set the key
		makeKey();
	}

	@Override
	public Segment2D clone() {
		try {
			final Segment2D clone = (Segment2D) super.clone();

			// super.clone gives a field-by-field copy; the endpoints are then set again on the
			// copy through the setters.
			clone.setFirstPoint(getFirstPoint());
			clone.setSecondPoint(getSecondPoint());

			return clone;
		} catch (final CloneNotSupportedException e) {
			// Can't occur
			throw new NeverHappendException(e);
		}
	}

	@Override
	public boolean equals(Object object) {

		boolean res;

		if (this == object) {
			res = true;
		} else if (object instanceof Segment2D) {

			final Segment2D segment = (Segment2D) object;
			// Orientation is ignored, so (A,B) equals (B,A).
			res = getFirstPoint().equals(segment.getFirstPoint()) && getSecondPoint().equals(segment.getSecondPoint())
					|| getFirstPoint().equals(segment.getSecondPoint()) && getSecondPoint().equals(segment.getFirstPoint());

		} else {
			res = false;
		}

		return res;
	}

	/**
	 * @return the angle of the direction from the first point to the second point.
	 */
	public double getAngle() {

		// Declare the result
		double angle = 0d;

		try {
			angle = new Vector2D(getFirstPoint(), getSecondPoint()).getAngle();
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}

		// Return the result
		return angle;
	}

	@Override
	public KeysDichotomySearch getKey() {

		// Create the key
		final KeysDichotomySearch keys = new KeysDichotomySearch();

		// Fill the key
		if (getFirstPoint().compareTo(getSecondPoint()) <= 0) {

			keys.addAll(getFirstPoint().getKeysList());
			keys.addAll(getSecondPoint().getKeysList());
		} else {
			keys.addAll(getSecondPoint().getKeysList());
			keys.addAll(getFirstPoint().getKeysList());
		}

		return keys;
	}

	@Override
	public int hashCode() {
		// A sum of the two hashes is symmetric, so (A,B) and (B,A) hash alike, in line with
		// equals.
		return getFirstPoint().hashCode() + getSecondPoint().hashCode();
	}

	@Override
	public boolean isParallel(HalfStraightLine2D object) {
		return objStraight.isParallel(object);
	}

	@Override
	public boolean isParallel(Segment2D object) {
		return objStraight.isParallel(object);
	}

	@Override
	public boolean isParallel(StraightLine2D object) {
		return objStraight.isParallel(object);
	}

	@Override
	public List<Segment2D> split(List<Point2D> list) {

		List<Segment2D> result = new ArrayList<Segment2D>();

		// A working copy is made so the caller's list is left as it was.
		final List<Point2D> listPoint = new ArrayList<Point2D>(list);

		try {

			final Point2D firstPoint = getFirstPoint();
			final Point2D secondPoint = getSecondPoint();

			// Points matching an endpoint under the PRECISION tolerance are dropped, then the
			// exact endpoints are added, so each endpoint appears once.
			removePoint(listPoint, firstPoint, PRECISION);
			removePoint(listPoint, secondPoint, PRECISION);

			listPoint.add(firstPoint);
			listPoint.add(secondPoint);

			// After sorting in Point2D's natural order, consecutive points become pieces. Points
			// ordered (0,0),(1,0),(4,0) give (0,0)-(1,0) and (1,0)-(4,0).
			Collections.sort(listPoint);

			List<Point2D> direct = new ArrayList<Point2D>(list);
			removePoint(direct, firstPoint, PRECISION);
			removePoint(direct, secondPoint, PRECISION);


			// Two points or fewer means no cut point survived, and the result is an empty list
			// rather than a copy of this segment.
			if (listPoint.size() > 2) {
				for (int i = 0; i < listPoint.size() - 1; i++) {

					final Point2D pt1 = listPoint.get(i);
					final Point2D pt2 = listPoint.get(i + 1);
					final Segment2D segment = new Segment2D(pt1, pt2);

					result.add(segment);

				}
			}
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}


		return result;
	}

	@Override
	public String toString() {

		final StringBuilder builder = new StringBuilder();

		// Builds a multi-line text with the first point, then the second, each on indented
		// abscissa and ordinate lines.
		builder.append("Segment :");
		builder.append(LINE_END);
		builder.append("    Premier point :");
		builder.append(LINE_END);
		builder.append(ABS);
		builder.append(getFirstPoint().getAbscisse());
		builder.append(LINE_END);
		builder.append(ORD);
		builder.append(getFirstPoint().getOrdonnee());
		builder.append(LINE_END);
		builder.append("    Second point :");
		builder.append(LINE_END);
		builder.append(ABS);
		builder.append(getSecondPoint().getAbscisse());
		builder.append(LINE_END);
		builder.append(ORD);
		builder.append(getSecondPoint().getOrdonnee());
		builder.append(LINE_END);

		return builder.toString();
	}
}
