/*
 * Builds new straight lines from the held one under homothety, rotation, reflection across a line,
 * and translation. Each result is made from a moved point and a direction vector and never changes
 * the held line. Homothety and translation move only the defining point and keep the same Vector2D
 * instance as direction, since a line's direction does not change under them.
 */
package fr.zalrolor.straightline;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Technical transform.
 */
final class ObjTransformStraightLine2D//
    extends AbstractObjTechnicalCut<StraightLine2D>//
    implements IsTechnicalTransform<StraightLine2D> {

    /** The serial version UID. */
    private static final long serialVersionUID = -3506965473367704227L;

    @Override
    public StraightLine2D homothety(final Point2D ptCenter, final double report) {
	final StraightLine2D equ;
	// A ratio of 0.0 returns null instead of a line.
	if (Double.compare(report, 0.0) == 0) {
	    equ = null;
	} else {
	    // Translation of line.
	    final StraightLine2D straightLine = getObj();
	    final Point2D pt1 = straightLine.getPoint();
	    final Point2D pt2 = pt1.homothety(ptCenter, report);
	    // The new line.
	    equ = new StraightLine2D(pt2, straightLine.getDirectorVector());
	}
	return equ;
    }

    @Override
    public StraightLine2D rotate(final Point2D ptCenter, final double theta) {
	final StraightLine2D straightLine = getObj();
	final Point2D pt1 = straightLine.getPoint();
	final Point2D pt2 = pt1.rotate(ptCenter, theta);
	// The direction is rotated about the origin rather than ptCenter because it is a free vector;
	// only the point needs the real centre.
	final Vector2D vector = straightLine.getDirectorVector().rotate(new Point2D(0, 0), theta);
	return new StraightLine2D(pt2, vector);
    }

    @Override
    public StraightLine2D symetry(final StraightLine2D equ) {
	try {
	    final StraightLine2D straightLine = getObj();
	    final Point2D pt1 = straightLine.getPoint();
	    final Vector2D directorVector = straightLine.getDirectorVector();
	    // A second point on the line, one director vector away from the first, is reflected
	    // together with the first so that the image's direction comes from the two reflected
	    // points.
	    final Point2D pt2 = pt1.translation(directorVector.getAbscisse(), directorVector.getOrdonnee());
	    final Point2D pt3 = pt1.symetry(equ);
	    final Point2D pt4 = pt2.symetry(equ);
	    // If both reflected points coincide, the null vector's exception is rethrown as
	    // NeverHappendException.
	    final Vector2D vector = new Vector2D(pt3, pt4);
	    final StraightLine2D straightLine2 = new StraightLine2D(pt3, vector);

	    return straightLine2;
	} catch (final NullVector2DException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
    }

    @Override
    public StraightLine2D translation(final double valx, final double valy) {
	final StraightLine2D straightLine = getObj();
	final Point2D base = straightLine.getPoint();
	final Point2D newBase = base.translation(valx, valy);
	return new StraightLine2D(newBase, straightLine.getDirectorVector());
    }
}
