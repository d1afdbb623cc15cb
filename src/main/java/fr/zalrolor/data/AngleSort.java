package fr.zalrolor.data;

import fr.zalrolor.point.Point2D;

/**
 * Point sortable by angle.
 */
public class AngleSort implements Comparable<AngleSort> {

	/**
	 * Hash code.<br>
	 */
	private static final int HASH_CODE = 1000;

	/**
	 * Point associated to this key.<br>
	 */
	private final Point2D point;

	/**
	 * Angle.<br>
	 */
	private final double angle;

	/**
	 * Constructor.<br>
	 * @param pPoint point
	 * @param pAngle angle associated to point
	 */
	public AngleSort(final Point2D pPoint, final double pAngle) {
		point = pPoint;
		angle = pAngle;
	}

	/**
	 * Ordering uses the angle only, so two different points with the same angle compare as 0.
	 */
	@Override
	public int compareTo(final AngleSort pAngleSort) {
		return Double.compare(angle, pAngleSort.angle);
	}

	@Override
	public boolean equals(final Object pObject) {
		boolean equals = this == pObject;
		if (!equals) {
			if (pObject instanceof AngleSort) {
				final AngleSort key = (AngleSort) pObject;
				// Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0.
				equals = point.equals(key.point) && Double.compare(angle, key.angle) == 0;
			}
		}
		return equals;
	}

	/** 
	 * Getter on point.<br> 
	 * @return getter on point
	 */
	public Point2D getPoint() {
		return point;
	}

	@Override
	public int hashCode() {
		// The cast applies before the product, so an angle of 2.7 adds 2000.
		return point.hashCode() + (int) angle * HASH_CODE;
	}
}
