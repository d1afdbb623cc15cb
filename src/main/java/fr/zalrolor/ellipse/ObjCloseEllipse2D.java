/*
 * Answers the closed-shape questions for one ellipse: its centre as barycentre, an approximate
 * perimeter, the area, and whether points, circles or other ellipses lie inside it. The point
 * tests cast a half-line from the centre through the point and compare the point's distance with
 * that of the single boundary crossing. The shape tests first check that the two outlines do not
 * cross, then build on the point test. Every method reads the ellipse through getObj(), so it must
 * be set before any call.
 */
package fr.zalrolor.ellipse;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractObjClose;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.IsClose;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.List;

/**
 * This class do the technics operations for an ellipse2D.
 */
final class ObjCloseEllipse2D extends AbstractObjClose<Ellipse2D> {
    /**
     * The version to make compatible serialized object.
     */
    private static final long serialVersionUID = 9019144138657887227L;
    /** The coef. */
    private static final int PERIMETRE = 3;

    /* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#getBarycentre()
	 */
	@Override
	public Point2D getBarycentre() {
		return getObj().getCenter();
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#getPerimetre()
	 */
	@Override
	public double getPerimetre() {
		// Closed-form approximation π(3(a+b) − √((3a+b)(a+3b))), where a and b are the radii; for
		// a circle of radius 1 this gives π(6 − √16) = 2π, the exact circumference.
		return Math.PI * ((PERIMETRE * (getObj().getRadius1() + getObj().getRadius2()))
				- Math.sqrt((PERIMETRE * getObj().getRadius1() + getObj().getRadius2()) * (getObj().getRadius1() + PERIMETRE * getObj().getRadius2())));
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#getSurface()
	 */
	@Override
	public double getSurface() {
		// Exact area πab; for radii 3 and 2 it is 6π.
		return Math.PI * getObj().getRadius1() * getObj().getRadius2();
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#getSurfaceReal()
	 */
	@Override
	public double getSurfaceReal() {
		return getSurface();
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#inside(fr.zalrolor.point.Point2D)
	 */
	@Override
	public boolean inside(final Point2D pt) {
		// The centre itself counts as inside, and skipping it keeps the direction vector below
		// from being null.
		boolean inside = true;
		final Ellipse2D obj = getObj();
    	final Point2D center = obj.getCenter();
    	if (!pt.equals(center)) {
	    	try {
				final Vector2D vector = new Vector2D(center, pt);
				final double localDistance = vector.getLength();
				// A half-line from the centre leaves this closed convex curve once, so any other
				// count is treated as impossible.
				final List<Point2D> list = (new HalfStraightLine2D(center, vector)).intersection(obj, false);
				if (list.size() == 1) {
					// Boundary points compare equal, so they count as inside here and also as
					// outside in outside().
					inside = Double.compare(localDistance, center.distance(list.get(0))) <= 0;
				} else {
					throw new NeverHappendException();
				}
			} catch (NullVector2DException e) {
				throw new NeverHappendException(e);
			}
    	}
    	return inside;
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#insideCircle(fr.zalrolor.circle.Circle2D)
	 */
	@Override
	public boolean insideCircle(final Circle2D circle) {
		final Ellipse2D obj = getObj();
		boolean inside = false;
		final List<Point2D> list = obj.intersection(circle, false);
		if (list.isEmpty()) {
			final boolean compCenter = inside(circle.getCenter());
			// With no crossing, the circle is taken as inside only when its centre passes the
			// point test and its radius is below the smaller ellipse radius.
			final boolean compRadius = circle.getRadius() < Math.min(obj.getRadius1(), obj.getRadius2());
			inside = compCenter && compRadius;
		}
		return inside;
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#insideEllipse(fr.zalrolor.ellipse.Ellipse2D)
	 */
	@Override
	public boolean insideEllipse(final Ellipse2D ellipse) {
		final Ellipse2D obj = getObj();
		boolean inside = false;
		// An ellipse equal to this one is reported as not inside.
		if (!ellipse.equals(obj)) {
			final List<Point2D> list = obj.intersection(ellipse, false);
			if (list.isEmpty()) {
				final Point2D top = ellipse.getPointTop();
				final Point2D bottom = ellipse.getPointBottom();
				final Point2D left = ellipse.getPointLeft();
				final Point2D right = ellipse.getPointRight();
				// With no crossing, the other ellipse is accepted only when all four of its
				// extreme points pass the point test.
				final boolean compTop = inside(top);
				final boolean compBottom = inside(bottom);
				final boolean compLeft = inside(left);
				final boolean compRight = inside(right);
				inside = compTop && compBottom && compLeft && compRight;
			}
		}
		return inside;
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#insideTo(fr.zalrolor.interfaces.IsClose)
	 */
	@Override
	public boolean insideTo(final IsClose isClose) {
		// Reversed dispatch: asks the other shape whether this ellipse lies inside it.
		return isClose.insideEllipse(getObj());
	}

	/* (non-Javadoc)
	 * @see fr.zalrolor.familly.AbstractObjClose#outside(fr.zalrolor.point.Point2D)
	 */
	@Override
	public boolean outside(final Point2D pt) {
		boolean outside = false;
		final Ellipse2D obj = getObj();
    	final Point2D center = obj.getCenter();
    	if (!pt.equals(center)) {
	    	try {
				final Vector2D vector = new Vector2D(center, pt);
				final double distance = vector.getLength();
				final List<Point2D> list = (new HalfStraightLine2D(center, vector)).intersection(obj, false);
				if (list.size() == 1) {
					outside = Double.compare(distance, center.distance(list.get(0))) >= 0;
				} else {
					throw new NeverHappendException();
				}
			} catch (NullVector2DException e) {
				throw new NeverHappendException(e);
			}
    	}
		return outside;
	}
}
