/*
 * Builds a new HalfStraightLine2D as the image of the half line in getObj under a homothety,
 * rotation, axial symmetry or translation. Each method maps the start point with the matching
 * point transform and derives a direction vector that suits that transform.
 */
package fr.zalrolor.halfstraightline;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * This class represent de desciptor for the HalfStraighLine2D
 */
final class ObjTransformHalfStraightLine2D extends AbstractObjTechnicalCut<HalfStraightLine2D> implements IsTechnicalTransform<HalfStraightLine2D> {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2736313894020210787L;

    /**
     * Constructeur de la classe ObjTransformHalfStraightLine2D
     */
    public ObjTransformHalfStraightLine2D() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HalfStraightLine2D homothety(final Point2D pt, final double ratio) {
        // A ratio of exactly zero would shrink the half line to a single point, so null is
        // returned instead of a half line.
        if (Double.compare(ratio, 0.D) != 0) {
            final HalfStraightLine2D line = this.getObj();
            final Point2D pt1 = line.getPoint().homothety(pt, ratio);
            // A negative ratio turns the half line around. Example: ratio -2 about (0,0) maps
            // start (1,0) to (-2,0) and direction (1,0) to (-1,0).
            return new HalfStraightLine2D(pt1, ratio < 0 ? line.getDirectorVector().getOppositeVector() : line.getDirectorVector());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HalfStraightLine2D rotate(final Point2D pt, final double angle) {
        final HalfStraightLine2D line = this.getObj();
        final Point2D pt1 = line.getPoint().rotate(pt, angle);
        // A direction vector has no position, so it is rotated about the origin by the same angle;
        // only the start point turns about pt.
        final Vector2D vect = line.getDirectorVector().rotate(new Point2D(0, 0), angle);
        return new HalfStraightLine2D(pt1, vect);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HalfStraightLine2D symetry(final StraightLine2D straightLine) {
        try {
            final HalfStraightLine2D line = this.getObj();
            final Point2D point = line.getPoint();
            final Vector2D vect = line.getDirectorVector();
            // The direction is not reflected directly. A second point, start + vect, is reflected
            // along with the start, and the new direction runs between the two images. Example:
            // start (0,0), vect (1,1) across the x-axis gives (0,0) and (1,-1), so the new vect is
            // (1,-1).
            final Point2D pt1 = point.translation(vect.getAbscisse(), vect.getOrdonnee());
            final Point2D ptSym = point.symetry(straightLine);
            final Point2D ptInt1 = pt1.symetry(straightLine);
            final Vector2D vectSym = new Vector2D(ptSym, ptInt1);
            return new HalfStraightLine2D(ptSym, vectSym);
        } catch (final NullVector2DException e) {
            // A reflection keeps distinct points distinct, so the two images differ whenever vect
            // is non-zero.
            throw new NeverHappendException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HalfStraightLine2D translation(final double valx, final double valy) {
        final HalfStraightLine2D line = this.getObj();
        final Point2D pt = line.getPoint().translation(valx, valy);
        // A translation moves only the start point; the direction vector stays as it is.
        return new HalfStraightLine2D(pt, line.getDirectorVector());
    }

}
