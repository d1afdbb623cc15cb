package fr.zalrolor.resolve;

import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

/**
 * Numeric parameter.
 */
public interface IsNumeric {
    /**
     * Clip of object.
     * @return Clip of object.
     */
    RectangleClip2D getClipping();
    /**
     * Parameter number.
     * @return Parameter number.
     */
    double getValueEnd();
    /**
     * Parameter number.
     * @return Parameter number.
     */
    double getValueStart();
    /**
     * Make point with parameter.
     * @param value Parameter value.
     * @return A point.
     */
    Point2D makePoint(
        final double value);
}
