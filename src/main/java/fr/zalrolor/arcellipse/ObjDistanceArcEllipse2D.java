package fr.zalrolor.arcellipse;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Cette classe est l'object distance de la classe ArcEllipse2D.
 * 
 * 
 * 
 * <p>
 * Title: La classe gérant la distance de la classe ArcEllipse
 * </p>
 * <p>
 * Description: Cet objet calcule la distance entre un point et arc d'ellipse
 * </p>
 *
 *
 */
final class ObjDistanceArcEllipse2D extends AbstractObjTechnicalCut<ArcEllipse2D> implements IsTechnicalDistance<ArcEllipse2D> {

    /**
     * Classe doit être sérialisée.
     */
	private static final long serialVersionUID = -5340075896819586766L;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double distance(final Point2D point2d) {
		double distance;
		final ArcEllipse2D ellipseArc = getObj();
		// makeAngle cannot take the center, so that case is handled separately below.
		if (!point2d.equals(ellipseArc.getCenter())) {
			try {
				// The projection runs along the ray from the center through the point, not along
				// the normal, so the result can exceed the true shortest distance.
				final double alpha = ellipseArc.makeAngle(point2d);
				final Point2D pointK = ellipseArc.makePoint(alpha);
				distance = pointK.distance(point2d);
				final double angleStart = ellipseArc.getAngleStart();
				final double angleEnd = ellipseArc.getAngleEnd();
				// Si la projection tombe hors de l'arc, on prend l'extrémité la
				// plus proche.
				if ((Double.compare(alpha - angleStart, 0.0) <= 0 || Double.compare(alpha - angleEnd, 0.0) >= 0)
						&& ((Double.compare(alpha + 2 * Math.PI - angleStart, 0.0) <= 0 || Double.compare(
								alpha + 2 * Math.PI - angleEnd, 0.0) >= 0))) {
					final Point2D pointDeb = ellipseArc.getFirstPoint();
					final Point2D pointFin = ellipseArc.getSecondPoint();
					distance = Math.min(point2d.distance(pointDeb), point2d.distance(pointFin));
				}
			} catch (final NullVector2DException exception) {
				throw new NeverHappendException(exception);
			}
		} else {
			// From the center, the nearest point of the whole ellipse lies on the minor axis, at a
			// distance equal to the smaller radius. Its parametric angle is pi/2 when radiusTwo is
			// at most radiusOne, and 0 otherwise, repeating every pi. next is the first such angle
			// at or after angleStart. For example, with minor pi/2 and a start of 0.2, next is
			// about 1.571. An arc ending at 1.0 misses it, so the nearest extremity is used.
			final double minor = ellipseArc.getRadiusTwo() <= ellipseArc.getRadiusOne() ? Math.PI / 2 : 0;
			final double next = minor + Math.PI * Math.ceil((ellipseArc.getAngleStart() - minor) / Math.PI);
			distance = next <= ellipseArc.getAngleEnd() ? Math.min(ellipseArc.getRadiusOne(), ellipseArc.getRadiusTwo())
					: Math.min(point2d.distance(ellipseArc.getFirstPoint()), point2d.distance(ellipseArc.getSecondPoint()));
		}
		return distance;
	}
}
