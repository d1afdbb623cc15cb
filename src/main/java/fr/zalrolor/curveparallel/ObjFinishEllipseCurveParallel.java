/*
 * Builds the axis-aligned clipping rectangle of the owning curve from its top, bottom, left and
 * right points.
 */
package fr.zalrolor.curveparallel;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Ellipse curve parallel finish object.<br>
 */
final class ObjFinishEllipseCurveParallel extends
		AbstractObjFinish<EllipseCurveParallel> {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = -3216158894316500686L;

	@Override
	public RectangleClip2D makeClipping() {
		try {
			final EllipseCurveParallel ellipse = getObj();
			final Point2D top = ellipse.getPointTop();
			final Point2D bottom = ellipse.getPointBottom();
			final Point2D left = ellipse.getPointLeft();
			final Point2D right = ellipse.getPointRight();
			// Corners mix coordinates: left (-3,0), top (0,2), right (3,0) and bottom (0,-2) give
			// corners (-3,2) and (3,-2).
			final Point2D ptTopLeft = new Point2D(left.getAbscisse(), top.getOrdonnee());
			final Point2D ptBottomRight = new Point2D(right.getAbscisse(), bottom.getOrdonnee());
			return new RectangleClip2D(ptTopLeft, ptBottomRight, false);
		} catch (final NullRectangle2DException cExp) {
			// The checked rectangle exception is turned into an unchecked NeverHappendException,
			// so callers declare nothing.
			throw new NeverHappendException(cExp);
		}
	}
}
