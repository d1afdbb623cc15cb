/*
 * Builds the clipping rectangle of a segment from its two endpoints as opposite corners.
 */
package fr.zalrolor.segment;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Finish of a segment.
 * 
 *
 */
final class ObjFinishSegment2D extends AbstractObjFinish<Segment2D> {

	/** serialVersionUID */
	private static final long serialVersionUID = 254048440661872999L;

	/**
	 * Constructor.
	 */
	ObjFinishSegment2D() {
		super();
	}

	@Override
	public RectangleClip2D makeClipping() {
		RectangleClip2D clip;
		try {
			// The segment's first and second points are passed as the rectangle's two corners.
			clip = new RectangleClip2D(getObj().getFirstPoint(), getObj().getSecondPoint(), true);
		} catch (final NullRectangle2DException e) {
			// The checked rectangle exception is rethrown as the unchecked NeverHappendException,
			// so makeClipping declares no checked exception.
			throw new NeverHappendException(e);
		}
		return clip;
	}
}
