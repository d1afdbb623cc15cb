package fr.zalrolor.halfstraightline;

import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.interfaces.IsStraight;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represent a half straight line defined by a point and a directing vector
 */
public final class HalfStraightLine2D extends AbstractLine<HalfStraightLine2D> implements IsStraight {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = -2599768876384036732L;

    /**
     * the precision to extract comparable distance to each point
     */
    private static final double PRECISION = 1.E-1;

    /**
     * The objStraight member
     */
    private final ObjStraightHalfStraightLine2D objStraight;

    /**
     * The point point
     */
    private Point2D point;

    /**
     * the directing vector
     */
    private Vector2D vect;

    /**
     * constructor with the starting point and the directing vector
     */
    public HalfStraightLine2D(final Point2D ptval, final Vector2D dir) {
        // this() wires the technical helpers first. makeKey runs last because getKey reads both
        // the point and the vector angle.
        this();
        this.point = ptval;
        this.setVect(dir);
        this.makeKey();
    }

    /**
     * default constructor
     */
    private HalfStraightLine2D() {
        // Each helper is given this line as its owner. objStraight is not passed to super, so it
        // is built and bound here.
        super(new ObjDistanceHalfStraightLine2D(), new ObjTransformHalfStraightLine2D(),
                new ObjPersistanceHalfStraightLine2D(), new ObjIntersectionHalfStraightLine2D(), new ObjOperationHalfStraightLine2D());
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        this.getObjPersistanceTechnical().setObj(this);
        this.getObjIntersectionTechnical().setObj(this);
        this.getObjOperationTechnical().setObj(this);
        this.objStraight = new ObjStraightHalfStraightLine2D();
        this.objStraight.setObj(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HalfStraightLine2D clone() {
        try {
            final HalfStraightLine2D ret = (HalfStraightLine2D) super.clone();
            // super.clone only copies the references, so the point and vector are cloned to keep
            // the copy independent.
            ret.point = this.point.clone();
            ret.vect = this.vect.clone();
            return ret;
        } catch (final CloneNotSupportedException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object node) {
        boolean ret = true;
        if (this == node) {
            ret = true;
        } else if (node instanceof HalfStraightLine2D) {
            final HalfStraightLine2D line = (HalfStraightLine2D) node;
            // Equality compares the start point and the direction only, not the vector length.
            // Vectors (1,0) and (2,0) from the same point give equal half lines.
            ret = this.point.equals(line.point) && this.vect.isTheSameDirection(line.vect);
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Accesseur de l'angle formé par le vecteur scindant la droite en 2 demi-droites
     * 
     * @return l'angle entre l'horizontal et le vecteur directeur de la demi-droite
     */
    public double getAngle() {
        return this.getVect().getAngle();
    }

    @Override
    public RectangleClip2D getClipping() {
        // A half straight line has no bounding clipping, so this always returns null.
        return null;
    }

    /**
     * Accesseur du champ vect
     * 
     * @return le champ vect
     */
    public Vector2D getDirectorVector() {
        return this.getVect();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public KeysDichotomySearch getKey() {
        final KeysDichotomySearch keys = new KeysDichotomySearch();
        keys.addAll(this.point.getKeysList());
        // The angle is floored at 1E06 precision. An angle that reaches floored 2π is folded to
        // 0.0, so a full turn and no turn give the same key.
        final double angle = Utils.floor(this.getAngle(), 1E06);
        keys.add(angle < Utils.floor(2 * Math.PI, 1E06) ? angle : 0.0);
        return keys;
    }

    /**
     * Accesseur du champ point
     * 
     * @return le champ point
     */
    public Point2D getPoint() {
        return this.point;
    }

    /**
     * Accesseur du champ vect
     * 
     * @return le champ vect
     */
    public Vector2D getVect() {
        return this.vect;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // This uses the same 2π-to-0 folding as getKey. Only the angle is hashed, which matches
        // equals ignoring the vector length.
        final double angle = Utils.floor(this.getAngle());
        return this.point.hashCode() + Double.hashCode(angle < Utils.floor(2 * Math.PI) ? angle : 0.0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isParallel(final HalfStraightLine2D elem) {
        return this.objStraight.isParallel(elem);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isParallel(final Segment2D elem) {
        return this.objStraight.isParallel(elem);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isParallel(final StraightLine2D straightLine) {
        return this.objStraight.isParallel(straightLine);
    }

    /**
     * Mutateur du champ point
     * 
     * @param ptval la nouvelle valeur du champ point
     */
    public void setPoint(final Point2D ptval) {
        this.point = ptval;
    }

    /**
     * split the line with the given points
     * 
     * @param listPoints the list of points
     * @return the list of split lines
     */
    @Override
    public List<? extends AbstractLine<?>> split(final List<Point2D> listPoints) {
        final List<AbstractLine<?>> ret = new ArrayList<>();
        try {
            final Point2D pt = this.getPoint();
            AbstractLine.removePoint(new ArrayList<>(listPoints), pt, HalfStraightLine2D.PRECISION);
            final List<Point2D> listMutable = new ArrayList<>(listPoints);
            // Cut points within PRECISION (0.1) of the start point are dropped, so the start is
            // not duplicated when it is added back below.
            AbstractLine.removePoint(listMutable, pt, HalfStraightLine2D.PRECISION);
            // If no cut point remains away from the start, the result is an empty list.
            if (!listMutable.isEmpty()) {
                listMutable.add(pt);
                // After sorting by Point2D order, the first and last entries are the outermost
                // points of the start plus the cuts.
                Collections.sort(listMutable);
                final Point2D firstPt = listMutable.get(0);
                final Point2D lastPt = listMutable.get(listMutable.size() - 1);
                // vect1 runs from the first sorted point to the last one, and vect2 the other way.
                final Vector2D vect1 = new Vector2D(firstPt, lastPt);
                final Vector2D vect2 = new Vector2D(lastPt, firstPt);
                final Vector2D vect = this.getDirectorVector();
                // Consecutive sorted points become segments. The start plus two cuts gives three
                // points, two segments, then one closing half line.
                for (int i = 0; i < listMutable.size() - 1; ++i) {
                    final Point2D pt1 = listMutable.get(i);
                    final Point2D pt2 = listMutable.get(i + 1);
                    ret.add(new Segment2D(pt1, pt2));
                }
                // The closing half line starts at the sorted end that lies in the direction of the
                // director vector.
                if (vect.isTheSameDirection(vect1)) {
                    AbstractLine.clippingHalfStraightLine(lastPt, vect1, ret);
                } else {
                    AbstractLine.clippingHalfStraightLine(firstPt, vect2, ret);
                }
            }
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
        return ret;
    }

    /**
     * Mutateur du champ vect
     * 
     * @param vectVal le vecteur
     */
    private void setVect(final Vector2D vectVal) {
        this.vect = vectVal;
    }
}
