package fr.zalrolor.interfaces;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.point.Point2D;

import java.util.List;

/**
 * Object with the common operations.
 *
 * @param <T> - Object type.
 */
public interface HasOperation<T> {
    /**
     * Adds the points of the object to a list.
     *
     * @param listAll the list of points
     */
    void addPoints(List<Point2D> listAll);

    /**
     * Tells whether a point belongs to the object.
     *
     * @param pointM the point
     *
     * @return true if the point belongs to the object
     */
    boolean belongs(Point2D pointM);

    /**
     * Makes the parallel objects at a distance.
     *
     * @param distance the distance
     *
     * @return the parallel objects
     *
     * @throws NotPossibleException if no parallel object can be made
     */
    List<T> makeParallel(double distance) throws NotPossibleException;
}
