package fr.zalrolor.familly;

import fr.zalrolor.data.SplitDataGen;
import fr.zalrolor.data.SplitDataObj;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasDistance;
import fr.zalrolor.interfaces.HasOperation;
import fr.zalrolor.interfaces.IsPersistant;
import fr.zalrolor.interfaces.IsTechnical;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class AbstractLine.
 *
 * @param <T> the type parameter
 */
public abstract class AbstractLine<T extends AbstractLine<T>> extends AbstractCurve<T> implements IsPersistant,
        HasOperation<T> {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = 1_029_275_899_474_975_120L;
    /**
     * The operation handler.
     */
    private final IsTechnicalOperation<T> objOperation;
    /**
     * The persistance handler.
     */
    private transient IsTechnicalPersistance<T> objPersistance;

    /**
     * Constructor AbstractLine.
     *
     * @param objDist         the obj dist
     * @param objPersistance  the obj persistance
     * @param objTrans        the obj trans
     * @param objIntersection the obj intersection
     * @param objOperation    the obj operation
     */
    public AbstractLine(final IsTechnicalDistance<T> objDist, final IsTechnicalTransform<T> objTrans,
            final IsTechnicalPersistance<T> objPersistance, final IsTechnicalIntersection<T> objIntersection,
            final IsTechnicalOperation<T> objOperation) {
        super(objDist, objTrans, objIntersection);
        this.objPersistance = objPersistance;
        // Unlike the other handlers this field is not transient, so serialization writes it.
        this.objOperation = objOperation;
    }

    /**
     * Add points.
     *
     * @param listAll the list all
     */
    @Override
    public void addPoints(final List<Point2D> listAll) {
        this.objOperation.addPoints(listAll);
    }

    /**
     * Belongs boolean.
     *
     * @param pointM the point m
     *
     * @return the boolean
     */
    @Override
    public final boolean belongs(final Point2D pointM) {
        return this.objOperation.belongs(pointM);
    }

    /**
     * Compare to int.
     *
     * @param obj the obj
     *
     * @return the int
     */
    @Override
    public int compareTo(final T obj) {
        // Both objects need keys stored by makeKey, since the comparison uses the stored keys and
        // not current geometry.
        return this.getKeysList().compareTo(obj.getKeysList());
    }

    /**
     * Equals boolean.
     *
     * @param obj the obj
     *
     * @return the boolean
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object obj) {
        boolean bEqual = false;
        if (obj instanceof AbstractLine<?>) {
            // After erasure this cast is not checked, so lines of different classes are equal
            // whenever their keys compare equal.
            bEqual = this.compareTo((T) obj) == 0;
        }
        return bEqual;
    }

    /**
     * Gets clipping.
     *
     * @return the clipping
     */
    public abstract RectangleClip2D getClipping();

    /**
     * Gets obj technical operation.
     *
     * @return the obj technical operation
     */
    public final IsTechnical<T> getObjOperationTechnical() {
        return this.objOperation;
    }

    /**
     * Gets obj technical persistance.
     *
     * @return the obj technical persistance
     */
    public final IsTechnical<T> getObjPersistanceTechnical() {
        return this.objPersistance;
    }

    /**
     * Get rank int.
     *
     * @return the int
     */
    @Override
    public int getRank() {
        // The default rank is 0, and setRank ignores its argument unless a subclass overrides it.
        return 0;
    }

    /**
     * Hash code int.
     *
     * @return the int
     */
    @Override
    public int hashCode() {
        int hashcode = 0;
        return hashcode;
    }

    /**
     * Make parallel list.
     *
     * @param distance the distance
     *
     * @return the list
     *
     * @throws NotPossibleException the not possible exception
     */
    @Override
    public final List<T> makeParallel(final double distance) throws NotPossibleException {
        return this.objOperation.makeParallel(distance);
    }

    /**
     * Save element.
     *
     * @param document the document
     * @param points   the points
     *
     * @return the element
     */
    @Override
    public final Element save(final Document document, final List<Point2D> points) {
        return this.objPersistance.save(document, points);
    }

    /**
     * Sets rank; ignored by default.
     *
     * @param rank the rank
     */
    @Override
    public void setRank(final int rank) {
        // default do nothing
    }

    /**
     * Split split data DTO.
     *
     * @param obj   the obj
     * @param bInf  the inf
     *
     * @return the split data DTO
     */
    public final SplitDataGen split(final AbstractLine<?> obj, final boolean bInf) {
        // prepare result
        final SplitDataGen result = new SplitDataGen();
        // get list of intersection point
        final List<Point2D> listPoint = this.intersection(obj, bInf);
        // With no intersection, the result is returned with no split object set.
        if (!listPoint.isEmpty()) {
            // create the pieces cut at the intersection points
            final List<? extends AbstractLine<?>> listGen = this.split(listPoint);
            final SplitDataObj objSplit = new SplitDataObj();
            // This line is marked for removal only when the split produced pieces to replace it.
            if (!listGen.isEmpty()) {
                objSplit.addToCreate(listGen);
                objSplit.addToRemove(this);
            }
            result.setObjOne(objSplit);
        }
        return result;
    }

    /**
     * Split list.
     *
     * @param points the points
     *
     * @return the list
     */
    public abstract List<? extends AbstractLine<?>> split(List<Point2D> points);

    /**
     * Clipping ray
     *
     * @param pointO   the point o
     * @param vectorU  the vector U
     * @param listLine the list line
     */
    public static void clippingHalfStraightLine(final Point2D pointO, final Vector2D vectorU, final List<AbstractLine<?>> listLine) {
        // A ray starting at pointO along vectorU is appended, so listLine must accept additions.
        final HalfStraightLine2D half = new HalfStraightLine2D(pointO, vectorU);
        listLine.add(half);
    }

    /**
     * Removes the points closer than epsillon to the distance object.
     *
     * @param points   the list of point
     * @param distance the distance object
     * @param epsillon the error size
     */
    public static void removePoint(final List<Point2D> points, final HasDistance distance, final double epsillon) {
        // The index advances only when a point is kept, because removing one shifts the later
        // points down. For example, with epsillon 0.1 and distances 0.05, 0.2 and 0.01, only the
        // 0.2 point stays. A point exactly at epsillon is kept.
        int i = 0;
        while (i < points.size()) {
            final Point2D point = points.get(i);
            final double dist = distance.distance(point);
            if (dist < epsillon) {
                // the point is too close: drop it
                points.remove(point);
            } else {
                i++;
            }
        }
    }

}
