package fr.zalrolor.familly;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.interfaces.IsClose;
import fr.zalrolor.interfaces.IsTechnical;
import fr.zalrolor.interfaces.IsTechnicalClose;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.interfaces.IsTechnicalFinish;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.list.LineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.List;

/**
 * Class AbstractCloseLine.
 *
 * @param <T> the type parameter
 */
public abstract class AbstractCloseLine<T extends AbstractCloseLine<T>> extends AbstractLineFinish<T> implements IsClose {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = -1_360_777_058_335_692_825L;

    /**
     * This field is transient, so serialization does not write it. Every close-shape query below
     * goes through it.
     */
    private transient IsTechnicalClose<T> objClose;

    /**
     * Constructor AbstractCloseLine.
     *
     * @param objDist         the obj dist
     * @param objTransform    the obj transform
     * @param objPersistance  the obj persistance
     * @param objFinish       the obj finish
     * @param objIntersection the obj intersection
     * @param objOperation    the obj operation
     * @param objClose        the obj close
     */
    public AbstractCloseLine(final IsTechnicalDistance<T> objDist, final IsTechnicalTransform<T> objTransform,
            final IsTechnicalPersistance<T> objPersistance, final IsTechnicalFinish<T> objFinish,
            final IsTechnicalIntersection<T> objIntersection, final IsTechnicalOperation<T> objOperation,
            final IsTechnicalClose<T> objClose) {
        super(objDist, objTransform, objPersistance, objFinish, objIntersection, objOperation);
        this.objClose = objClose;
    }

    /**
     * The line counts as belonging only when its first, middle and second points all belong to
     * this shape. Only these three sample points are tested, not the whole line.
     */
    @Override
    public boolean belongs(final AbstractExtremityLine<?> line) {
        boolean resultat;
        final Point2D pointFirst = line.getFirstPoint();
        final Point2D pointMiddle = line.getMiddlePoint();
        final Point2D pointSecond = line.getSecondPoint();
        if (this.belongs(pointFirst) && this.belongs(pointMiddle) && this.belongs(pointSecond)) {
            resultat = true;
        } else {
            resultat = false;
        }
        return resultat;
    }

    /**
     * super.clone gives the copy handlers of its own that are bound to the copy. The cast is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public AbstractCloseLine<T> clone() {
        AbstractCloseLine<T> enveloppe;
        try {
            enveloppe = (AbstractCloseLine<T>) super.clone();
        } catch (final CloneNotSupportedException exception) {
            // The checked exception is rethrown unchecked so callers of this public override need
            // not handle it.
            throw new NeverHappendException(exception);
        }
        return enveloppe;
    }

    /**
     * Equals boolean.
     *
     * @param obj the obj
     *
     * @return the boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Equality is decided in AbstractLine by comparing stored keys.
        return super.equals(obj);
    }

    /**
     * Gets barycentre.
     *
     * @return the barycentre
     */
    @Override
    public final Point2D getBarycentre() {
        // This value comes from the close handler and is not computed here.
        return this.objClose.getBarycentre();
    }

    /**
     * Gets element inside.
     *
     * @param candidates the candidates
     *
     * @return the element inside
     */
    @Override
    public final LineList<AbstractLine<?>> getElementInside(final List<AbstractLine<?>> candidates) {
        return this.objClose.getElementInside(candidates);
    }

    /**
     * Gets element outside.
     *
     * @param candidates the candidates
     *
     * @return the element outside
     */
    @Override
    public final LineList<AbstractLine<?>> getElementOutside(final List<? extends AbstractLine<?>> candidates) {
        return this.objClose.getElementOutside(candidates);
    }

    /**
     * Gets elements.
     *
     * @return the elements
     */
    public abstract List<AbstractLine<?>> getElements();

    /**
     * Gets obj close technical.
     *
     * @return the obj close technical
     */
    public final IsTechnical<T> getObjCloseTechnical() {
        // The handler itself is returned, so changes made through it affect this shape.
        return this.objClose;
    }

    /**
     * Gets perimetre.
     *
     * @return the perimetre
     */
    @Override
    public final double getPerimetre() {
        return this.objClose.getPerimetre();
    }

    /**
     * Gets point list middle elem.
     *
     * @return the point list middle elem
     */
    public abstract List<Point2D> getPointListMiddleElem();

    /**
     * Gets surface.
     *
     * @return the surface
     */
    @Override
    public double getSurface() {
        return this.objClose.getSurface();
    }

    /**
     * Gets surface real.
     *
     * @return the surface real
     */
    @Override
    public final double getSurfaceReal() {
        return this.objClose.getSurfaceReal();
    }

    /**
     * Hash code int.
     *
     * @return the int
     */
    @Override
    public int hashCode() {
        // A constant hash stays consistent with key-based equals whatever the keys are, but every
        // instance falls into the same hash bucket.
        int h = 0;
        return h;
    }

    /**
     * Inside boolean.
     *
     * @param line the line
     *
     * @return the boolean
     */
    @Override
    public final boolean inside(final AbstractLine<?> line) {
        return this.objClose.inside(line);
    }

    /**
     * Inside boolean.
     *
     * @param point the point
     *
     * @return the boolean
     */
    @Override
    public final boolean inside(final Point2D point) {
        return this.objClose.inside(point);
    }

    /**
     * Inside circle boolean.
     *
     * @param circle the circle
     *
     * @return the boolean
     */
    @Override
    public final boolean insideCircle(final Circle2D circle) {
        return this.objClose.insideCircle(circle);
    }

    /**
     * Inside ellipse boolean.
     *
     * @param ellipse the ellipse
     *
     * @return the boolean
     */
    @Override
    public final boolean insideEllipse(final Ellipse2D ellipse) {
        return this.objClose.insideEllipse(ellipse);
    }

    /**
     * Inside ext line boolean.
     *
     * @param extLine the ext line
     *
     * @return the boolean
     */
    @Override
    public final boolean insideExtLine(final AbstractExtremityLine<?> extLine) {
        return this.objClose.insideExtLine(extLine);
    }

    /**
     * Inside to boolean.
     *
     * @param extCloseItf the ext close itf
     *
     * @return the boolean
     */
    @Override
    public final boolean insideTo(final IsClose extCloseItf) {
        // The containment test is run by this shape's handler with the other shape as the
        // argument.
        return this.objClose.insideTo(extCloseItf);
    }

    /**
     * Outside boolean.
     *
     * @param line the line
     *
     * @return the boolean
     */
    @Override
    public final boolean outside(final AbstractExtremityLine<?> line) {
        return this.objClose.outside(line);
    }

    /**
     * Outside boolean.
     *
     * @param line the line
     *
     * @return the boolean
     */
    @Override
    public final boolean outside(final AbstractLine<?> line) {
        return this.objClose.outside(line);
    }

    /**
     * Outside boolean.
     *
     * @param point the point
     *
     * @return the boolean
     */
    @Override
    public final boolean outside(final Point2D point) {
        return this.objClose.outside(point);
    }

}
