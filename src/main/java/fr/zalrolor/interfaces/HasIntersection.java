package fr.zalrolor.interfaces;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

/**
 * Object that can be intersected with the other objects.
 */
public interface HasIntersection {
    /**
     * Intersection with an arc of circle.
     *
     * @param arc the arc of circle
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(ArcCircle2D arc, boolean bInf);

    /**
     * Intersection with an arc of ellipse.
     *
     * @param arc the arc of ellipse
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(ArcEllipse2D arc, boolean bInf);

    /**
     * Intersection with a circle.
     *
     * @param circle the circle
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(Circle2D circle, boolean bInf);

    /**
     * Intersection with an ellipse.
     *
     * @param ellipse the ellipse
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(Ellipse2D ellipse, boolean bInf);

    /**
     * Intersection with an ellipse offset curve.
     *
     * @param obj the ellipse offset curve
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(EllipseCurveParallel obj, boolean bInf);

    /**
     * Intersection with a half straight line.
     *
     * @param line the half straight line
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(HalfStraightLine2D line, boolean bInf);

    /**
     * Intersection with an object.
     *
     * @param obj the object
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(HasIntersection obj, boolean bInf);

    /**
     * Intersection with a rectangle.
     *
     * @param rectangle the rectangle
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(Rectangle2D rectangle, boolean bInf);

    /**
     * Intersection with a segment.
     *
     * @param segment the segment
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(Segment2D segment, boolean bInf);

    /**
     * Intersection with a straight line.
     *
     * @param line the straight line
     * @param bInf true to keep the tangent points and the points outside the finite parts
     *
     * @return the intersection points
     */
    List<Point2D> intersection(StraightLine2D line, boolean bInf);
}
