/*
 * Answers whether the held straight line is parallel to a half line, a segment or another line. In
 * each case the held line's direction vector is compared with the other object's direction.
 */
package fr.zalrolor.straightline;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.IsTechnicalStraight;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Technical class used to optimize the parallel treatment.
 */
final class ObjStraightStraightLine2D//
    extends AbstractObjTechnicalCut<StraightLine2D>//
    implements IsTechnicalStraight<StraightLine2D> {

    /** The serial version UID. */
    private static final long serialVersionUID = -4359407931866719987L;

    @Override
    public boolean isParallel(final HalfStraightLine2D halfStraightLine2D) {
	return getObj().getVect().isParallel(halfStraightLine2D.getDirectorVector());
    }

    @Override
    public boolean isParallel(final Segment2D segment2D) {
	boolean parallel = false;
	try {
	    // A segment's direction is the vector from its first to its second point. Equal end points
	    // would make a null vector, and the resulting NullVector2DException is rethrown as
	    // NeverHappendException.
	    final Vector2D vect = new Vector2D(segment2D.getFirstPoint(), segment2D.getSecondPoint());
	    parallel = vect.isParallel(getObj().getVect());
	} catch (final NullVector2DException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
	return parallel;
    }

    @Override
    public boolean isParallel(final StraightLine2D equ) {
	return getObj().getVect().isParallel(equ.getVect());
    }
}
