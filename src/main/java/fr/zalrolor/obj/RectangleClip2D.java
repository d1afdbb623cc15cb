package fr.zalrolor.obj;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.makers.Point2DMaker;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.io.Serializable;

/**
 * Axis-aligned rectangle stored as two corners, with the ordinate growing upward. pt1 is top-left
 * (smallest abscissa, largest ordinate) and pt2 is bottom-right. getWidth, getHeight, pointInside
 * and isDraw all rely on this order.
 */
public class RectangleClip2D
implements Cloneable, Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long	serialVersionUID	= -3973324461470527822L;
	/**
	 * Top left point
	 */
	private Point2D				pt1;
	/**
	 * Bottom Right Point
	 */
	private Point2D				pt2;

	/**
	 * Default constructor
	 * 
	 * @param x
	 *            : x coordinate
	 * @param y
	 *            : y coordinate
	 * @param width
	 *            : with of the rectangle
	 * @param height
	 *            : height of the rectangle
	 * @throws NullRectangle2DException
	 */
	public RectangleClip2D(final double x, final double y, final double width,
			final double height) throws NullRectangle2DException {
		// Only a width or height of exactly zero is rejected. Negative values are not checked
		// here.
		if (Double.compare(width, 0) == 0 || Double.compare(height, 0) == 0) {
			throw new NullRectangle2DException();
		}
		this.pt1 = new Point2D(x, y);
		// The ordinate is subtracted because y grows upward. For example, (0, 10, 4, 3) gives pt1
		// (0,10) and pt2 (4,7).
		this.pt2 = new Point2D(x + width, y - height);
	}

	/**
	 * Create a new rectangle
	 * 
	 * @param p1
	 *            : top left point
	 * @param p2
	 *            : bottom right point
	 * @param inMetter
	 *            : true to reorder the coordinates into top left and bottom
	 *            right corners
	 * @throws NullRectangle2DException
	 */
	public RectangleClip2D(final Point2D p1, final Point2D p2,
			final boolean inMetter) throws NullRectangle2DException {
		// Only identical points are rejected. Two points sharing one coordinate are accepted.
		if (p1 == null || p2 == null || p1.equals(p2)) {
			throw new NullRectangle2DException();
		}
		// Reorders the corners into top-left and bottom-right. For example, p1 (5,1) and p2 (2,4)
		// become pt1 (2,4) and pt2 (5,1). When the flag is false, the caller must already pass the
		// corners in that order.
		if (inMetter) {
			final double abs1 = p1.getAbscisse();
			final double abs2 = p2.getAbscisse();
			final double ord1 = p1.getOrdonnee();
			final double ord2 = p2.getOrdonnee();
			final double p1PosX = p1PosX(abs1, abs2);
			final double p1PosY = p1PosY(ord1, ord2);
			final double p2PosX = p2PosX(abs1, abs2);
			final double p2Posy = p2Posy(ord1, ord2);
			this.pt1 = new Point2D(p1PosX, p1PosY);
			this.pt2 = new Point2D(p2PosX, p2Posy);
		} else {
			// The given point references are stored directly, so the caller and this rectangle
			// share them.
			this.pt1 = p1;
			this.pt2 = p2;
		}
	}

	/**
	 * @param border
	 *            : border of the rectangle
	 * @return
	 * @throws NullRectangle2DException
	 */
	public final RectangleClip2D addBorder(final double border)
			throws NullRectangle2DException {
		// The border grows every side outward, and a negative border shrinks them. For example,
		// border 1 on (0,10)-(4,7) gives (-1,11)-(5,6).
		final Point2D newPT1 = new Point2D(pt1.getAbscisse() - border,
				pt1.getOrdonnee() + border);
		final Point2D newPT2 = new Point2D(pt2.getAbscisse() + border,
				pt2.getOrdonnee() - border);
		// Rejects a result that would be empty or inverted, for example a negative border of 2 on
		// a rectangle 3 high.
		if (newPT2.getAbscisse() <= newPT1.getAbscisse() || newPT2.getOrdonnee() >= newPT1.getOrdonnee()) {
			throw new NullRectangle2DException();
		}
		return new RectangleClip2D(newPT1, newPT2, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public RectangleClip2D clone() {
		RectangleClip2D rect;
		try {
			rect = (RectangleClip2D) super.clone();
			// Replaces the corner references copied by super.clone() with the points' own clones.
			rect.pt1 = pt1.clone();
			rect.pt2 = pt2.clone();
		} catch (final CloneNotSupportedException e) {
			throw new NeverHappendException(e);
		}
		return rect;
	}

	/**
	 * @param object
	 * @return
	 */
	@Override
	public boolean equals(final Object object) {
		boolean egal = false;
		if (this == object) {
			egal = true;
		} else if (object instanceof RectangleClip2D) {
			final RectangleClip2D clip2d = (RectangleClip2D) object;
			// Equality uses both corners, matching hashCode, which sums the two corner hashes.
			egal = pt1.equals(clip2d.pt1) && pt2.equals(clip2d.pt2);
		}
		return egal;
	}

	/**
	 * @return the center of this rectangle
	 */
	public final Point2D getCenter() {
		return Point2DMaker.makeMiddlePoint(this.pt1, this.pt2);
	}

	/**
	 * @return the rectangle height
	 */
	public final double getHeight() {
		return pt1.getOrdonnee() - pt2.getOrdonnee();
	}

	/**
	 * @return the bottom left point of the rectangle
	 */
	public final Point2D getPointBottomLeft() {
		return new Point2D(pt1.getAbscisse(), pt2.getOrdonnee());
	}

	/**
	 * @return the bottom right point of the rectangle
	 */
	public final Point2D getPointBottomRight() {
		// Returns the stored corner itself, unlike the bottom-left and top-right getters, which
		// build new points.
		return pt2;
	}

	/**
	 * @return the top left point of the rectangle
	 */
	public final Point2D getPointTopLeft() {
		return pt1;
	}

	/**
	 * @return the top right point of the rectangle
	 */
	public final Point2D getPointTopRight() {
		return new Point2D(pt2.getAbscisse(), pt1.getOrdonnee());
	}

	/**
	 * Gets the surface of the rectangle
	 * 
	 * @return the surface of the rectangle
	 */
	public final double getSurface() {
		return getWidth() * getHeight();
	}

	/**
	 * @param rectangle
	 *            : a rectangle
	 * @return the union of the two rectangles
	 */
	public final RectangleClip2D getUnion(final RectangleClip2D rectangle) {
		RectangleClip2D rect2d = null;
		try {
			if (rectangle == null) {
				// A null argument returns this same instance.
				rect2d = this;
			} else {
				final double x;
				final double y;
				final double width;
				final double height;
				final double abs1;
				final double abs2;
				final double ord1;
				final double ord2;
				// The union takes the minimum abscissa and maximum ordinate for the top-left
				// corner, and the opposite extremes for the bottom-right. Despite their names,
				// width and height hold coordinates, not sizes. For example, (0,10)-(4,7) united
				// with (2,12)-(6,8) gives (0,12)-(6,7).
				abs1 = pt1.getAbscisse();
				if (abs1 < rectangle.pt1.getAbscisse()) {
					x = abs1;
				} else {
					x = rectangle.pt1.getAbscisse();
				}
				ord1 = pt1.getOrdonnee();
				if (ord1 > rectangle.pt1.getOrdonnee()) {
					y = ord1;
				} else {
					y = rectangle.pt1.getOrdonnee();
				}
				abs2 = pt2.getAbscisse();
				if (abs2 > rectangle.pt2.getAbscisse()) {
					width = abs2;
				} else {
					width = rectangle.pt2.getAbscisse();
				}
				ord2 = pt2.getOrdonnee();
				if (ord2 < rectangle.pt2.getOrdonnee()) {
					height = ord2;
				} else {
					height = rectangle.pt2.getOrdonnee();
				}
				final Point2D p1 = new Point2D(x, y);
				final Point2D p2 = new Point2D(width, height);
				// The false flag skips reordering, because the extremes are already in corner
				// order.
				rect2d = new RectangleClip2D(p1, p2, false);
			}
		} catch (final NullRectangle2DException e) {
			throw new NeverHappendException(e);
		}
		return rect2d;
	}

	/**
	 * Gets the width of the rectangle
	 * 
	 * @return the width
	 */
	public final double getWidth() {
		return pt2.getAbscisse() - pt1.getAbscisse();
	}

	/**
	 * @return the hashcode of the object
	 */
	@Override
	public int hashCode() {
		return pt1.hashCode() + pt2.hashCode();
	}

	/**
	 * Tests if a point is inside the rectangle or not.
	 * 
	 * @param point
	 *            : a point
	 * @return true if the point is inside the rectangle, false otherwise
	 */
	public final boolean inside(final Point2D point) {
		return pointInside(point.getAbscisse(), point.getOrdonnee());
	}

	/**
	 * Tests if a rectangle is inside the rectangle or not.
	 * 
	 * @param rectangle
	 *            : a rectangle
	 * @return true if the rectangle is inside the rectangle, false otherwise
	 */
	public final boolean inside(final RectangleClip2D rectangle) {
		boolean inside = false;
		if (rectangle != null) {
			// Checking the two stored corners is enough, because both rectangles are axis-aligned
			// and the test is inclusive.
			inside = inside(rectangle.pt1);
			if (inside) {
				inside = inside(rectangle.pt2);
			}
		}
		return inside;
	}

	/**
	 * Tests if a rectangle overlaps this rectangle or not.
	 * 
	 * @param r1
	 *            : a rectangle
	 * @return true if the rectangle overlaps this rectangle or is null, false
	 *         otherwise
	 */
	public final boolean isDraw(final RectangleClip2D r1) {
		// A null rectangle counts as overlapping. The check is the usual interval-overlap test on
		// both axes, with every coordinate passed through Utils.floor with 1000. Because the
		// comparisons use >= and <=, rectangles that only touch along an edge count as
		// overlapping.
		boolean dejaDess = true;
		if (r1 != null) {
			final double pos1 = Utils.floor(pt1.getAbscisse(), 1000);
			final double pos2 = Utils.floor(pt1.getOrdonnee(), 1000);
			final double pos3 = Utils.floor(pt2.getAbscisse(), 1000);
			final double pos4 = Utils.floor(pt2.getOrdonnee(), 1000);
			final double pos5 = Utils.floor(r1.pt1.getAbscisse(), 1000);
			final double pos6 = Utils.floor(r1.pt1.getOrdonnee(), 1000);
			final double pos7 = Utils.floor(r1.pt2.getAbscisse(), 1000);
			final double pos8 = Utils.floor(r1.pt2.getOrdonnee(), 1000);
			dejaDess = pos7 >= pos1 && pos5 <= pos3 && pos6 >= pos4
					&& pos8 <= pos2;
		}
		return dejaDess;
	}

	/**
	 * @param center
	 *            : a point
	 * @param ratio
	 *            : a scale
	 * @return Gets the scale rectangle
	 * @throws NullRectangle2DException
	 */
	public RectangleClip2D scale(final Point2D center, final double ratio)
			throws NullRectangle2DException {
		// Only the two stored corners are mapped, then passed on without reordering.
		final Point2D p1 = getPointTopLeft().homothety(center, ratio);
		final Point2D p2 = getPointBottomRight().homothety(center, ratio);
		return new RectangleClip2D(p1, p2, false);
	}

	/**
	 * @param dx
	 *            : a x shift
	 * @param dy
	 *            : a y shift
	 * @return Gets a new instance of the rectangle with new position
	 */
	public RectangleClip2D translation(final double dx, final double dy) {
		RectangleClip2D clip = null;
		try {
			final Point2D p1 = pt1.translation(dx, dy);
			final Point2D p2 = pt2.translation(dx, dy);
			clip = new RectangleClip2D(p1, p2, false);
		} catch (final NullRectangle2DException e) {
			throw new NeverHappendException(e);
		}
		return clip;
	}

	/**
	 * Tests if a point is inside the rectangle or not.
	 * 
	 * @param abscisse
	 *            : x coordinate
	 * @param ordonnee
	 *            : y coordinate
	 * @return true if the point is inside the rectangle, false otherwise
	 */
	private boolean pointInside(final double abscisse, final double ordonnee) {
		// Both the point and the bounds pass through Utils.floor with the same value, so they are
		// compared at the same precision. All four bounds are inclusive.
		final double formatValue = 100;
		final double xRect = Utils.floor(abscisse, formatValue);
		final double yRect = Utils.floor(ordonnee, formatValue);
		final double minAbs = Utils.floor(pt1.getAbscisse(), formatValue);
		final double maxAbs = Utils.floor(pt2.getAbscisse(), formatValue);
		final double minOrd = Utils.floor(pt2.getOrdonnee(), formatValue);
		final double maxOrd = Utils.floor(pt1.getOrdonnee(), formatValue);
		return xRect >= minAbs && xRect <= maxAbs && yRect <= maxOrd
				&& yRect >= minOrd;
	}

	/**
	 * p1 position
	 * 
	 * @param abs1
	 *            : absisse value 1
	 * @param abs2
	 *            : absisse value 2
	 * @return
	 */
	private static double p1PosX(final double abs1, final double abs2) {
		// Returns the smaller abscissa, for the top-left corner.
		final double x;
		if (abs1 < abs2) {
			x = abs1;
		} else {
			x = abs2;
		}
		return x;
	}

	/**
	 * p1 position
	 * 
	 * @param ord1
	 *            : ordinate value 1
	 * @param ord2
	 *            : ordinate value 2
	 * @return
	 */
	private static double p1PosY(final double ord1, final double ord2) {
		// Returns the larger ordinate, for the top-left corner.
		final double y;
		if (ord1 > ord2) {
			y = ord1;
		} else {
			y = ord2;
		}
		return y;
	}

	/**
	 * second point position
	 * 
	 * @param abs1
	 *            : absisse value 1
	 * @param abs2
	 *            : absisse value 2
	 * @return
	 */
	private static double p2PosX(final double abs1, final double abs2) {
		// Returns the larger abscissa, for the bottom-right corner.
		final double width;
		if (abs2 > abs1) {
			width = abs2;
		} else {
			width = abs1;
		}
		return width;
	}

	/**
	 * @param ord1
	 *            : ordinate value 1
	 * @param ord2
	 *            : ordinate value 2
	 * @return
	 */
	private static double p2Posy(final double ord1, final double ord2) {
		// Returns the smaller ordinate, for the bottom-right corner.
		final double height;
		if (ord2 < ord1) {
			height = ord2;
		} else {
			height = ord1;
		}
		return height;
	}
}
