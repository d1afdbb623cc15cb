/*
 * Builds the clipping rectangle of the ArcEllipse2D returned by getObj from the arc's four extreme
 * points.
 */
package fr.zalrolor.arcellipse;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Class ObjFinishArcEllipse2D.
 *
 */
final class ObjFinishArcEllipse2D extends AbstractObjFinish<ArcEllipse2D> {

	/**
	 * Constant : {@value}.
	 */
	private static final long serialVersionUID = 965120917291120105L;

	/**
	 * Constructor.
	 */
	ObjFinishArcEllipse2D() {
		super();
	}
	
	@Override
	public RectangleClip2D makeClipping() {
		RectangleClip2D res;
		try {
			ArcEllipse2D obj = this.getObj();
			Point2D pt1 = obj.getPointTop();
			Point2D pt2 = obj.getPointBottom();
			Point2D pt3 = obj.getPointLeft();
			Point2D pt4 = obj.getPointRight();
			// Corner one takes x from the left point and y from the top point, and corner two
			// takes x from the right point and y from the bottom point, so the box covers both
			// extents.
			Point2D point1 = new Point2D(pt3.getAbscisse(), pt1.getOrdonnee());
			Point2D point2 = new Point2D(pt4.getAbscisse(), pt2.getOrdonnee());
			res = new RectangleClip2D(point1, point2, false);
		} catch (NullRectangle2DException e) {
			throw new NeverHappendException(e);
		}
		return res;
	}

}
