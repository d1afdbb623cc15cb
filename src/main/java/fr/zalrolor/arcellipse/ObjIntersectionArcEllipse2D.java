/*
 * Computes the intersection points between the held ArcEllipse2D and each supported shape type,
 * returned as a list of Point2D. Most overloads pass the arc as the first argument to a matching
 * Resolution.intersection overload. The rest reverse the roles and ask the other object to
 * intersect itself with the arc. The border flag is passed unchanged to whichever routine does the
 * work.
 */
package fr.zalrolor.arcellipse;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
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
 * Class ObjIntersectionArcEllipse2D.
 *
 */
final class ObjIntersectionArcEllipse2D extends AbstractObjTechnicalCut<ArcEllipse2D>
		implements IsTechnicalIntersection<ArcEllipse2D> {
	/**
	 * Constant : {@value}.
	 */
	private static final long serialVersionUID = -1680597696711815407L;

	/**
	 * Constructor.
	 */
	ObjIntersectionArcEllipse2D() {
		super();
	}

	/**
	 * The static type of obj2 selects the Resolution overload at compile time, and the arc is the
	 * first argument.
	 */
	@Override
	public List<Point2D> intersection(final ArcCircle2D obj2, boolean border) {
		return Resolution.intersection(this.getObj(), obj2, border);
	}

	@Override
	public List<Point2D> intersection(final ArcEllipse2D obj2, boolean border) {
		return Resolution.intersection(this.getObj(), obj2, border);
	}

	@Override
	public List<Point2D> intersection(final Circle2D obj2, boolean border) {
		return Resolution.intersection(this.getObj(), obj2, border);
	}

	@Override
	public List<Point2D> intersection(final Ellipse2D obj2, boolean border) {
		return Resolution.intersection(this.getObj(), obj2, border);
	}

	/**
	 * The argument order is swapped and the arc is cast to AbstractCurve, so the Resolution
	 * overload that takes a parallel curve and a general curve is chosen instead.
	 */
	@Override
	public List<Point2D> intersection(final EllipseCurveParallel obj2, boolean border) {
		return Resolution.intersection(obj2, (AbstractCurve) this.getObj(), border);
	}

	@Override
	public List<Point2D> intersection(final HalfStraightLine2D obj2, boolean border) {
		return Resolution.intersection(this.getObj(), obj2, border);
	}

	/**
	 * Double dispatch: obj2's own intersection method is called with the arc's concrete type, so
	 * the other shape picks the routine, and its result is returned as is.
	 */
	@Override
	public List<Point2D> intersection(final HasIntersection obj2, boolean border) {
		return obj2.intersection(this.getObj(), border);
	}

	/**
	 * Rectangle2D does the work itself, receiving the arc and the same border flag.
	 */
	@Override
	public List<Point2D> intersection(final Rectangle2D obj2, boolean border) {
		return obj2.intersection(this.getObj(), border);
	}

	@Override
	public List<Point2D> intersection(final Segment2D obj2, boolean border) {
		return Resolution.intersection(this.getObj(), obj2, border);
	}

	@Override
	public List<Point2D> intersection(final StraightLine2D obj2, boolean border) {
		return Resolution.intersection(this.getObj(), obj2, border);
	}

}
