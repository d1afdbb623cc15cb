package fr.zalrolor.makers;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Static factories for Segment2D; not instantiable.
 */
public final class Segment2DMaker {
	
	private Segment2DMaker() {
		super();
	}
	
	/**
	 * Builds a cross centered on obj: one horizontal segment of length width and one vertical of
	 * length height, in that order.
	 */
	public static List<Segment2D> makeCrossSegment(final Point2D obj, final double width, 
			final double height) {
		try {
			final List<Segment2D> segs = new ArrayList<Segment2D>();
			// A zero width or height returns an empty list rather than a cross with a zero-length
			// arm.
			if (Double.compare(width, 0) == 0 || Double.compare(height, 0) == 0) {
				// Noting to do, just return the empty list.
			} else {
				Point2D first = obj.translation(-width / 2, 0);
				Point2D second = obj.translation(width / 2, 0);
				Segment2D segOne = new Segment2D(first, second);
				segs.add(segOne);
				
				first = obj.translation(0, -height / 2);
				second = obj.translation(0, height / 2);
				Segment2D segTwo = new Segment2D(first, second);
				segs.add(segTwo);
			}
			return segs;
		} catch (NullVector2DException exc) {
			// Non-zero width and height keep each segment's ends distinct, so no zero vector is
			// expected.
			throw new NeverHappendException(exc);
		}
	}
	/**
	 * To make simple segment whitin two points.
	 * @param first first point belongs to segment.
	 * @param second second point belongs to segment.
	 * @return the segment linking first and second points.
	 * @throws NullVector2DException 
	 */
	public static Segment2D makeSimpleSegment(final Point2D first, final Point2D second) 
			throws NullVector2DException {
		return new Segment2D(first, second);
	}
	/**
	 * The tangent segments between the two arcCircles.
	 * @param one the first arcCircle the list of tangent segments are tangent.
	 * @param two the second arcCircle the list of tangent segments are tangent
	 * @return the segments linking the two arcs.
	 * @throws NotPossibleException 
	 */
	public static List<Segment2D> makeTangentTwoCircleSegment(final ArcCircle2D one, final ArcCircle2D two)
	throws NotPossibleException{
		try {
			// Each tangent line touches each arc once, so the first crossing with each is taken as
			// its contact point.
			final List<StraightLine2D> tangentStraightLines = StraightLine2DMaker.makeTangentTwoCircleStraightLine(one, two);
			final List<Segment2D> solutions = new ArrayList<Segment2D>(tangentStraightLines.size());
			for (StraightLine2D line:tangentStraightLines) {
				final List<Point2D> firstPtTangent = line.intersection(one, true);
				final List<Point2D> secondPtTangent = line.intersection(two, true);
				final Point2D firstPt = firstPtTangent.get(0);
				final Point2D secondPt = secondPtTangent.get(0);
				// Contact points that coincide would make a zero-length segment, so that line is
				// skipped and the list may be shorter than the number of lines.
				if (!firstPt.equals(secondPt)) {
					final Segment2D segment = new Segment2D(firstPt, secondPt);
					solutions.add(segment);
				}
			}
			return solutions;
		} catch (NullVector2DException exc) {
			// The equality check keeps segment ends distinct, so no zero vector is expected.
			throw new NeverHappendException(exc);
		}
	}
	/**
	 * The tangent segments between a circle and an arcCircle.
	 * @param circle the first Circle the list of tangent segments are tangent.
	 * @param arc the second arcCircle the list of tangent segments are tangent
	 * @return the segments linking the circle and the arc.
	 * @throws NotPossibleException 
	 */
	public static List<Segment2D> makeTangentTwoCircleSegment(final Circle2D circle, final ArcCircle2D arc) 
	throws NotPossibleException{
		final List<Segment2D> solutions = new ArrayList<Segment2D>();
		try {
			final List<StraightLine2D> tangentStraightLines = StraightLine2DMaker.makeTangentTwoCircleStraightLine(circle, arc);
			for (StraightLine2D line:tangentStraightLines) {
				final List<Point2D> firstPtTangent = line.intersection(circle, true);
				// The same contact-point rule as above, for a circle and an arc.
				final List<Point2D> secondPtTangent = line.intersection(arc, true);
				final Point2D firstPt = firstPtTangent.get(0);
				final Point2D secondPt = secondPtTangent.get(0);
				if (!firstPt.equals(secondPt)) {
					final Segment2D segment = new Segment2D(firstPt, secondPt);
					solutions.add(segment);
				}
			}
			return solutions;
		} catch (NullVector2DException exc) {
			throw new NeverHappendException(exc);
		}
	}
	/**
	 * The segments that are tangent to the two circles.
	 * @param first the fist circle the straight lines are tangent.
	 * @param second the second circle the straight lines are tangent.
	 * @return the segments that are tangent to the two circles.
	 */
	public static List<Segment2D> makeTangentTwoCircleSegment(final Circle2D first, final Circle2D second) 
	throws NotPossibleException{
		try {
			final List<Segment2D> solutions = new ArrayList<Segment2D>();
			// Up to one segment per common tangent line; lines whose two contact points coincide
			// are left out.
			final List<StraightLine2D> tangentStraightLine = StraightLine2DMaker.makeTangentTwoCircleStraightLine(first, second);
			for (StraightLine2D line:tangentStraightLine) {
				final List<Point2D> firstPtTangent = line.intersection(first, true);
				final List<Point2D> secondPtTangent = line.intersection(second, true);
				final Point2D firstPt = firstPtTangent.get(0);
				final Point2D secondPt = secondPtTangent.get(0);
				if (!firstPt.equals(secondPt)){
					final Segment2D segment = new Segment2D(firstPt, secondPt);
					solutions.add(segment);
				}
			}
			return solutions;
		} catch (NullVector2DException exc) {
			throw new NeverHappendException(exc);
		}
	}
}
