package fr.zalrolor.familly;

import fr.zalrolor.interfaces.IsTechnicalExtremity;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

/**
 * the abstract class AbstractObjExtremity
 */
public abstract class AbstractObjExtremity<T extends AbstractExtremityLine<T>> extends AbstractObjTechnicalCut<T> implements IsTechnicalExtremity<T> {

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = -8435651833295100891L;

    /**
     * the first point
     */
    private Point2D pointFirst;

    /**
     * the second point
     */
    private Point2D pointSecond;

    /**
     * Constructeur de la classe AbstractObjExtremity
     * 
     */
    protected AbstractObjExtremity() {
        super();
    }

    /**
     * Accesseur du champ pointFirst.
     *
     * @return le champ pointFirst
     */
    @Override
    public final Point2D getFirstPoint() {
        return this.pointFirst;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Point2D getNextPoint(final Point2D point) {
        // Any point other than the first point gives back the first point, even one that is not an
        // end of this line.
        if (point.equals(this.getFirstPoint())) {
            return this.pointSecond;
        }
        return this.pointFirst;
    }

    /**
     * Accesseur du champ pointSecond.
     *
     * @return le champ pointSecond
     */
    @Override
    public final Point2D getSecondPoint() {
        return this.pointSecond;
    }

    /**
     * Mutateur du champ pointFirst.
     *
     * @param pt
     *            La nouvelle valeur du champ pointFirst
     */
    @Override
    public void setFirstPoint(final Point2D pt) {
        // Nothing checks that the first point differs from the second point.
        this.pointFirst = pt;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSecondPoint(final Point2D pt) {
        this.pointSecond = pt;
    }

}
