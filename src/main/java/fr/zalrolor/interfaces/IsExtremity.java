package fr.zalrolor.interfaces;

import fr.zalrolor.point.Point2D;

/**
 * Object with two extremities.
 */
public interface IsExtremity {
    /**
     * Gets the first point.
     *
     * @return the first point
     */
    Point2D getFirstPoint();

    /**
     * Gets the middle point.
     *
     * @return the middle point
     */
    Point2D getMiddlePoint();

    /**
     * Gets the other extremity.
     *
     * @param pointStart one extremity
     *
     * @return the other extremity
     */
    Point2D getNextPoint(Point2D pointStart);

    /**
     * Gets the second point.
     *
     * @return the second point
     */
    Point2D getSecondPoint();

    /**
     * Length of the object.
     *
     * @return the length
     */
    double length();

    /**
     * Sets the first point.
     *
     * @param first the first point
     */
    void setFirstPoint(Point2D first);

    /**
     * Sets the second point.
     *
     * @param second the second point
     */
    void setSecondPoint(Point2D second);
}
