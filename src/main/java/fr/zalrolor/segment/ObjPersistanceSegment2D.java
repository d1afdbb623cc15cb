/*
 * Writes the segment as a "segment" XML element. Instead of coordinates, the element holds the
 * positions of its two endpoints in a shared point list.
 */
package fr.zalrolor.segment;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Persitence tools for segment.
 * 
 *
 */
final class ObjPersistanceSegment2D extends AbstractObjTechnicalCut<Segment2D> implements IsTechnicalPersistance<Segment2D> {

	/** serialVersionUID. */
	private static final long serialVersionUID = -8058059550529722453L;

	/** Point 1. */
	private static final String POINT_1 = "point-1";

	/** Point 2. */
	private static final String POINT_2 = "point-2";

	/** Segment. */
	private static final String SEGMENT = "segment";
	/**
	 * Constructor.
	 */
	public ObjPersistanceSegment2D() {
		super();
	}

	@Override
	public Element save(Document document, List<Point2D> list) {

		final Element element = document.createElement(SEGMENT);

		// Both endpoints must already be in the list passed in, for example after addPoints. The
		// same list, in the same order, is needed to resolve these positions back to points.
		final long index1 = UtilsList.getIndex(list, getObj().getFirstPoint());
		final long index2 = UtilsList.getIndex(list, getObj().getSecondPoint());

		// Positions are stored as decimal strings under point-1 and point-2, first point then
		// second.
		element.setAttribute(POINT_1, Long.toString(index1));
		element.setAttribute(POINT_2, Long.toString(index2));

		return element;
	}
}
