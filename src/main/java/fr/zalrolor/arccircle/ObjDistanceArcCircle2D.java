/*
 * Measures the distance from a point to the arc. A point whose direction from the center lies
 * strictly between the start and end angles gets its gap to the circle. Any other point gets its
 * distance to the nearer endpoint, and the center itself gets the radius.
 */
package fr.zalrolor.arccircle;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

final class ObjDistanceArcCircle2D extends AbstractObjTechnicalCut<ArcCircle2D>
		implements IsTechnicalDistance<ArcCircle2D> {

	/** Serial id. */
	private static final long serialVersionUID = 8293273351520862373L;

	@Override
	public double distance(final Point2D point) {
		final double distance;

		final ArcCircle2D arcCircle = this.getObj();
		// centre
		final Point2D centre = arcCircle.getCenter();
		// rayon
		final double radius = arcCircle.getRadius();
		// The center has no direction from itself, so it is handled apart; every point of the arc
		// lies exactly one radius away from it.
		if (!point.equals(centre)) {
			try {
				// distance point centre
				final double dis = centre.distance(point);
				// angle
				final double angle = new Vector2D(centre, point).getAngle();
				// angle debut
				final double angleStart = arcCircle.getAngleStart();
				// angle fin
				final double angleEnd = arcCircle.getAngleEnd();

				// condition angle
				final boolean condition;
				{
					final boolean cond1 = angle > angleStart && angle < angleEnd;
					// Covers arcs whose end angle passes 2π: with start 4.71 and end 7.85, a point
					// at angle 0.1 fails the first test but 0.1 + 2π ≈ 6.38 falls inside.
					final boolean cond2 = angle + ArcCircle2D.TWO_PI > angleStart
							&& angle + ArcCircle2D.TWO_PI < angleEnd;
					condition = cond1 || cond2;
				}

				if (condition) {
					distance = Math.abs(dis - radius);
				} else {
					// point premiere extremite
					final Point2D point1 = arcCircle.getFirstPoint();
					// point deuxieme extremite
					final Point2D point2 = arcCircle.getSecondPoint();
					final double distance1 = point.distance(point1);
					final double distance2 = point.distance(point2);

					distance = Math.min(distance1, distance2);
				}
			} catch (final NullVector2DException exception) {
				throw new NeverHappendException(exception);
			}
		} else {
			distance = radius;
		}
		return distance;
	}

}
