package fr.zalrolor.rectangle;

import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

/**
 * Classe des éléments techniques calculant des distances depuis un rectangle.
 *
 */
final class ObjDistanceRectangle2D extends AbstractObjTechnicalCut<Rectangle2D>
        implements IsTechnicalDistance<Rectangle2D> {

    /**
     * Constructeur.
     * 
     */
    ObjDistanceRectangle2D() {
        super();
    }

    /**
     * Retourne la distance avec un point.
     * 
     * @param pt
     *            le point.
     * @return la distance avec un point.
     */
    @Override
    public double distance(final Point2D pt) {
        // The distance is taken to the closed outline made of the four sides, added in order seg1
        // to seg4, and is computed by CloseLine2D.
        ExtremityLineList close = new ExtremityLineList();
        Rectangle2D rect = this.getObj();
        close.add(rect.getSeg1());
        close.add(rect.getSeg2());
        close.add(rect.getSeg3());
        close.add(rect.getSeg4());
        return new CloseLine2D(close).distance(pt);
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 5940300134055185674L;

}
