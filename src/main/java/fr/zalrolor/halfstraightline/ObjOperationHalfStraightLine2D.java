/*
 * Holds the operations on the half straight line in getObj. It adds the half line's point to a
 * shared list of points, tests whether a point lies on the half line, and builds parallel half
 * lines at a given gap. Each test and construction uses the start point and the direction vector.
 */
package fr.zalrolor.halfstraightline;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.makers.Vector2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represent de desciptor for the HalfStraighLine2D
 */
final class ObjOperationHalfStraightLine2D extends AbstractObjTechnicalCut<HalfStraightLine2D> implements IsTechnicalOperation<HalfStraightLine2D> {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 50362998874685407L;

    /**
     * Constructeur de la classe ObjOperationHalfStraightLine2D
     */
    public ObjOperationHalfStraightLine2D() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addPoints(final List<Point2D> listPoints) {
        // Only the start point is added, because it is the one stored point of a half line.
        UtilsList.add(listPoints, this.getObj().getPoint());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean belongs(final Point2D pt) {
        final HalfStraightLine2D line = this.getObj();
        final Point2D ptStart = line.getPoint();
        // The start point belongs to the half line. Handling it first also means a vector from the
        // start to itself is never built; that zero vector is the case NullVector2DException
        // covers.
        if (!pt.equals(ptStart)) {
            try {
                final Vector2D vect = new Vector2D(ptStart, pt);
                // A point belongs when the vector from the start to it points the same way as the
                // half line. Points behind the start fail this test. Points off the line fail it
                // as well.
                return line.getVect().isTheSameDirection(vect);
            } catch (final NullVector2DException e) {
                throw new NeverHappendException(e);
            }
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<HalfStraightLine2D> makeParallel(final double gap) throws NotPossibleException {
        final List<HalfStraightLine2D> listHalfLine = new ArrayList<>();
        final HalfStraightLine2D hline = this.getObj();
        // A unit vector orthogonal to the direction, scaled by gap, shifts the start point to each
        // side. Example: start (1,1), gap 3 and a unit orthogonal of (0,1) give (1,4) and (1,-2).
        // A negative gap swaps the two results, and a gap of zero gives two copies of the start.
        final Vector2D vectOrth = Vector2DMaker.makeOrthogonalUnitLengthVector(hline.getVect());
        final Point2D point1 = hline.getPoint().translation(vectOrth.getAbscisse() * gap, vectOrth.getOrdonnee() * gap);
        final Point2D point2 = hline.getPoint().translation(-vectOrth.getAbscisse() * gap, -vectOrth.getOrdonnee() * gap);
        // Both parallels keep the original direction vector, so they point the same way as the
        // source.
        final HalfStraightLine2D halfLine1 = new HalfStraightLine2D(point1, hline.getVect());
        final HalfStraightLine2D halfLine2 = new HalfStraightLine2D(point2, hline.getVect());
        listHalfLine.add(halfLine1);
        listHalfLine.add(halfLine2);
        return listHalfLine;
    }
}
