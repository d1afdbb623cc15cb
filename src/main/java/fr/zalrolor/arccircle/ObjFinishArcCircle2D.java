package fr.zalrolor.arccircle;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.interfaces.HasOperation;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

final class ObjFinishArcCircle2D extends AbstractObjFinish<ArcCircle2D> {

	/** Serial id. */
	private static final long serialVersionUID = 6374653110033031889L;

	@Override
	public RectangleClip2D makeClipping() {
		try {
			// objet technique
			final ArcCircle2D obj = this.getObj();
			// centre
			final Point2D centre = obj.getCenter();
			// abscisse
			final double absCentre = centre.getAbscisse();
			// ordonnee
			final double ordCentre = centre.getOrdonnee();
			// rayon
			final double radius = obj.getRadius();
			// ordonnee extremum
			final double ordonneeMax = ordCentre + radius;
			final double ordonneeMin = ordCentre - radius;
			final double abscisseMin = absCentre - radius;
			final double abscisseMax = absCentre + radius;

			// angle debut
			final double angleStart = obj.getAngleStart();
			// abscisse debut
			final double absDebut = absCentre + radius * Math.cos(angleStart);
			// ordonnee debut
			final double ordDebut = ordCentre + radius * Math.sin(angleStart);
			// angle fin
			final double angleEnd = obj.getAngleEnd();
			// abscisse fin
			final double absFin = absCentre + radius * Math.cos(angleEnd);
			// ordonnee fin
			final double ordFin = ordCentre + radius * Math.sin(angleEnd);

			// top
			final Point2D top = new Point2D(absCentre, ordonneeMax);
			// bottom
			final Point2D bottom = new Point2D(absCentre, ordonneeMin);
			// left
			final Point2D left = new Point2D(abscisseMin, ordCentre);
			// right
			final Point2D right = new Point2D(abscisseMax, ordCentre);

			// These calls use belongs on the arc. That has a 0.001 radial tolerance and inclusive
			// angle bounds.
			final double top1 = ObjFinishArcCircle2D.yTop(obj, ordonneeMax, ordDebut, ordFin, top);
			final double bottom1 = ObjFinishArcCircle2D.yBottom(obj, ordonneeMin, ordDebut, ordFin, bottom);
			final double left1 = ObjFinishArcCircle2D.xLeft(obj, abscisseMin, absDebut, absFin, left);
			final double right1 = ObjFinishArcCircle2D.xRight(obj, abscisseMax, absDebut, absFin, right);

			// PointHaut2D
			final Point2D pointHaut = new Point2D(left1, top1);
			// PointBas2D
			final Point2D pointBas = new Point2D(right1, bottom1);

			return new RectangleClip2D(pointHaut, pointBas, true);

		} catch (final NullRectangle2DException exception) {
			throw new NeverHappendException(exception);
		}
	}

	/**
	 * Gest the left coordinate.
	 *
	 * @param abscisseMin The min coordinate of the circle.
	 * @param xDebut The first x coordinate.
	 * @param xFin The second x coordinate.
	 * @param left The left point.
	 * @return The left coordinate.
	 */
	private static double xLeft(final HasOperation<ArcCircle2D> hasOperation, final double abscisseMin,
										final double xDebut, final double xFin, final Point2D left) {
		final double x;
		// An arc that contains the circle's leftmost point reaches the circle's minimum x.
		// Otherwise its leftmost point is one of its ends.
		if (hasOperation.belongs(left)) {
			x = abscisseMin;
		} else {
			x = Math.min(xDebut, xFin);
		}
		return x;
	}

	/**
	 * Gets the right coordinate.
	 *
	 * @param abscisseMax The max coordinate of the circle.
	 * @param xDebut The first x coordinate.
	 * @param xFin The second x coordinate.
	 * @param right The right point.
	 * @return The right coordinate.
	 */
	private static double xRight(final HasOperation<ArcCircle2D> hasOperation, final double abscisseMax,
									final double xDebut, final double xFin, final Point2D right) {
		final double x;
		// Same rule as xLeft, applied to the circle's rightmost point.
		if (hasOperation.belongs(right)) {
			x = abscisseMax;
		} else {
			x = Math.max(xDebut, xFin);
		}
		return x;
	}

	/**
	 * Gets the bottom coordinate.
	 *
	 * @param ordonneeMin The min coordinate of the circle.
	 * @param yDebut The first y coordinate.
	 * @param yFin The second y coordinate.
	 * @param bottom The bottom point.
	 * @return The bottom coordinate.
	 */
	private static double yBottom(final HasOperation<ArcCircle2D> hasOperation, final double ordonneeMin,
										final double yDebut, final double yFin, final Point2D bottom) {
		final double y;
		// Same rule as xLeft, applied to the circle's lowest point.
		if (hasOperation.belongs(bottom)) {
			y = ordonneeMin;
		} else {
			y = Math.min(yDebut, yFin);
		}
		return y;
	}

	/**
	 * Gets the top coordinate.
	 *
	 * @param ordonneeMax The max coordinate of the circle.
	 * @param yDebut The first y coordinate.
	 * @param yFin The second y coordinate.
	 * @param top The top point.
	 * @return The top coordinate.
	 */
	private static double yTop(final HasOperation<ArcCircle2D> hasOperation, final double ordonneeMax,
									final double yDebut, final double yFin, final Point2D top) {
		final double y;
		// Same rule as xLeft, applied to the circle's highest point.
		if (hasOperation.belongs(top)) {
			y = ordonneeMax;
		} else {
			y = Math.max(yDebut, yFin);
		}
		return y;
	}
}
