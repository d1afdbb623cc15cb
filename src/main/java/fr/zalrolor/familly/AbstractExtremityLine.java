package fr.zalrolor.familly;

import fr.zalrolor.interfaces.HasUtility;
import fr.zalrolor.interfaces.IsExtremity;
import fr.zalrolor.interfaces.IsTechnical;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.interfaces.IsTechnicalExtremity;
import fr.zalrolor.interfaces.IsTechnicalFinish;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.interfaces.IsTechnicalUtility;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.List;

/**
 * Class Abstract ExtremityLine
 *
 * @param <T> the type parameter
 */

public abstract class AbstractExtremityLine<T extends AbstractLineFinish<T>> extends AbstractLineFinish<T> implements
        IsExtremity, HasUtility {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = 3_085_102_631_650_812_220L;
    /**
     * Both handlers are transient, so serialization does not write them.
     */
    private transient IsTechnicalExtremity<T> objExtremity;
    private transient IsTechnicalUtility<T> objUtility;

    /**
     * Instantiates a new Abstract ExtremityLine.
     *
     * @param objDist         the obj dist
     * @param objTransform    the obj transform
     * @param objPersistance  the obj persistance
     * @param objFinish       the obj finish
     * @param objIntersection the obj intersection
     * @param objExtremity    the obj extremity
     * @param objOperation    the obj operation
     * @param objUtility      the obj utility
     */
    public AbstractExtremityLine(final IsTechnicalDistance<T> objDist, final IsTechnicalTransform<T> objTransform,
            final IsTechnicalPersistance<T> objPersistance, final IsTechnicalFinish<T> objFinish,
            final IsTechnicalIntersection<T> objIntersection, final IsTechnicalExtremity<T> objExtremity,
            final IsTechnicalOperation<T> objOperation, final IsTechnicalUtility<T> objUtility) {
        super(objDist, objTransform, objPersistance, objFinish, objIntersection, objOperation);
        this.objExtremity = objExtremity;
        this.objUtility = objUtility;
    }

    /**
     * Equals boolean.
     *
     * @param obj the obj
     *
     * @return the boolean
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Gets first point.
     *
     * @return the first point
     */
    @Override
    public final Point2D getFirstPoint() {
        // The endpoints and length are read from the extremity handler, not from fields of this
        // class.
        return this.objExtremity.getFirstPoint();
    }

    /**
     * Gets middle point.
     *
     * @return the middle point
     */
    @Override
    public final Point2D getMiddlePoint() {
        return this.objExtremity.getMiddlePoint();
    }

    /**
     * Gets next point.
     *
     * @param pointStart the point start
     *
     * @return the next point
     */
    @Override
    public final Point2D getNextPoint(final Point2D pointStart) {
        return this.objExtremity.getNextPoint(pointStart);
    }

    /**
     * Gets obj technical extremity.
     *
     * @return the obj technical extremity
     */
    public final IsTechnical<T> getObjTechnicalExtremity() {
        return this.objExtremity;
    }

    /**
     * Gets obj technical utility.
     *
     * @return the obj technical utility
     */
    public final IsTechnical<T> getObjTechnicalUtility() {
        return this.objUtility;
    }

    /**
     * Gets points.
     *
     * @return the points
     */
    @Override
    public final List<Point2D> getPointList(final int factor, final boolean relative) {
        // The factor and relative arguments are passed to the utility handler unchanged.
        return this.objUtility.getPointList(factor, relative);
    }

    /**
     * Gets segment list.
     *
     * @return the segment list
     */
    @Override
    public final List<Segment2D> getRealSegmentList(final boolean relative) {
        return this.objUtility.getRealSegmentList(relative);
    }

    /**
     * Gets second point.
     *
     * @return the second point
     */
    @Override
    public final Point2D getSecondPoint() {
        return this.objExtremity.getSecondPoint();
    }

    /**
     * Gets segment list.
     *
     * @return the segment list
     */
    @Override
    public final List<Segment2D> getSegmentList(final int factor, final boolean relative) {
        return this.objUtility.getSegmentList(factor, relative);
    }

    /**
     * Hash code int.
     *
     * @return the int
     */
    @Override
    public int hashCode() {
        // A constant hash stays consistent with key-based equals.
        int hashcode = 0;
        return hashcode;
    }

    /**
     * Length double.
     *
     * @return the double
     */
    @Override
    public final double length() {
        return this.objExtremity.length();
    }

    /**
     * Sets first point.
     *
     * @param first the first
     */
    @Override
    public void setFirstPoint(final Point2D first) {
        // The stored comparison key is not updated here. equals and compareTo keep using the old
        // key until makeKey is called again.
        this.objExtremity.setFirstPoint(first);
    }

    /**
     * Sets second point.
     *
     * @param second the second
     */
    @Override
    public void setSecondPoint(final Point2D second) {
        this.objExtremity.setSecondPoint(second);
    }

}
