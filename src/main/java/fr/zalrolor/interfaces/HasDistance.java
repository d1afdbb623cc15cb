package fr.zalrolor.interfaces;

import fr.zalrolor.point.Point2D;

/**
 * Object that has a distance to a point.
 */
public interface HasDistance {
    /**
     * Distance to a point.
     *
     * @param pointM the point
     *
     * @return the distance
     */
    double distance(Point2D pointM);
}
