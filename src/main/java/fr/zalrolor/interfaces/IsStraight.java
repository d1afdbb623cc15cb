package fr.zalrolor.interfaces;

import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

/**
 * Straight object, with a direction.
 */
public interface IsStraight {
    /**
     * Tells whether the object is parallel to a half straight line.
     *
     * @param halfStraightLine the half straight line
     *
     * @return true if parallel
     */
    boolean isParallel(HalfStraightLine2D halfStraightLine);

    /**
     * Tells whether the object is parallel to a segment.
     *
     * @param segment the segment
     *
     * @return true if parallel
     */
    boolean isParallel(Segment2D segment);

    /**
     * Tells whether the object is parallel to a straight line.
     *
     * @param straightLine the straight line
     *
     * @return true if parallel
     */
    boolean isParallel(StraightLine2D straightLine);
}
