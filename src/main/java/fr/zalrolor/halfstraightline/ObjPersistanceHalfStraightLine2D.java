package fr.zalrolor.halfstraightline;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class represent de desciptor for the HalfStraighLine2D
 */
final class ObjPersistanceHalfStraightLine2D extends AbstractObjTechnicalCut<HalfStraightLine2D> implements IsTechnicalPersistance<HalfStraightLine2D> {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 926791137615497729L;

    /** the name of a HalfStraighLine2D object */
    private static final String HALF_LINE = "half-straight-line";

    /**
     * the label for the point
     */
    private static final String POINT = "point";

    /**
     * The label for the vector along x axis
     */
    private static final String VECTOR_X = "vector-valx";

    /**
     * The label for the vector along y axis
     */
    private static final String VECTOR_Y = "vector-valy";

    /**
     * Constructeur de la classe ObjPersistanceHalfStraightLine2D
     */
    public ObjPersistanceHalfStraightLine2D() {
        super();
    }

    /**
     * Writes one element with the start point reference and the two vector components.
     */
    @Override
    public Element save(final Document doc, final List<Point2D> listPoints) {
        final Element node = doc.createElement(ObjPersistanceHalfStraightLine2D.HALF_LINE);
        // The start point is written as its index in listPoints, not as coordinates. The element
        // only makes sense alongside the same point list.
        node.setAttribute(ObjPersistanceHalfStraightLine2D.POINT, Long.toString(UtilsList.getIndex(listPoints, this.getObj().getPoint())));
        // The raw vector components are stored, so the length is kept even though equals ignores
        // it.
        node.setAttribute(ObjPersistanceHalfStraightLine2D.VECTOR_X, Double.toString(this.getObj().getDirectorVector().getAbscisse()));
        node.setAttribute(ObjPersistanceHalfStraightLine2D.VECTOR_Y, Double.toString(this.getObj().getDirectorVector().getOrdonnee()));
        return node;
    }
}
