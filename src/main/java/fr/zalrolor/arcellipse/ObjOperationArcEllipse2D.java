/*
 * Geometric operations on the held ArcEllipse2D: collecting its defining points, testing whether a
 * point lies on the arc, and building offset arcs. The membership test first checks, within a
 * tolerance, that the point is on the full ellipse. It then checks that the point's angle lies in
 * the arc's range.
 */
package fr.zalrolor.arcellipse;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Class ObjOperationArcEllipse2D.
 *
 */
final class ObjOperationArcEllipse2D extends AbstractObjTechnicalCut<ArcEllipse2D>
		implements IsTechnicalOperation<ArcEllipse2D> {

	/**
	 * Constant : {@value}.
	 */
	private static final long serialVersionUID = -4640337011460609527L;

	/**
	 * Constructor.
	 */
	ObjOperationArcEllipse2D() {
		super();
	}

	/**
	 * Adds the center, the first endpoint and the second endpoint, in that order, through
	 * UtilsList.add. These are the same three points that the persistence save looks up by index.
	 */
	@Override
	public void addPoints(final List<Point2D> points) {
		final ArcEllipse2D arc = this.getObj();
		final Point2D center = arc.getCenter();
		UtilsList.add(points, center);
		final Point2D point1 = arc.getFirstPoint();
		UtilsList.add(points, point1);
		final Point2D point2 = arc.getSecondPoint();
		UtilsList.add(points, point2);
	}

	/**
	 * The point's angle is computed, the ellipse point at that angle is rebuilt, and the point
	 * belongs when the two are closer than 0.001 and the angle lies within the arc. The center
	 * itself is always reported as not belonging. A NullVector2DException is rethrown unchecked.
	 */
	@Override
	public boolean belongs(final Point2D point) {
		boolean belong;
		final ArcEllipse2D arc = this.getObj();
		if (!point.equals(arc.getCenter())) {
			try {
				final double alpha = arc.makeAngle(point);
				final Point2D point1 = arc.makePoint(alpha);
				final double dist = point1.distance(point);
				belong = Double.compare(dist, 0.001) < 0 && ObjOperationArcEllipse2D.getCondBelongTwo(arc, alpha);
			} catch (NullVector2DException e) {
				throw new NeverHappendException(e);
			}
		} else {
			belong = false;
		}
		return belong;
	}

	/**
	 * The arc offset outward by value on both radii is always returned, and the inward arc is
	 * added only when both radii exceed value. Example: radii 3 and 1 with value 2 give only the
	 * outer arc, with radii 5 and 3. Start angle, end angle and rotation are kept.
	 */
	@Override
	public List<ArcEllipse2D> makeParallel(double value) throws NotPossibleException {
		final List<ArcEllipse2D> list = new ArrayList<>();
		final ArcEllipse2D arc = this.getObj();
		list.add(new ArcEllipse2D(arc.getCenter(), arc.getRadiusOne() + value, arc.getRadiusTwo() + value,
				arc.getAngleStart(), arc.getAngleEnd(), arc.getAlpha()));
		if (arc.getRadiusOne() > value && arc.getRadiusTwo() > value) {
			list.add(new ArcEllipse2D(arc.getCenter(), arc.getRadiusOne() - value, arc.getRadiusTwo() - value,
					arc.getAngleStart(), arc.getAngleEnd(), arc.getAlpha()));
		}
		return list;
	}

	/**
	 * True when alpha lies between the start and end angles, either directly or after adding 2π.
	 * Example: with start 5 and end 7, alpha 0.5 fails the first test, but 0.5 + 2π ≈ 6.78 passes
	 * the second.
	 */
	private static boolean getCondBelongTwo(final ArcEllipse2D arc, final double alpha) {
		double alpha1 = Utils.floor(alpha - arc.getAngleStart());
		double alpha2 = Utils.floor(alpha - arc.getAngleEnd());
		double alpha3 = Utils.floor(alpha + 2 * Math.PI - arc.getAngleStart());
		double alpha4 = Utils.floor(alpha + 2 * Math.PI - arc.getAngleEnd());
		boolean cond1 = Double.compare(alpha1, 0) >= 0 && Double.compare(alpha2, 0) <= 0;
		boolean cond2 = Double.compare(alpha3, 0) >= 0 && Double.compare(alpha4, 0) <= 0;
		return cond1 || cond2;
	}

}
