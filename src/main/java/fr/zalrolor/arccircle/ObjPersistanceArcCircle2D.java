package fr.zalrolor.arccircle;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * Title: L'objet persistance d'un arc de cercle 2D
 * </p>
 * <p>
 * Description: Cette classe est l'objet persistance de la classe ArcCircle2D.
 * Elle est responsable des XPath
 * </p>
 *
 *
 */
final class ObjPersistanceArcCircle2D extends AbstractObjTechnicalCut<ArcCircle2D> implements IsTechnicalPersistance<ArcCircle2D> {

    /**
     * La classe doit pouvoir être mise à jour.
     */
    private static final long serialVersionUID = 7305693516307873315L;
    /**
     * Le xpath qui permettra de sauver les données. Un arc de cercle géométrique,
     * la classe ArcCircle2D.
     */
    private static final String ARC_CIRCLE = "arc-circle";
    /**
     * Le centre de l'arc de cercle.
     */
    private static final String CENTER = "center";
    /**
     * Le xpath qui permet de sauvegarder le premier point.
     */
    private static final String POINT_1 = "point-1";
    /**
     * Le xpath qui permet de sauvegarder le second point.
     */
    private static final String POINT_2 = "point-2";
    /**
     * Le xpath qui permet de sauvegarder le rayon de l'arc de cercle.
     */
    private static final String RADIUS = "radius";

    /**
     * {@inheritDoc}
     */
    @Override
    public Element save(final Document document, final List<Point2D> lst) {
        // L'arc de cercle géométrique.
        final Element arcCircle = document.createElement(ObjPersistanceArcCircle2D.ARC_CIRCLE);
        // L'objet de géométrie vectorielle
        final ArcCircle2D arcCircle2D = this.getObj();
        // Le centre de l'arc de cercle
        final long center = UtilsList.getIndex(lst, arcCircle2D.getCenter());
        // Le premier extrêmité
        final long state1 = UtilsList.getIndex(lst, arcCircle2D.getFirstPoint());
        // Le second extrêmité
        final long state2 = UtilsList.getIndex(lst, arcCircle2D.getSecondPoint());
        // On commence par sauver le centre de l'objet
        arcCircle.setAttribute(ObjPersistanceArcCircle2D.CENTER, Long.toString(center));
        // On sauve ensuite le rayon de l'arc de cercle
        arcCircle.setAttribute(ObjPersistanceArcCircle2D.RADIUS, Double.toString(arcCircle2D.getRadius()));
        // On sauve ensuite l'extrêmité du premier point.
        arcCircle.setAttribute(ObjPersistanceArcCircle2D.POINT_1, Long.toString(state1));
        // On sauve ensuite l'extrêmité du second point.
        arcCircle.setAttribute(ObjPersistanceArcCircle2D.POINT_2, Long.toString(state2));
        // The center and both extremities are written as their positions in lst, as returned by
        // UtilsList.getIndex, and not as coordinates. The element only makes sense next to that
        // same list in the same order. Only the radius is written as a value, with
        // Double.toString. The attribute names are the constants above, so changing one of them
        // breaks reading back documents already saved.
        return arcCircle;
    }
}
