/*
 * Models the curve that runs at a fixed distance from an ellipse, and hands most of its work to
 * helper objects. The private constructor passes the distance, transform, persistence, finish,
 * intersection and operation helpers to the superclass and keeps a numeric helper here, and each
 * helper gets this curve as its owner. The public constructor must run that wiring first, then
 * store the ellipse and radius, and only then build clipping and key. Points come from the numeric
 * helper over the parameter range 0 to 2π.
 */
package fr.zalrolor.curveparallel;

import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.familly.AbstractLineFinish;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.IsNumeric;
import fr.zalrolor.resolve.Resolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Ellipse curve parallel.<br>
 */
public final class EllipseCurveParallel extends
		AbstractLineFinish<EllipseCurveParallel> implements IsNumeric {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = 2535157567771804434L;

	/**
	 * Ellipse.
	 */
	private Ellipse2D ellipse;

	/**
	 * Distance from ellipse.
	 */
	private double radius;

	/**
	 * Numeric object.
	 */
	private final ObjNumericEllipseCurveParallel objNumeric;

	/**
	 * Constructor.<br>
	 * @param pEllipse Ellipse
	 * @param pRadius Distance from ellipse
	 */
	public EllipseCurveParallel(final Ellipse2D pEllipse, final double pRadius) {
		// Wires all helpers to this instance before any geometry is stored.
		this();
		ellipse = pEllipse;
		radius = pRadius;
		// Clipping and key are built last so they see the assigned ellipse and radius; getKey
		// below reads both.
		setClipping(makeClipping());
		makeKey();
	}

	/**
	 * Constructor.<br>
	 */
	private EllipseCurveParallel() {
		// Each helper is created without an owner, so every one of them is given this instance
		// right after the super call.
		super(new ObjDistanceEllipseCurveParallel(), new ObjTransformEllipseCurveParallel(), new ObjPersistanceEllipseCurveParallel(), new ObjFinishEllipseCurveParallel(), new ObjIntersectionEllipseCurveParallel(), new ObjOperationEllipseCurveParallel());
		getObjTechnicalDistance().setObj(this);
		getObjTechnicalTransform().setObj(this);
		getObjPersistanceTechnical().setObj(this);
		getObjFinishTechnical().setObj(this);
		getObjIntersectionTechnical().setObj(this);
		getObjOperationTechnical().setObj(this);
		// The numeric helper is not handed to the superclass; this class keeps it and routes
		// parameter bounds and point making to it.
		objNumeric = new ObjNumericEllipseCurveParallel();
		objNumeric.setObj(this);
	}

	@Override
	public boolean equals(final Object pObject) {
		return super.equals(pObject);
	}

	@Override
	public KeysDichotomySearch getKey() {
		// The key lists the ellipse's keys and then the radius, so two curves around the same
		// ellipse differ only in the last entry.
		final KeysDichotomySearch keys = new KeysDichotomySearch();
		keys.addAll(ellipse.getKeysList());
		keys.add(radius);
		return keys;
	}

	@Override
	public double getValueEnd() {
		return objNumeric.getValueEnd();
	}

	@Override
	public double getValueStart() {
		return objNumeric.getValueStart();
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public Point2D makePoint(final double pValue) {
		return objNumeric.makePoint(pValue);
	}

	@Override
	public List<? extends AbstractLine<?>> split(final List<Point2D> pIntersections) {
		return new ArrayList<AbstractLine<?>>();
	}
	
	/** 
	 * Getter on ellipse.<br> 
	 * @return getEllipse
	 */
	Ellipse2D getEllipse() {
		return ellipse;
	}

	/** 
	 * Getter on point bottom.<br> 
	 * @return getPointBottom
	 */
	Point2D getPointBottom() {
		return Resolution.getPointBottom(this);
	}

	/** 
	 * Getter on point left.<br> 
	 * @return getPointLeft
	 */
	Point2D getPointLeft() {
		return Resolution.getPointLeft(this);
	}

	/** 
	 * Getter on point right.<br> 
	 * @return getPointRight
	 */
	Point2D getPointRight() {
		return Resolution.getPointRight(this);
	}

	/** 
	 * Getter on point top.<br> 
	 * @return getPointTop
	 */
	Point2D getPointTop() {
		return Resolution.getPointTop(this);
	}

	/** 
	 * Getter on radius.<br> 
	 * @return getRadius
	 */
	double getRadius() {
		return radius;
	}

}
