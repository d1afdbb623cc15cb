package fr.zalrolor.circle;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * implements IsObjTechnical. Implements IsTechnical for IsObjPersistanceTechnical for
 * circle.
 * 
 */
final class ObjPersistanceCircle2D extends AbstractObjTechnicalCut<Circle2D> implements IsTechnicalPersistance<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -3548940222238856111L;

    /**
     * PARAM CENTER.
     */
    private static final String CENTER = "center";

    /**
     * PARAM CIRCLE.
     */
    private static final String CIRCLE = "circle";

    /**
     * PARAM RADIUS.
     */
    private static final String RADIUS = "radius";

    /**
     * save to dom, <img src="doc-files/DomCircle.png">.
     * 
     * @param document
     *            the Document to save.
     * @param pointList
     *            the list of point for save
     * @return the node save
     */
    @Override
    public Element save(final Document document, final List<Point2D> pointList) {
        final Element root = document.createElement(CIRCLE);
        final Circle2D circle = getObj();
        // The center is written as its index in pointList, not as coordinates, so reading it back
        // needs the same list in the same order. The radius is written as Double.toString text,
        // giving for example <circle center="2" radius="1.5"/>.
        final long center = UtilsList.getIndex(pointList, circle.getCenter());
        root.setAttribute(CENTER, Long.toString(center));
        root.setAttribute(RADIUS, Double.toString(circle.getRadius()));
        return root;
    }
}
