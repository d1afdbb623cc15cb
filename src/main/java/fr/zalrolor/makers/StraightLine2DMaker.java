package fr.zalrolor.makers;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.IsExtremity;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory of straight lines.
 */
public final class StraightLine2DMaker {

    /**
     * Private constructor, utility class.
     */
    private StraightLine2DMaker() {
        super();
    }

    // -------------------------------------------------------------------------
    // BISECTOR
    // -------------------------------------------------------------------------
    /**
     * Bisectrice de deux demi-droites.
     * 
     * @param half1
     *            the first line.
     * @param half2
     *            the second line.
     * @return the bisector.
     * @throws NotPossibleException
     *             if not possible.
     */
    public static StraightLine2D makeBisectorStraightLine(final HalfStraightLine2D half1, final HalfStraightLine2D half2)
            throws NotPossibleException {
        // Both half lines must start at the same point and must not be parallel. The bisector
        // passes through that shared origin and needs a real angle to split.
        if (!half1.getPoint().equals(half2.getPoint()) || half1.isParallel(half2)) {
            throw new NotPossibleException();
        }
        // The result is anchored at the common origin, so it does not matter which half line is
        // passed first.
        return StraightLine2DMaker.processBissector(half1, half2);
    }

    /**
     * bisectrice d'une demi-droite et d'un segment.
     * 
     * @param half
     *            La demi-droite.
     * @param segment
     *            Le segment.
     * @return Une bisectrice.
     * @throws NotPossibleException
     *             Si impossible.
     */
    public static StraightLine2D makeBisectorStraightLine(final HalfStraightLine2D half, final Segment2D segment)
            throws NotPossibleException {
        final Point2D point1 = segment.getFirstPoint();
        final Point2D point2 = segment.getSecondPoint();
        // The half line may start at either extremity of the segment. treatBisector orients the
        // segment away from whichever extremity it is.
        if ((!half.getPoint().equals(point1) && !half.getPoint().equals(point2)) || half.isParallel(segment)) {
            throw new NotPossibleException();
        }
        return StraightLine2DMaker.treatBisector(half, point1, point2);
    }

    /**
     * Bisectrice de deux segments.
     * 
     * @param segment1
     *            Le premier segment.
     * @param segment2
     *            Le second segment.
     * @return La droite.
     * @throws NotPossibleException
     *             Si impossible.
     */
    public static StraightLine2D makeBisectorStraightLine(final Segment2D segment1, final Segment2D segment2)
            throws NotPossibleException {
        StraightLine2D line = null;
        // first step : analysis.
        final Point2D ext1Point1 = segment1.getFirstPoint();
        final Point2D ext1Point2 = segment1.getSecondPoint();
        final Point2D ext2Point1 = segment2.getFirstPoint();
        final Point2D ext2Point2 = segment2.getSecondPoint();
        // second : the segments must not be parallel.
        if (segment1.isParallel(segment2)) {
            throw new NotPossibleException();
        }
        // third : make the vectors starting from the common extremity.
        try {
            final Vector2D vector1;
            final Vector2D vector2;
            // Both vectors start at the shared extremity and point to the other end of their own
            // segment, so getVect splits the angle at that vertex. The four tests run in a fixed
            // order and the first match chooses the vertex.
            if (ext1Point1.equals(ext2Point1)) {
                vector1 = new Vector2D(ext1Point1, ext1Point2);
                vector2 = new Vector2D(ext2Point1, ext2Point2);
            } else if (ext1Point1.equals(ext2Point2)) {
                vector1 = new Vector2D(ext1Point1, ext1Point2);
                vector2 = new Vector2D(ext2Point2, ext2Point1);
            } else if (ext1Point2.equals(ext2Point1)) {
                vector1 = new Vector2D(ext1Point2, ext1Point1);
                vector2 = new Vector2D(ext2Point1, ext2Point2);
            } else if (ext1Point2.equals(ext2Point2)) {
                vector1 = new Vector2D(ext1Point2, ext1Point1);
                vector2 = new Vector2D(ext2Point2, ext2Point1);
            } else {
                // Segments with no common extremity have no vertex to bisect at.
                throw new NotPossibleException();
            }
            final Vector2D vect = StraightLine2DMaker.getVect(vector1, vector2);
            // These are the same tests in the same order, so the line is anchored at the vertex
            // chosen above. Every path that reaches the return has assigned line.
            if (ext1Point1.equals(ext2Point1) || ext1Point1.equals(ext2Point2)) {
                line = new StraightLine2D(ext1Point1, vect);
            } else if (ext1Point2.equals(ext2Point1) || ext1Point2.equals(ext2Point2)) {
                line = new StraightLine2D(ext1Point2, vect);
            }
        } catch (final NullVector2DException e) {
            // The checked exception becomes unchecked, so this method only declares
            // NotPossibleException.
            throw new NeverHappendException(e);
        }
        return line;
    }

    /**
     * Make the mediator straight line.
     * 
     * @param segment
     *            the input segment.
     * @return the mediator straight line.
     */
    public static StraightLine2D makeMediatorStraightLine(final IsExtremity segment) {
        // first : the middle point.
        final Point2D point = Point2DMaker.makeMiddlePoint(segment);
        // result
        final StraightLine2D line = StraightLine2DMaker.makeOrthogonalStraightLine(point, segment);
        // return
        return line;
    }

    /**
     * Make the mediator straight line.
     * 
     * @param point1
     *            the first point.
     * @param point2
     *            the second point.
     * @return the mediator straight line.
     * @throws NullVector2DException
     *             if null vector.
     */
    public static StraightLine2D makeMediatorStraightLine(final Point2D point1, final Point2D point2)
            throws NullVector2DException {
        // Any NullVector2DException thrown by this method comes from building this segment. The
        // IsExtremity overload declares none.
        final IsExtremity segment = new Segment2D(point1, point2);
        // The perpendicular bisector passes through the midpoint and is orthogonal to the
        // direction from point1 to point2.
        return makeMediatorStraightLine(segment);
    }

    // -------------------------------------------------------------------------
    // MAKE ORTHO
    // -------------------------------------------------------------------------
    /**
     * Make an orthogonal straight line to a half straight line.
     * 
     * @param point
     *            the point.
     * @param half
     *            the input half straight line.
     * @return the orthogonal straight line.
     */
    public static StraightLine2D makeOrthogonalStraightLine(final Point2D point, final HalfStraightLine2D half) {
        // first directeur vector.
        final Vector2D vector = half.getDirectorVector();
        // second : new vector
        final Vector2D vectorRes = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
        // Make the new straight line
        final StraightLine2D line = new StraightLine2D(point, vectorRes);
        return line;
    }

    /**
     * Make an orthogonal straight line to a segment.
     * 
     * @param point
     *            the point.
     * @param segment
     *            the input segment.
     * @return the orthogonal straight line.
     */
    public static StraightLine2D makeOrthogonalStraightLine(final Point2D point, final IsExtremity segment) {
        // first directeur vector of the line.
        try {
            final Point2D point1 = segment.getFirstPoint();
            final Point2D point2 = segment.getSecondPoint();
            // The direction runs from the first point to the second. The orthogonal is normalised,
            // so the director is unit length whatever the segment length.
            final Vector2D vector = new Vector2D(point1, point2);
            // second : new vector
            final Vector2D vectorRes = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
            // Make the new straight line
            final StraightLine2D line = new StraightLine2D(point, vectorRes);
            return line;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Make an orthogonal straight line to a straight line.
     * 
     * @param point
     *            the point.
     * @param straightLine
     *            the input straight line.
     * @return the orthogonal straight line.
     */
    public static StraightLine2D makeOrthogonalStraightLine(final Point2D point, final StraightLine2D straightLine) {
        // first directeur vector.
        final Vector2D vector = straightLine.getDirectorVector();
        // second : new vector
        final Vector2D vectorRes = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
        // Make the new straight line
        final StraightLine2D line = new StraightLine2D(point, vectorRes);
        return line;
    }

    // -------------------------------------------------------------------------
    // MAKE PARALLELE
    // -------------------------------------------------------------------------
    /**
     * Creation of the parallel straight lines.
     * 
     * @param distance
     *            the distance between the parallel straight line and the input.
     * @param line1
     *            the input straight line.
     * @return the two parallel straight lines.
     */
    public static List<StraightLine2D> makeParallelStraightLine(final double distance, final HalfStraightLine2D line1) {
        // List creation
        final List<StraightLine2D> res = new ArrayList<StraightLine2D>();
        final Point2D point = line1.getPoint();
        final Vector2D vector = line1.getDirectorVector();
        // The normal is the director rotated by +90 degrees and has unit length, so each offset
        // point lies exactly distance away from the input line. Example: direction (3,4) gives
        // normal (-0.8,0.6), and from (0,0) with distance 5 the offsets are (-4,3) and (4,-3).
        final Vector2D vect1 = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
        final Point2D point1 = point.translation(vect1.getAbscisse() * distance, vect1.getOrdonnee() * distance);
        final Point2D point2 = point.translation(-vect1.getAbscisse() * distance, -vect1.getOrdonnee() * distance);
        // Creation of the straight lines.
        final StraightLine2D line2 = new StraightLine2D(point1, vector);
        final StraightLine2D line3 = new StraightLine2D(point2, vector);
        // Add to the result
        res.add(line2);
        res.add(line3);
        return res;
    }

    /**
     * Creation of the parallel straight lines.
     * 
     * @param distance
     *            the distance between the parallel straight line and the input
     *            segment.
     * @param segment
     *            the input segment.
     * @return the two parallel straight lines.
     */
    public static List<StraightLine2D> makeParallelStraightLine(final double distance, final Segment2D segment) {
        // List creation
        final List<StraightLine2D> res = new ArrayList<StraightLine2D>();
        // first directive vector
        try {
            final Point2D point1 = segment.getFirstPoint();
            final Point2D point2 = segment.getSecondPoint();
            // The lines are anchored at the first point. Any point of the segment gives the same
            // parallel lines.
            final Vector2D vector = new Vector2D(point1, point2);
            final Vector2D vect1 = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
            final Point2D point11 = point1.translation(vect1.getAbscisse() * distance, vect1.getOrdonnee() * distance);
            final Point2D point12 = point1.translation(-vect1.getAbscisse() * distance, -vect1.getOrdonnee() * distance);
            // Creation of the straight lines.
            final StraightLine2D line2 = new StraightLine2D(point11, vector);
            final StraightLine2D line3 = new StraightLine2D(point12, vector);
            // Add to the result
            res.add(line2);
            res.add(line3);
            return res;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Creation of the parallel straight lines.
     * 
     * @param distance
     *            the distance between the parallel straight line and the input.
     * @param line1
     *            the input straight line.
     * @return the two parallel straight lines.
     */
    public static List<StraightLine2D> makeParallelStraightLine(final double distance, final StraightLine2D line1) {
        // List creation
        final List<StraightLine2D> res = new ArrayList<StraightLine2D>();
        final Point2D point = line1.getPoint();
        final Vector2D vector = line1.getDirectorVector();
        final Vector2D vect1 = Vector2DMaker.makeOrthogonalUnitLengthVector(vector);
        // These are the same offsets as for a half line, taken from the line's own anchor point.
        final Point2D point1 = point.translation(vect1.getAbscisse() * distance, vect1.getOrdonnee() * distance);
        final Point2D point2 = point.translation(-vect1.getAbscisse() * distance, -vect1.getOrdonnee() * distance);
        // Creation of the straight lines.
        final StraightLine2D line2 = new StraightLine2D(point1, vector);
        final StraightLine2D line3 = new StraightLine2D(point2, vector);
        // Add to the result
        res.add(line2);
        res.add(line3);
        return res;
    }

    /**
     * Make a parallel straight line.
     * 
     * @param point
     *            the point.
     * @param half
     *            the input straight line.
     * @return the new straight line.
     */
    public static StraightLine2D makeParallelStraightLine(final Point2D point, final HalfStraightLine2D half) {
        // first directeur vector.
        final Vector2D vector = half.getDirectorVector();
        // Make the new straight line
        final StraightLine2D line = new StraightLine2D(point, vector);
        return line;
    }

    /**
     * Make a parallel straight line.
     * 
     * @param point
     *            the point.
     * @param segment
     *            the input segment.
     * @return the new straight line.
     */
    public static StraightLine2D makeParallelStraightLine(final Point2D point, final IsExtremity segment) {
        // first directeur vector of the segment.
        StraightLine2D line = null;
        try {
            final Point2D point1 = segment.getFirstPoint();
            final Point2D point2 = segment.getSecondPoint();
            // The director runs from the first point to the second and keeps the segment's length.
            final Vector2D vector = new Vector2D(point1, point2);
            // new straight line.
            line = new StraightLine2D(point, vector);
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
        return line;
    }

    /**
     * Make a parallel straight line.
     * 
     * @param point
     *            the point.
     * @param straightLine
     *            the input straight line.
     * @return the new straight line.
     */
    public static StraightLine2D makeParallelStraightLine(final Point2D point, final StraightLine2D straightLine) {
        // first directeur vector.
        final Vector2D vector = straightLine.getDirectorVector();

        // Make the new straight line
        final StraightLine2D line = new StraightLine2D(point, vector);
        return line;
    }

    /**
     * Creation of the straight line with a director vector and an angle.
     * 
     * @param point
     *            the beginning point.
     * @param angle
     *            the angle of the director vector.
     * @return the straight line.
     */
    public static StraightLine2D makeStraightLine(final Point2D point, final double angle) {
        // The angle is in radians, as Math.cos and Math.sin expect, so the director has unit
        // length.
        final Vector2D vector = Vector2DMaker.makeVectorWithAngle(angle);
        final StraightLine2D line = new StraightLine2D(point, vector);
        return line;
    }

    /**
     * Creation of the StraightLine2D.
     * 
     * @param point1
     *            first point.
     * @param point2
     *            the second point
     * @return the straight line.
     * @throws NullVector2DException
     *             if null vector.
     */
    public static StraightLine2D makeStraightLine(final Point2D point1, final Point2D point2) throws NullVector2DException {
        // Any NullVector2DException thrown by this method comes from this constructor.
        final StraightLine2D line = new StraightLine2D(point1, point2);
        return line;
    }

    // -------------------------------------------------------------------------
    // MAKE
    // -------------------------------------------------------------------------
    /**
     * Creation of the straight line horizontal with the given point.
     * 
     * @param point
     *            Reference point.
     * @return the straight line.
     */
    public static StraightLine2D makeStraightLineHorizontal(final Point2D point) {
        try {
            // This is a fixed non-zero vector. The checked exception is wrapped so the method
            // declares none.
            final Vector2D vector = new Vector2D(1.0, 0.0);
            final StraightLine2D line = new StraightLine2D(point, vector);
            return line;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Creation of the straight line vertical with the given point.
     * 
     * @param point
     *            Reference point.
     * @return the straight line.
     */
    public static StraightLine2D makeStraightLineVertical(final Point2D point) {
        try {
            // This is a fixed non-zero vector. The checked exception is wrapped so the method
            // declares none.
            final Vector2D vector = new Vector2D(0.0, 1.0);
            final StraightLine2D line = new StraightLine2D(point, vector);
            return line;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Tangentes a un cercle en passant par un point.
     * 
     * @param point
     *            Le point de passage.
     * @param arc
     *            Un arc de cercle.
     * @return Une liste de 2 droites.
     * @throws NotPossibleException
     *             Si impossible.
     */
    public static List<StraightLine2D> makeTangentCircleStraightLine(final Point2D point, final ArcCircle2D arc)
            throws NotPossibleException {
        final List<StraightLine2D> list = new ArrayList<StraightLine2D>();
        try {
            final Point2D center = arc.getCenter();
            // Every tangency point sees the segment from point to center at a right angle, so it
            // lies on the circle with that segment as diameter. midPoint and measure are that
            // circle's centre and radius. Example: point (10,0) and centre (0,0) with radius 6
            // give an auxiliary circle at (5,0) with radius 5. It meets the circle at (3.6, 4.8)
            // and (3.6, -4.8), each at distance 8 from the point.
            final Point2D midPoint = Point2DMaker.makeMiddlePoint(point, center);
            final double measure = midPoint.distance(point);
            // the auxiliary circle.
            final Circle2D circle = new Circle2D(midPoint, measure);
            final Circle2D circleRef = new Circle2D(center, arc.getRadius());
            final List<Point2D> points = circle.intersection(circleRef, false);
            // Two crossings mean the point is outside the circle. Each tangent is kept only if its
            // tangency point lies on the arc, so the list may hold zero, one or two lines.
            if (points.size() == 2) {
                // Make the result.
                final Point2D point1 = points.get(0);
                final Point2D point2 = points.get(1);
                if (arc.belongs(point1)) {
                    final StraightLine2D line1 = new StraightLine2D(point, point1);
                    list.add(line1);
                }
                if (arc.belongs(point2)) {
                    final StraightLine2D line2 = new StraightLine2D(point, point2);
                    list.add(line2);
                }
            } else if (points.size() == 1) {
                // Make the result.
                if (arc.belongs(point)) {
                    // One crossing means the point is on the circle. The tangent there is
                    // orthogonal to the radius from center to point, and it is kept only if the
                    // point lies on the arc.
                    final StraightLine2D group = new StraightLine2D(center, point);
                    final StraightLine2D line = StraightLine2DMaker.makeOrthogonalStraightLine(point, group);
                    list.add(line);
                }
            } else {
                // No crossing, for example when the point is strictly inside the circle, means no
                // tangent exists. Any count other than one or two also ends here.
                throw new NotPossibleException();
            }
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
        return list;
    }

    /**
     * Tangentes a un cercle en passant par un point.
     * 
     * @param point
     *            Le point de passage.
     * @param circle
     *            Un cercle.
     * @return Une liste de 2 droites.
     * @throws NotPossibleException
     *             Si impossible.
     */
    public static List<StraightLine2D> makeTangentCircleStraightLine(final Point2D point, final Circle2D circle)
            throws NotPossibleException {
        final List<StraightLine2D> list = new ArrayList<StraightLine2D>();
        try {
            final Point2D center = circle.getCenter();
            final Point2D midPoint = Point2DMaker.makeMiddlePoint(point, center);
            final double measure = midPoint.distance(point);
            // the auxiliary circle.
            final Circle2D circle2 = new Circle2D(midPoint, measure);
            final List<Point2D> points = circle2.intersection(circle, false);
            // This is the arc construction without the arc filter, so two crossings always give
            // two lines.
            if (points.size() == 2) {
                // Make the result.
                final Point2D point1 = points.get(0);
                final Point2D point2 = points.get(1);
                final StraightLine2D line1 = new StraightLine2D(point, point1);
                final StraightLine2D line2 = new StraightLine2D(point, point2);
                list.add(line1);
                list.add(line2);
            } else if (points.size() == 1) {
                // Make the result.
                final StraightLine2D group = new StraightLine2D(center, point);
                final StraightLine2D line = StraightLine2DMaker.makeOrthogonalStraightLine(point, group);
                list.add(line);
            } else {
                // The point is strictly inside the circle or no crossing was found, so there is no
                // tangent.
                throw new NotPossibleException();
            }
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
        return list;
    }

    /**
     * Creation of the tangent between 2 circles.
     * 
     * @param arc1
     *            the first circle.
     * @param arc2
     *            the second circle.
     * @return the 4 tangents.
     * @throws NotPossibleException
     *             si impossible.
     */
    public static List<StraightLine2D> makeTangentTwoCircleStraightLine(final ArcCircle2D arc1, final ArcCircle2D arc2)
            throws NotPossibleException {
        // failing case
        try {
            final Point2D point1 = arc1.getCenter();
            final Point2D point2 = arc2.getCenter();
            // Concentric arcs have no centre line on which to build the tangents.
            if (point1.equals(point2)) {
                throw new NotPossibleException();
            }
            final List<StraightLine2D> list = new ArrayList<StraightLine2D>();
            // processOne chooses the construction by comparing the radii and appends only lines
            // that meet both arcs, so fewer than four lines may come back.
            processOne(arc1, arc2, list);
            return list;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Creation of the tangent between 2 circles.
     * 
     * @param circle
     *            the first circle.
     * @param arc
     *            the second circle.
     * @return the 4 tangents.
     * @throws NotPossibleException
     *             si impossible.
     */
    public static List<StraightLine2D> makeTangentTwoCircleStraightLine(final Circle2D circle, final ArcCircle2D arc)
            throws NotPossibleException {
        try {
            final Point2D point1 = circle.getCenter();
            final Point2D point2 = arc.getCenter();
            if (point1.equals(point2)) {
                throw new NotPossibleException();
            }
            final List<StraightLine2D> list = new ArrayList<StraightLine2D>();
            // Only the arc filters the lines, because the full circle holds every tangency point.
            treatOne(circle, arc, list);
            return list;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Creation of the tangent between 2 circles.
     * 
     * @param circle1
     *            the first circle.
     * @param circle2
     *            the second circle.
     * @return the 4 tangents.
     * @throws NotPossibleException
     *             si impossible.
     */
    public static List<StraightLine2D> makeTangentTwoCircleStraightLine(final Circle2D circle1, final Circle2D circle2)
            throws NotPossibleException {
        try {
            final Point2D point1 = circle1.getCenter();
            final Point2D point2 = circle2.getCenter();
            // Concentric circles have no centre line on which to place the homothety centres.
            if (point1.equals(point2)) {
                throw new NotPossibleException();
            }
            // List creation
            final List<StraightLine2D> list = new ArrayList<StraightLine2D>();
            final List<StraightLine2D> list1;
            final List<StraightLine2D> list2;
            // init
            final double measure1 = circle1.getRadius();
            final double measure2 = circle2.getRadius();
            // Double.compare orders the radii so the larger circle is the one passed to the
            // tangent helpers. Equal radii take the last branch.
            if (Double.compare(measure1, measure2) < 0) {
                // parallelle are made to the biggest circle.
                list1 = StraightLine2DMaker.tangentCircleExt(circle2, point1, point2, measure1, measure2);
                list2 = StraightLine2DMaker.tangentCircleInt(circle2, point1, point2, measure1, measure2);
            } else if (Double.compare(measure1, measure2) > 0) {
                // The centres and radii are swapped so the smaller circle's centre and radius come
                // first, in the same order as the branch above.
                list1 = StraightLine2DMaker.tangentCircleExt(circle1, point2, point1, measure2, measure1);
                list2 = StraightLine2DMaker.tangentCircleInt(circle1, point1, point2, measure1, measure2);
            } else {
                // the center line is computed.
                final Vector2D vector = new Vector2D(point1, point2);
                final StraightLine2D line = new StraightLine2D(point1, vector);
                // tangentCircleExt divides by k - 1, which is zero for equal radii. Here the
                // external tangents are the two lines parallel to the centre line, at a distance
                // equal to the radius.
                list1 = StraightLine2DMaker.makeParallelStraightLine(measure1, line);
                list2 = StraightLine2DMaker.tangentCircleInt(circle1, point1, point2, measure1, measure2);
            }
            // The result holds the external tangents first and the internal ones after them.
            list.addAll(list1);
            list.addAll(list2);
            return list;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    // -------------------------------------------------------------------------
    // PRIVATE
    // -------------------------------------------------------------------------

    /**
     * Get the bissector vector.
     * 
     * @param vector1
     *            the first vector.
     * @param vector2
     *            the second vector.
     * @return the vector.
     */
    private static Vector2D getVect(final Vector2D vector1, final Vector2D vector2) {

        final double angle1 = vector1.getAngle();
        final double angle2 = vector2.getAngle();
        // check pi.
        double angle0;
        // If the angles differ by more than pi, their plain mean points away from the smaller
        // angle between the vectors, so pi is added. Example: angles 0.1 and 6.0 have a mean of
        // 3.05, and 3.05 + pi is about 6.19, which is about -0.09 and lies halfway between 0.1 and
        // -0.28.
        if (Math.abs(angle2 - angle1) > Math.PI) {
            angle0 = (angle1 + angle2) / 2.0 + Math.PI;
        } else {
            angle0 = (angle1 + angle2) / 2.0;
        }
        final Vector2D vector = Vector2DMaker.makeVectorWithAngle(angle0);
        return vector;
    }

    /**
     * Process the bissector.
     * 
     * @param half1
     *            the first vector.
     * @param half2
     *            the second vector.
     * @return the result of the process.
     */
    private static StraightLine2D processBissector(final HalfStraightLine2D half1, final HalfStraightLine2D half2) {
        final Vector2D dir1 = half1.getDirectorVector();
        final Vector2D dir2 = half2.getDirectorVector();
        final double angle1 = dir1.getAngle();
        final double angle2 = dir2.getAngle();
        final double angleMin = Math.min(angle1, angle2);
        final double angleMax = Math.max(angle1, angle2);
        double delta = angleMax - angleMin;
        double anglePart = (angle1 + angle2) / 2.0;
        if (delta < 0.0) {
            delta += 2.0 * Math.PI;
        }
        // If the angles are at least pi apart, their plain mean points away from the angle between
        // the half lines, so pi is removed. For a line either direction gives the same result.
        // Example: angles 0.1 and 6.0 have a mean of 3.05, and 3.05 - pi is about -0.09, halfway
        // between 0.1 and 6.0 - 2 pi (about -0.28).
        if (delta >= Math.PI) {
            anglePart -= Math.PI;
        }
        final Vector2D direction = Vector2DMaker.makeVectorWithAngle(anglePart);
        final StraightLine2D line = new StraightLine2D(half1.getPoint(), direction);
        return line;
    }

    /**
     * Tangents between two arcs of equal radius.
     * 
     * @param arc1
     *            la cercle 1.
     * @param arc2
     *            la cercle 2
     * @param list
     *            la liste
     * @throws NotPossibleException
     *             Exception.
     * @throws NullVector2DException
     *             Exception.
     */
    private static void processFour(final ArcCircle2D arc1, final ArcCircle2D arc2, final List<StraightLine2D> list)
            throws NotPossibleException, NullVector2DException {

        final Point2D center1 = arc1.getCenter();
        final Point2D center2 = arc2.getCenter();
        final double measure1 = arc1.getRadius();
        final double measure2 = arc2.getRadius();
        final Circle2D circle = new Circle2D(center1, measure1);
        // the parallels lines.
        final Vector2D vect = new Vector2D(center1, center2);
        final StraightLine2D line0 = new StraightLine2D(center1, vect);
        // With equal radii the external tangents are the two parallels at radius distance from the
        // centre line.
        final List<StraightLine2D> list1 = StraightLine2DMaker.makeParallelStraightLine(measure1, line0);
        // the tangents lines.
        final List<StraightLine2D> list2 = StraightLine2DMaker.tangentCircleInt(circle, center1, center2, measure1,
                measure2);
        // adding.
        final List<StraightLine2D> entree = new ArrayList<StraightLine2D>();
        entree.addAll(list1);
        entree.addAll(list2);
        // the final filter.
        for (final StraightLine2D line : entree) {
            // A line is kept only when intersection reports it meeting both arcs. The order,
            // external tangents first, is preserved.
            if (!arc1.intersection(line, true).isEmpty() && !arc2.intersection(line, true).isEmpty()) {
                list.add(line);
            }
        }
    }

    /**
     * Tangents between two arcs, dispatched on the comparison of the radii.
     * 
     * @param arc1
     *            la cercle 1.
     * @param arc2
     *            la cercle 2
     * @param list
     *            la liste
     * @throws NotPossibleException
     *             Exception.
     * @throws NullVector2DException
     *             Exception.
     */
    private static void processOne(final ArcCircle2D arc1, final ArcCircle2D arc2, final List<StraightLine2D> list)
            throws NotPossibleException, NullVector2DException {
        final double measure1 = arc1.getRadius();
        final double measure2 = arc2.getRadius();
        // The branches mirror the circle version: the larger radius decides which circle receives
        // the tangents, and equal radii avoid the k - 1 division.
        if (Double.compare(measure1, measure2) < 0) {
            StraightLine2DMaker.processTwo(arc1, arc2, list);
        } else if (Double.compare(measure1, measure2) > 0) {
            StraightLine2DMaker.processThree(arc1, arc2, list);
        } else {
            StraightLine2DMaker.processFour(arc1, arc2, list);
        }
    }

    /**
     * Tangents between two arcs when the first radius is the greatest.
     * 
     * @param arc1
     *            la cercle 1.
     * @param arc2
     *            la cercle 2
     * @param list
     *            la liste
     * @throws NotPossibleException
     *             Exception.
     */
    private static void processThree(final ArcCircle2D arc1, final ArcCircle2D arc2, final List<StraightLine2D> list)
            throws NotPossibleException {

        final Point2D center1 = arc1.getCenter();
        final Point2D center2 = arc2.getCenter();
        final double measure1 = arc1.getRadius();
        final double measure2 = arc2.getRadius();
        final Circle2D circle = new Circle2D(center1, measure1);
        // arc1 is the larger, so its circle is passed, with the smaller centre and radius first.
        final List<StraightLine2D> list1 = StraightLine2DMaker.tangentCircleExt(circle, center2, center1, measure2,
                measure1);
        final List<StraightLine2D> list2 = StraightLine2DMaker.tangentCircleInt(circle, center1, center2, measure1,
                measure2);
        // adding.
        final List<StraightLine2D> entree = new ArrayList<StraightLine2D>();
        entree.addAll(list1);
        entree.addAll(list2);
        // the final filter.
        for (final StraightLine2D line : entree) {
            if (!arc1.intersection(line, true).isEmpty() && !arc2.intersection(line, true).isEmpty()) {
                list.add(line);
            }
        }

    }

    /**
     * Tangents between two arcs when the second radius is the greatest.
     * 
     * @param arc1
     *            la cercle 1.
     * @param arc2
     *            la cercle 2
     * @param list
     *            la liste
     * @throws NotPossibleException
     *             Exception.
     */
    private static void processTwo(final ArcCircle2D arc1, final ArcCircle2D arc2, final List<StraightLine2D> list)
            throws NotPossibleException {

        final Point2D center1 = arc1.getCenter();
        final Point2D center2 = arc2.getCenter();
        final double measure1 = arc1.getRadius();
        final double measure2 = arc2.getRadius();
        final Circle2D circle = new Circle2D(center2, measure2);
        // arc2 is the larger, so its circle is used, with arc1's centre and radius first.
        final List<StraightLine2D> list1 = StraightLine2DMaker.tangentCircleExt(circle, center1, center2, measure1,
                measure2);
        final List<StraightLine2D> list2 = StraightLine2DMaker.tangentCircleInt(circle, center1, center2, measure1,
                measure2);
        // adding.
        final List<StraightLine2D> entree = new ArrayList<StraightLine2D>();
        entree.addAll(list1);
        entree.addAll(list2);
        // the final filter.
        for (final StraightLine2D line : entree) {
            if (!arc1.intersection(line, true).isEmpty() && !arc2.intersection(line, true).isEmpty()) {
                list.add(line);
            }
        }

    }

    /**
     * Creation of the by exterior tangent straightlines.
     * 
     * @param circle
     *            the input circle.
     * @param center1
     *            the first center.
     * @param center2
     *            the second center.
     * @param measure1
     *            the first radius.
     * @param measure2
     *            the second radius.
     * @return the "tangent" straight lines.
     */
    private static List<StraightLine2D> tangentCircleExt(final Circle2D circle, final Point2D center1,
            final Point2D center2, final double measure1, final double measure2) {
        try {
            // Distance between the point
            final double k = measure2 / measure1;
            // This is the external homothety centre of the two circles. It lies on the centre line
            // beyond the smaller circle, at d * R / (R - r) from the larger centre. Every caller
            // passes the larger circle as circle, with its centre and radius second, so k > 1 and
            // dist > d. Example: larger centre (0,0) with radius 2 and smaller centre (6,0) with
            // radius 1 give k = 2 and dist = 12, which puts the point at (12,0).
            final double dist = center2.distance(center1) * k / (k - 1.0);
            // Direction vector normalized
            final Vector2D vect1 = new Vector2D(center2, center1).getUnitLength();
            // The centralCenter computation.
            final Point2D centralCenter = center2.translation(vect1.getAbscisse() * dist, vect1.getOrdonnee() * dist);
            // Make the tangent
            final List<StraightLine2D> list = StraightLine2DMaker.makeTangentCircleStraightLine(centralCenter, circle);
            // Tangents from a homothety centre to the larger circle also touch the smaller circle,
            // so they are common tangents.
            return list;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        } catch (final NotPossibleException e) {
            // If the homothety centre lies inside the circle, for example when one circle contains
            // the other, there are no tangents. The failure becomes an empty list so the other
            // family of tangents is still returned.
            return new ArrayList<StraightLine2D>();
        }
    }

    /**
     * Creation of the straightLines inner tangent.
     * 
     * @param circle
     *            the input circle.
     * @param center1
     *            the first center.
     * @param center2
     *            the second center.
     * @param measure1
     *            the first radius.
     * @param measure2
     *            the second radius.
     * @return the "tangent" straight lines.
     */
    private static List<StraightLine2D> tangentCircleInt(final Circle2D circle, final Point2D center1,
            final Point2D center2, final double measure1, final double measure2) {
        try {
            // Distance between the point
            final double k = measure2 / measure1;
            // This is the internal homothety centre, between the centres at d * r1 / (r1 + r2)
            // from center1, which is what d / (k + 1) equals. vect1 points from center2 to
            // center1, so negating it moves toward center2. Example: center1 (0,0) with radius 2
            // and center2 (6,0) with radius 1 give k = 0.5 and dist = 4, which puts the point at
            // (4,0).
            final double dist = center2.distance(center1) / (k + 1.0);
            // Direction vector normalized
            final Vector2D vect1 = new Vector2D(center2, center1).getUnitLength();
            // The "central" center computation.
            final Point2D centralCenter = center1.translation(-vect1.getAbscisse() * dist, -vect1.getOrdonnee() * dist);
            // Make the tangent
            final List<StraightLine2D> list = StraightLine2DMaker.makeTangentCircleStraightLine(centralCenter, circle);
            return list;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        } catch (final NotPossibleException e) {
            // Overlapping circles put the internal centre inside the circle, so no internal
            // tangent exists. The empty list lets the external tangents be returned alone.
            return new ArrayList<StraightLine2D>();
        }
    }

    /**
     * Bisectrice de d'une demi-droite et d'un segment, une demi-droite a chaque
     * extremite.
     * 
     * @param half
     *            La demi-droite.
     * @param point1
     *            First point.
     * @param point2
     *            Second point.
     * @return Une bisectrice
     */
    private static StraightLine2D treatBisector(final HalfStraightLine2D half, final Point2D point1,
            final Point2D point2) {
        try {
            final Vector2D dir1 = half.getDirectorVector();
            final Vector2D dir2;
            if (half.getPoint().equals(point1)) {
                // dir2 leaves the shared extremity toward the other end, so both directions start
                // at the same vertex.
                dir2 = new Vector2D(point1, point2);
            } else {
                dir2 = new Vector2D(point2, point1);
            }
            final double angle1 = dir1.getAngle();
            final double angle2 = dir2.getAngle();
            // The plain mean of the two angles gives the bisector direction.
            final double anglePart = (angle1 + angle2) / 2.0;
            final Vector2D direction = Vector2DMaker.makeVectorWithAngle(anglePart);
            final StraightLine2D line = new StraightLine2D(half.getPoint(), direction);
            return line;
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }

    }

    /**
     * Tangents between a circle and an arc of equal radius.
     * 
     * @param circle
     *            la cercle 1.
     * @param arc
     *            la cercle 2
     * @param list
     *            la liste
     * @throws NullVector2DException
     *             Exception.
     */
    private static void treatFour(final Circle2D circle, final ArcCircle2D arc, final List<StraightLine2D> list)
            throws NullVector2DException {
        final Point2D center1 = circle.getCenter();
        final Point2D center2 = arc.getCenter();
        final double measure1 = circle.getRadius();
        final double measure2 = arc.getRadius();
        // the parallels lines.
        final Vector2D vect = new Vector2D(center1, center2);
        final StraightLine2D line0 = new StraightLine2D(center1, vect);
        final List<StraightLine2D> list1 = StraightLine2DMaker.makeParallelStraightLine(measure1, line0);
        // the tangents lines.
        final List<StraightLine2D> list2 = StraightLine2DMaker.tangentCircleInt(circle, center1, center2, measure1,
                measure2);
        // adding.
        final List<StraightLine2D> entree = new ArrayList<StraightLine2D>();
        entree.addAll(list1);
        entree.addAll(list2);
        // the final filter.
        for (final StraightLine2D line : entree) {
            // Only the arc is tested, because the full circle holds every tangency point.
            if (!arc.intersection(line, true).isEmpty()) {
                list.add(line);
            }
        }
    }

    /**
     * Tangents between a circle and an arc, dispatched on the comparison of the
     * radii.
     * 
     * @param circle
     *            la cercle.
     * @param arc
     *            l'arc
     * @param list
     *            la liste
     * @throws NotPossibleException
     *             Exception.
     * @throws NullVector2DException
     *             Exception.
     */
    private static void treatOne(final Circle2D circle, final ArcCircle2D arc, final List<StraightLine2D> list)
            throws NotPossibleException, NullVector2DException {
        final double measure1 = circle.getRadius();
        final double measure2 = arc.getRadius();
        if (Double.compare(measure1, measure2) < 0) {
            // treatTwo takes the arc first, opposite to this method's order.
            StraightLine2DMaker.treatTwo(arc, circle, list);
        } else if (Double.compare(measure1, measure2) > 0) {
            StraightLine2DMaker.treatThree(circle, arc, list);
        } else {
            StraightLine2DMaker.treatFour(circle, arc, list);
        }
    }

    /**
     * Tangents between a circle and an arc when the circle radius is the
     * greatest.
     * 
     * @param circle
     *            la cercle
     * @param arc
     *            l'arc.
     * @param list
     *            la liste
     */
    private static void treatThree(final Circle2D circle, final ArcCircle2D arc, final List<StraightLine2D> list) {
        final Point2D center1 = circle.getCenter();
        final Point2D center2 = arc.getCenter();
        final double measure1 = circle.getRadius();
        final double measure2 = arc.getRadius();
        // The circle is the larger, so the smaller arc centre and radius come first.
        final List<StraightLine2D> list1 = StraightLine2DMaker.tangentCircleExt(circle, center2, center1, measure2,
                measure1);
        final List<StraightLine2D> list2 = StraightLine2DMaker.tangentCircleInt(circle, center1, center2, measure1,
                measure2);
        // adding.
        final List<StraightLine2D> entree = new ArrayList<StraightLine2D>();
        entree.addAll(list1);
        entree.addAll(list2);
        // the final filter.
        for (final StraightLine2D line : entree) {
            if (!arc.intersection(line, true).isEmpty()) {
                list.add(line);
            }
        }
    }

    /**
     * Tangents between a circle and an arc when the arc radius is the greatest.
     * 
     * @param arc
     *            la cercle.
     * @param circle
     *            la cercle 2
     * @param list
     *            la liste
     * @throws NotPossibleException
     *             Exception.
     */
    private static void treatTwo(final ArcCircle2D arc, final Circle2D circle, final List<StraightLine2D> list)
            throws NotPossibleException {
        final Point2D center1 = circle.getCenter();
        final Point2D center2 = arc.getCenter();
        final double measure1 = circle.getRadius();
        final double measure2 = arc.getRadius();
        final Circle2D circle2 = new Circle2D(center2, measure2);
        // The arc is the larger, so a full circle is built from it to hold the tangents.
        final List<StraightLine2D> list1 = StraightLine2DMaker.tangentCircleExt(circle2, center1, center2, measure1,
                measure2);
        final List<StraightLine2D> list2 = StraightLine2DMaker.tangentCircleInt(circle2, center1, center2, measure1,
                measure2);
        // adding.
        final List<StraightLine2D> entree = new ArrayList<StraightLine2D>();
        entree.addAll(list1);
        entree.addAll(list2);
        // the final filter.
        for (final StraightLine2D line : entree) {
            if (!arc.intersection(line, true).isEmpty()) {
                list.add(line);
            }
        }
    }
}
