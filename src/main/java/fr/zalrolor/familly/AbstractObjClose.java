package fr.zalrolor.familly;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.interfaces.IsTechnicalClose;
import fr.zalrolor.list.LineList;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

import java.util.List;

/**
 * Cette classe represente les fonctions élémentaires commune à toutes les formes géométriques fermée de base 
 *
 * @param <T> le type géométrique
 */
public abstract class AbstractObjClose<T extends AbstractCloseLine<T>> extends AbstractObjTechnicalCut<T> implements IsTechnicalClose<T> {

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = -6609775421882405003L;

    /**
     * the length of the perimeter
     */
    private double perimetre;

    /**
     * the surface of the form
     */
    private double surface;

    /**
     * Constructeur de la classe AbstractObjClose
     */
    protected AbstractObjClose() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean belongs(final AbstractExtremityLine<?> elem) {
        // A line belongs to the outline only if both ends and its middle point lie on it. The
        // middle point rejects a chord whose two ends touch the border but whose body crosses the
        // form.
        final Point2D pt1 = elem.getFirstPoint();
        final Point2D pt2 = elem.getMiddlePoint();
        final Point2D pt3 = elem.getSecondPoint();
        return this.belongs(pt1) && this.belongs(pt2) && this.belongs(pt3);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean belongs(final Point2D pt) {
        // Membership is decided by the geometric object itself. This class only combines the
        // answers.
        return this.getObj().belongs(pt);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LineList<AbstractLine<?>> getElementInside(final List<AbstractLine<?>> listElement) {
        // A new list is built each time, in input order. An empty input gives an empty list.
        final LineList<AbstractLine<?>> list = new LineList<>();
        for (final AbstractLine<?> elem : listElement) {
            if (this.getObj().inside(elem)) {
                list.add(elem);
            }
        }
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LineList<AbstractLine<?>> getElementOutside(final List<? extends AbstractLine<?>> listElement) {
        final LineList<AbstractLine<?>> list = new LineList<>();
        for (final AbstractLine<?> elem : listElement) {
            if (this.getObj().outside(elem)) {
                list.add(elem);
            }
        }
        return list;
    }

    /**
     * Accesseur du champ perimetre.
     *
     * @return le champ perimetre
     */
    @Override
    public double getPerimetre() {
        return this.perimetre;
    }

    /**
     * Accesseur du champ surface.
     *
     * @return le champ surface
     */
    @Override
    public double getSurface() {
        return this.surface;
    }

    /**
     * Remet à zéro le périmètre et la surface.
     */
    public void init() {
        // Clears both stored values so they can be recomputed from scratch.
        this.setPerimetre(0.D);
        this.setSurface(0.D);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean inside(final AbstractLine<?> node) {
        // Only extremity lines, circles and ellipses are tested. Any other line type is never
        // reported as inside.
        if (node instanceof AbstractExtremityLine<?>) {
            return this.insideExtLine((AbstractExtremityLine<?>) node);
        }
        if (node instanceof Circle2D) {
            return this.insideCircle((Circle2D) node);
        }
        if (node instanceof Ellipse2D) {
            return this.insideEllipse((Ellipse2D) node);
        }
        return false;
    }

    /**
     * not free method
     */
    @Override
    public final boolean insideExtLine(final AbstractExtremityLine<?> elem) {
        final Point2D pt1 = elem.getFirstPoint();
        final Point2D pt2 = elem.getSecondPoint();
        final Point2D pt3 = elem.getMiddlePoint();
        // All three points must be inside and the line must not lie on the outline. A line running
        // along the border is not counted as inside.
        return this.inside(pt1) && this.inside(pt2) && this.inside(pt3) && !this.belongs(elem);
    }

    /**
     * not free method
     */
    @Override
    public final boolean outside(final AbstractExtremityLine<?> elem) {
        final Point2D pt1 = elem.getFirstPoint();
        final Point2D pt2 = elem.getSecondPoint();
        // The middle point is checked only when both ends are outside. A line with both ends
        // outside can still pass through the form.
        final boolean ret1 = this.outside(pt1);
        final boolean ret2 = this.outside(pt2);
        if (ret1 && ret2) {
            return this.outside(elem.getMiddlePoint());
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean outside(final AbstractLine<?> line) {
        // Only extremity lines can be outside. Circles, ellipses and other types always return
        // false here.
        if (line instanceof AbstractExtremityLine<?>) {
            return this.outside((AbstractExtremityLine<?>) line);
        }
        return false;
    }

    /**
     * Mutateur du champ perimetre.
     *
     * @param perimetreVal La nouvelle valeur du champ perimetre
     */
    public final void setPerimetre(final double perimetreVal) {
        this.perimetre = perimetreVal;
    }

    /**
     * Mutateur du champ surface.
     *
     * @param surfaceVal La nouvelle valeur du champ surface
     */
    public final void setSurface(final double surfaceVal) {
        this.surface = surfaceVal;
    }
}
