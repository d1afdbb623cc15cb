/*
 * Builds new points from existing geometry: intersections that each shape computes itself, evenly
 * spaced points between two points, midpoints, and a point shifted from another along a direction.
 * Each method is static on a holder class that cannot be instantiated, and each returns newly
 * built Point2D objects.
 */
package fr.zalrolor.makers;

import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsExtremity;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;

import java.util.ArrayList;
import java.util.List;

public final class Point2DMaker {

	private Point2DMaker() {
		super();
	}
	
	public static List<Point2D> makeIntersection(final HasIntersection one, final HasIntersection two) {
		return one.intersection(two, true);
	}
	/**
	 * List points between two point.
	 * @param first the first point
	 * @param second the second point
	 * @param nbPoints the number of points in the list
	 * @return the list of points between first and second.
	 */
	public static List<Point2D> makeListPoints(final Point2D first, final Point2D second, final int nbPoints) {
		// The capacity matches the nbPoints - 1 interior points; a nbPoints of zero makes it
		// negative, which ArrayList rejects.
		final List<Point2D> ptAdds = new ArrayList<Point2D>(nbPoints - 1);
		// Each step is one nbPoints-th of the gap, so (0,0) to (4,0) with nbPoints 4 gives (1,0),
		// (2,0), (3,0), leaving out both ends.
		final double tmpX = (second.getAbscisse() - first.getAbscisse()) / nbPoints;
		final double tmpY = (second.getOrdonnee() - first.getOrdonnee()) / nbPoints;
		for (int i = 1; i < nbPoints; i++) {
			final double iX = first.getAbscisse() + i * tmpX;
			final double iY = first.getOrdonnee() + i * tmpY;
			ptAdds.add(new Point2D(iX, iY));
		}
		return ptAdds;
	}

	public static Point2D makeMiddlePoint(final IsExtremity extrem) {
		final Point2D a = extrem.getFirstPoint();
		final Point2D b = extrem.getSecondPoint();
		final double xMiddle = (a.getAbscisse() + b.getAbscisse()) / 2;
		final double yMiddle = (a.getOrdonnee() + b.getOrdonnee()) / 2;
		return new Point2D(xMiddle, yMiddle);
	}
	
	public static Point2D makeMiddlePoint(final Point2D first, final Point2D second) {
		final double xMiddle = (first.getAbscisse() + second.getAbscisse()) / 2;
		final double yMiddle = (first.getOrdonnee() + second.getOrdonnee()) / 2;
		return new Point2D(xMiddle, yMiddle);
	}

	public static Point2D makeSimplePoint(final Point2D obj, final double angle, final double offSet) {
		// The offset from obj is the direction vector for angle, scaled by offSet.
		final Vector2D vect = Vector2DMaker.makeVectorWithAngle(angle);
		final double x = obj.getAbscisse() + vect.getAbscisse() * offSet;
		final double y = obj.getOrdonnee() + vect.getOrdonnee() * offSet;
		return new Point2D(x, y);
	}
}
