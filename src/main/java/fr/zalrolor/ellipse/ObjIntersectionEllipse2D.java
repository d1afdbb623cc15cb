/*
 * Finds the points where the ellipse meets each kind of curve or line, with each overload chosen
 * by the argument's static type. Most cases go to Resolution with the ellipse as first argument;
 * the rest hand the work back to the other object so that its own code decides the result. The
 * isExtended flag is passed through unchanged in every case.
 */
package fr.zalrolor.ellipse;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

/**
 * This class calculate the intersection for an ellipse.
 */
final class ObjIntersectionEllipse2D extends AbstractObjTechnicalCut<Ellipse2D> implements IsTechnicalIntersection<Ellipse2D> {
    /**
     * The version to make compatible serialized object.
     */
    private static final long serialVersionUID = -8694178548159699247L;

    @Override
	public List<Point2D> intersection(final ArcCircle2D arc, final boolean isExtended) {
		return Resolution.intersection(getObj(), arc, isExtended);
	}

	@Override
	public List<Point2D> intersection(final ArcEllipse2D arc, final boolean isExtended) {
		return Resolution.intersection(getObj(), arc, isExtended);
	}

	@Override
	public List<Point2D> intersection(final Circle2D circle, final boolean isExtended) {
		return Resolution.intersection(getObj(), circle, isExtended);
	}

	@Override
	public List<Point2D> intersection(final Ellipse2D ellipse, final boolean isExtended) {
		return Resolution.intersection(getObj(), ellipse, isExtended);
	}

	@Override
	public List<Point2D> intersection(final EllipseCurveParallel ellipseCurveParallel, final boolean isExtended) {
		// The parallel curve goes first, and the cast to AbstractCurve selects the Resolution
		// overload that takes a parallel curve and a general curve.
		return Resolution.intersection(ellipseCurveParallel, (AbstractCurve) getObj(), isExtended);
	}

	@Override
	public List<Point2D> intersection(final HalfStraightLine2D halfStraightLine, final boolean isExtended) {
		return Resolution.intersection(getObj(), halfStraightLine, isExtended);
	}

	@Override
	public List<Point2D> intersection(final HasIntersection hasIntersection, final boolean isExtended) {
		// Double dispatch: the other object computes its intersection with this ellipse, resolving
		// to its own overload for Ellipse2D.
		return hasIntersection.intersection(getObj(), isExtended);
	}

	@Override
	public List<Point2D> intersection(final Rectangle2D rectangle, final boolean isExtended) {
		// The rectangle computes the crossings itself, against this ellipse.
		return rectangle.intersection(getObj(), isExtended);
	}

	@Override
	public List<Point2D> intersection(final Segment2D segment, final boolean isExtended) {
		return Resolution.intersection(getObj(), segment, isExtended);
	}

	@Override
	public List<Point2D> intersection(final StraightLine2D straightLine, final boolean isExtended) {
		return Resolution.intersection(getObj(), straightLine, isExtended);
	}
}
