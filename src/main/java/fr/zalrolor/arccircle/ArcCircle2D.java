package fr.zalrolor.arccircle;

import fr.zalrolor.data.AngleSort;
import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class defines an arc of circle.
 *
 */
public final class ArcCircle2D extends AbstractExtremityLine<ArcCircle2D> {

    /**
     * Two times PI.
     */
    static final double TWO_PI = 2.0 * Math.PI;

    /**
     * The serial id.
     */
    private static final long serialVersionUID = -5881252865587500775L;

    /**
     * The hash code.
     */
    private static final int HASH_CODE = 1000;

    /**
     * The end of a line.
     */
    private static final char LINE_END = '\n';

    /**
     * The precision.
     */
    private static final double PRECISION = 0.1;

    /**
     * The start angle.
     */
    private double angleStart;

    /**
     * The end angle.
     */
    private double angleEnd;

    /**
     * The center.
     */
    private Point2D center;

    /**
     * The radius.
     */
    private double radius;

    /**
     * Default constructor.
     */
    private ArcCircle2D() {
        // Each helper is bound back to this arc here. The helpers read the arc through getObj, so
        // this binding must come before any of them is used.
        super(new ObjDistanceArcCircle2D(), new ObjTransformArcCircle2D(),
                new ObjPersistanceArcCircle2D(), new ObjFinishArcCircle2D(), new ObjIntersectionArcCircle2D(),
                new ObjExtremityArcCircle2D(), new ObjOperationArcCircle(), new ObjUtilityArcCircle2D());
        getObjTechnicalDistance().setObj(this);
        getObjTechnicalTransform().setObj(this);
        getObjPersistanceTechnical().setObj(this);
        getObjFinishTechnical().setObj(this);
        getObjIntersectionTechnical().setObj(this);
        getObjTechnicalExtremity().setObj(this);
        getObjOperationTechnical().setObj(this);
        getObjTechnicalUtility().setObj(this);
    }

    /**
     * Constructor.
     *
     * @param centre     The centre.
     * @param rayon      The radius.
     * @param angleDebut The start angle.
     * @param angleFin   The end angle.
     * @throws NotPossibleException It is not possible to create a circle arc.
     */
    public ArcCircle2D(final Point2D centre, final double rayon, final double angleDebut,
            final double angleFin) throws NotPossibleException {
        // Both angles are stored and normalized before the span check. After this, the end angle
        // is always greater than the start angle.
        this();
        this.setAngleStart(angleDebut);
        this.setAngleEnd(angleFin);
        this.initializeAngle();

        // The span is taken after normalization, so equal start and end angles give a full turn
        // rather than zero. For example, start 5 and end 1 give end ≈ 7.283 and span ≈ 2.283.
        final double angle = Utils.floor(this.getAngleEnd() - this.getAngleStart());
        // Only a strictly positive radius and span are accepted. Everything else throws
        // NotPossibleException before any point is built.
        if (Double.compare(rayon, 0.0) > 0 && Double.compare(angle, 0.0) > 0) {
            // Centre and radius must be set before makePoint, which reads both.
            this.setCenter(centre);
            this.setRadius(rayon);
            // The raw angles are used here. Since cos and sin repeat every 2π, the points are the
            // same as for the normalized angles.
            this.setFirstPoint(this.makePoint(angleDebut));
            this.setSecondPoint(this.makePoint(angleFin));

            // Clipping is built only after both endpoints and angles exist, since makeClipping
            // reads them.
            this.setClipping(this.makeClipping());
            // The key is made last, once every field it depends on is set.
            this.makeKey();
        } else {
            throw new NotPossibleException();
        }
    }

    /**
     * Constructor.
     *
     * @param centre        The centre.
     * @param rayon         The radius.
     * @param premierPoint  The first point.
     * @param deuxiemePoint The second point.
     * @throws NotPossibleException It is not possible to create a circle arc.
     */
    public ArcCircle2D(final Point2D centre, final double rayon, final Point2D premierPoint, final Point2D deuxiemePoint)
            throws NotPossibleException {
        // This is the same helper binding as the private constructor. It must run before the
        // setters below touch the helpers.
        super(new ObjDistanceArcCircle2D(), new ObjTransformArcCircle2D(),
                new ObjPersistanceArcCircle2D(), new ObjFinishArcCircle2D(), new ObjIntersectionArcCircle2D(),
                new ObjExtremityArcCircle2D(), new ObjOperationArcCircle(), new ObjUtilityArcCircle2D());
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        this.getObjPersistanceTechnical().setObj(this);
        this.getObjFinishTechnical().setObj(this);
        this.getObjIntersectionTechnical().setObj(this);
        this.getObjTechnicalExtremity().setObj(this);
        this.getObjOperationTechnical().setObj(this);
        this.getObjTechnicalUtility().setObj(this);
        // rayon
        if (Double.compare(rayon, 0.0) > 0) {
            // Centre and radius come first because makeAngle measures each point from the centre.
            try {
                this.setCenter(centre);
                this.setRadius(rayon);
                // angle debut
                this.setAngleStart(this.makeAngle(premierPoint));
                // angle fin
                this.setAngleEnd(this.makeAngle(deuxiemePoint));
                // point debut
                this.setFirstPoint(premierPoint);
                // point fin
                this.setSecondPoint(deuxiemePoint);
                // There is no span check here. Equal endpoints give equal angles, which normalize
                // to a full turn.
                this.initializeAngle();

                this.setClipping(this.makeClipping());
            } catch (final NullVector2DException exception) {
                // A NullVector2DException from makeAngle is reported as NotPossibleException, so
                // callers see one failure type.
                throw new NotPossibleException(exception);
            }
            this.makeKey();
        } else {
            // impossible de creer un arc de cercle
            throw new NotPossibleException();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArcCircle2D clone() {
        final ArcCircle2D arc;
        try {
            // After super.clone the fields are set again. The centre is the same object as in the
            // original, because setCenter stores the reference.
            arc = (ArcCircle2D) super.clone();
            arc.setAngleEnd(this.getAngleEnd());
            arc.setAngleStart(this.getAngleStart());
            arc.setCenter(this.getCenter());
            arc.setFirstPoint(this.getFirstPoint());
            arc.setSecondPoint(this.getSecondPoint());
            arc.setRadius(this.getRadius());
        } catch (final CloneNotSupportedException exception) {
            throw new NeverHappendException(exception);
        }
        return arc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object object) {
        boolean result = true;

        if (this != object) {
            result = false;
            if (object instanceof ArcCircle2D) {
                final ArcCircle2D arc = (ArcCircle2D) object;
                // Equality uses centre, radius and both endpoints. The radius is compared exactly
                // with Double.compare.
                if (this.center.equals(arc.center) && Double.compare(this.radius, arc.radius) == 0
                        && this.getFirstPoint().equals(arc.getFirstPoint())
                        && this.getSecondPoint().equals(arc.getSecondPoint())) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Gets the end angle.
     *
     * @return The end angle.
     */
    public double getAngleEnd() {
        return this.angleEnd;
    }

    /**
     * Gets the start angle.
     *
     * @return The start angle.
     */
    public double getAngleStart() {
        return this.angleStart;
    }

    /**
     * Gets the center.
     *
     * @return The center.
     */
    public Point2D getCenter() {
        return this.center;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public KeysDichotomySearch getKey() {
        // Components are appended in this fixed order: radius, start angle, end angle, then the
        // centre's own keys.
        final KeysDichotomySearch key = new KeysDichotomySearch();
        key.add(Double.valueOf(this.getRadius()));
        key.add(Double.valueOf(this.getAngleStart()));
        key.add(Double.valueOf(this.getAngleEnd()));
        key.addAll(this.getCenter().getKeysList());
        return key;
    }

    /**
     * Gets the radius.
     *
     * @return The radius.
     */
    public double getRadius() {
        return this.radius;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Each double is scaled by 1000 and truncated to int. For example, radius 2.5 and 2.5004
        // both add 2500.
        return this.getCenter().hashCode() + this.getFirstPoint().hashCode()
                + this.getSecondPoint().hashCode() + (int) (this.getRadius() * HASH_CODE)
                + (int) (this.getAngleStart() * HASH_CODE) + (int) (this.getAngleEnd() * HASH_CODE);
    }

    /**
     * Makes the angle of the line formed by the center and the point.
     *
     * @param point The point.
     * @return The angle of the line formed by the center and the point.
     * @throws NullVector2DException The vector is null.
     */
    public double makeAngle(final Point2D point) throws NullVector2DException {
        // The angle of the vector from the centre to the point. A point on the centre gives a zero
        // vector and throws.
        final Vector2D vecteur = new Vector2D(this.center, point);
        return vecteur.getAngle();
    }

    /**
     * Sets the center.
     *
     * @param point The center.
     */
    public void setCenter(final Point2D point) {
        this.center = point;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ArcCircle2D> split(final List<Point2D> cutPoints) {
        try {
            // Equal endpoints mean a closed arc. Its pieces must wrap from the last cut point back
            // to the first.
            if (!this.getFirstPoint().equals(this.getSecondPoint())) {
                return this.splitCaseOne(cutPoints);
            }
            return this.splitCaseTwo(cutPoints);
        } catch (final NullVector2DException exception) {
            // Both checked exceptions are turned into the unchecked NeverHappendException, so
            // split declares none.
            throw new NeverHappendException(exception);
        } catch (final NotPossibleException exception) {
            throw new NeverHappendException(exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuilder chaine = new StringBuilder();
        chaine.append("Arc de cercle :");
        chaine.append(LINE_END);
        chaine.append("    Rayon : ");
        chaine.append(this.radius);
        chaine.append(LINE_END);
        chaine.append("    Centre :");
        chaine.append(LINE_END);
        chaine.append("        abs : ");
        chaine.append(this.center.getAbscisse());
        chaine.append(LINE_END);
        chaine.append("        ord : ");
        chaine.append(this.center.getOrdonnee());
        chaine.append(LINE_END);
        chaine.append("    Angle d\ufffdpart : ");
        chaine.append(this.angleStart);
        chaine.append(LINE_END);
        chaine.append("    Angle d'arriv\ufffde : ");
        chaine.append(this.angleEnd);
        chaine.append(LINE_END);
        return chaine.toString();
    }

    /**
     * Initializes angle.
     */
    void initializeAngle() {
        // angle debut
        final double angleStart = this.getAngleStart();
        // angle fin
        final double angleEnd = this.getAngleEnd();

        // Both tests use the values read before any shift, so at most one of them applies. Start 7
        // and end 8 become ≈ 0.717 and ≈ 1.717.
        if (angleStart < angleEnd && angleStart >= TWO_PI) {
            this.setAngleStart(angleStart - TWO_PI);
            this.setAngleEnd(angleEnd - TWO_PI);
        }
        // An arc lying wholly at or below zero is lifted by one turn. Start -2 and end -1 become ≈
        // 4.283 and ≈ 5.283.
        if (angleStart < angleEnd && angleEnd <= 0.0) {
            this.setAngleStart(angleStart + TWO_PI);
            this.setAngleEnd(angleEnd + TWO_PI);
        }
        // This places the end after the start within the rules of the private setAngleEnd.
        this.setAngleEnd(this.getAngleStart(), this.getAngleEnd());
    }

    /**
     * Makes a point of the arc.
     *
     * @param angle The angle.
     * @return The point.
     */
    Point2D makePoint(final double angle) {
        // Angle 0 gives (cx + r, cy). Angle π/2 gives (cx, cy + r).
        final double x = this.center.getAbscisse() + this.radius * Math.cos(angle);
        final double y = this.center.getOrdonnee() + this.radius * Math.sin(angle);
        return new Point2D(x, y);
    }

    /**
     * Sets the end angle.
     *
     * @param angle The end angle.
     */
    void setAngleEnd(final double angle) {
        this.angleEnd = angle;
    }

    /**
     * Sets the start angle.
     *
     * @param angle The start angle.
     */
    void setAngleStart(final double angle) {
        this.angleStart = angle;
    }

    /**
     * Makes the list of the cut point with its angle.
     *
     * @param cutPoints The cut points.
     * @return The list of the cut point with its angle.
     * @throws NullVector2DException The vector is null.
     */
    private List<AngleSort> makeAngle(final List<Point2D> cutPoints) throws NullVector2DException {
        // Each cut point's angle is compared with the start angle after Utils.floor with 10000.0.
        // Angles below the start get one turn added, so they count as lying after it. For example,
        // start 5 and a point at angle 1 give 7.283. The stored value is the unrounded angle.
        final List<AngleSort> anglesOfCircle = new ArrayList<AngleSort>(cutPoints.size());
        for (final Point2D point : cutPoints) {
            final double angle = this.makeAngle(point);
            final double angleTmp = Utils.floor(angle, 10000.0);
            final double angleReference = Utils.floor(this.angleStart, 10000.0);

            if (angleTmp < angleReference) {
                anglesOfCircle.add(new AngleSort(point, angle + TWO_PI));
            } else {
                anglesOfCircle.add(new AngleSort(point, angle));
            }
        }
        Collections.sort(anglesOfCircle);
        return anglesOfCircle;
    }

    /**
     * Makes an arc of a circle.
     *
     * @param result        The result.
     * @param premierPoint  The first point.
     * @param deuxiemePoint The second point.
     * @throws NotPossibleException Can't create an arc of a circle.
     */
    private void makeArcCircle(final List<ArcCircle2D> result, final Point2D premierPoint, final Point2D deuxiemePoint)
            throws NotPossibleException {
        // Every piece keeps this arc's centre and radius. Its angles come from the two points
        // through the point constructor.
        result.add(new ArcCircle2D(this.getCenter(), this.getRadius(), premierPoint, deuxiemePoint));
    }

    /**
     * Sets the end angle.
     *
     * @param angleDebut The start angle.
     * @param angleFin   The end angle.
     */
    private void setAngleEnd(final double angleDebut, final double angleFin) {
        // fin is the end, lifted above the start when it is not already after it. If the span
        // still exceeds one turn after Utils.floor, one turn is removed.
        final double fin = ArcCircle2D.getAngleTerminus(angleDebut, angleFin);
        final double diff = Utils.floor(fin - angleDebut - TWO_PI);
        if (Double.compare(diff, 0.0) > 0) {
            // Only one turn is removed per call. For example, start 0 and end 20 give end ≈
            // 13.717.
            this.angleEnd = fin - TWO_PI;
        } else {
            this.angleEnd = fin;
        }
    }

    /**
     * Sets the radius.
     *
     * @param rayon The radius.
     */
    private void setRadius(final double rayon) {
        this.radius = rayon;
    }

    /**
     * Splits this case (First point and second point are not the same).
     *
     * @param cutPoints The cut points.
     * @return The circle arcs.
     * @throws NullVector2DException The vector is null.
     * @throws NotPossibleException  It is not possible to make an arc of circle.
     */
    private List<ArcCircle2D> splitCaseOne(final List<Point2D> cutPoints)
            throws NullVector2DException, NotPossibleException {
        final int size = cutPoints.size();
        final List<ArcCircle2D> result = new ArrayList<ArcCircle2D>(size);
        final List<Point2D> cutPointsTmp = new ArrayList<Point2D>(size);
        // premier point
        final Point2D premierPoint = this.getFirstPoint();
        // deuxieme point
        final Point2D deuxiemePoint = this.getSecondPoint();
        cutPointsTmp.addAll(cutPoints);
        // Cut points within PRECISION (0.1) of an endpoint are dropped. The exact endpoints are
        // then appended once each, so no sliver arc is produced next to an end.
        removePoint(cutPointsTmp, premierPoint, PRECISION);
        removePoint(cutPointsTmp, deuxiemePoint, PRECISION);
        cutPointsTmp.add(premierPoint);
        cutPointsTmp.add(deuxiemePoint);
        final List<Point2D> cutPointsTemp = new ArrayList<Point2D>(cutPoints);
        removePoint(cutPointsTemp, premierPoint, PRECISION);
        removePoint(cutPointsTemp, deuxiemePoint, PRECISION);
        // With only the two endpoints left there is nothing to split, and an empty list is
        // returned.
        if (cutPointsTmp.size() > 2) {
            final List<AngleSort> angles = this.makeAngle(cutPointsTmp);
            // One arc is made between each pair of consecutive points after sorting. n inner cut
            // points yield n + 1 arcs.
            for (int i = 0; i < angles.size() - 1; i++) {
                final Point2D premierPointTmp = angles.get(i).getPoint();
                final Point2D deuxiemePointTmp = angles.get(i + 1).getPoint();

                this.makeArcCircle(result, premierPointTmp, deuxiemePointTmp);
            }
        }
        return result;
    }

    /**
     * Splits this case (First point and second point are the same).
     *
     * @param cutPoints The cut points.
     * @return The circle arcs.
     * @throws NullVector2DException The vector is null.
     * @throws NotPossibleException  It is not possible to make an arc of circle.
     */
    private List<ArcCircle2D> splitCaseTwo(final List<Point2D> cutPoints)
            throws NullVector2DException, NotPossibleException {
        final int size = cutPoints.size();
        final List<ArcCircle2D> result = new ArrayList<ArcCircle2D>(size);
        final List<Point2D> cutPointsTmp = new ArrayList<Point2D>(size);
        // premier point
        final Point2D premierPoint = this.getFirstPoint();
        cutPointsTmp.addAll(cutPoints);
        // A closed arc has a single endpoint. It is kept once and near-duplicates within PRECISION
        // are dropped.
        removePoint(cutPointsTmp, premierPoint, PRECISION);
        cutPointsTmp.add(premierPoint);
        final List<Point2D> cutPointsTemp = new ArrayList<Point2D>(cutPoints);
        removePoint(cutPointsTemp, premierPoint, PRECISION);
        // At least one cut point besides the endpoint is needed, or the result is empty.
        if (cutPointsTmp.size() > 1) {
            final List<AngleSort> angles = this.makeAngle(cutPointsTmp);
            for (int i = 0; i < angles.size(); i++) {
                int j = i + 1;
                // The last point pairs with the first to close the loop, so k points yield k arcs.
                // The endpoint plus 2 cut points gives 3 arcs.
                if (j >= angles.size()) {
                    j = 0;
                }
                final Point2D premierPointTmp = angles.get(i).getPoint();
                final Point2D deuxiemePoint = angles.get(j).getPoint();

                this.makeArcCircle(result, premierPointTmp, deuxiemePoint);
            }
        }
        return result;
    }

    /**
     * Returns the finish angle.
     *
     * @param angleDebut The start angle.
     * @param angleFin   The finish angle.
     * @return The finish angle.
     */
    private static double getAngleTerminus(final double angleDebut, final double angleFin) {
        // An end not strictly after the start gets one turn added. Equal angles therefore give a
        // full turn.
        double fin = angleFin;
        if (angleDebut >= fin) {
            fin += TWO_PI;
        }
        return fin;

    }

}
