/*
 * Gives the held straight line its point operations. It can add its defining point to a list
 * through UtilsList.add, test whether a point lies on it, and build the two lines parallel to it
 * at a given distance.
 */
package fr.zalrolor.straightline;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.makers.Vector2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Technical operation on the curve.
 */
final class ObjOperationStraightLine2D//
    extends AbstractObjTechnicalCut<StraightLine2D>//
    implements IsTechnicalOperation<StraightLine2D> {

    /** The serial version UID. */
    private static final long serialVersionUID = -4178914634684851982L;

    @Override
    public void addPoints(final List<Point2D> ptReturn) {
	UtilsList.add(ptReturn, getObj().getPtDef());
    }

    @Override
    public boolean belongs(final Point2D pt) {
	boolean isBelongs = true;
	final StraightLine2D straightLine = getObj();
	final Point2D ptDef = straightLine.getPtDef();
	// A point equal to the defining point belongs at once. Building a vector from the defining
	// point to itself would be a null vector, which is why the catch below is treated as
	// unreachable.
	if (!pt.equals(ptDef)) {
	    try {
		final Vector2D vect2 = new Vector2D(ptDef, pt);
		// Otherwise the point lies on the line only when the vector from the defining point to it
		// is parallel to the line's direction.
		isBelongs = straightLine.getVect().isParallel(vect2);
	    } catch (final NullVector2DException e) {
		throw new NeverHappendException(e);
	    }
	}
	return isBelongs;
    }

    @Override
    public List<StraightLine2D> makeParallel(final double dist) throws NotPossibleException {
	final List<StraightLine2D> returned = new ArrayList<StraightLine2D>();
	final StraightLine2D straightLine = getObj();
	// The defining point is shifted by plus and minus dist along a unit vector orthogonal to the
	// line, and a parallel line is made through each shifted point. For example, the line through
	// the origin along (1, 0) with dist 2 gives y = 2 and y = -2. A dist of 0 yields two identical
	// lines.
	final Vector2D unitVect = Vector2DMaker.makeOrthogonalUnitLengthVector(straightLine.getVect());
	final Point2D pt1 = straightLine.getPtDef().translation(unitVect.getAbscisse() * dist,
		unitVect.getOrdonnee() * dist);
	final Point2D pt2 = straightLine.getPtDef().translation(-unitVect.getAbscisse() * dist,
		-unitVect.getOrdonnee() * dist);
	final StraightLine2D m1 = StraightLine2DMaker.makeParallelStraightLine(pt1, straightLine);
	final StraightLine2D m2 = StraightLine2DMaker.makeParallelStraightLine(pt2, straightLine);
	returned.add(m1);
	returned.add(m2);
	return returned;
    }
}
