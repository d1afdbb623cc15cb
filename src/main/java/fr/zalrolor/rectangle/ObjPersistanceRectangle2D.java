package fr.zalrolor.rectangle;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class saves the rectangle in an XML element.
 */
final class ObjPersistanceRectangle2D extends AbstractObjTechnicalCut<Rectangle2D>
        implements IsTechnicalPersistance<Rectangle2D> {

    /**
     * The version to make compatible serialized object.
     */
    private static final long serialVersionUID = 2_861_094_739_015_425_873L;

    /** The tag for the rectangle. */
    private static final String RECTANGLE = "rectangle";

    /** The tag for the first corner. */
    private static final String POINT_1 = "point-1";

    /** The tag for the second corner. */
    private static final String POINT_2 = "point-2";

    /** The tag for the third corner. */
    private static final String POINT_3 = "point-3";

    /** The tag for the fourth corner. */
    private static final String POINT_4 = "point-4";

    /**
     * {@inheritDoc}.
     * @see fr.zalrolor.interfaces.IsTechnicalPersistance#save(org.w3c.dom.Document, java.util.List)
     */
    @Override
    public Element save(final Document document, final List<Point2D> points) {
        // The corners are written as positions in the shared points list, not as coordinates, so
        // this element only makes sense together with that list.
        final Element element = document.createElement(RECTANGLE);
        final Rectangle2D rectangle = this.getObj();
        // Each corner goes through UtilsList.getIndex on the same list, and the index is written
        // as a decimal string, for example "0".
        element.setAttribute(POINT_1, Long.toString(UtilsList.getIndex(points, rectangle.getPt1())));
        element.setAttribute(POINT_2, Long.toString(UtilsList.getIndex(points, rectangle.getPt2())));
        element.setAttribute(POINT_3, Long.toString(UtilsList.getIndex(points, rectangle.getPt3())));
        element.setAttribute(POINT_4, Long.toString(UtilsList.getIndex(points, rectangle.getPt4())));
        return element;
    }
}
