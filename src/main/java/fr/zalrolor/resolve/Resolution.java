package fr.zalrolor.resolve;

import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.interfaces.HasDistance;
import fr.zalrolor.interfaces.IsFinish;
import fr.zalrolor.makers.Circle2DMaker;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolution 2D point of intersection
 *
 */
public final class Resolution {

    /**
     * The precision
     */
    public static final double PRECISION = 0.001;

    /**
     * The distance tolerance.
     */
    private static final double TOLERANCE = 0.1;

    /**
     * Constant to identify top location.
     */
    private static final int TOP = 1;
    /**
     * Constant to identify bottom location.
     */
    private static final int BOTTOM = 2;
    /**
     * Constant to identify left location.
     */
    private static final int LEFT = 3;
    /**
     * Constant to identify right location.
     */
    private static final int RIGHT = 4;

    /**
     * Private constructor so that cannot construct. static class
     *
     */
    private Resolution() {

    }

    /**
     * Return the lowest distance between the numeric and a point.
     *
     * @param numeric the numeric
     * @param p       the point
     * @return the distance
     */
    public static double getDistance(IsNumeric numeric, Point2D p) {
        // This samples 300 graduations over the whole parameter range, then refines the ends and
        // each local minimum.
        return getDist(numeric, p, numeric.getValueStart(), numeric.getValueEnd(), 300);
    }

    /**
     * Return the point corresponding to the bottom: the point which has the
     * low y.
     *
     * @param numeric a curve (numeric or analytic)
     * @return bottom point
     */
    public static Point2D getPointBottom(IsNumeric numeric) {
        // BOTTOM selects the sample with the lowest ordinate, refined until its bracket is under
        // TOLERANCE.
        return getPointOptimum(numeric, BOTTOM);
    }

    /**
     * Return the point corresponding to the left: the point which has the low x
     *
     * @param numeric the curve
     * @return point left
     */
    public static Point2D getPointLeft(IsNumeric numeric) {
        return getPointOptimum(numeric, LEFT);
    }

    /**
     * Return the point corresponding to the right: the point which has the
     * great x
     *
     * @param numeric the numeric
     * @return point right
     */
    public static Point2D getPointRight(IsNumeric numeric) {
        return getPointOptimum(numeric, RIGHT);
    }

    /**
     * Return the point corresponding to the top: the point which has the great
     * y.
     *
     * @param numeric the numeric
     * @return top point
     */
    public static Point2D getPointTop(IsNumeric numeric) {
        return getPointOptimum(numeric, TOP);
    }

    /**
     * Intersection numeric analytical.
     *
     * @param num     the numeric
     * @param courbe2D the courbe 2 d
     * @param ex       true to search the tangent points
     * @return the list
     */
    public static List<Point2D> intersection(IsNumeric num, AbstractCurve<?> courbe2D, boolean ex) {
        List<Point2D> inter = new ArrayList<>();
        RectangleClip2D clip = num.getClipping();
        boolean doIt = true;
        // Only bounded curves (IsFinish) are prefiltered, and they are skipped when clip.isDraw
        // rejects their clipping. Other curves are always searched.
        if (courbe2D instanceof IsFinish) {
            IsFinish fi = (IsFinish) courbe2D;
            doIt = clip.isDraw(fi.getClipping());
        }
        // This is true only for an ellipse and an arc with the same centre, radii and alpha, whose
        // overlap is not a finite set of points.
        boolean impo = impossible(num, courbe2D);
        // A curve tested against itself, by equals, gives an empty list.
        if (doIt && !impo && !num.equals(courbe2D)) {
            // ex selects the search for touching points (distance minima near zero) instead of
            // crossings.
            if (ex) {
                inter = getPointsTangent(num, courbe2D);
            } else {
                // When both sides are numeric, both are discretized. Otherwise the analytic curve
                // is intersected with chords of the numeric.
                if (courbe2D instanceof IsNumeric) {
                    IsNumeric ana = (IsNumeric) courbe2D;
                    inter = resolutionFullNum(num, ana);

                } else {
                    inter = resolution(num, courbe2D);
                }
            }
        }

        return inter;

    }

    /**
     * Perform a test to verify if point test is already present in the list. a
     * solution a point can appear twice so it is necessary to proceed with a
     * test
     *
     * @param list  list to verify
     * @param point point to test
     * @return true if it contains.
     */
    private static boolean contains(List<Point2D> list, Point2D point) {
        boolean result = false;

        // This is a linear scan with the tolerant equals, unlike List.contains.
        for (Point2D p2d : list) {
            if (Resolution.equals(p2d, point)) {
                result = true;
                break;

            }
        }
        return result;
    }
    
        
    /**
     * Check if there are a distance lower than distance end point.
     *
     * @param numeric the numeric
     * @param domain2 the domain 2
     * @param valEnd the val end
     * @param distEnd the dist end
     * @return the lower distance
     */
    private static double distanceEnd(IsNumeric numeric, Point2D domain2, double valEnd, double distEnd) {
        // The distance at valEnd is compared with the start distance passed in, and the smaller
        // one is kept.
        double dis = initializeDistance(numeric, domain2, valEnd);
        if (dis < distEnd) {
            return dis;
        }
        return distEnd;
    }

    /**
     * Perform a test if this two points are equals.
     *
     * @param a point a
     * @param b point b
     * @return a boolean TRUE if point are equal
     */
    private static boolean equals(Point2D a, Point2D b) {
        double distX = a.getAbscisse() - b.getAbscisse();
        double distY = a.getOrdonnee() - b.getOrdonnee();

        // Compares the squared distance with PRECISION, so two points count as equal when they are
        // closer than about 0.0316 (the square root of 0.001), not 0.001.
        return (distX * distX + distY * distY) < PRECISION;

    }

    /**
     * Add the point of the numeric at the given value if it lies on the curve.
     *
     * @param numeric  the numeric
     * @param courbe2D the courbe 2 d
     * @param sol      the sol
     * @param rStart   the value
     */
    private static void extremityPoint(IsNumeric numeric, AbstractCurve<?> courbe2D, List<Point2D> sol, double rStart) {
        Point2D domain = numeric.makePoint(rStart);
        double dis = courbe2D.distance(domain);
        // The point is added only when within PRECISION of the curve and not already in sol by
        // Point2D.equals.
        if ((dis < PRECISION) && (!sol.contains(domain))) {
            sol.add(domain);
        }

    }

    /**
     * Check if there are an extremity solution rank ending.
     *
     * @param numeric the numeric
     * @param courbe2D the courbe 2 d
     * @param sol the sol
     * @param end the end
     * @param pas the step
     */
    private static void extremityRankEnd(IsNumeric numeric, AbstractCurve<?> courbe2D, List<Point2D> sol, double end, double pas) {
        // The search runs over the last two steps, end - 2·pas to end.
        Point2D extremV = getPointTangent(numeric, courbe2D, end - pas * 2, end);
        testValid(sol, extremV);
    }

    /**
     * Check if there are an extremity solution rank starting.
     *
     * @param numeric the numeric
     * @param courbe2D the courbe 2 d
     * @param sol the sol
     * @param rStart the r start
     * @param pas the step
     */
    private static void extremityRankStart(IsNumeric numeric, AbstractCurve<?> courbe2D, List<Point2D> sol, double rStart, double pas) {

        //start
        Point2D extremD = getPointTangent(numeric, courbe2D, rStart, rStart + pas * 2);
        // Null or already-listed points are not added.
        testValid(sol, extremD);
    }

    /**
     * Give the distance discrete curve number graduations.
     *
     * @param numeric      the numeric
     * @param courbe2D     the courbe 2 d
     * @param domainStart  the domain start
     * @param rangeEnd     the range end
     * @param graduations1 the graduations 1
     * @return the disc distance
     */
    private static List<DiscretMin> getDiscDistance(IsNumeric numeric, AbstractCurve<?> courbe2D, double domainStart, double rangeEnd, int graduations1) {
        List<DiscretMin> dis = new ArrayList<>(graduations1);
        double pas = (rangeEnd - domainStart) / graduations1;
        // The loop bound is exclusive, so the samples are start, start + pas, ..., end - pas and
        // never rangeEnd itself. Two graduations or fewer give an empty list.
        for (int var = 0; var < graduations1; var++) {
            double domain = domainStart + var * pas;
            if (graduations1 > 2) {
                Point2D point2D = numeric.makePoint(domain);
                double distance = courbe2D.distance(point2D);
                DiscretMin discret = new DiscretMin();
                discret.setPoint(point2D);
                discret.setValue(domain);
                discret.setDist(distance);
                dis.add(discret);
            }
        }
        return dis;
    }

    /**
     * Give the distance disc distance. a group of point on the curve by
     * discretized a discret distance is also use with extraction {@link
     * getPointTangent}
     *
     * @param numeric      the numeric
     * @param has     the has distance
     * @param domainStart  the domain start
     * @param rangeEnd     the range end
     * @param graduations2 the graduations 2
     * @return the disc distance
     */
    private static List<DiscretMin> getDiscDistance(IsNumeric numeric, HasDistance has, double domainStart, double rangeEnd, int graduations2) {
        List<DiscretMin> dis = new ArrayList<>(graduations2);
        double pas = (rangeEnd - domainStart) / graduations2;
        // The same sampling as the curve overload: rangeEnd is never sampled, and two graduations
        // or fewer give an empty list.
        for (int var = 0; var < graduations2; var++) {
            double domain = domainStart + var * pas;
            if (graduations2 > 2) {
                Point2D point2D = numeric.makePoint(domain);
                double distance = has.distance(point2D);
                DiscretMin discret = new DiscretMin();
                discret.setPoint(point2D);
                discret.setValue(domain);
                discret.setDist(distance);
                dis.add(discret);
            }
        }
        return dis;
    }

    /**
     * Give the distance discretization graduation number.
     *
     * @param numeric     the plane numeric
     * @param rStart      the range start
     * @param rangeEnd    e range end
     * @param graduations number of graduations between range
     * @return Give the list of number graduations,
     */
    private static List<Discret> getDiscretisation(IsNumeric numeric, double rStart, double rangeEnd, int graduations) {
        List<Discret> dis = new ArrayList<>(graduations);
        double pas = (rangeEnd - rStart) / graduations;
        // The loop bound is inclusive, so this gives graduations + 1 points with both ends. For
        // example, 40 graduations give 41 points and 40 chords.
        for (int var = 0; var <= graduations; var++) {
            double domain = rStart + var * pas;
            if (graduations > 2) { // sinon aucun point n'est calculé
                Point2D point2D = numeric.makePoint(domain);
                Discret discret = new Discret();
                discret.setPoint(point2D);
                discret.setValue(domain);
                dis.add(discret);
            }
        }
        return dis;
    }

    /**
     * Give the lowest distance between the numeric and a point, checking the
     * extremities and each local minimum of the discretized distance.
     *
     * @param numeric    the numeric
     * @param domain2    the point
     * @param rangeStart the range start
     * @param rangeEnd   the range end
     * @param nb         the number of graduations
     * @return the distance
     */
    private static double getDist(IsNumeric numeric, Point2D domain2, double rangeStart, double rangeEnd, int nb) {

        double distEnd = 0.0D;

        double rrStart = rangeStart;
        double rrEnd = rangeEnd;
        // Both parameter ends seed the minimum, so the result never exceeds the distance at either
        // end.
        double dis = initializeDistance(numeric, domain2, rrStart);
        distEnd = distanceEnd(numeric, domain2, rrEnd, dis);
        double p = (rrEnd - rrStart) / nb;
        // The first and last two steps are refined separately. A minimum at an end of the range is
        // never followed by a rise inside the scan, and the last sample is not scanned.
        distEnd = rankBegin(numeric, domain2, rrStart, p, distEnd);
        distEnd = rankEnd(numeric, domain2, rrEnd, p, distEnd);
        double topO = 0.0D;
        boolean inter = false, oldInter = false;
        boolean first = true;
        List<DiscretMin> discret = getDiscDistance(numeric, domain2, rangeStart, rangeEnd, nb);
        // A sample where the distance rises after having fallen marks a local minimum just before
        // it, and only that bracket is refined. A dip narrower than one step can fall between
        // samples.
        for (int i = 0; i < discret.size(); i++) {
            DiscretMin disc = discret.get(i);
            double distC = disc.getDist();
            if (!first) {
                // An equal distance counts as falling, so a flat stretch followed by a rise is
                // also refined.
                inter = topO >= distC;
                if (!inter && oldInter) {
                    double rMin = disc.getValue();
                    // The window spans the two samples before the rising one, clamped to the
                    // range. For example, a range of 0..3 with 300 steps gives p = 0.01, and rMin
                    // = 1.5 searches 1.48..1.5.
                    double rStart = valStart(rangeStart, p, rMin);
                    double rEnd = valEnd(rangeEnd, rMin);
                    distEnd = getResult(numeric, domain2, distEnd, rStart, rEnd);
                }
            } else {
                first = false;
            }
            oldInter = inter;
            topO = distC;

        }

        return distEnd;
    }

    /**
     * Give point the best precision by iteration.
     *
     * @param numeric      the numeric
     * @param has     the has distance
     * @param domainStart  the domain start
     * @param rangeEnd     the range end
     * @param graduations1 the graduations 1
     * @return the distance precision
     */
    private static double getDistancePrecision(IsNumeric numeric, HasDistance has, double domainStart, double rangeEnd, int graduations1) {
        // Only the distance is returned, not the parameter or point where it occurs.
        double minDis = 0.0D;

        double rStart = domainStart;
        double rangeMin = rangeEnd;
        int p = graduations1;
        double pas;
        // Each pass keeps pas / p on either side of the best sample, clamped to the original
        // range. A width w becomes w/5 after the first pass (p = 10), then shrinks by 2/5 per pass
        // (p = 5). The loop stops only when the width at the start of a pass is zero or negative,
        // which happens once valMin - pas/p and valMin + pas/p round to the same double. A
        // reversed range runs a single pass.
        do {
            List<DiscretMin> disc = getDiscDistance(numeric, has, rStart, rangeMin, p);
            DiscretMin mini = getMinDistance(disc);
            minDis = mini.getDist();
            double valMin = mini.getValue();
            pas = rangeMin - rStart; // distance entre deux
            rStart = valMin - pas / p;
            rangeMin = valMin + pas / p;
            if (rStart < domainStart) {
                rStart = domainStart;
            }
            if (rangeMin > rangeEnd) {
                rangeMin = rangeEnd;
            }
            p = 5;

        } while (pas > 0);

        return minDis;
    }

    /**
     * Return in disc point the point with the lower distance.
     *
     * @param disc the disc
     * @return minimum distance
     */
    private static DiscretMin getMinDistance(List<DiscretMin> disc) {
        // This returns null for an empty list. On ties the first sample is kept.
        DiscretMin disMin = null;
        boolean first = true;
        for (DiscretMin dis : disc) {
            if (first) {
                disMin = dis;
                first = false;
            } else if (disMin != null && dis.getDist() < disMin.getDist()) {
                disMin = dis;

            }
        }
        return disMin;
    }

    /**
     * Give the point corresponding to the extremities in the form of intervals.
     *
     * @param disc the disc
     * @param corr the corr
     * @return the point intervals
     */
    private static Interval getOptimum(List<Discret> disc, int corr) {
        Discret discret = null;
        Interval inter = new Interval();
        int length = disc.size();
        for (int index = 0; index < length; index++) {
            // Fewer than three samples leave the interval without solution or bracket.
            if (length > 2) {

                int i = index - 1;
                int j = index + 1;
                // The first sample starts as the optimum, bracketed by samples 0 and 1.
                if (index == 0) {
                    discret = disc.get(index);
                    inter.setSolution(discret.getPoint());
                    inter.setDiscretOne(disc.get(index));
                    inter.setDiscretTwo(disc.get(j));

                } else if (discret != null) {

                    Point2D p2D = disc.get(index).getPoint();
                    boolean teste = false;
                    // Strict comparisons keep the earliest sample on ties. An unknown corr never
                    // replaces the first sample.
                    switch (corr) {

                        case Resolution.TOP:
                            teste = p2D.getOrdonnee() > discret.getPoint().getOrdonnee();
                            break;

                        case Resolution.BOTTOM:
                            teste = p2D.getOrdonnee() < discret.getPoint().getOrdonnee();
                            break;
                        case Resolution.LEFT:
                            teste = p2D.getAbscisse() < discret.getPoint().getAbscisse();
                            break;
                        case Resolution.RIGHT:
                            teste = p2D.getAbscisse() > discret.getPoint().getAbscisse();
                            break;
                        default:
                            break;

                    }
                    if (teste) {
                        discret = disc.get(index);
                        inter.setSolution(discret.getPoint());
                        // The bracket spans the neighbours on both sides, two steps wide. At the
                        // last sample it becomes previous to last.
                        inter.setDiscretOne(disc.get(i));
                        if (j < length) {
                            inter.setDiscretTwo(disc.get(j));
                        } else {
                            inter.setDiscretTwo(disc.get(index));
                        }

                    }

                }
            }
        }

        return inter;

    }

    /**
     * Give the point the interval which is in absciss the lowest to less 0.1.
     *
     * @param num  the numeric
     * @param corr right (RIGHT) , left (LEFT) , top (TOP), botton
     *             (BOTTOM)
     * @return optimun point
     */
    private static Point2D getPointOptimum(IsNumeric num, int corr) {
        Interval inter = null;
        double valNumIntern = num.getValueStart();
        double valueEnd = num.getValueEnd();
        int grad = 40;
        Point2D pointOne, pointTwo;
        // The first pass uses 40 graduations. Each later pass re-samples the bracket with 4
        // graduations, so a two-step bracket halves its parameter span. For example, a span of 1
        // gives steps of 0.025 and a 0.05 bracket, then 0.025, then 0.0125. The loop ends when the
        // bracket ends are within TOLERANCE (0.1) of each other in the plane.
        do {
            List<Discret> disc = getDiscretisation(num, valNumIntern, valueEnd, grad);
            inter = getOptimum(disc, corr);
            valNumIntern = inter.getDiscretOne().getValue();
            valueEnd = inter.getDiscretTwo().getValue();
            pointOne = inter.getDiscretOne().getPoint();
            pointTwo = inter.getDiscretTwo().getPoint();
            grad = 4;
        } while (pointOne.distance(pointTwo) > TOLERANCE);

        return inter.getSolution();
    }

    /**
     * Give work point two points colinéaires exploring the top , the bottom the
     * right etc... in order to find all the solutions.
     *
     * @param numeric  numeric parameter
     * @param courbe2D the external element to locate the solutions.
     * @return the points tangent
     */
    private static List<Point2D> getPointsTangent(IsNumeric numeric, AbstractCurve<?> courbe2D) {
        List<Point2D> sol = new ArrayList<>();

        double rStart = numeric.getValueStart();
        double rangeEnd = numeric.getValueEnd();
        //on eprouve les extremites

        Resolution.extremityPoint(numeric, courbe2D, sol, rStart);
        // The exact end points are tested first and kept when within PRECISION of the curve.
        // Duplicates here and in testValid are filtered with List.contains, which relies on
        // Point2D.equals, not the tolerant contains of this class.
        Resolution.extremityPoint(numeric, courbe2D, sol, rangeEnd);
        // This step matches the 300 samples of the scan below, so the extremity windows cover two
        // sample steps.
        double pas = (rangeEnd - rStart) / 300;

        // Two-step windows at each end catch touches that the interior scan cannot bracket.
        Resolution.extremityRankStart(numeric, courbe2D, sol, rStart, pas);//start
        Resolution.extremityRankEnd(numeric, courbe2D, sol, rangeEnd, pas);//end
        boolean teste1;
        boolean teste = false;
        boolean oldTeste = false;
        boolean first = true;
        double tasD = 0;
        List<DiscretMin> discret = getDiscDistance(numeric, courbe2D, rStart, rangeEnd, 300);
        int length = discret.size();
        for (int i = 0; i < length; i++) {
            DiscretMin disc = discret.get(i);
            double distC = disc.getDist();
            if (!first) { // uniquement a partir du deuxieme pt
                teste1 = tasD >= distC;
                teste = teste1;
                if (!teste && oldTeste) {// DANS UN CREUX investigation debut et fin
                    double rMin = disc.getValue();
                    // This uses the same bracket as getDist: from two steps before the rising
                    // sample up to it, clamped to the range.
                    double rStartR = valStart(rStart, pas, rMin);
                    double rEnd = valEnd(rangeEnd, rMin);
                    Point2D point2D = getPointTangent(numeric, courbe2D, rStartR, rEnd);
                    testValid(sol, point2D);
                }
            } else {
                first = false;
            }
            oldTeste = teste;
            tasD = distC;
        }
        return sol;
    }

    /**
     * Give on the math equation a point tangent of two numeric if it exists.
     *
     * @param numeric     the numeric
     * @param courbe2D    the courbe 2 d
     * @param domainStart the domain start
     * @param rangeEnd    the range end
     * @return the point tangent
     */
    private static Point2D getPointTangent(IsNumeric numeric, AbstractCurve<?> courbe2D, double domainStart, double rangeEnd) {
        double minDis;
        double rStart = domainStart;
        double rRange = rangeEnd;
        Point2D pointMin = null;
        double p = 6;
        double pas;
        // This narrows the window like getDistancePrecision, but with a fixed 6 samples and p = 6,
        // so each pass keeps a third of the window: a width of 0.06 becomes 0.02. It ends when the
        // width rounds to zero.
        do {
            List<DiscretMin> disc = getDiscDistance(numeric, courbe2D, rStart, rRange, 6);
            DiscretMin dis = getMinDistance(disc);
            minDis = dis.getDist();
            double valMin = dis.getValue();
            pas = rRange - rStart; // distance entre deux
            rStart = valMin - pas / p;
            rRange = valMin + pas / p;
            if (rStart < domainStart) {
                rStart = domainStart;
            }
            if (rRange > rangeEnd) {
                rRange = rangeEnd;
            }
            pointMin = dis.getPoint();
        } while (pas > 0);

        // Only a minimum within 0.002 of the curve counts as a touching point. Otherwise null is
        // returned, which testValid ignores.
        if (minDis < 2 * PRECISION) { //0.002

            return pointMin;
        }

        return null;
    }

    /**
     * Give the lower distance of the current distance and the distance {domain
     * start and domain end} use for the distance numeric to point discreet.
     *
     * @param numeric     the numeric
     * @param has   the has distance
     * @param distEnd     the distance end
     * @param domainStart the domain start
     * @param rangeEnd    the range end
     * @return the result
     */
    private static double getResult(IsNumeric numeric, HasDistance has, double distEnd, double domainStart, double rangeEnd) {
        // The window is refined with 10 graduations first, and the smaller of this and the running
        // minimum is kept.
        double mindis = getDistancePrecision(numeric, has, domainStart, rangeEnd, 10);
        if (mindis < distEnd) {
            return mindis;
        } else {
            return distEnd;
        }

    }

    /**
     * Check if and impossible calcul.
     *
     * @param numeric  numeric
     * @param courbe2D external element
     * @return true if without solution
     */
    private static boolean impossible(IsNumeric numeric, AbstractCurve<?> courbe2D) {
        // si identique ou double impossible
        boolean impossible = false;

        if (numeric instanceof Ellipse2D && courbe2D instanceof ArcEllipse2D) {
            Ellipse2D el = (Ellipse2D) numeric;
            ArcEllipse2D arc = (ArcEllipse2D) courbe2D;
            // Double.compare is exact, so radii or angles that differ in the last bit are not
            // treated as identical. The two branches mirror each other so argument order does not
            // matter.
            impossible = el.getCenter().equals(arc.getCenter())
                    && (Double.compare(el.getRadius1(), arc.getRadiusOne()) == 0)
                    && (Double.compare(el.getRadius2(), arc.getRadiusTwo()) == 0)
                    && (Double.compare(el.getAlpha(), arc.getAlpha()) == 0);

        } else if (numeric instanceof ArcEllipse2D && courbe2D instanceof Ellipse2D) {
            ArcEllipse2D el = (ArcEllipse2D) numeric;
            Ellipse2D arc = (Ellipse2D) courbe2D;
            impossible = el.getCenter().equals(arc.getCenter())
                    && (Double.compare(el.getRadiusOne(), arc.getRadius1()) == 0)
                    && (Double.compare(el.getRadiusTwo(), arc.getRadius2()) == 0)
                    && (Double.compare(el.getAlpha(), arc.getAlpha()) == 0);
        }

        return impossible;

    }

    /**
     * Initialize distance.
     *
     * @param numeric     the numeric
     * @param domain2 the domain 2
     * @param domain  the domain
     * @return the double
     */
    private static double initializeDistance(IsNumeric numeric, Point2D domain2, double domain) {
        // This is the plain distance from domain2 to the point at parameter domain.
        Point2D point2D = numeric.makePoint(domain);
        return point2D.distance(domain2);
    }

    /**
     * Check if there are a distance lower than the distance in the start is
     * use.
     *
     * @param numeric     the numeric
     * @param has   the has distance
     * @param domainStart the domain start
     * @param pas         the step
     * @param distEnd     the distance end
     * @return the double
     */
    private static double rankBegin(IsNumeric numeric, HasDistance has, double domainStart, double pas, double distEnd) {
        // The first two steps are refined, with 10 graduations first.
        double mindis = getDistancePrecision(numeric, has, domainStart, domainStart + pas * 2, 10);
        if (mindis < distEnd) {
            return mindis;
        } else {
            return distEnd;
        }
    }

    /**
     * Check if there are a distance lower than the value rank end.
     *
     * @param numeric  the numeric
     * @param has the has distance
     * @param rangeEnd the range end
     * @param pas      the step
     * @param distEnd  the distance end
     * @return the double
     */
    private static double rankEnd(IsNumeric numeric, HasDistance has, double rangeEnd, double pas, double distEnd) {
        // The last two steps are refined, with 10 graduations first.
        double mindis = getDistancePrecision(numeric, has, rangeEnd - pas * 2, rangeEnd, 10);
        if (mindis < distEnd) {
            return mindis;
        } else {
            return distEnd;
        }
    }

    /**
     * Give the solution between the courbe analytic and a numeric by
     * discretization.
     *
     * @param numeric  numeric
     * @param curve2D courbe2D
     * @return list point
     */
    private static List<Point2D> resolution(IsNumeric numeric, AbstractCurve<?> curve2D) {
        List<Point2D> points = new ArrayList<>();
        List<Interval> intervalles = new ArrayList<>();
        try {
            // Each crossing is first located on the straight chord between neighbouring samples.
            // 40 graduations give 40 chords.
            List<Discret> disc = getDiscretisation(numeric, numeric.getValueStart(), numeric.getValueEnd(), 40);
            for (int index = 0; index < disc.size() - 1; index++) {
                int i = index + 1;
                Discret discretiseOne = disc.get(index);
                Discret discretiseTwo = disc.get(i);
                Point2D pointOne = discretiseOne.getPoint();
                Point2D pointTwo = discretiseTwo.getPoint();
                Segment2D segment = new Segment2D(pointOne, pointTwo);
                // The chord intersection is only a first guess, stored as the interval's solution.
                // resolve then refines it on the arc.
                List<Point2D> inter = curve2D.intersection(segment, true);
                for (Point2D p2d : inter) {
                    Interval interval = new Interval();
                    interval.setDiscretOne(discretiseOne);
                    interval.setDiscretTwo(discretiseTwo);
                    interval.setSolution(p2d);
                    intervalles.add(interval);
                }
            }
            for (Interval interval : intervalles) {
                Point2D p2d = resolve(numeric, curve2D, interval);
                // Several chords can yield the same point, for example a crossing at a shared
                // sample. contains drops points closer than the tolerance of equals.
                if (p2d != null && !contains(points, p2d)) {
                    points.add(p2d);
                }

            }

        } catch (NullVector2DException ex) {
            // The checked exception is rethrown wrapped in NeverHappendException.
            throw new NeverHappendException(ex);
        }
        return points;

    }

    /**
     * Give the intersection between two numerics by discretisation.
     *
     * @param numeric  numeric
     * @param curve2D courbe2D
     * @return list point
     */
    private static List<Point2D> resolutionFullNum(IsNumeric numeric, IsNumeric curve2D) {

        List<Point2D> points = new ArrayList<>();
        List<IntervalPair> inter = new ArrayList<>();
        RectangleClip2D clip = curve2D.getClipping();
        try {
            int nbg = 40;
            List<Discret> disc = getDiscretisation(numeric, numeric.getValueStart(), numeric.getValueEnd(), nbg);
            List<Discret> disc2 = getDiscretisation(curve2D, curve2D.getValueStart(), curve2D.getValueEnd(), nbg);
            for (int index = 0; index < disc.size() - 1; index++) {
                int i = index + 1;
                Discret discretiseOne = disc.get(index);
                Discret discretiseTwo = disc.get(i);
                Point2D pointOne = discretiseOne.getPoint();
                Point2D pointTwo = discretiseTwo.getPoint();
                // Chords whose bounding rectangle curve2D's clipping does not draw are skipped
                // before the 40 × 40 segment tests.
                RectangleClip2D current = new RectangleClip2D(pointOne, pointTwo, true);
                if (clip.isDraw(current)) {
                    Segment2D segment = new Segment2D(pointOne, pointTwo);
                    for (int j = 0; j < disc2.size() - 1; j++) {
                        int j2 = j + 1;
                        Discret discretiseThree = disc2.get(j);
                        Discret discretiseFour = disc2.get(j2);
                        Segment2D segment2 = new Segment2D(discretiseThree.getPoint(), discretiseFour.getPoint());
                        List<Point2D> tmpPoint = segment.intersection(segment2, false);
                        int size = tmpPoint.size();

                        // Only a single crossing point is kept. Segment pairs giving no point or
                        // several points are ignored.
                        if (size == 1) {
                            Point2D p2d = tmpPoint.get(0);
                            IntervalPair in = new IntervalPair();

                            Interval interval = new Interval();
                            Interval interval2 = new Interval();
                            interval.setDiscretOne(discretiseOne);
                            interval.setDiscretTwo(discretiseTwo);
                            interval.setSolution(p2d);

                            interval2.setDiscretOne(discretiseThree);
                            interval2.setDiscretTwo(discretiseFour);
                            interval2.setSolution(p2d);
                            in.setIntervalOne(interval);
                            in.setIntervalTwo(interval2);
                            inter.add(in);

                        }
                    }
                }
            }
            for (IntervalPair p : inter) {
                // Each pair of chords is refined with one circle per curve, and near-duplicates
                // are dropped as in resolution.
                Point2D p2d = resolve(numeric, curve2D, p.getIntervalOne(), p.getIntervalTwo());
                if (p2d != null && !contains(points, p2d)) {
                    points.add(p2d);
                }
            }
        } catch (NullVector2DException ex) {
            throw new NeverHappendException(ex);
        } catch (NullRectangle2DException ex) {
            throw new NeverHappendException(ex);
        }

        return points;
    }

    /**
     * Give the intersection point between the arc circle and a external curve
     * (and not a numeric). the circle is in three point located on the part of
     * the numeric. if no circle can be made a point medium is take.
     *
     * @param numeric  numeric
     * @param curve2D curve 2 d
     * @param interval the interval
     * @return point 2 d
     */
    private static Point2D resolve(IsNumeric numeric, AbstractCurve<?> curve2D, Interval interval) {

        Point2D point = null;
        try {
            double rstart = interval.getDiscretOne().getValue();
            double rend = interval.getDiscretTwo().getValue();
            Point2D one = numeric.makePoint(rstart);
            Point2D two = numeric.makePoint(rend);
            Point2D middle = numeric.makePoint((rstart + rend) / 2.0D);
            // The circle through the chord ends and the parameter midpoint stands in for the arc
            // between the two samples.
            Circle2D circle = Circle2DMaker.makeCircleThreePoints(one, two, middle);
            Point2D solution = interval.getSolution();
            List<Point2D> inter = circle.intersection(curve2D, true);

            // A lone intersection is accepted only when it lies within one chord length of the
            // chord solution. With two intersections, the one nearer the chord solution wins. None
            // or more than two give null, which the callers drop.
            if (inter.size() == 1 && inter.get(0).distance(solution) < one.distance(two)) {
                point = inter.get(0);
            } else if (inter.size() == 2) {
                Point2D one2D = inter.get(0);
                Point2D two2D = inter.get(1);
                double distOne = one2D.distance(solution);
                double distTwo = two2D.distance(solution);
                if (distOne < distTwo) {
                    point = one2D;
                } else {
                    point = two2D;
                }

            }
        } catch (NotPossibleException np) {
            // When no circle can be built, the parameter midpoint of the interval is returned as
            // is, without checking it against curve2D.
            point = numeric.makePoint((interval.getDiscretOne().getValue() + interval.getDiscretTwo().getValue()) / 2.0D);
        }
        return point;

    }

    /**
     * Give the intersection point between two arc circles, each one made with
     * three points located on the part of a numeric. if no circle can be made
     * take a point medium.
     *
     * @param numeric  numeric
     * @param curve2D curve 2 d
     * @param interval1 interval1
     * @param interval2 interval2
     * @return point 2 d
     */
    private static Point2D resolve(IsNumeric numeric, IsNumeric curve2D,
            Interval interval1, Interval interval2) {

        Point2D point = null;
        try {
            double rstart = interval1.getDiscretOne().getValue();
            double rend = interval1.getDiscretTwo().getValue();
            Point2D one = numeric.makePoint(rstart);
            Point2D two = numeric.makePoint(rend);
            Point2D middle = numeric.makePoint((rstart + rend) / 2.0D);
            Circle2D c1 = Circle2DMaker.makeCircleThreePoints(one, two, middle);
            Point2D solution = interval1.getSolution();

            rstart = interval2.getDiscretOne().getValue();
            rend = interval2.getDiscretTwo().getValue();
            one = curve2D.makePoint(rstart);
            two = curve2D.makePoint(rend);
            middle = curve2D.makePoint((rstart + rend) / 2.0D);
            Circle2D c2 = Circle2DMaker.makeCircleThreePoints(one, two, middle);
            // The two circles each stand in for one curve near the crossing. The chord crossing of
            // interval1 picks between two results.
            List<Point2D> inter = c1.intersection(c2, true);
            // Unlike the single-curve version, a lone intersection is accepted without a distance
            // check.
            if (inter.size() == 1) {
                point = inter.get(0);
            } else if (inter.size() == 2) {
                Point2D one2D = inter.get(0);
                Point2D two2D = inter.get(1);
                double distOne = one2D.distance(solution);
                double distTwo = two2D.distance(solution);
                if (distOne < distTwo) {
                    point = one2D;
                } else {
                    point = two2D;
                }
            }
        } catch (NotPossibleException np) {
            // The fallback uses only the first interval, on numeric.
            point = numeric.makePoint((interval1.getDiscretOne().getValue() + interval1.getDiscretTwo().getValue()) / 2.0D);
        }
        return point;

    }

    /**
     * Perform a test if this point is valid, if it exists and this not exists
     * in the list, we add it to the list.
     *
     * @param list  list
     * @param point point
     */
    private static void testValid(List<Point2D> list, Point2D point) {
        // Duplicates are filtered with List.contains, which relies on Point2D.equals.
        if (point != null && !list.contains(point)) {
            list.add(point);

        }
    }

    /**
     * Give the minimum between to value.
     *
     * @param rangeEnd the range end
     * @param rMin     the current minimum
     * @return the val end
     */
    private static double valEnd(double rangeEnd, double rMin) {
        // This only clamps rMin to rangeEnd, and rMin itself is the upper end of the refinement
        // window.
        double rEnd = rMin;
        if (rEnd > rangeEnd) {
            rEnd = rangeEnd;
        }
        return rEnd;
    }

    /**
     * Give the maximum between the start and the minimum.
     *
     * @param domainStart the domain start
     * @param pas         the step
     * @param rMin        the current minimum
     * @return the val start
     */
    private static double valStart(double domainStart, double pas, double rMin) {
        // The window starts two steps before rMin, clamped to the range start. For example,
        // domainStart 0, pas 0.01 and rMin 0.015 give -0.005, clamped to 0.
        double rStartR = rMin - pas * 2;
        if (rStartR < domainStart) {
            rStartR = domainStart;
        }
        return rStartR;
    }

}
