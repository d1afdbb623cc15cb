package fr.zalrolor.halfstraightline;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalStraight;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * This class represent de desciptor for the HalfStraighLine2D
 */
final class ObjStraightHalfStraightLine2D extends AbstractObjTechnicalCut<HalfStraightLine2D> implements IsTechnicalStraight<HalfStraightLine2D> {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = -1188705894980735722L;

    /**
     * Constructeur de la classe ObjStraightHalfStraightLine2D
     */
    public ObjStraightHalfStraightLine2D() {
        super();
    }

    /**
     * parallelism test between two half straight lines
     * 
     * @param elem the half straight line
     */
    @Override
    public boolean isParallel(final HalfStraightLine2D elem) {
        // Only the director vectors are compared. Start points are ignored, so collinear half
        // lines also count as parallel.
        return this.getObj().getVect().isParallel(elem.getVect());
    }

    /**
     * parallelism test between the half straight line and the segment
     * 
     * @param segment the the segment test with
     * @return the test result
     */
    @Override
    public boolean isParallel(final Segment2D segment) {
        try {
            // The segment direction runs from its first to its second point. Equal endpoints would
            // give a null vector, which is rethrown as NeverHappendException.
            final Vector2D vect = new Vector2D(segment.getFirstPoint(), segment.getSecondPoint());
            return this.getObj().getVect().isParallel(vect);
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * parallelism test between the half straight line and the straight line
     * 
     * @param elem the straight line test with
     * @return the test result
     */
    @Override
    public boolean isParallel(final StraightLine2D elem) {
        // Only the directions are compared. Position does not matter.
        return this.getObj().getVect().isParallel(elem.getDirectorVector());
    }
}
