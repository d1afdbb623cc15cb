/*
 * Writes the held ArcEllipse2D into an XML DOM element named arc-ellipse. Points are written not
 * as coordinates but as indices into a shared points list. Radii and the rotation angle are
 * written as decimal text.
 */
package fr.zalrolor.arcellipse;

import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.UtilsList;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class ObjPersistanceArcEllipse2D.
 *
 */
final class ObjPersistanceArcEllipse2D extends AbstractObjTechnicalCut<ArcEllipse2D>
		implements IsTechnicalPersistance<ArcEllipse2D> {
	/**
	 * Constant : {@value}.
	 */
	private static final long serialVersionUID = -4429625443134506733L;

	/**
	 * Constant : {@value}.
	 */
	private static final String ARC_ELLIPSE = "arc-ellipse";

	/**
	 * Constant : {@value}.
	 */
	private static final String CENTER = "center";

	/**
	 * Constant : {@value}.
	 */
	private static final String RADIUS_1 = "radius-1";

	/**
	 * Constant : {@value}.
	 */
	private static final String RADIUS_2 = "radius-2";

	/**
	 * Constant : {@value}.
	 */
	private static final String POINT_1 = "point-1";

	/**
	 * Constant : {@value}.
	 */
	private static final String POINT_2 = "point-2";

	/**
	 * Constant : {@value}.
	 */
	private static final String ANGLE = "angle";

	/**
	 * Constructor.
	 */
	ObjPersistanceArcEllipse2D() {
		super();
	}

	/**
	 * The center and the endpoints go to the center, point-1 and point-2 attributes as their
	 * indices in points. Radius-1, radius-2 and angle hold the two radii and the rotation through
	 * Double.toString. The arc's extent is carried only by the two endpoints, not by start or end
	 * angles.
	 */
	@Override
	public Element save(final Document document, final List<Point2D> points) {
		final Element element = document.createElement(ARC_ELLIPSE);
		final ArcEllipse2D arc = getObj();
		// Points must already contain these three points, as addPoints in the operation class puts
		// them there, and each index is stored as long text.
		final long pt0 = UtilsList.getIndex(points, arc.getCenter());
		final long pt1 = UtilsList.getIndex(points, arc.getFirstPoint());
		final long pt2 = UtilsList.getIndex(points, arc.getSecondPoint());
		element.setAttribute(CENTER, Long.toString(pt0));
		element.setAttribute(RADIUS_1, Double.toString(arc.getRadiusOne()));
		element.setAttribute(RADIUS_2, Double.toString(arc.getRadiusTwo()));
		element.setAttribute(POINT_1, Long.toString(pt1));
		element.setAttribute(POINT_2, Long.toString(pt2));
		element.setAttribute(ANGLE, Double.toString(arc.getAlpha()));
		return element;
	}
}
