/*
 * Builds the axis-aligned clipping rectangle of the ellipse from its four extreme points.
 */
package fr.zalrolor.ellipse;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * This class makes the clipping of the ellipse.
 */
final class ObjFinishEllipse2D extends AbstractObjFinish<Ellipse2D> {
    /**
     * The version to make compatible serialized object.
     */
    private static final long	serialVersionUID	= -7356700569126730199L;

    /**
     * {@inheritDoc}.
     * @see fr.zalrolor.familly.AbstractObjFinish#makeClipping()
     */
    @Override
    public RectangleClip2D makeClipping() {
        try {
            final Ellipse2D ellipse = getObj();
            final Point2D top = ellipse.getPointTop();
            final Point2D bottom = ellipse.getPointBottom();
            final Point2D left = ellipse.getPointLeft();
            final Point2D right = ellipse.getPointRight();
            // Opposite corners pair the left extreme's abscissa with the top's ordinate, and the
            // right extreme's abscissa with the bottom's ordinate, so the rectangle encloses the
            // whole rotated curve.
            final Point2D pt1 = new Point2D(left.getAbscisse(), top.getOrdonnee());
            final Point2D pt2 = new Point2D(right.getAbscisse(), bottom.getOrdonnee());
            return new RectangleClip2D(pt1, pt2, false);
        } catch (NullRectangle2DException e) {
            // A rectangle with no extent is not expected here, so the checked exception is turned
            // into an unchecked one.
            throw new NeverHappendException(e);
        }
    }
}
