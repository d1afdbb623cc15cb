package fr.zalrolor.obj;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.UtilsList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A surface bounded by one outer closed line, with inner closed lines treated as islands. Derived
 * values are cached in fields where 0 means "not computed yet".
 */
public class Surface2D
implements Comparable<Surface2D>, Serializable, Cloneable {
	/**
	 * serialVersionUID
	 */
	private static final long					serialVersionUID	= 5159036920136086595L;
	/**
	 * HASH_CODE
	 */
	private static final int					HASH_CODE			= 1000;
	/**
	 * Surface INSIDE Tag
	 */
	private static final String					SURFACE_INSIDE		= "surface-inside";
	/**
	 * SURFACE OUTSIDE Tag
	 */
	private static final String					SURFACE_OUTSIDE		= "surface-outside";
	/**
	 * Line lines closes inside
	 */
	private CloseLineList<AbstractCloseLine<?>>	linesClosesInside;
	/**
	 * Close line outside
	 */
	private AbstractCloseLine<?>				closeLine;
	/**
	 * Surface of this
	 */
	private double								surface;
	/**
	 * Perimetre of this
	 */
	private double								perimetre;
	/**
	 * Real surface of this
	 */
	private double								surfaceReal;
	/**
	 * The surface minus islands
	 */
	private double								surfaceLessIsland;
	/**
	 * The real surface minus islands
	 */
	private double								surfRealLessIsl;

	/**
	 * Default Constructor
	 * 
	 * @param outside
	 *            : a close line
	 */
	public Surface2D(final AbstractCloseLine<?> outside) {
		super();
		this.closeLine = outside;
		// A new surface starts with no islands.
		this.linesClosesInside = new CloseLineList<>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final Surface2D clone() {
		Surface2D surface2D;
		try {
			surface2D = (Surface2D) super.clone();
			// The outer line and the island list are replaced by their clones, so the new surface
			// does not keep the original's references to them.
			surface2D.closeLine = closeLine.clone();
			surface2D.linesClosesInside = (CloseLineList<AbstractCloseLine<?>>) linesClosesInside.clone();
			// These cached values were already copied by super.clone(). Either way, the clone
			// keeps them.
			surface2D.perimetre = perimetre;
			surface2D.surface = surface;
			surface2D.surfaceLessIsland = surfaceLessIsland;
			surface2D.surfaceReal = surfaceReal;
			surface2D.surfRealLessIsl = surfRealLessIsl;
		} catch (final CloneNotSupportedException e) {
			throw new NeverHappendException(e);
		}
		return surface2D;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public final int compareTo(final Surface2D surface2d) {
		// Orders surfaces by the outer line's surface only, ignoring islands.
		int compareTo;
		final double surf = getSurface();
		final double surface2 = surface2d.getSurface();
		final int compare = Double.compare(surf, surface2);
		if (compare > 0) {
			compareTo = 1;
		} else if (compare < 0) {
			compareTo = -1;
		} else {
			compareTo = 0;
		}
		return compareTo;
	}

	/**
	 * Gets the shortest distance to reach the surface from a point
	 * 
	 * @param point
	 *            : a point
	 * @return the shortest distance to reach the surface
	 */
	public final double distance(final Point2D point) {
		final double dist;
		// A point inside the outer line is at distance 0, unless it lies in an island. In that
		// case the result is its distance to the nearest side of the first island that contains
		// it. A point outside the outer line gets its distance to that line.
		if (closeLine.inside(point)) {
			double dist1 = 0;
			for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
				if (closeLine2.inside(point)) {
					dist1 = Double.MAX_VALUE;
					for (final AbstractLine<?> side : closeLine2.getElements()) {
						dist1 = Math.min(dist1, side.distance(point));
					}
					break;
				}
			}
			dist = dist1;
		} else {
			dist = closeLine.distance(point);
		}
		return dist;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(final Object object) {
		final boolean equals;
		if (this == object) {
			equals = true;
		} else if (object instanceof Surface2D) {
			final Surface2D surface2 = (Surface2D) object;
			// Equality compares the outer line and the island list. Cached values are ignored.
			final boolean closeline = surface2.closeLine.equals(closeLine);
			final boolean closelines = surface2.linesClosesInside
					.equals(linesClosesInside);
			equals = closeline && closelines;
		} else {
			equals = false;
		}
		return equals;
	}

	/**
	 * @return the barycentre of the Line
	 */
	public final Point2D getBarycentre() {
		return closeLine.getBarycentre();
	}

	/**
	 * @return the barycentre of the surface less inside lines
	 */
	public final Point2D getBarycentreComplex() {
		// The barycentre is an area-weighted subtraction: (x0·A0 − Σxi·Ai) / (A0 − ΣAi). For
		// example, an outer line of area 100 centred at (5,5) with an island of area 20 at (2,5)
		// gives x = (500 − 40) / 80 = 5.75.
		final Point2D p0 = closeLine.getBarycentre();
		double abs = p0.getAbscisse();
		double ord = p0.getOrdonnee();
		final double surfacR = closeLine.getSurfaceReal();
		double surfReal = surfacR;
		double x0 = abs * surfacR;
		double y0 = ord * surfacR;
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			final Point2D p1 = closeLine2.getBarycentre();
			abs = p1.getAbscisse();
			ord = p1.getOrdonnee();
			final double surfacR2 = closeLine2.getSurfaceReal();
			final double x1 = abs * surfacR2;
			final double y1 = ord * surfacR2;
			surfReal -= surfacR2;
			x0 -= x1;
			y0 -= y1;
		}
		return new Point2D(x0 / surfReal, y0 / surfReal);
	}

	/**
	 * Gets the clipping
	 * 
	 * @return the clipping
	 */
	public final RectangleClip2D getClipping() {
		return closeLine.getClipping();
	}

	/**
	 * Gets the close line
	 * 
	 * @return the close line
	 */
	public final AbstractCloseLine<?> getCloseLine() {
		return closeLine;
	}

	/**
	 * @return list of element of this
	 */
	public final List<AbstractLine<?>> getElements() {
		// Returns a new list with the outer line's elements first, then each island's elements in
		// list order.
		final List<AbstractLine<?>> elemInside = new ArrayList<>();
		elemInside.addAll(closeLine.getElements());
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			elemInside.addAll(closeLine2.getElements());
		}
		return elemInside;
	}

	/**
	 * @return the lines closes inside.
	 */
	public final CloseLineList<AbstractCloseLine<?>> getLinesClosesInside() {
		return linesClosesInside;
	}

	/**
	 * Gets the perimetre
	 * 
	 * @return the perimetre
	 */
	public final double getPerimetre() {
		// Because 0 marks an empty cache, a surface whose true perimeter is 0 is recomputed on
		// every call.
		if (Double.compare(perimetre, 0) == 0) {
			perimetre = closeLine.getPerimetre();
		}
		return perimetre;
	}

	/**
	 * Gets list of point in the middle of line element. Every two point is the
	 * begin and end of an element
	 * 
	 * @return list of point
	 */
	public final List<Point2D> getPointListMiddleElem() {
		// The outer line's points come first, followed by each island's points in list order.
		final List<Point2D> pt2ds = closeLine.getPointListMiddleElem();
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			UtilsList.addAll(pt2ds, closeLine2.getPointListMiddleElem());
		}
		return pt2ds;
	}

	/**
	 * Gets the surface
	 * 
	 * @return the surface
	 */
	public final double getSurface() {
		if (Double.compare(surface, 0) == 0) {
			surface = closeLine.getSurface();
		}
		return surface;
	}

	/**
	 * @return surface less islands
	 */
	public final double getSurfaceLessIsland() {
		if (Double.compare(surfaceLessIsland, 0) == 0) {
			// Outer surface minus every island. For example, 100 − 20 − 5 = 75.
			surfaceLessIsland = getSurface();
			for (final AbstractCloseLine<?> lines : linesClosesInside) {
				surfaceLessIsland -= lines.getSurface();
			}
		}
		return surfaceLessIsland;
	}

	/**
	 * @return real surface less islands
	 */
	public final double getSurfaceRealLessIsland() {
		if (Double.compare(surfRealLessIsl, 0) == 0) {
			surfRealLessIsl = getSurfaceReal();
			for (final AbstractCloseLine<?> lines : linesClosesInside) {
				surfRealLessIsl -= lines.getSurfaceReal();
			}
		}
		return surfRealLessIsl;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		// Depends only on the outer line's perimeter and surface, truncated to int, so surfaces
		// that differ only in their islands share a hash.
		return (int) (getPerimetre() * getSurface() * HASH_CODE);
	}

	/**
	 * Gets the homothety of this surface
	 * 
	 * @param point
	 *            : a point
	 * @param scale
	 *            : a scale
	 * @return the new surface homothetied
	 */
	public final Surface2D homothety(final Point2D point, final double scale) {
		@SuppressWarnings("unchecked")
		final AbstractCloseLine<?> homothetyOutside = (AbstractCloseLine<?>) closeLine
				.homothety(point, scale);
		// Builds a new surface, so all caches start at 0 and are computed for the transformed
		// geometry.
		final Surface2D surface2 = new Surface2D(homothetyOutside);
		AbstractCloseLine<?> homothetyInside;
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			homothetyInside = (AbstractCloseLine<?>) closeLine2.homothety(
					point, scale);
			surface2.linesClosesInside.add(homothetyInside);
		}
		return surface2;
	}

	/**
	 * Gets the rotation of this surface
	 * 
	 * @param center
	 *            : center point of the rotation
	 * @param angle
	 *            : angle of the rotation
	 * @return the surface with rotation
	 */
	public final Surface2D rotate(final Point2D center, final double angle) {
		@SuppressWarnings("unchecked")
		final AbstractCloseLine<?> rotateOutside = (AbstractCloseLine<?>) closeLine
				.rotate(center, angle);
		final Surface2D surface2 = new Surface2D(rotateOutside);
		AbstractCloseLine<?> rotateInside;
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			rotateInside = (AbstractCloseLine<?>) closeLine2
					.rotate(center, angle);
			surface2.linesClosesInside.add(rotateInside);
		}
		return surface2;
	}

	/**
	 * Save this surface
	 * 
	 * @param document
	 *            : a document
	 * @param root
	 *            : a element
	 * @param points
	 */
	public final void save(final Document document, final Element root,
			final List<Point2D> points) {
		final Element externalElement;
		// The outer line is written under one surface-outside element, and the islands under one
		// surface-inside element.
		externalElement = document.createElement(SURFACE_OUTSIDE);
		externalElement.appendChild(closeLine.save(document, points));
		root.appendChild(externalElement);
		final Element internalElement;
		internalElement = document.createElement(SURFACE_INSIDE);
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			internalElement.appendChild(closeLine2.save(document, points));
			// Under DOM rules, appending a node that is already a child moves it instead of
			// duplicating it, so root gets at most one surface-inside element. When there are no
			// islands, root gets none.
			root.appendChild(internalElement);
		}
	}

	/**
	 * Sets the lines closes inside
	 * 
	 * @param linesClosesInside
	 *            the linesClosesInside to set
	 */
	public final void setLinesClosesInside(
			final CloseLineList<AbstractCloseLine<?>> linesClosesInside) {
		this.linesClosesInside = linesClosesInside;
		// Only the island-dependent caches are reset. The outer surface and perimeter do not
		// depend on islands.
		this.surfaceLessIsland = 0;
		this.surfRealLessIsl = 0;
	}

	/**
	 * Gets the symetry of this surface
	 * 
	 * @param s2d
	 *            : a straight line
	 * @return the surface with symetry
	 */
	public Surface2D symetry(final StraightLine2D s2d) {
		@SuppressWarnings("unchecked")
		final AbstractCloseLine<?> symetryOutside = (AbstractCloseLine<?>) closeLine
				.symetry(s2d);
		final Surface2D surface2 = new Surface2D(symetryOutside);
		AbstractCloseLine<?> symetryInside;
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			symetryInside = (AbstractCloseLine<?>) closeLine2.symetry(s2d);
			surface2.linesClosesInside.add(symetryInside);
		}
		return surface2;
	}

	/**
	 * Gets the translation of this surface
	 * 
	 * @param dx
	 *            : x shift
	 * @param dy
	 *            : y shift
	 * @return the surface with new position
	 */
	public final Surface2D translation(final double dx, final double dy) {
		@SuppressWarnings("unchecked")
		final AbstractCloseLine<?> closeLineTransladed = (AbstractCloseLine<?>) closeLine
				.translation(dx, dy);
		final Surface2D surface = new Surface2D(closeLineTransladed);
		AbstractCloseLine<?> closeLineTranslad;
		for (final AbstractCloseLine<?> closeLine2 : linesClosesInside) {
			closeLineTranslad = (AbstractCloseLine<?>) closeLine2.translation(
					dx, dy);
			surface.linesClosesInside.add(closeLineTranslad);
		}
		return surface;
	}

	/**
	 * @return the surface reel
	 */
	private double getSurfaceReal() {
		// Same zero-as-unset cache as the other getters.
		if (Double.compare(surfaceReal, 0) == 0) {
			surfaceReal = closeLine.getSurfaceReal();
		}
		return surfaceReal;
	}
}
