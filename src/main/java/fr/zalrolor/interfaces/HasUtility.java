package fr.zalrolor.interfaces;

import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.List;

/**
 * Object that can be cut in points and segments.
 */
public interface HasUtility {
    /**
     * Gets a list of points along the object.
     *
     * @param factor   the number of pieces
     * @param relative true to follow the object's direction
     *
     * @return the points
     */
    List<Point2D> getPointList(int factor, boolean relative);

    /**
     * Gets the segments that follow the object.
     *
     * @param relative true to follow the object's direction
     *
     * @return the segments
     */
    List<Segment2D> getRealSegmentList(boolean relative);

    /**
     * Gets a list of segments along the object.
     *
     * @param factor   the number of pieces
     * @param relative true to follow the object's direction
     *
     * @return the segments
     */
    List<Segment2D> getSegmentList(int factor, boolean relative);
}
