package fr.zalrolor.familly;

import fr.zalrolor.interfaces.IsTechnicalFinish;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

/**
 * the abstract class AbstractObjFinish
 *
 * @param <T> le type géométrique
 */
public abstract class AbstractObjFinish<T extends AbstractLineFinish<T>> extends AbstractObjTechnicalCut<T> implements IsTechnicalFinish<T> {

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 3304590071906745237L;

    /**
     * the clipping variable
     */
    private RectangleClip2D clipping;

    /**
     * Constructeur de la classe AbstractObjFinish
     * 
     */
    protected AbstractObjFinish() {
        super();
    }

    /**
     * Stays null until setClipping is called.
     */
    @Override
    public final RectangleClip2D getClipping() {
        return this.clipping;
    }

    @Override
    public final Point2D getPointBottomLeft() {
        // The corner accessors read the clipping rectangle. Calling them before setClipping throws
        // a NullPointerException.
        return this.getClipping().getPointBottomLeft();
    }

    @Override
    public final Point2D getPointBottomRight() {
        return this.getClipping().getPointBottomRight();
    }

    @Override
    public final Point2D getPointTopLeft() {
        return this.getClipping().getPointTopLeft();
    }

    @Override
    public final Point2D getPointTopRight() {
        return this.getClipping().getPointTopRight();
    }

    /**
     * Mutateur du champ clipping.
     *
     * @param clippingVal La nouvelle valeur du champ clipping
     */
    @Override
    public final void setClipping(final RectangleClip2D clippingVal) {
        this.clipping = clippingVal;
    }
}
