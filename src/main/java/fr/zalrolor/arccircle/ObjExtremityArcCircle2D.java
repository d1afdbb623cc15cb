/*
 * Keeps the arc's endpoints and its stored angles in step, and derives the midpoint and the length
 * from the start and end angles.
 */
package fr.zalrolor.arccircle;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractObjExtremity;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

final class ObjExtremityArcCircle2D extends AbstractObjExtremity<ArcCircle2D> {

	/** Serial id. */
	private static final long serialVersionUID = 2676810002358503485L;

	@Override
	public Point2D getMiddlePoint() {
		// objet technique extremite
		final ArcCircle2D obj = this.getObj();
		// angle debut
		final double angleStart = obj.getAngleStart();
		// angle fin
		final double angleEnd = obj.getAngleEnd();

		// Averaging works because initializeAngle keeps the end angle above the start: start 3π/2
		// and end 5π/2 give 2π, the point right of the center.
		return obj.makePoint((angleStart + angleEnd) / 2.0);
	}

	@Override
	public double length() {
		// Angle span in radians times radius, e.g. a span of π/2 with radius 4 gives 2π.
		return (this.getObj().getAngleEnd() - this.getObj().getAngleStart()) * this.getObj().getRadius();
	}

	@Override
	public void setFirstPoint(final Point2D point) {
		try {
			super.setFirstPoint(point);
			// objet technique extremite
			final ArcCircle2D obj = this.getObj();
			// The center must already be set, since the angle is measured from it; initializeAngle
			// then renormalizes both angles.
			obj.setAngleStart(obj.makeAngle(point));
			obj.initializeAngle();
		} catch (final NullVector2DException exception) {
			throw new NeverHappendException(exception);
		}
	}

	@Override
	public void setSecondPoint(final Point2D point) {
		try {
			super.setSecondPoint(point);
			// objet technique extremite
			final ArcCircle2D obj = this.getObj();
			obj.setAngleEnd(obj.makeAngle(point));
			obj.initializeAngle();
		} catch (final NullVector2DException exception) {
			throw new NeverHappendException(exception);
		}
	}

}
