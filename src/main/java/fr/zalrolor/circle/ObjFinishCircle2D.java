/*
 * Builds the clipping rectangle of a circle: the axis-aligned square whose sides are the diameter,
 * centered on the circle's center. Circle2D calls it from its constructor once center and radius
 * are set.
 */
package fr.zalrolor.circle;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * implement AbstractObjFinish. This methods make the clipping for circle.
 */
final class ObjFinishCircle2D extends AbstractObjFinish<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -5305474389611893430L;

    /**
     * make clipping, the square bounding the circle.
     * 
     * @return get the clipping
     */
    @Override
    public RectangleClip2D makeClipping() {
        try {
            final Circle2D circle = getObj();
            final Point2D center = circle.getCenter();
            final double radius = circle.getRadius();
            // Top-left adds the radius to the ordinate, so ordinates grow upward; center (2, 3)
            // with radius 1 gives top-left (1, 4) and bottom-right (3, 2).
            final Point2D topLeft = new Point2D(center.getAbscisse() - radius, center.getOrdonnee() + radius);
            final Point2D bottomRight = new Point2D(center.getAbscisse() + radius, center.getOrdonnee() - radius);
            return new RectangleClip2D(topLeft, bottomRight, false);
        } catch (NullRectangle2DException e) {
            // The checked exception is rethrown unchecked, so callers need no throws clause.
            throw new NeverHappendException(e);
        }
    }

}
