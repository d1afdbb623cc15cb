package fr.zalrolor.straightline;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.IsExtremity;
import fr.zalrolor.interfaces.IsStraight;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Define the straight line. <code><br/><br/>
 *  -------------------------------------------------------------------------------------------------&gt;
 * The straight line: y = ax + b <br/>
 * Is equivalent to: <br/>
 * <br/>
 * ptDef: (0, b), vect: (1, a) <br/>
 *  <--------------------------------------------------------------------------------------------------<br/><br/></code>
 * The key cannot be known.
 */
public final class StraightLine2D//
    extends AbstractLine<StraightLine2D>//
    implements IsStraight {

    /** The serial version UID. */
    private static final long serialVersionUID = -7232025073431570129L;

    /** Straight. */
    private final ObjStraightStraightLine2D objStraight;
    /** The PtDef of the line. */
    private Point2D ptDef;
    /** The director vector of the line. */
    private Vector2D vect;

    /**
     * The constructor. Builds a straight line with two distinct points.
     * 
     * @param pt1
     *            point 1
     * @param pt2
     *            point 2
     * @throws NullVector2DException
     *             If the two points are equals.
     */
    public StraightLine2D(//
	    final Point2D pt1, //
	    final Point2D pt2)//
	    throws NullVector2DException {
	// Every technical helper is linked back to this line before it is used. They all read the line
	// through getObj.
	super(//
		new ObjDistanceStraightLine2D(), //
		new ObjTransformStraightLine2D(), //
		new ObjPersistanceStraightLine2D(), //
		new ObjIntersectionStraightLine2D(), //
		new ObjOperationStraightLine2D());
	getObjTechnicalDistance().setObj(this);
	getObjTechnicalTransform().setObj(this);
	getObjPersistanceTechnical().setObj(this);
	getObjIntersectionTechnical().setObj(this);
	getObjOperationTechnical().setObj(this);
	objStraight = new ObjStraightStraightLine2D();
	objStraight.setObj(this);
	// Inits the vector.
	final Vector2D vect2 = new Vector2D(pt1, pt2);
	// pt1 becomes the defining point and pt2 - pt1 the director vector. Equal points make the
	// Vector2D constructor throw before any field is set.
	setPtDef(pt1);
	setVect(vect2);
	makeKey();
    }

    /**
     * The constructor. Builds a straight line with a point and a director vector.
     * 
     * @param pt
     *            the point
     * @param vector
     *            the director vector
     */
    public StraightLine2D(final Point2D pt, final Vector2D vector) {
	super(//
		new ObjDistanceStraightLine2D(), //
		new ObjTransformStraightLine2D(), //
		new ObjPersistanceStraightLine2D(), //
		new ObjIntersectionStraightLine2D(), //
		new ObjOperationStraightLine2D());
	getObjTechnicalDistance().setObj(this);
	getObjTechnicalTransform().setObj(this);
	getObjPersistanceTechnical().setObj(this);
	getObjIntersectionTechnical().setObj(this);
	getObjOperationTechnical().setObj(this);
	objStraight = new ObjStraightStraightLine2D();
	objStraight.setObj(this);

	// pt and vector are stored as given. Later changes to those objects move this line.
	setPtDef(pt);
	setVect(vector);
	makeKey();
    }

    /**
     * Clones this object.
     * 
     * @return The clone.
     */
    @Override
    public StraightLine2D clone() {
	StraightLine2D clo;
	try {
	    // The shallow copy shares the point and the vector, so both are replaced by clones to keep
	    // the copy independent.
	    clo = (StraightLine2D) super.clone();
	    // Clones the PtDef.
	    clo.setPtDef(getPtDef().clone());
	    // Clones the vector.
	    clo.setVect(getVect().clone());
	} catch (final CloneNotSupportedException e) {
	    throw new NeverHappendException(e);
	}
	return clo;
    }

    @Override
    public boolean equals(final Object obj) {
	boolean treated = true;
	try {
	    // The same instance is equal to itself without further checks.
	    if (this != obj) {
		treated = treatEquals(obj);
	    }
	} catch (final NullVector2DException e) {
	    // Never occurs.
	    throw new NeverHappendException(e);
	}
	return treated;
    }

    /**
     * The angle of the director vector.
     * 
     * @return the angle
     */
    public double getAngle() {
	return getVect().getAngle();
    }

    @Override
    public RectangleClip2D getClipping() {
	// A straight line is unbounded, so it has no clipping rectangle and null is returned.
	return null;
    }

    /**
     * The getter of the director vector.
     * 
     * @return the director vector
     */
    public Vector2D getDirectorVector() {
	return getVect();
    }

    @Override
    public KeysDichotomySearch getKey() {
	// The key describes the line, not its defining point. The point is projected onto the normal
	// through the origin, so any point of the same line gives the same key. For example, ptDef (3,
	// 1) with vect (1, 0) gives along = 3 and key point (0, 1).
	final Vector2D unit = getVect().getUnitLength();
	final double along = getPtDef().getAbscisse() * unit.getAbscisse() + getPtDef().getOrdonnee() * unit.getOrdonnee();
	final KeysDichotomySearch keys = new KeysDichotomySearch();
	keys.addAll(new Point2D(getPtDef().getAbscisse() - along * unit.getAbscisse(),
		getPtDef().getOrdonnee() - along * unit.getOrdonnee()).getKeysList());
	// The angle is taken modulo PI so that opposite directions share a key. A value that equals PI
	// after Utils.floor is folded to 0.
	final double angle = Utils.floor(getAngle() % Math.PI, 1E06);
	keys.add(angle < Utils.floor(Math.PI, 1E06) ? angle : 0.0);
	return keys;
    }

    /**
     * The getter of the point.
     * 
     * @return the point
     */
    public Point2D getPoint() {
	return getPtDef();
    }

    @Override
    public int hashCode() {
	// Only the direction feeds the hash, folded like the key, so parallel lines at different
	// places hash alike.
	final double angle = Utils.floor(getAngle() % Math.PI);
	return Double.hashCode(angle < Utils.floor(Math.PI) ? angle : 0.0);
    }

    @Override
    public boolean isParallel(final HalfStraightLine2D halfStraightLine) {
	return objStraight.isParallel(halfStraightLine);
    }

    @Override
    public boolean isParallel(final Segment2D segment) {
	return objStraight.isParallel(segment);
    }

    @Override
    public boolean isParallel(final StraightLine2D straightLine) {
	return objStraight.isParallel(straightLine);
    }

    /**
     * The setter of the point.
     * 
     * @param point
     *            the point to set
     */
    public void setPoint(final Point2D point) {
	setPtDef(point);
    }

    @Override
    public List<? extends AbstractLine<?>> split(final List<Point2D> ptIntersection) {
	// The return list.
	final List<AbstractLine<?>> clipCurveList = new ArrayList<AbstractLine<?>>();
	try {
	    // One point splits the line into two half lines that start there and point in opposite
	    // directions. An empty list gives an empty result.
	    if (ptIntersection.size() == 1) {
		final Point2D pt = ptIntersection.get(0);
		final Vector2D firstVect = getDirectorVector();
		final Vector2D vect = getDirectorVector().getOppositeVector();
		clippingHalfStraightLine(pt, firstVect, clipCurveList);
		clippingHalfStraightLine(pt, vect, clipCurveList);
	    } else if (ptIntersection.size() > 1) {
		// This sorts the caller's list in place. The result is a half line before the first point,
		// one segment per pair of neighbours, then a half line after the last point.
		Collections.sort(ptIntersection);
		final Point2D ptBegin = ptIntersection.get(0);
		final Point2D ptLast = ptIntersection.get(ptIntersection.size() - 1);
		// This vector runs from the first point to the last, so the trailing half line points away
		// from the others and the leading one uses the reverse vector.
		final Vector2D vectBegin = new Vector2D(ptBegin, ptLast);
		// The start point.
		clippingHalfStraightLine(ptBegin, new Vector2D(ptLast, ptBegin), clipCurveList);
		// The intermediate points.
		for (int i = 0; i < ptIntersection.size() - 1; i++) {
		    final Point2D startPt = ptIntersection.get(i);
		    final Point2D endPt = ptIntersection.get(i + 1);
		    final Segment2D clipCurve = new Segment2D(startPt, endPt);
		    clipCurveList.add(clipCurve);
		}
		// The end point.
		clippingHalfStraightLine(ptLast, vectBegin, clipCurveList);
	    }
	    return clipCurveList;
	} catch (final NullVector2DException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
    }

    /**
     * Symmetry of an arc of circle with this line as axis.
     * 
     * @param arc
     *            the arc
     * @return the symmetric arc
     */
    public ArcCircle2D symetry(final ArcCircle2D arc) {
	try {
	    final Point2D beforePt = arc.getFirstPoint();
	    final Point2D afterPt = arc.getSecondPoint();

	    final Point2D center = arc.getCenter();
	    final double radius = arc.getRadius();

	    final Point2D beforePt2 = symetry(beforePt);
	    final Point2D afterPt2 = symetry(afterPt);
	    final Point2D center2 = symetry(center);

	    // A reflection reverses orientation, so the mirrored end points are passed in swapped
	    // order to keep the same part of the circle.
	    final ArcCircle2D out = new ArcCircle2D(center2, radius, afterPt2, beforePt2);
	    return out;
	} catch (final NotPossibleException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
    }

    /**
     * Symmetry of an arc of ellipse with this line as axis.
     * 
     * @param arc
     *            the arc
     * @return the symmetric arc
     */
    public ArcEllipse2D symetry(final ArcEllipse2D arc) {
	try {
	    final Point2D beforePt = arc.getFirstPoint();
	    final Point2D afterPt = arc.getSecondPoint();

	    final Point2D center = arc.getCenter();

	    final double radius1 = arc.getRadiusOne();
	    final double radius2 = arc.getRadiusTwo();

	    final double alpha = arc.getAlpha();
	    final double beta = getAngle();

	    final Point2D beforePt2 = symetry(beforePt);
	    final Point2D afterPt2 = symetry(afterPt);
	    final Point2D center2 = symetry(center);

	    // Reflecting across a line at angle beta turns an axis at angle alpha into 2 * beta -
	    // alpha. For example, beta = 0 and alpha = PI / 6 give -PI / 6. The end points are swapped
	    // for the same reason as for the arc of circle.
	    final ArcEllipse2D out = new ArcEllipse2D(center2, radius1, radius2, afterPt2, beforePt2, 2.
		    * beta - alpha);
	    return out;
	} catch (final NotPossibleException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
    }

    /**
     * Symmetry of a circle with this line as axis.
     * 
     * @param circle
     *            the circle
     * @return the symmetric circle
     */
    public Circle2D symetry(final Circle2D circle) {
	try {
	    final Point2D center = circle.getCenter();
	    final double radius = circle.getRadius();
	    final Point2D center2 = symetry(center);
	    final Circle2D out = new Circle2D(center2, radius);
	    return out;
	} catch (final NotPossibleException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
    }

    /**
     * Symmetry of an ellipse with this line as axis.
     * 
     * @param ellipse
     *            the ellipse
     * @return the symmetric ellipse
     */
    public Ellipse2D symetry(final Ellipse2D ellipse) {
	try {
	    final Point2D center = ellipse.getCenter();
	    final double radius1 = ellipse.getRadius1();
	    final double radius2 = ellipse.getRadius2();
	    final double alpha = ellipse.getAlpha();
	    final double beta = getAngle();
	    final Point2D center2 = symetry(center);
	    // Same axis rule as for the arc: 2 * beta - alpha.
	    final Ellipse2D out = new Ellipse2D(center2, radius1, radius2, 2. * beta - alpha);
	    return out;
	} catch (final NotPossibleException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
    }

    /**
     * Symmetry of an object with extremities with this line as axis.
     * 
     * @param extremity
     *            the object
     * @return the symmetric segment
     */
    public Segment2D symetry(final IsExtremity extremity) {
	try {
	    final Point2D firstPt = extremity.getFirstPoint();
	    final Point2D secondPt = extremity.getSecondPoint();
	    final Point2D first2 = symetry(firstPt);
	    final Point2D second2 = symetry(secondPt);
	    // Whatever the shape is, only its two end points are mirrored and a Segment2D is returned.
	    final Segment2D out = new Segment2D(first2, second2);
	    return out;
	} catch (final NullVector2DException e) {
	    // Never happened.
	    throw new NeverHappendException(e);
	}
    }

    /**
     * Symmetry of a point with this line as axis.
     * 
     * @param pt
     *            the point
     * @return the symmetric point, or the point itself if it lies on the line
     */
    public Point2D symetry(final Point2D pt) {
	Point2D symetryPoint;
	try {
	    // The foot of the perpendicular is the midpoint between pt and its image, so the image is
	    // foot + (foot - pt). For example, with line y = 0 and pt (2, 3), the foot is (2, 0) and
	    // the image is (2, -3).
	    final StraightLine2D orthogonalSymetry = StraightLine2DMaker.makeOrthogonalStraightLine(pt, this);
	    // A line and its perpendicular cross exactly once, so the first element is the foot.
	    final Point2D pt2 = orthogonalSymetry.intersection(this, false).get(0);
	    final Vector2D vect2 = new Vector2D(pt, pt2);
	    symetryPoint = pt2.translation(vect2.getAbscisse(), vect2.getOrdonnee());
	} catch (final NullVector2DException e) {
	    // A point on the line equals its foot, so the vector is null and the point is its own
	    // image.
	    symetryPoint = pt;
	}
	return symetryPoint;
    }

    /**
     * The getter of the pointOfDefinition.
     * 
     * @return the pointOfDefinition
     */
    Point2D getPtDef() {
	return ptDef;
    }

    /**
     * The getter of the vector.
     * 
     * @return the vector
     */
    Vector2D getVect() {
	return vect;
    }

    /**
     * The setter of the pointOfDefinition.
     * 
     * @param ptDef
     *            the pointOfDefinition to set
     */
    private void setPtDef(final Point2D ptDef) {
	this.ptDef = ptDef;
    }

    /**
     * The setter of the vector.
     * 
     * @param vect
     *            the vector to set
     */
    private void setVect(final Vector2D vect) {
	this.vect = vect;
    }

    /**
     * Deals with the equality.
     * 
     * @param obj
     *            the object
     * @return <code>true</code> if, and only if, the objects are equal
     * @throws NullVector2DException
     */
    private boolean treatEquals(final Object obj) throws NullVector2DException {
	boolean eq;
	if (obj instanceof StraightLine2D) {
	    final StraightLine2D equ2 = (StraightLine2D) obj;
	    final Point2D ptDef2 = equ2.getPtDef();
	    // With the same defining point, parallel directions are enough. The sense of the vectors
	    // is ignored, so opposite vectors describe the same line.
	    if (this.ptDef.equals(ptDef2)) {
		final boolean sens = getVect().isParallel(equ2.getVect());
		eq = sens;
	    } else {
		// The points differ here, so this vector is never null. The second line must also contain
		// this line's point, which means the vector between the points is parallel too.
		final Vector2D between = new Vector2D(this.ptDef, ptDef2);
		final boolean sens1 = getVect().isParallel(equ2.getVect());
		final boolean sens2 = getVect().isParallel(between);
		eq = sens1 && sens2;
	    }
	} else {
	    eq = false;
	}
	return eq;
    }
}
