/*
 * Writes the held straight line as a "straight-line" DOM element. Its defining point is stored
 * only as its index in listPoints, taken from UtilsList.getIndex, so the element alone holds no
 * coordinates for it. The director vector's two components are written as decimal strings from
 * Double.toString.
 */
package fr.zalrolor.straightline;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Persistance of straight line.
 */
final class ObjPersistanceStraightLine2D//
    extends AbstractObjTechnicalCut<StraightLine2D>//
    implements IsTechnicalPersistance<StraightLine2D> {

    /** The serial version UID. */
    private static final long serialVersionUID = 5427671943965267306L;

    /** Point. */
    private static final String POINT = "point";
    /** Straight line. */
    private static final String STRAIGHT_LINE = "straight-line";
    /** Vector valx. */
    private static final String VECTOR_X = "vector-valx";
    /** Vector valy. */
    private static final String VECTOR_Y = "vector-valy";

    @Override
    public Element save(final Document doc, final List<Point2D> listPoints) {
	final Element nodes;
	nodes = doc.createElement(STRAIGHT_LINE);
	final StraightLine2D straightLine = getObj();
	final Point2D ptDef = straightLine.getPoint();
	final long index = UtilsList.getIndex(listPoints, ptDef);
	nodes.setAttribute(POINT, Long.toString(index));
	nodes.setAttribute(VECTOR_X, Double.toString(straightLine.getDirectorVector().getAbscisse()));
	nodes.setAttribute(VECTOR_Y, Double.toString(straightLine.getDirectorVector().getOrdonnee()));
	return nodes;
    }
}
