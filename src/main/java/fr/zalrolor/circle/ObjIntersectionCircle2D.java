package fr.zalrolor.circle;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * implements IsObjTechnical. Implements IsTechnical for IsObjIntersection for
 * circle.
 */
final class ObjIntersectionCircle2D extends AbstractObjTechnicalCut<Circle2D> implements IsTechnicalIntersection<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 7391354619764462633L;

    /**
     * EQUATION TO Resolve.
     */
    private static final int EQUATION = 4;

    /**
     * PRECISION TO FLOOR.
     */
    private static final int PRECISION = 100;

    /**
     * implement IsTechnicalIntersection<Circle2D> for Arccircle2D.
     * 
     * @param arccircle
     *            the arccircle to calc intersection
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final ArcCircle2D arccircle, boolean oneOnly) {
        // Pairs with other shapes are delegated to the other shape's own intersection against this
        // circle.
        return arccircle.intersection(getObj(), oneOnly);
    }

    /**
     * implement IsTechnicalIntersection<Circle2D> for Arcellipse2D.
     * 
     * @param arcellipse
     *            the arcellipse to calc intersection
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final ArcEllipse2D arcellipse, boolean oneOnly) {
        return arcellipse.intersection(getObj(), oneOnly);
    }

    /**
     * implement IsTechnical for IsObjIntersection for Circle.
     * 
     * @param circle
     *            the circle
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final Circle2D circle, boolean oneOnly) {
        final Circle2D monCercle = getObj();
        final Point2D center = monCercle.getCenter();
        final double x1 = center.getAbscisse();
        final double y1 = center.getOrdonnee();
        final double r1 = monCercle.getRadius();
        final Point2D centerECircle = circle.getCenter();
        final double xE = centerECircle.getAbscisse();
        final double yE = centerECircle.getOrdonnee();
        final double rE = circle.getRadius();

        // Subtracting the two circle equations removes x * x and y * y and leaves the line newa *
        // x + newb * y + constante = 0, on which both crossing points lie.
        final double constante = x1 * x1 - xE * xE + y1 * y1 - yE * yE + rE * rE - r1 * r1;
        final double newb = 2.0 * (yE - y1);
        // Only the rounded b chooses the branch, so centers with nearly equal ordinates take the
        // caseTwo branch.
        final double bFloor = Utils.floor(newb);
        final double newa = 2.0 * (xE - x1);
        final List<Point2D> list = new ArrayList<Point2D>();
        if (Double.compare(bFloor, 0.0) != 0) {
            caseOne(list, x1, y1, r1, newa, newb, constante);
        } else {
            // For example, (0, 0) r 5 and (6, 0) r 5 give newa 12, newb 0 and constante -36, so x
            // = 3 and y * y - 16 = 0, which gives y = 4 or -4.
            caseTwo(list, x1, y1, r1, newa, constante);
        }
        return list;
    }

    /**
     * implement IsTechnicalIntersection<Circle2D> for Ellipse2D.
     * 
     * @param ellipse
     *            the ellipse to calc intersection
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final Ellipse2D ellipse, boolean oneOnly) {
        return ellipse.intersection(getObj(), oneOnly);
    }

    /**
     * implement IsTechnicalIntersection<Circle2D> for EllipseCurveParallel.
     * 
     * @param ellipse
     *            the ellipse to calc intersection
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final EllipseCurveParallel ellipse, boolean oneOnly) {
        // The cast selects the Resolution.intersection overload that takes an AbstractCurve.
        return Resolution.intersection(ellipse, (AbstractCurve) getObj(), oneOnly);
    }

    /**
     * implement IsTechnicalIntersection<Circle2D> for HalfStraightLine2D.
     * 
     * @param halfLine
     *            the halfLine to calc intersection
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final HalfStraightLine2D halfLine, boolean oneOnly) {
        final List<Point2D> result = new ArrayList<Point2D>();
        final Point2D startPoint = halfLine.getPoint();
        final Vector2D vector = halfLine.getDirectorVector();
        // The half line is extended to a full line, then the points outside the half line are
        // dropped.
        final StraightLine2D straight = new StraightLine2D(startPoint, vector);
        final List<Point2D> list = intersection(straight, oneOnly);
        for (Point2D point : list) {
            if (halfLine.belongs(point)) {
                result.add(point);
            }
        }
        return result;
    }

    /**
     * implement IsTechnicalIntersection<Circle2D> for HasIntersection.
     * 
     * @param natureExternal
     *            the external object
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final HasIntersection natureExternal, boolean oneOnly) {
        return natureExternal.intersection(getObj(), oneOnly);
    }

    /**
     * implement IsTechnicalIntersection<Circle2D> for Rectangle2D.
     * 
     * @param rectangle
     *            the rectangle
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final Rectangle2D rectangle, boolean oneOnly) {
        return rectangle.intersection(getObj(), oneOnly);
    }

    /**
     * implement IsTechnical for IsObjIntersection for segment2D.
     * 
     * @param segment
     *            the segment
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(final Segment2D segment, boolean oneOnly) {
        try {
            final List<Point2D> result = new ArrayList<Point2D>();
            final Point2D startPoint = segment.getFirstPoint();
            final Point2D endPoint = segment.getSecondPoint();
            // Building the line from the two endpoints can throw NullVector2DException, which is
            // treated as impossible here.
            final StraightLine2D straightLine = new StraightLine2D(startPoint, endPoint);
            final List<Point2D> list = intersection(straightLine, oneOnly);
            final Circle2D monCercle = getObj();
            for (Point2D point : list) {
                // A kept point must lie on the circle within the belongs tolerance and also on the
                // segment.
                if (monCercle.belongs(point) && segment.belongs(point)) {
                    result.add(point);
                }
            }
            return result;
        } catch (NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * implement IsObjTechnical for Circle2D.
     * 
     * @param droite
     *            the straightline 2D
     * @param oneOnly
     *            if true the point is single
     * @return the list of intersection, empty if no intersection
     */
    @Override
    public List<Point2D> intersection(StraightLine2D droite, boolean oneOnly) {
        final Vector2D vector = droite.getDirectorVector();
        final double x = vector.getAbscisse();
        final double y = vector.getOrdonnee();
        // Only a ratio that rounds to zero, that is a direction with x near 0, takes the
        // vertical-line branch caseInterTwo.
        double newA = x / y;
        newA = Utils.floor(newA);
        final List<Point2D> list = new ArrayList<Point2D>();
        if (Double.compare(newA, 0.0) != 0) {
            caseInterOne(droite, oneOnly, list, x, y);
        } else {
            caseInterTwo(droite, oneOnly, list);
        }
        return list;
    }

    /**
     * resolve for A != 0.
     * 
     * @param droite
     *            the straight
     * @param oneOnly
     *            if true a single (tangent) point is kept
     * @param list
     *            the list of point
     * @param xA
     *            the coeff x
     * @param yA
     *            the coeff y
     */
    private void caseInterOne(final StraightLine2D droite, boolean oneOnly, final List<Point2D> list, final double xA, double yA) {
        final Circle2D monCercle = getObj();
        final Point2D center = monCercle.getCenter();
        final double r1 = monCercle.getRadius();
        final double x1 = center.getAbscisse();
        final double y1 = center.getOrdonnee();
        final Point2D pointDroite = droite.getPoint();
        final double xB = pointDroite.getAbscisse();
        final double yB = pointDroite.getOrdonnee();
        // The line is written y = A * x + b, with slope A = yA / xA and b taken through the line's
        // point.
        double newA = yA / xA;
        double b = yB - newA * xB;
        // line y = A * x + B in the circle equation gives a * x * x + b * x + c = 0 with
        // a = 1 + A * A
        // b = 2 * A * (B - y1) - (2 * x1)
        // c = x1 * x1 + (B - y1) * (B - y1) - r1 * r1
        final double newa = 1 + newA * newA;
        final double newb = 2 * newA * b - 2 * x1 - 2 * newA * y1;
        final double newc = x1 * x1 + y1 * y1 - 2 * b * y1 + b * b - r1 * r1;
        final List<Double> listAbscisse = ObjIntersectionCircle2D.resolutionEquationSecondDegrees(newa, newb, newc);
        // Unless oneOnly is set, a single tangent root is dropped, so only two-point crossings are
        // returned. For example, the line y = 0 and circle (0, 0) r 1 give a = 1, b = 0, c = -1,
        // so x = 1 or -1.
        if (oneOnly || listAbscisse.size() > 1) {
            for (Double abscisse : listAbscisse) {
                final double x = abscisse.doubleValue();
                final double y = newA * x + b;
                final Point2D itemnew = new Point2D(x, y);
                list.add(itemnew);
            }
        }
    }

    /**
     * resolve for A = 0.
     * 
     * @param droite
     *            the straight line
     * @param oneOnly
     *            if true a single (tangent) point is kept
     * @param list
     *            the list of point
     */
    private void caseInterTwo(final StraightLine2D droite, boolean oneOnly, final List<Point2D> list) {
        final Circle2D monCercle = getObj();
        final Point2D center = monCercle.getCenter();
        final double r1 = monCercle.getRadius();
        final double x1 = center.getAbscisse();
        final double y1 = center.getOrdonnee();
        final Point2D pointDroite = droite.getPoint();
        final double xB = pointDroite.getAbscisse();
        // On x = xB the equation (xB - x1)^2 + (y - y1)^2 = r1^2 has leading coefficient 1 in y.
        double newA = 1;
        // vertical line x = xB in the circle equation gives y * y + b * y + c = 0 with
        // b = - 2 * y1
        // c = x1 * x1 + y1 * y1 + xB * xB - r1 * r1 - 2 * x1 * xB
        final double newb = -2 * y1;
        final double newc = x1 * x1 + y1 * y1 + xB * xB - r1 * r1 - 2 * x1 * xB;
        final List<Double> listOrdonnee = ObjIntersectionCircle2D.resolutionEquationSecondDegrees(newA, newb, newc);
        if (oneOnly || listOrdonnee.size() > 1) {
            for (Double ordonnee : listOrdonnee) {
                final double x = xB;
                final double y = ordonnee.doubleValue();
                final Point2D itemnew = new Point2D(x, y);
                list.add(itemnew);
            }
        }
    }

    /**
     * make for b not 0.
     * 
     * @param list
     *            the list of intersection
     * @param x1
     *            the x of center
     * @param y1
     *            the y of center
     * @param r1
     *            the radius
     * @param newa
     *            the a coeff
     * @param newb
     *            the b coeff
     * @param constante
     *            the constante
     */
    private static void caseOne(final List<Point2D> list, final double x1, final double y1, final double r1, final double newa, final double newb,
            final double constante) {
        // Here y = -(newa / newb) * x - constante / newb is put into the first circle's equation.
        // For example, (0, 0) r 5 and (0, 6) r 5 give newa2 1, newb2 0 and newc -16, so x = 4 or
        // -4 and y = 3.
        final double newa2 = 1.0 + newa * newa / (newb * newb);
        final double newb2 = 2.0 * newa * constante / (newb * newb) + 2.0 * y1 * newa / newb - 2.0 * x1;
        final double newc = x1 * x1 + y1 * y1 + constante * constante / (newb * newb) + 2.0 * y1 * constante / newb - r1 * r1;
        final List<Double> listAbscisse = resolutionEquationSecondDegrees(newa2, newb2, newc);
        for (Double abscisse : listAbscisse) {
            final double x = abscisse.doubleValue();
            final double y = -(newa / newb) * x - constante / newb;
            final Point2D point = new Point2D(x, y);
            list.add(point);
        }
    }

    /**
     * make for b equal 0.
     * 
     * @param list
     *            the list of intersection
     * @param x1
     *            the x of center
     * @param y1
     *            the y of center
     * @param r1
     *            the radius
     * @param a
     *            the a coeff
     * @param constante
     *            the constante
     */
    private static void caseTwo(final List<Point2D> list, final double x1, final double y1, final double r1, final double a, final double constante) {
        // An a that rounds to zero means the same center, so concentric circles, even identical
        // ones, return no points.
        if (Double.compare(Utils.floor(a), 0.0) != 0) {
            final double newb2 = -2.0 * y1;
            final double newc = x1 * x1 + y1 * y1 + constante * constante / (a * a) + 2.0 * x1 * constante / a - r1 * r1;
            // With b = 0 the common line is vertical, so every point shares x = -constante / a.
            final double x = -constante / a;
            final List<Double> listAbscisse = resolutionEquationSecondDegrees(1.0, newb2, newc);
            for (Double ordonnee : listAbscisse) {
                final double y = ordonnee.doubleValue();
                final Point2D point = new Point2D(x, y);
                list.add(point);
            }
        }
    }

    /**
     * Resolve equation ax2 + bx + c = 0, Return a list of at most two results,
     * empty if no solution.
     * 
     * @param a
     *            the a coeff
     * @param b
     *            the b coeff
     * @param c
     *            the c constante
     * @return the solution list, empty if no solution
     */
    private static List<Double> resolutionEquationSecondDegrees(final double a, final double b, final double c) {
        final double x1x1a = b * b - EQUATION * a * c;
        // The discriminant is rounded at PRECISION, so a near-tangent case counts as exactly one
        // root and a negative value gives an empty list.
        final double x1x1af = Utils.floor(x1x1a, ObjIntersectionCircle2D.PRECISION);
        double x1x1af2 = x1x1af;
        // Math.abs turns -0.0 into 0.0. Without it, Double.compare would rank -0.0 below 0.0 and
        // drop the tangent root.
        if (Double.compare(Math.abs(x1x1af2), 0.0) == 0) {
            x1x1af2 = 0.0;
        }
        final List<Double> list = new ArrayList<Double>();
        if (Double.compare(x1x1af2, 0.0) > 0) {
            final double x1x1b = -b;
            final double x1x1c = Math.sqrt(x1x1af2);
            // All callers pass a >= 1, so dividing by 2 * a is defined. The root with +sqrt comes
            // first.
            final double x1x1x = 2 * a;
            final double x1 = (x1x1b + x1x1c) / x1x1x;
            final double x2 = (x1x1b - x1x1c) / x1x1x;
            list.add(Double.valueOf(x1));
            list.add(Double.valueOf(x2));
        } else if (Double.compare(x1x1af2, 0.0) == 0) {
            final double x1x1x = 2 * a;
            final double x1 = -b / x1x1x;
            list.add(Double.valueOf(x1));
        }
        return list;
    }
}
