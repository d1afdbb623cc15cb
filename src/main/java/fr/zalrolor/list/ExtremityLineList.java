package fr.zalrolor.list;

import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * A list of lines with extremities.
 *
 * @param <T> - Line type.
 */
public class ExtremityLineList<T extends AbstractExtremityLine<?>> extends ArrayList<T> {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = 1_562_994_208_417_300_754L;

    /**
     * Distance from a point to the nearest element.
     *
     * @param point the point
     *
     * @return the distance, infinite for an empty list
     */
    public double distance(final Point2D point) {
        // Starting at infinity lets any element lower the value, and an empty list returns
        // infinity.
        double result = Double.POSITIVE_INFINITY;
        for (final T elem : this) {
            result = Math.min(result, elem.distance(point));
        }
        return result;
    }

    /**
     * Gets the union of the clipping boxes of the elements.
     *
     * @return the clipping box, null for an empty list
     */
    public RectangleClip2D getClipping() {
        RectangleClip2D result = null;
        for (final T elem : this) {
            final RectangleClip2D clipping = elem.getClipping();
            // The first box is taken as is, and later ones are merged into it. An empty list
            // returns null, so callers must check.
            result = result == null ? clipping : clipping.getUnion(result);
        }
        return result;
    }

    /**
     * Homothety of each element.
     *
     * @param pointO the center
     * @param ratio  the ratio
     *
     * @return the list of the transformed elements
     */
    public ExtremityLineList<T> homothety(final Point2D pointO, final double ratio) {
        // The transformations build a new list. This list keeps its size and order.
        return this.transform(elem -> elem.homothety(pointO, ratio));
    }

    /**
     * Rotation of each element.
     *
     * @param pointO the center
     * @param angle  the angle
     *
     * @return the list of the transformed elements
     */
    public ExtremityLineList<T> rotate(final Point2D pointO, final double angle) {
        return this.transform(elem -> elem.rotate(pointO, angle));
    }

    /**
     * Symetry of each element.
     *
     * @param line the axis
     *
     * @return the list of the transformed elements
     */
    public ExtremityLineList<T> symetry(final StraightLine2D line) {
        return this.transform(elem -> elem.symetry(line));
    }

    /**
     * Translation of each element.
     *
     * @param deltaX the delta x
     * @param deltaY the delta y
     *
     * @return the list of the transformed elements
     */
    public ExtremityLineList<T> translation(final double deltaX, final double deltaY) {
        return this.transform(elem -> elem.translation(deltaX, deltaY));
    }

    /**
     * Applies a transformation to each element.
     *
     * @param transformation the transformation
     *
     * @return the list of the transformed elements
     */
    @SuppressWarnings("unchecked")
    private ExtremityLineList<T> transform(final Function<T, Object> transformation) {
        // The unchecked cast only checks against the erased bound, AbstractExtremityLine. A result
        // of another subtype is accepted here and fails when it is read as T.
        final ExtremityLineList<T> result = new ExtremityLineList<>();
        for (final T elem : this) {
            // Elements keep their positions, so index i of the result comes from index i of this
            // list.
            result.add((T) transformation.apply(elem));
        }
        return result;
    }
}
