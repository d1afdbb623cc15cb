package fr.zalrolor.arcellipse;

import fr.zalrolor.familly.AbstractObjExtremity;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.List;

/**
 * Cet objet se charge du point milieu et de la longueur de l'arc ellipse
 * 2D.
 * 
 * 
 * 
 * <p>
 * Title: L'object extrêmités d'un arc ellipse développé en 2D
 * </p>
 * <p>
 * Description: Cet objet se charge des points extrêmités à savoir le premier, le
 * milieu et le second.
 * </p>
 *
 *
 */
final class ObjExtremityArcEllipse2D extends AbstractObjExtremity<ArcEllipse2D> {

	/**
	 * La classe doit pouvoir être sauvegardée dans un fichier.
	 */
	private static final long serialVersionUID = -5411931253244921547L;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Point2D getMiddlePoint() {
		final ArcEllipse2D arcEllipse = getObj();
		// The middle is taken in parametric angle and not by arc length, so on a flattened ellipse
		// it is not half way along the curve.
		return arcEllipse.makePoint((arcEllipse.getAngleStart() + arcEllipse.getAngleEnd()) / 2.0);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * La longueur est calculée en fractionnant l'arc d'ellipse en petits
	 * segments qui sont comptés.
	 * </p>
	 */
	@Override
	public double length() {
		// On récupère tous les segments associés à l'objet.
		final List<Segment2D> lst = getObj().getRealSegmentList(true);
		// The sum of chords from getRealSegmentList(true) stays a little below the true arc
		// length.
		double length = 0.0;
		for (final Segment2D segment2d : lst) {
			length += segment2d.length();
		}
		return length;
	}
}
