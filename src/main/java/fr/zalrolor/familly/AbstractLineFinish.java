package fr.zalrolor.familly;

import fr.zalrolor.interfaces.IsFinish;
import fr.zalrolor.interfaces.IsTechnical;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.interfaces.IsTechnicalFinish;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

/**
 * Class AbstractLineFinish.
 *
 * @param <T> the type parameter
 */
public abstract class AbstractLineFinish<T extends AbstractLineFinish<T>> extends AbstractLine<T> implements IsFinish {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = -6_545_073_788_050_026_536L;

    /**
     * This field is transient, so serialization does not write it.
     */
    private transient IsTechnicalFinish<T> objFinish;

    /**
     * Constructor AbstractLineFinish.
     *
     * @param objDist         the obj dist
     * @param objPersistance  the obj persistance
     * @param objTrans        the obj trans
     * @param objFinish       the obj finish
     * @param objIntersection the obj intersection
     * @param objOperation    the obj operation
     */
    public AbstractLineFinish(final IsTechnicalDistance<T> objDist, final IsTechnicalTransform<T> objTrans,
            final IsTechnicalPersistance<T> objPersistance, final IsTechnicalFinish<T> objFinish,
            final IsTechnicalIntersection<T> objIntersection, final IsTechnicalOperation<T> objOperation) {
        super(objDist, objTrans, objPersistance, objIntersection, objOperation);
        this.objFinish = objFinish;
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
     * Gets clipping.
     *
     * @return the clipping
     */
    @Override
    public final RectangleClip2D getClipping() {
        // The clipping and corner points come from the finish handler.
        return this.objFinish.getClipping();
    }

    /**
     * Gets obj technical finish.
     *
     * @return the obj technical finish
     */
    public final IsTechnical<T> getObjFinishTechnical() {
        return this.objFinish;
    }

    /**
     * Gets point bottom left.
     *
     * @return the point bottom left
     */
    @Override
    public final Point2D getPointBottomLeft() {
        return this.objFinish.getPointBottomLeft();
    }

    /**
     * Gets point bottom right.
     *
     * @return the point bottom right
     */
    @Override
    public final Point2D getPointBottomRight() {
        return this.objFinish.getPointBottomRight();
    }

    /**
     * Gets point top left.
     *
     * @return the point top left
     */
    @Override
    public final Point2D getPointTopLeft() {
        return this.objFinish.getPointTopLeft();
    }

    /**
     * Gets point top right.
     *
     * @return the point top right
     */
    @Override
    public final Point2D getPointTopRight() {
        return this.objFinish.getPointTopRight();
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
     * Make clipping.
     *
     * @return the clipping
     */
    @Override
    public final RectangleClip2D makeClipping() {
        return this.objFinish.makeClipping();
    }

    /**
     * Sets clipping.
     *
     * @param clipping the clipping
     */
    @Override
    public final void setClipping(final RectangleClip2D clipping) {
        // The clipping is stored through the finish handler, and the comparison key is not
        // refreshed here.
        this.objFinish.setClipping(clipping);
    }
}
