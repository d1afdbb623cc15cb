package fr.zalrolor.ellipse;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class saves the ellipse in an XML element.
 */
final class ObjPersistanceEllipse2D extends AbstractObjTechnicalCut<Ellipse2D> implements IsTechnicalPersistance<Ellipse2D> {
    /**
     * The version to make compatible serialized object.
     */
    private static final long	serialVersionUID	 = -1404765589514027599L;
    /** The tag for the angle. */
    private static final String ANGLE = "angle";
    /** The tag for the center. */
    private static final String CENTER = "center";
    /** The tag for the ellipse. */
    private static final String ELLIPSE = "ellipse";
    /** The tag for the first radius. */
    private static final String RADIUS_1 = "radius-1";
    /** The tag for the second radius. */
    private static final String RADIUS_2 = "radius-2";

    /**
     * {@inheritDoc}.
     * @see fr.zalrolor.interfaces.IsTechnicalPersistance#save(org.w3c.dom.Document, java.util.List)
     */
    @Override
    public Element save(final Document document, final List<Point2D> points) {
    	final Element el = document.createElement(ELLIPSE);
    	final Ellipse2D ellipse = getObj();
    	final Point2D localCenter = ellipse.getCenter();
    	// The center is written as its index in points, not as coordinates, so reading it back
    	// needs the same list in the same order. The foci and the cached cosine and sine are not
    	// written, since they are derived from these values.
    	el.setAttribute(CENTER, Long.toString(UtilsList.getIndex(points, localCenter)));
    	// Double.toString gives text that parses back to the same double, so the radii and the
    	// angle in radians round-trip exactly.
    	el.setAttribute(RADIUS_1, Double.toString(ellipse.getRadius1()));
    	el.setAttribute(RADIUS_2, Double.toString(ellipse.getRadius2()));
    	el.setAttribute(ANGLE, Double.toString(ellipse.getAlpha()));
        return el;
    }
}
