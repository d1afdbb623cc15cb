package fr.zalrolor.interfaces;

import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

/**
 * Finite object, with a clipping box.
 */
public interface IsFinish {
    /**
     * Gets the clipping box.
     *
     * @return the clipping box
     */
    RectangleClip2D getClipping();

    /**
     * Gets the bottom left point of the clipping box.
     *
     * @return the point
     */
    Point2D getPointBottomLeft();

    /**
     * Gets the bottom right point of the clipping box.
     *
     * @return the point
     */
    Point2D getPointBottomRight();

    /**
     * Gets the top left point of the clipping box.
     *
     * @return the point
     */
    Point2D getPointTopLeft();

    /**
     * Gets the top right point of the clipping box.
     *
     * @return the point
     */
    Point2D getPointTopRight();

    /**
     * Computes the clipping box.
     *
     * @return the clipping box
     */
    RectangleClip2D makeClipping();

    /**
     * Sets the clipping box.
     *
     * @param clipping the clipping box
     */
    void setClipping(RectangleClip2D clipping);
}
