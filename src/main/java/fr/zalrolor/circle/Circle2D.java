package fr.zalrolor.circle;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.data.AngleSort;
import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class Circle2D ,This class implements a Circle.
 * 
 *         The Circle is define by the center and the radius.
 * 
 *         @see ArcCircle2D
 */
public final class Circle2D extends AbstractCloseLine<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 3661813696213544507L;

    /**
     * Multiple to Radius.
     */
    private static final int HASH_CODE = 1000;

    /**
     * One New Line.
     */
    private static final char LINE_END = '\n';

    /**
     * The center of Circle.
     */
    private Point2D center;

    /**
     * The radius of Circle.
     */
    private double radius;

    /**
     * Constructor.
     * 
     * @param aCenter
     *            the center
     * @param aRadius
     *            the radius
     * @throws NotPossibleException
     *             the data is not correct.
     */
    public Circle2D(final Point2D aCenter, final double aRadius) throws NotPossibleException {
        // this() runs first so the technical helpers exist and are linked before setClipping and
        // makeKey use them.
        this();
        // The radius must still be strictly positive after Utils.floor at precision 1E09. Zero or
        // a negative radius ends in NotPossibleException.
        if (Double.compare(Utils.floor(aRadius, 1E09), 0.0) > 0) {
            // Center and radius are assigned before the clipping and the key are built, because
            // both are computed from them.
            center = aCenter;
            radius = aRadius;
            setClipping(makeClipping());
            makeKey();
        } else {
            throw new NotPossibleException();
        }
    }

    /**
     * Constructor default, creates and links the technical objects.
     */
    private Circle2D() {
        // Each technical helper reads the circle through getObj(), so every one of them is linked
        // back to this circle with setObj just below.
        super(new ObjDistanceCircle2D(), new ObjTransformCircle2D(), new ObjPersistanceCircle2D(), new ObjFinishCircle2D(), new ObjIntersectionCircle2D(),
                new ObjOperationCircle2D(), new ObjCloseCircle2D());
        getObjTechnicalDistance().setObj(this);
        getObjTechnicalTransform().setObj(this);
        getObjPersistanceTechnical().setObj(this);
        getObjFinishTechnical().setObj(this);
        getObjIntersectionTechnical().setObj(this);
        getObjOperationTechnical().setObj(this);
        getObjCloseTechnical().setObj(this);
    }

    /**
     * clone method.
     * 
     * @return the clone
     */
    @Override
    public Circle2D clone() {
        // The copy shares the same center Point2D instance, because only the reference is
        // assigned.
        final Circle2D obj = (Circle2D) super.clone();
        obj.center = center;
        obj.radius = radius;
        return obj;
    }

    /**
     * equals methods, compares the radius and the center.
     * 
     * @param obj
     *            the object to compare
     * @return true if the object is equal
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj instanceof Circle2D) {
                final Circle2D circle = (Circle2D) obj;
                // Radii are compared exactly with Double.compare, so radii that differ only by
                // rounding make the circles unequal.
                result = Double.compare(getRadius(), circle.getRadius()) == 0 && getCenter().equals(circle.getCenter());
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * get the center of Circle.
     * 
     * @return the center of Circle
     */
    public Point2D getCenter() {
        return center;
    }

    /**
     * get the element of the circle.
     * 
     * @return the elements
     */
    @Override
    public List<AbstractLine<?>> getElements() {
        // A circle is a single element, so the list holds only this circle.
        final List<AbstractLine<?>> list = new ArrayList<AbstractLine<?>>();
        list.add(this);
        return list;
    }

    /**
     * get key, to resolve search dichotomy.
     * 
     * @return the key
     */
    @Override
    public KeysDichotomySearch getKey() {
        // The key entries are the center keys followed by the radius, so circles with the same
        // center differ only by their last entry.
        final KeysDichotomySearch list = new KeysDichotomySearch();
        list.addAll(getCenter().getKeysList());
        list.add(Double.valueOf(getRadius()));
        return list;
    }

    /**
     * get the 4 cardinal points of the circle.
     * 
     * @return the list of points
     */
    @Override
    public List<Point2D> getPointListMiddleElem() {
        final List<Point2D> list = new ArrayList<Point2D>();
        // The points are taken at angles 0, Pi/2, Pi and 3Pi/2. For example, center (1, 2) and
        // radius 3 give about (4, 2), (1, 5), (-2, 2) and (1, -1). The values are approximate
        // because cos(Pi/2) is not exactly 0.
        final Point2D p1 = makePoint(0.0);
        final Point2D p2 = makePoint(Math.PI / 2);
        final Point2D p3 = makePoint(Math.PI);
        final Point2D p4 = makePoint(Math.PI * 3 / 2);
        list.add(p1);
        list.add(p2);
        list.add(p3);
        list.add(p4);
        return list;
    }

    /**
     * get the radius of Circle.
     * 
     * @return the radius of Circle
     */
    public double getRadius() {
        return radius;
    }


    /**
     * Return a hash code value for the object, computed from the center and the radius.
     * 
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // The radius is scaled by 1000 and truncated to int, so radius 2.5 adds 2500. Equal
        // circles share center and radius, so they get the same hash.
        return center.hashCode() + (int) (radius * HASH_CODE);
    }

    /**
     * make angle for FirstPoint to make arccircle.
     * 
     * @param point
     *            the point to search angle
     * @return the angle 0, 2Pi
     * @throws NullVector2DException
     *             the point is equal to the center
     */
    public double makeAngle(Point2D point) throws NullVector2DException {
        // The angle is that of the vector from the center to the point. A point equal to the
        // center gives NullVector2DException.
        final Vector2D vector = new Vector2D(center, point);
        return vector.getAngle();
    }

    /**
     * make the Point2D with angle.
     * 
     * @param angle
     *            the angle to make point
     * @return the point
     */
    public Point2D makePoint(double angle) {
        // This is the parametric form x = cx + r cos(angle), y = cy + r sin(angle).
        final double abscisse = center.getAbscisse() + radius * Math.cos(angle);
        final double ordonnee = center.getOrdonnee() + radius * Math.sin(angle);
        return new Point2D(abscisse, ordonnee);
    }

    /**
     * Set the center.
     * 
     * @param aPoint
     *            the point to set, not null
     */
    public void setCenter(Point2D aPoint) {
        center = aPoint;
    }

    /**
     * split the circle into arcs at the given points.
     * 
     * @param listPoint
     *            the point of the intersection
     * @return the list arccircle
     */
    @Override
    public List<ArcCircle2D> split(List<Point2D> listPoint) {
        final ArrayList<ArcCircle2D> result = new ArrayList<ArcCircle2D>();
        try {
            // One point gives one full arc that starts and ends at that point. An empty list gives
            // an empty result.
            if (listPoint.size() == 1) {
                final Point2D point = listPoint.get(0);
                makeArcCircle(result, this, point, point);
            } else if (listPoint.size() > 1) {
                final List<AngleSort> data = new ArrayList<AngleSort>(listPoint.size());
                for (Point2D p : listPoint) {
                    final double angle = makeAngle(p);
                    final AngleSort angleobj = new AngleSort(p, angle);
                    data.add(angleobj);
                }
                // After sorting by angle, each entry pairs with the next one and the last wraps to
                // the first (j = 0), so n points give n arcs. For example, angles 0, 1 and 2 give
                // the arcs 0 to 1, 1 to 2 and 2 to 0.
                Collections.sort(data);
                for (int i = 0; i < data.size(); i++) {
                    int j = i + 1;
                    if (j >= data.size()) {
                        j = 0;
                    }
                    final AngleSort angle1 = data.get(i);
                    final AngleSort angle2 = data.get(j);
                    makeArcCircle(result, this, angle1.getPoint(), angle2.getPoint());
                }
            }
        } catch (NullVector2DException e) {
            // The checked exceptions are rethrown unchecked, because split declares none. A point
            // equal to the center is treated as impossible here.
            throw new NeverHappendException(e);
        } catch (NotPossibleException e) {
            throw new NeverHappendException(e);
        }
        return result;
    }

    /**
     * to string.
     * 
     * @return the string
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Cercle :");
        builder.append(LINE_END);
        builder.append("    Rayon : ");
        builder.append(radius);
        builder.append(LINE_END);
        builder.append("    Centre :");
        builder.append(LINE_END);
        builder.append("        abs : ");
        builder.append(center.getAbscisse());
        builder.append(LINE_END);
        builder.append("        ord : ");
        builder.append(center.getOrdonnee());
        builder.append(LINE_END);
        return builder.toString();
    }

    /**
     * make arccircle, need the method split.
     * 
     * @param list
     *            the list
     * @param circle
     *            the circle base
     * @param begin
     *            the begin
     * @param end
     *            the end
     * @throws NotPossibleException
     *             can't not make the arccircle
     */
    private static void makeArcCircle(List<ArcCircle2D> list, Circle2D circle, Point2D begin, Point2D end) throws NotPossibleException {
        // Every arc reuses the center and radius of the base circle and runs from begin to end.
        list.add(new ArcCircle2D(circle.getCenter(), circle.getRadius(), begin, end));
    }

}
