package fr.zalrolor.ellipse;

import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.data.AngleSort;
import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.IsNumeric;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represent an ellipse.
 * @see AbstractLine
 */
public final class Ellipse2D extends AbstractCloseLine<Ellipse2D> implements IsNumeric {
	/**
	 * The version to make compatible serialized object.
	 */
    private static final long	serialVersionUID	= 930331227926767635L;

    /**
     * The multiplicator for the hastcode.
     */
    private static final int HASH_CODE = 1000;

	/**
     * The technics for the ellipse2D.
     */
    private final ObjNumericEllipse2D objNumeric;

	/**
	 * The point which the ellipse rotate around (local).
	 */
	private Point2D center;

	/**
	 * The first foyer (global).
	 */
	private Point2D foyer1;

	/**
	 * The second foyer (global).
	 */
	private Point2D foyer2;

	/**
	 * The angle between the x-axis and the first axis.
	 */
	private double alpha;

	/**
	 * The first radius.
	 */
	private double radius1;

	/**
	 * The second radius.
	 */
	private double radius2;

	/**
	 * The cosinus of the rotation (angle).
	 */
	private double cosAlpha;

	/**
	 * The sinus of the rotation (angle).
	 */
	private double sinAlpha;

    /**
     * Create an ellipse2D.
     * @param localCenter The center of the ellipse.
     * @param localRadius1 The first radius.
     * @param localRadius2 The second radius.
     * @param localAlpha The angle between the axes and the x-axis.
     * @throws NotPossibleException if a radius is not positive.
     */
    public Ellipse2D(final Point2D localCenter, final double localRadius1, final double localRadius2, final double localAlpha) throws NotPossibleException {
        // this() attaches every helper object to this instance before any field is set, so the
        // helpers called below (makePoint, makeClipping) already point at this ellipse.
        this();
        // A zero or negative radius throws before any field is assigned, so no half-built ellipse
        // is ever returned.
        if ((Double.compare(localRadius1, 0) > 0) && (Double.compare(localRadius2, 0) > 0)) {
            setCenter(localCenter);
            setRadius1(localRadius1);
            setRadius2(localRadius2);
            setAlpha(localAlpha);
            // Cosine and sine are cached once here, because makePoint and calculFoyer read the
            // cached values instead of recomputing them from alpha.
            setCosAlpha(Math.cos(localAlpha));
            setSinAlpha(Math.sin(localAlpha));
            // Order matters: the foci need the center, both radii and the cached cosine and sine.
            // The clipping box queries this ellipse's extreme points, so it is built only after
            // every shape field is set.
            calculFoyer();
            setClipping(makeClipping());
            makeKey();
        } else {
        	throw new NotPossibleException();
        }
    }

    /**
     * Create an ellipse2D.
     */
    private Ellipse2D() {
        super(new ObjDistanceEllipse2D(), new ObjTransformEclipse2D(), new ObjPersistanceEllipse2D(), new ObjFinishEllipse2D(), new ObjIntersectionEllipse2D(), new ObjOperationEllipse2D(), new ObjCloseEllipse2D());
	    getObjTechnicalDistance().setObj(this);
	    getObjTechnicalTransform().setObj(this);
	    getObjPersistanceTechnical().setObj(this);
	    getObjFinishTechnical().setObj(this);
	    getObjIntersectionTechnical().setObj(this);
	    getObjOperationTechnical().setObj(this);
	    getObjCloseTechnical().setObj(this);
        objNumeric = new ObjNumericEllipse2D();
        objNumeric.setObj(this);
    }

    /* (non-Javadoc)
     * @see fr.zalrolor.familly.AbstractLine#clone()
     */
    @Override
    public Ellipse2D clone() {
        // setCenter keeps the reference it is given, so the clone shares the same Point2D object
        // as this ellipse.
        final Ellipse2D localEllipse = (Ellipse2D) super.clone();
        localEllipse.setCenter(getCenter());
        localEllipse.setRadius1(getRadius1());
        localEllipse.setRadius2(getRadius2());
        localEllipse.setAlpha(getAlpha());
        localEllipse.setCosAlpha(getCosAlpha());
        localEllipse.setSinAlpha(getSinAlpha());
    	return localEllipse;
    }

    /**
     * Return true if the specified object is equal to this ellipse.
     * @param obj The specified object.
     * @return True if the specified object is equal to this ellipse.
     */
    @Override
    public boolean equals(final Object obj) {
        // Fields are compared exactly with Double.compare, so 0.0 and -0.0 differ and NaN equals
        // NaN. Swapping the radii and turning alpha by a quarter turn draws the same curve but is
        // not equal.
        boolean isEquals = true;
        if (this != obj) {
            if (obj instanceof Ellipse2D) {
                final Ellipse2D localEllipse2D = (Ellipse2D) obj;
                final boolean compCenter = getCenter().equals(localEllipse2D.getCenter());
                final boolean compRadius1 = Double.compare(getRadius1(), localEllipse2D.getRadius1()) == 0;
                final boolean compRadius2 = Double.compare(getRadius2(), localEllipse2D.getRadius2()) == 0;
                final boolean compAlpha = Double.compare(getAlpha(), localEllipse2D.getAlpha()) == 0;
                isEquals = compCenter && compRadius1 && compRadius2 && compAlpha;
            } else {
                isEquals = false;
            }
        }
    	return isEquals;
    }

	/**
	 * Return the angle between the first axis and the x-axis.
	 * @return The angle between the first axis and the x-axis.
	 */
	public double getAlpha() {
		return this.alpha;
	}

	/**
	 * Return the local center of this ellipse.
	 * @return The local center of this ellipse.
	 */
	public Point2D getCenter() {
		return this.center;
	}

    /**
     * Return the list of the lines in this path.
     * @return The list of the lines in this path.
     */
    @Override
    public List<AbstractLine<?>> getElements() {
    	// An ellipse is a single closed line, so it is its own only element.
    	final List<AbstractLine<?>> localList = new ArrayList<AbstractLine<?>>();
        localList.add(this);
        return localList;
    }

	/**
	 * Return the global foyer1.
	 * @return The global foyer1.
	 */
	public Point2D getFoyer1() {
    	return this.foyer1;
    }

	/**
     * Return the global foyer2.
	 * @return The global foyer2.
	 */
	public Point2D getFoyer2() {
    	return this.foyer2;
    }

    /**
     * {@inheritDoc}.
     * @see fr.zalrolor.interfaces.HasKey#getKey()
     */
    @Override
    public KeysDichotomySearch getKey() {
    	// Key order is the center keys, then radius1, radius2 and alpha. The order is fixed
    	// because keys are compared position by position.
    	final KeysDichotomySearch listKey = new KeysDichotomySearch();
        listKey.addAll(getCenter().getKeysList());
        listKey.add(getRadius1());
        listKey.add(getRadius2());
        listKey.add(getAlpha());
        return listKey;
    }

	/**
	 * Return the point on this ellipse which in the bottom.
	 * @return The point on this ellipse which in the bottom.
	 */
	public Point2D getPointBottom() {
		return Resolution.getPointBottom(this);
	}

	/**
	 * Return the point on this ellipse which in the left.
	 * @return The point on this ellipse which in the left.
	 */
	public Point2D getPointLeft() {
		return Resolution.getPointLeft(this);
	}

    /**
     * Return the middle point of this curve.
     * @return The middle point of the curve.
     */
    @Override
    public List<Point2D> getPointListMiddleElem() {
        // Parameters 0, pi/2, pi and 3pi/2 give the ends of both axes. With center (0,0), radii 2
        // and 1 and alpha 0 this yields (2,0), (0,1), (-2,0) and (0,-1).
        final List<Point2D> list = new ArrayList<Point2D>();
        final Point2D point1 = makePoint(0);
        final Point2D point2 = makePoint(0.5 * Math.PI);
        final Point2D point3 = makePoint(1.0 * Math.PI);
        final Point2D point4 = makePoint(1.5 * Math.PI);
        list.add(point1);
        list.add(point2);
        list.add(point3);
        list.add(point4);
        return list;
    }

	/**
	 * Return the point on this ellipse which in the right.
	 * @return The point on this ellipse which in the right.
	 */
	public Point2D getPointRight() {
		return Resolution.getPointRight(this);
	}

	/**
	 * Return the point on this ellipse which in the top.
	 * @return The point on this ellipse which in the top.
	 */
	public Point2D getPointTop() {
		return Resolution.getPointTop(this);
	}

	/**
	 * Return the first radius of this ellipse.
	 * @return The first radius of this ellipse.
	 */
	public double getRadius1() {
		return this.radius1;
	}

	/**
	 * Return the second radius of this ellipse.
	 * @return The second radius of this ellipse.
	 */
	public double getRadius2() {
		return this.radius2;
	}

    /**
     * {@inheritDoc}
     * @see fr.zalrolor.resolve.IsNumeric#getValueEnd()
     */
    @Override
    public double getValueEnd() {
        return this.objNumeric.getValueEnd();
    }

    /**
     * {@inheritDoc}
     * @see fr.zalrolor.resolve.IsNumeric#getValueStart()
     */
    @Override
    public double getValueStart() {
        return this.objNumeric.getValueStart();
    }

    /**
     * {@inheritDoc}.
     * @see fr.zalrolor.familly.AbstractLine#hashCode()
     */
    @Override
    public int hashCode() {
    	// Only fields that equals compares are used, so equal ellipses hash equally. Alpha is left
    	// out. The cast truncates, so radii 1.5 and 2.25 add 3750 to the center hash.
    	return getCenter().hashCode() + (int) ((getRadius1() * HASH_CODE) + (getRadius2() * HASH_CODE));
    }

	/**
	 * Return the angle formed by the x-axis and the point and the center of this ellipse.
	 * @param point The point.
	 * @return The angle.
	 * @throws NullVector2DException if the point is equal to center ellipse.
	 */
	public double makeAngle(final Point2D point) throws NullVector2DException {
    	// Undoing the rotation and dividing by the radii turns the point into the parameter t
    	// whose makePoint(t) lies on the ray from the center through the point. With center (0,0),
    	// radii 2 and 1 and alpha 0, the point (2,1) maps to (1,1), so t is pi/4. A point equal to
    	// the center gives a zero vector and throws.
    	final Point2D localCenter = getCenter();
		final Point2D localPt = point.rotate(localCenter, -getAlpha());
		final double x = (localPt.getAbscisse() - localCenter.getAbscisse()) / getRadius1();
		final double y = (localPt.getOrdonnee() - localCenter.getOrdonnee()) / getRadius2();
		return new Vector2D(x, y).getAngle();
	}

    /**
     * Return the list of the parallel obj.
     * @param distance The distance between this obj and the parallel obj.
     * @return The parallel obj.
     */
    public List<EllipseCurveParallel> makeParallelForTangent(final double distance) {
    	// The outward parallel is always added. The inward one is added only when the distance is
    	// below both radii: with radii 3 and 2 and distance 2, only the outward one is returned.
    	final List<EllipseCurveParallel> list = new ArrayList<EllipseCurveParallel>();
        list.add(new EllipseCurveParallel(this, distance));
        if ((getRadius1() > distance) && (getRadius2() > distance)) {
        	list.add(new EllipseCurveParallel(this, -distance));
        }
        return list;
    }

    /* (non-Javadoc)
     * @see fr.zalrolor.familly.AbstractCurve#makePoint(double)
     */
    @Override
    public Point2D makePoint(final double parameter) {
        return this.objNumeric.makePoint(parameter);
    }

    /**
     * Set the center of this ellipse.
     * @param newCenter The center of this ellipse.
     */
    public void setCenter(final Point2D newCenter) {
        this.center = newCenter;
    }

    @Override
    public List<ArcEllipse2D> split(final List<Point2D> points) {
    	final List<ArcEllipse2D> localArcs = new ArrayList<ArcEllipse2D>();
    	try {
    	// One point gives a single arc from that point back to itself, which covers the whole
    	// loop. An empty list gives no arcs.
    	if (points.size() == 1) {
    		final Point2D localPt = points.get(0);
    		makeArcEllipse(localArcs, this, localPt, localPt);
    	} else if (points.size() > 1) {
    		// Each point is paired with its parametric angle from makeAngle before sorting, so
    		// consecutive entries are neighbours around the ellipse.
    		final List<AngleSort> list = new ArrayList<AngleSort>(points.size());
        	for (Point2D pt: points) {
        		final double angle = makeAngle(pt);
        		final AngleSort obj = new AngleSort(pt, angle);
        		list.add(obj);
        	}
        	Collections.sort(list);
        	int i = 0;
        	while (i < list.size()) {
            	final Point2D start = list.get(i).getPoint();
            	final int i2;
            	// The last arc wraps from the final point back to the first, so n points give n
            	// arcs closing the loop. Three points give the arcs 0-1, 1-2 and 2-0.
            	if (i + 1 >= list.size()) {
            		i2 = 0;
            	} else {
            		i2 = i + 1;
            	}
            	final Point2D end = list.get(i2).getPoint();
            	makeArcEllipse(localArcs, this, start, end);
            	i++;
    		}
    	}
    	} catch (NullVector2DException e) {
    		// makeAngle throws only for the center, which cannot be a point on the curve being
    		// split.
    		throw new NeverHappendException(e);
    	} catch (NotPossibleException e) {
    		throw new NeverHappendException(e);
    	}
    	return localArcs;
    }

    /**
     * Return the cosinus of the angle between the axes and the x-axis.
     * @return The cosinus of the angle between the axes and the x-axis.
     */
    double getCosAlpha() {
        return this.cosAlpha;
    }

    /**
     * Return the sinus of the angle between the axes and the x-axis.
     * @return The sinus of the angle between the axes and the x-axis.
     */
    double getSinAlpha() {
        return this.sinAlpha;
    }

    /**
     * Calculate the foyer.
     */
    private void calculFoyer() {
    	// The foci lie on the longer axis at distance c = sqrt(a*a - b*b) from the center, where a
    	// is the larger radius. Radii 5 and 3 give c = 4.
    	final Point2D localCenter = getCenter();
    	if (getRadius1() > getRadius2()) {
    		final double a = getRadius1();
    		final double b = getRadius2();
    		final double c = Math.sqrt((a * a) - (b * b));
    		final double x1 = localCenter.getAbscisse() + (c * getCosAlpha());
    		final double y1 = localCenter.getOrdonnee() + (c * getSinAlpha());
    		setFoyer1(new Point2D(x1, y1));
    		final double x2 = localCenter.getAbscisse() - (c * getCosAlpha());
    		final double y2 = localCenter.getOrdonnee() - (c * getSinAlpha());
    		setFoyer2(new Point2D(x2, y2));
    	} else {
    		// radius2 is the longer axis here, so the foci lie along (-sin, cos), perpendicular to
    		// alpha. Equal radii land here with c = 0, putting both foci on the center.
    		final double a = getRadius2();
    		final double b = getRadius1();
    		final double c = Math.sqrt((a * a) - (b * b));
    		final double x1 = localCenter.getAbscisse() - (c * getSinAlpha());
    		final double y1 = localCenter.getOrdonnee() + (c * getCosAlpha());
    		setFoyer1(new Point2D(x1, y1));
    		final double x2 = localCenter.getAbscisse() + (c * getSinAlpha());
    		final double y2 = localCenter.getOrdonnee() - (c * getCosAlpha());
    		setFoyer2(new Point2D(x2, y2));
    	}
    }

    /**
     * Set the angle between the axes and the x-axis.
     * @param newAlpha The angle between the axes and the x-axis.
     */
    private void setAlpha(final double newAlpha) {
        this.alpha = newAlpha;
    }

    /**
     * Set the cosinus of the angle between the axes and the x-axis.
     * @param newCos The cosinus of the angle between the axes and the x-axis.
     */
    private void setCosAlpha(final double newCos) {
        this.cosAlpha = newCos;
    }

	/**
	 * Set the first foyer.
	 * @param newFoyer1 The first foyer.
	 */
	private void setFoyer1(final Point2D newFoyer1) {
    	this.foyer1 = newFoyer1;
    }

	/**
	 * Set the second foyer.
	 * @param newFoyer2 The second foyer.
	 */
	private void setFoyer2(final Point2D newFoyer2) {
    	this.foyer2 = newFoyer2;
    }

    /**
     * Set the first radius of this ellipse.
     * @param newRadius1 The first radius of this ellipse.
     */
    private void setRadius1(final double newRadius1) {
        this.radius1 = newRadius1;
    }

    /**
     * Set the second radius of this ellipse.
     * @param newRadius2 The second radius of this ellipse.
     */
    private void setRadius2(final double newRadius2) {
        this.radius2 = newRadius2;
    }

    /**
     * Set the sinus of the angle between the axes and the x-axis.
     * @param newSin The sinus of the angle between the axes and the x-axis.
     */
    private void setSinAlpha(final double newSin) {
        this.sinAlpha = newSin;
    }

    /**
     * To make an arcEllipse2D.
     * @param localArcs The list of arcs to add the arc.
     * @param ellipse The ellipse.
     * @param p1 The first point.
     * @param p2 The second point.
     * @throws NotPossibleException if the arc is not possible.
     */
    private static void makeArcEllipse(final List<ArcEllipse2D> localArcs, final Ellipse2D ellipse, final Point2D p1, final Point2D p2) throws NotPossibleException {
		// The arc reuses this ellipse's center, radii and alpha, so it lies on the same curve
		// between p1 and p2.
		final ArcEllipse2D arc = new ArcEllipse2D(ellipse.getCenter(), ellipse.getRadius1(), ellipse.getRadius2(), p1, p2, ellipse.getAlpha());
		localArcs.add(arc);
	}
}
