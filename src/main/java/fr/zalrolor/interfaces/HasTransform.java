package fr.zalrolor.interfaces;

import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

/**
 * Object that can be transformed.
 *
 * @param <T> - Object type.
 */
public interface HasTransform<T> {
    /**
     * Homothety.
     *
     * @param pointO the center
     * @param ratio  the ratio
     *
     * @return the transformed object
     */
    T homothety(Point2D pointO, double ratio);

    /**
     * Rotation.
     *
     * @param pointO the center
     * @param angle  the angle
     *
     * @return the transformed object
     */
    T rotate(Point2D pointO, double angle);

    /**
     * Axial symetry.
     *
     * @param line the axis
     *
     * @return the transformed object
     */
    T symetry(StraightLine2D line);

    /**
     * Translation.
     *
     * @param deltaX the delta x
     * @param deltaY the delta y
     *
     * @return the transformed object
     */
    T translation(double deltaX, double deltaY);
}
