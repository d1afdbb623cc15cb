/*
 * Computes the straight-line distance from the point this helper is attached to, read through
 * getObj, to another given point.
 */
package fr.zalrolor.point;

import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;

/**
 * Classe des objets techniques calculant des distances depuis un point 2D.
 *
 */
final class ObjDistancePoint2D extends AbstractObjTechnicalCut<Point2D>
        implements IsTechnicalDistance<Point2D> {

    /**
     * Constructeur.
     * 
     */
    ObjDistancePoint2D() {
        super();
    }

    @Override
    public double distance(final Point2D point) {
        Point2D ptEnCour = this.getObj();
        double x = point.getAbscisse() - ptEnCour.getAbscisse();
        double y = point.getOrdonnee() - ptEnCour.getOrdonnee();
        // Pythagoras on the coordinate differences: from (1,1) to (4,5) the deltas are 3 and 4,
        // giving sqrt(25) = 5.
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 8439251385175626870L;

}
