/*
 * Finds where the held straight line meets other curves, returning the points as a list. Most
 * overloads hand the work to the other shape's own intersection with this line, passing the flag
 * on unchanged. The EllipseCurveParallel case goes through Resolution with the line seen as an
 * AbstractCurve. Only the line-with-line case is computed here, from the slope-intercept form of
 * both lines, with vertical lines handled on their own branch.
 */
package fr.zalrolor.straightline;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.segment.Segment2D;

import java.util.ArrayList;
import java.util.List;

/**
 * The class used to optimize the intersection treatment.
 */
final class ObjIntersectionStraightLine2D//
    extends AbstractObjTechnicalCut<StraightLine2D>//
    implements IsTechnicalIntersection<StraightLine2D> {

    /** The serial version UID. */
    private static final long serialVersionUID = 3432648622634848721L;

    @Override
    public List<Point2D> intersection(final ArcCircle2D arcCircle, final boolean rectClipping) {
	final List<Point2D> points = arcCircle.intersection(getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final ArcEllipse2D arcEllipse2D, final boolean rectClipping) {
	final List<Point2D> points = arcEllipse2D.intersection(getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final Circle2D circle, final boolean rectClipping) {
	final List<Point2D> points = circle.intersection(getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final Ellipse2D ellipse, final boolean rectClipping) {
	final List<Point2D> points = ellipse.intersection(getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final EllipseCurveParallel ecp, final boolean rectClipping) {
	final List<Point2D> points = Resolution.intersection(ecp, (AbstractCurve) getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final HalfStraightLine2D halfStraightLine, final boolean rectClipping) {
	final List<Point2D> points = halfStraightLine.intersection(getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final HasIntersection has, final boolean openRectangle) {
	final List<Point2D> points = has.intersection(getObj(), openRectangle);
	return points;
    }

    @Override
    public List<Point2D> intersection(final Rectangle2D rectangle, final boolean rectClipping) {
	final List<Point2D> points = rectangle.intersection(getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final Segment2D segment, final boolean rectClipping) {
	final List<Point2D> points = segment.intersection(getObj(), rectClipping);
	return points;
    }

    @Override
    public List<Point2D> intersection(final StraightLine2D equ, final boolean rectClipping) {
	final List<Point2D> points = new ArrayList<Point2D>();
	final StraightLine2D straightLine = getObj();
	final Vector2D vect1 = straightLine.getVect();
	// A direction whose x component is under 1E-9 times its y component in magnitude is treated as
	// exactly vertical, so near-vertical lines use the vertical branch instead of a huge slope.
	// When y is 0 the test is false and x is kept.
	double valx1 = Math.abs(vect1.getAbscisse()) < 1E-9 * Math.abs(vect1.getOrdonnee()) ? 0.0 : vect1.getAbscisse();
	double valy1 = vect1.getOrdonnee();

	final Vector2D vect2 = equ.getVect();
	double valx2 = Math.abs(vect2.getAbscisse()) < 1E-9 * Math.abs(vect2.getOrdonnee()) ? 0.0 : vect2.getAbscisse();
	double valy2 = vect2.getOrdonnee();

	// When the directions are parallel, the empty list is returned before any point is read, so no
	// division below can involve two equal slopes from this test.
	if (vect1.isParallel(vect2)) {
	    return points;
	}
	final Point2D pt1 = straightLine.getPtDef();
	final Point2D pt2 = equ.getPtDef();
	final double valpt1y = pt1.getOrdonnee();
	final double valpt1x = pt1.getAbscisse();
	final double valpt2x = pt2.getAbscisse();
	final double valpt2y = pt2.getOrdonnee();
	// Both lines are non-vertical: each is written y = gamma x + beta, with gamma = vy / vx and
	// beta = py - px * vy / vx. For example, take (0, 1) with direction (1, 1) and (0, 3) with
	// direction (1, -1). That gives gamma 1 and -1, beta 1 and 3, so x = (3 - 1) / (1 + 1) = 1 and
	// y = 2.
	if (Double.compare(valx1, 0.0) != 0 && Double.compare(valx2, 0.0) != 0) {

	    final double gamma1 = valy1 / valx1;
	    final double beta1 = valpt1y - valpt1x / valx1 * valy1;

	    final double gamma2 = valy2 / valx2;
	    final double beta2 = valpt2y - valpt2x / valx2 * valy2;
	    // Double.compare ranks -0.0 below 0.0, so a slope of -0.0 is mapped to 0.0 first.
	    // Otherwise two horizontal slopes would count as different and the division would be by
	    // zero.
	    final double gamma1Treat = treatDvD(gamma1);
	    final double gamma2Treat = treatDvD(gamma2);
	    // Equal slopes after the mapping add no point, leaving the list empty.
	    if (Double.compare(gamma1Treat, gamma2Treat) != 0) {
		final double valx = (beta2 - beta1) / (gamma1Treat - gamma2Treat);
		final double valy = gamma1Treat * valx + beta1;
		final Point2D pt3 = new Point2D(valx, valy);
		points.add(pt3);
	    }
	} else if (!(//
		Double.compare(valx1, 0.0) == 0//
		&& Double.compare(valx2, 0.0) == 0)) {
	    if (Double.compare(valx1, 0.0) == 0) {
		// The vertical line fixes x at its defining abscissa, and y comes from the other line's
		// equation. For example, x = 2 against y = x + 1 gives (2, 3).
		final double valx = valpt1x;

		final double gamma2 = valy2 / valx2;
		final double beta2 = valpt2y - valpt2x / valx2 * valy2;
		final double valy = gamma2 * valx + beta2;
		final Point2D pt3 = new Point2D(valx, valy);
		points.add(pt3);
	    }
	    if (Double.compare(valx2, 0.0) == 0) {
		final double valx = valpt2x;

		final double gamma1 = valy1 / valx1;
		final double beta1 = valpt1y - valpt1x / valx1 * valy1;
		final double valy = gamma1 * valx + beta1;
		final Point2D pt3 = new Point2D(valx, valy);
		points.add(pt3);
	    }
	}
	return points;
    }

    /**
     * Deal with the double -0.0 value.
     * 
     * @param original
     *            the original value
     * @return the new value
     */
    private static double treatDvD(final double original) {
	double out;
	// Unlike ==, Double.compare tells -0.0 apart from 0.0, so this test matches only the negative
	// zero.
	if (Double.compare(original, -0.0) == 0) {
	    out = 0.0;
	} else {
	    out = original;
	}
	return out;
    }
}
