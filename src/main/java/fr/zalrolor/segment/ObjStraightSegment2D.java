/*
 * Tests whether the segment held by getObj() is parallel to a half-line, another segment or a
 * straight line. In each case the segment's direction vector, from first to second point, is
 * compared with the other object's direction through Vector2D.isParallel.
 */
package fr.zalrolor.segment;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.IsTechnicalStraight;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Straight of segment.
 * 
 * 
 */
final class ObjStraightSegment2D extends AbstractObjTechnicalCut<Segment2D> implements IsTechnicalStraight<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = -224690139793677775L;

	/**
	 * Constructor.
	 */
	public ObjStraightSegment2D() {
		super();
	}

	@Override
	public boolean isParallel(HalfStraightLine2D object) {

		try {
			// The vector is never null because Segment2D rejects equal endpoints, so the exception
			// is rethrown as impossible.
			return new Vector2D(getObj().getFirstPoint(), getObj().getSecondPoint()).isParallel(object.getDirectorVector());
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}

	@Override
	public boolean isParallel(Segment2D object) {

		try {
			// The other segment's direction is built the same way, from its first to its second
			// point, and obeys the same non-null rule.
			return new Vector2D(getObj().getFirstPoint(), getObj().getSecondPoint()).isParallel(new Vector2D(object.getFirstPoint(), object.getSecondPoint()));
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}

	@Override
	public boolean isParallel(StraightLine2D object) {

		try {
			// A straight line is compared through its director vector, as the half-line is.
			return new Vector2D(getObj().getFirstPoint(), getObj().getSecondPoint()).isParallel(object.getDirectorVector());
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}
}
