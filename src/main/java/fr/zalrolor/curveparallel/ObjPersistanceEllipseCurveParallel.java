package fr.zalrolor.curveparallel;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Saves an ellipse offset curve as its ellipse and its distance.
 */
final class ObjPersistanceEllipseCurveParallel extends
		AbstractObjTechnicalCut<EllipseCurveParallel> implements IsTechnicalPersistance<EllipseCurveParallel> {

	/**
	 * The constant serialVersionUID.
	 */
	private static final long serialVersionUID = 7_315_640_298_446_023_189L;

	/** The tag for the offset curve. */
	private static final String CURVE = "ellipse-curve-parallel";

	/** The tag for the distance. */
	private static final String DISTANCE = "distance";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Element save(final Document pDocument, final List<Point2D> pPoints) {
		// The ellipse is saved as a child element with the same point list, so its point
		// references use the same indexes.
		final EllipseCurveParallel curve = getObj();
		final Element element = pDocument.createElement(CURVE);
		// The radius is written under the tag "distance". Double.toString gives text that parses
		// back to the same double.
		element.setAttribute(DISTANCE, Double.toString(curve.getRadius()));
		element.appendChild(curve.getEllipse().save(pDocument, pPoints));
		return element;
	}
}
