package fr.zalrolor.obj;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.io.Serializable;

/**
 * A non-zero 2D vector. The setters are private, so only unitLength changes an existing instance.
 */
public final class Vector2D
implements Comparable<Vector2D>, Serializable, Cloneable {
	/**
	 * serialVersionUID
	 */
	private static final long		serialVersionUID	= -6795252683359140154L;
	/**
	 * Is parallel
	 */
	private static final int		IS_PARALLEL			= 1000;
	/**
	 * The abscisse
	 */
	private double					abscisse;
	/**
	 * The ordonnee
	 */
	private double					ordonnee;

	/**
	 * Default Constructor
	 */
	public Vector2D(final double abscisse, final double ordonnee)
			throws NullVector2DException {
		super();
		double abs;
		double ord;
		abs = abscisse;
		ord = ordonnee;
		// Double.compare treats -0.0 as less than 0.0, so -0.0 is turned into 0. This keeps the
		// zero check and equals consistent.
		if (Double.compare(abscisse, -0.0) == 0) {
			abs = 0;
		}
		if (Double.compare(ordonnee, -0.0) == 0) {
			ord = 0;
		}
		if (Double.compare(abs, 0) == 0 && Double.compare(ord, 0) == 0) {
			throw new NullVector2DException();
		}
		setAbscisse(abs);
		setOrdonnee(ord);
	}

	/**
	 * Default Constructor
	 * 
	 * @param p1
	 *            : first point
	 * @param p2
	 *            : second point
	 */
	public Vector2D(final Point2D p1, final Point2D p2)
			throws NullVector2DException {
		// Only identical points are rejected here.
		if (p1.equals(p2)) {
			throw new NullVector2DException();
		}
		setAbscisse(p2.getAbscisse() - p1.getAbscisse());
		setOrdonnee(p2.getOrdonnee() - p1.getOrdonnee());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Vector2D clone() {
		Vector2D vector;
		try {
			vector = (Vector2D) super.clone();
			vector.setAbscisse(getAbscisse());
			vector.setOrdonnee(getOrdonnee());
		} catch (final CloneNotSupportedException e) {
			throw new NeverHappendException(e);
		}
		return vector;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(final Vector2D pt) {
		// Orders vectors by length only. Opposite vectors of the same length compare as 0 but are
		// not equal.
		final double length1 = getLength();
		final double length2 = pt.getLength();
		final int value;
		final int lengthCompare = Double.compare(length1, length2);
		if (lengthCompare > 0) {
			value = 1;
		} else if (lengthCompare < 0) {
			value = -1;
		} else {
			value = 0;
		}
		return value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object o) {
		boolean egal;
		if (this == o) {
			egal = true;
		} else if (o instanceof Vector2D) {
			final Vector2D vect = (Vector2D) o;
			// Components are compared exactly, with no tolerance.
			egal = Double.compare(getAbscisse(), vect.getAbscisse()) == 0;
			egal = egal && Double.compare(getOrdonnee(), vect.getOrdonnee()) == 0;
		} else {
			egal = false;
		}
		return egal;
	}

	/**
	 * @return the abscisse
	 */
	public double getAbscisse() {
		return abscisse;
	}

	/**
	 * Gets the angle of the vector
	 * 
	 * @return the angle of the vector
	 */
	public double getAngle() {
		double angle;
		// The result lies in [0, 2π). Vectors whose normalized components, after Utils.floor with
		// 100000, hit an axis exactly get exact angles. Other vectors use acos of the unit
		// abscissa, with the quadrant chosen from the signs. For example, (-1,-1) gives π +
		// acos(0.707) = 5π/4.
		final double unitLength = 1 / getLength();
		final double abscisseVect = abscisse * unitLength;
		final double abscisseVectFormat = Utils.floor(abscisseVect, 100000);
		final double ordonneeVect = ordonnee * unitLength;
		final double ordonneeVectFormat = Utils.floor(ordonneeVect, 100000);
		if (Double.compare(abscisseVectFormat, 1) == 0
				&& Double.compare(ordonneeVectFormat, 0) == 0) {
			angle = 0;
		} else if (Double.compare(abscisseVectFormat, 0) == 0
				&& Double.compare(ordonneeVectFormat, 1) == 0) {
			angle = Math.PI / 2;
		} else if (Double.compare(abscisseVectFormat, -1) == 0
				&& Double.compare(ordonneeVectFormat, 0) == 0) {
			angle = Math.PI;
		} else if (Double.compare(abscisseVectFormat, 0) == 0
				&& Double.compare(ordonneeVectFormat, -1) == 0) {
			angle = 3 * Math.PI / 2;
		} else if (Double.compare(abscisseVect, 1) < 0
				&& Double.compare(abscisseVect, 0) > 0
				&& Double.compare(ordonneeVect, 0) > 0
				&& Double.compare(ordonneeVect, 1) < 0
				|| Double.compare(abscisseVect, 0) < 0
				&& Double.compare(abscisseVect, -1) > 0
				&& Double.compare(ordonneeVect, 0) > 0
				&& Double.compare(ordonneeVect, 1) < 0) {
			angle = Math.acos(abscisseVect);
		} else if (Double.compare(abscisseVect, 0) < 0
				&& Double.compare(abscisseVect, -1) > 0
				&& Double.compare(ordonneeVect, 0) < 0
				&& Double.compare(ordonneeVect, -1) > 0) {
			angle = Math.PI + Math.acos(-abscisseVect);
		} else if (Double.compare(abscisseVect, 0) > 0
				&& Double.compare(abscisseVect, 1) < 0
				&& Double.compare(ordonneeVect, 0) < 0
				&& Double.compare(ordonneeVect, -1) > 0) {
			angle = 2 * Math.PI - Math.acos(abscisseVect);
		} else {
			// Any case not matched above returns 0.
			angle = 0;
		}
		return angle;
	}

	/**
	 * @return the length
	 */
	public double getLength() {
		return Math.sqrt(abscisse * abscisse + ordonnee * ordonnee);
	}

	/**
	 * Gets the opposite vector of this
	 * 
	 * @return the opposite vector.
	 */
	public Vector2D getOppositeVector() {
		try {
			// Negating a non-zero vector cannot give a zero vector.
			return new Vector2D(-getAbscisse(), -getOrdonnee());
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}

	/**
	 * @return the ordonnee
	 */
	public double getOrdonnee() {
		return ordonnee;
	}

	/**
	 * Gets the length of this to one
	 * 
	 * @return the length of this to one
	 */
	public Vector2D getUnitLength() {
		final double length = getLength();
		Vector2D vector2d = null;
		try {
			// Dividing a non-zero vector by its positive length cannot give zero components.
			vector2d = new Vector2D(getAbscisse() / length, getOrdonnee()
					/ length);
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
		return vector2d;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Equal vectors have equal products, so equal vectors get equal hashes.
		return (int) (getAbscisse() * getOrdonnee());
	}

	/**
	 * Tests if this vector is in opposite direction to pt2 vector
	 * 
	 * @param pt2
	 *            : a vector
	 * @return true is this vector is in opposite direction to pt2 vector, false
	 *         otherwise
	 */
	public boolean isOppositeDirection(final Vector2D pt2) {
		boolean opp;
		// These branches handle vectors where both are vertical or both are horizontal. They
		// compare the signs of the remaining components, so treatOpposite never divides by a zero
		// component in those cases.
		if (Math.abs(Utils.floor(abscisse)) == 0
				&& Math.abs(Utils.floor(pt2.abscisse)) == 0) {
			opp = ordonnee / pt2.ordonnee < 0;
		} else if (Math.abs(Utils.floor(ordonnee)) == 0
				&& Math.abs(Utils.floor(pt2.ordonnee)) == 0) {
			opp = abscisse / pt2.abscisse < 0;
		} else {
			opp = treatOpposite(pt2);
		}
		return opp;
	}

	/**
	 * Tests if two vector are parallel or not
	 * 
	 * @param v2
	 *            : a vector
	 * @return true if the two vector are parallel, false otherwise
	 */
	public boolean isParallel(final Vector2D v2) {
		final double value;
		// This is the 2D cross product, which is 0 for parallel vectors. For example, (1,2) and
		// (2,4) give 4 − 4 = 0. Utils.floor with 1000 absorbs small rounding errors.
		value = getAbscisse() * v2.getOrdonnee() - v2.getAbscisse()
				* getOrdonnee();
		final double product = Math.abs(Utils.floor(value, IS_PARALLEL));
		return Double.compare(product, 0) == 0;
	}

	/**
	 * Tests if two vector are in same direction or not
	 * 
	 * @param v1
	 *            : a vector
	 * @return true if the two vector are in same direction, false otherwise
	 */
	public boolean isTheSameDirection(final Vector2D v1) {
		boolean sameSens;
		try {
			// Parallel vectors point the same way only when |a + b| equals |a| + |b|. For opposite
			// vectors the left side is smaller. If a + b is zero, add throws and the result is
			// false.
			final double length = add(v1).getLength();
			final double lengthFormat = Utils.floor(length);
			final double lengthAddFormat = Utils.floor(getLength()
					+ v1.getLength());
			sameSens = isParallel(v1);
			sameSens = sameSens && Double.compare(lengthFormat, lengthAddFormat) == 0;
		} catch (final NullVector2DException e) {
			sameSens = false;
		}
		return sameSens;
	}

	/**
	 * Gets the rotate of this vector
	 * 
	 * @param center
	 *            : the center point of the rotation, which does not change a
	 *            vector
	 * @param angle
	 *            : the angle
	 * @return the rotate of this vector
	 */
	public Vector2D rotate(final Point2D center, final double angle) {
		try {
			Point2D newPt;
			newPt = new Point2D(getAbscisse(), getOrdonnee());
			// Rotates about the origin. A vector has no position, so center has no effect.
			final Point2D point2d = newPt.rotate(new Point2D(0, 0), angle);
			return new Vector2D(point2d.getAbscisse(), point2d.getOrdonnee());
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		}
	}

	/**
	 * the length of this to one
	 */
	public void unitLength() {
		// Changes this instance in place, unlike getUnitLength, which returns a new vector.
		final double length;
		length = getLength();
		setAbscisse(getAbscisse() / length);
		setOrdonnee(getOrdonnee() / length);
	}

	/**
	 * Gets the cross product of two vectors
	 * 
	 * @param v2
	 *            : a vector
	 * @return the vector cross product of two vectors
	 */
	public double vectorProduct(final Vector2D v2) {
		final double value;
		value = getAbscisse() * v2.getOrdonnee() - v2.getAbscisse()
				* getOrdonnee();
		return value;
	}

	/**
	 * @param pt2
	 *            : a vector
	 * @return pt2 added to this vector
	 * @throws NullVector2DException
	 */
	private Vector2D add(final Vector2D pt2) throws NullVector2DException {
		return new Vector2D(getAbscisse() + pt2.getAbscisse(), getOrdonnee()
				+ pt2.getOrdonnee());
	}

	/**
	 * Sets the abscisse
	 * 
	 * @param abscisse
	 *            the abscisse to set
	 */
	private void setAbscisse(final double abscisse) {
		this.abscisse = abscisse;
	}

	/**
	 * Sets the ordonnee
	 * 
	 * @param ordonnee
	 *            the ordonnee to set
	 */
	private void setOrdonnee(final double ordonnee) {
		this.ordonnee = ordonnee;
	}

	/**
	 * Tests if this vector is in opposite direction to pt2 vector
	 * 
	 * @param pt2
	 *            : a vector
	 * @return true is this vector is in opposite direction to pt2 vector, false
	 *         otherwise
	 */
	private boolean treatOpposite(final Vector2D pt2) {
		// Opposite vectors have equal, negative component ratios. For example, this (1,2) and the
		// argument (-2,-4) give -2 and -2. If both ratios floor to 0, the ratios are recomputed
		// the other way round.
		double valueAbs = Utils.floor(pt2.abscisse / abscisse);
		double valueOrd = Utils.floor(pt2.ordonnee / ordonnee);
		if (Double.compare(Math.abs(valueAbs), Math.abs(valueOrd)) == 0
				&& Double.compare(Math.abs(valueAbs), 0) == 0) {
			valueAbs = Utils.floor(abscisse / pt2.abscisse);
			valueOrd = Utils.floor(ordonnee / pt2.ordonnee);
		}
		final boolean opposite;
		if (Double.compare(valueAbs, valueOrd) == 0
				&& Math.signum(valueAbs) == -1) {
			opposite = true;
		} else {
			opposite = false;
		}
		return opposite;
	}
}
