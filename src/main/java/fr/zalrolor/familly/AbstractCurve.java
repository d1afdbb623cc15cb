/*
 * Base for curves that answer intersection queries by handing every overload to one
 * IsTechnicalIntersection handler given at construction. The distance and transform handlers are
 * kept by AbstractGraphicObj2D. Each overload passes its argument and the bInf flag through
 * unchanged and returns the handler's point list. hasIntersection builds on the general overload.
 * The methods are final, so subclasses change this behaviour only through the handler they pass
 * in.
 */
package fr.zalrolor.familly;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnical;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

/**
 * class AbstractCurve.
 *
 * @param <T> the type parameter
 */
public abstract class AbstractCurve<T extends AbstractCurve<T>> extends AbstractGraphicObj2D<T> implements HasIntersection {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = 5_729_922_505_400_055_127L;

    /**
     * The intersection handler.
     */
    private transient IsTechnicalIntersection<T> objInter;

    /**
     * Constructor AbstractCurve.
     *
     * @param objDist  the obj dist
     * @param objTrans the obj trans
     * @param objInter the obj intersection
     */
    AbstractCurve(final IsTechnicalDistance<T> objDist, final IsTechnicalTransform<T> objTrans, final IsTechnicalIntersection<T> objInter) {
        // The constructor is package-private, so only subclasses in this package can call it. The
        // superclass stores the distance and transform handlers before the intersection handler is
        // set.
        super(objDist, objTrans);
        // The field is transient, so the handler is not serialized. When it is an
        // AbstractObjTechnicalCut, AbstractGraphicObj2D.clone finds this field by reflection and
        // gives the copy a cloned handler bound to that copy.
        this.objInter = objInter;
    }

    /**
     * Gets obj technical intersection.
     *
     * @return the obj technical intersection
     */
    public final IsTechnical<T> getObjIntersectionTechnical() {
        // Returns the stored handler itself, not a copy.
        return this.objInter;
    }

    /**
     * Has intersection boolean.
     *
     * @param obj        the obj
     *
     * @return the boolean
     */
    public final boolean hasIntersection(final HasIntersection obj) {
        // The argument's static type HasIntersection selects the general overload, and bInf is
        // fixed to false. Any point in the returned list gives true; an empty list gives false.
        return !this.intersection(obj, false).isEmpty();
    }

    @Override
    public final List<Point2D> intersection(final ArcCircle2D arc, final boolean bInf) {
        return this.objInter.intersection(arc, bInf);
    }

    @Override
    public final List<Point2D> intersection(final ArcEllipse2D arc, final boolean bInf) {
        return this.objInter.intersection(arc, bInf);
    }

    @Override
    public final List<Point2D> intersection(final Circle2D circle, final boolean bInf) {
        return this.objInter.intersection(circle, bInf);
    }

    @Override
    public final List<Point2D> intersection(final Ellipse2D ellipse, final boolean bInf) {
        return this.objInter.intersection(ellipse, bInf);
    }

    @Override
    public final List<Point2D> intersection(final EllipseCurveParallel obj, final boolean bInf) {
        return this.objInter.intersection(obj, bInf);
    }

    @Override
    public final List<Point2D> intersection(final HalfStraightLine2D line, final boolean bInf) {
        return this.objInter.intersection(line, bInf);
    }

    @Override
    public final List<Point2D> intersection(final HasIntersection obj, final boolean bInf) {
        // The general overload leaves any choice by the concrete kind of obj to the handler.
        return this.objInter.intersection(obj, bInf);
    }

    @Override
    public final List<Point2D> intersection(final Rectangle2D rectangle, final boolean bInf) {
        return this.objInter.intersection(rectangle, bInf);
    }

    @Override
    public final List<Point2D> intersection(final Segment2D segment, final boolean bInf) {
        return this.objInter.intersection(segment, bInf);
    }

    @Override
    public final List<Point2D> intersection(final StraightLine2D straightLineOut, final boolean bInf) {
        return this.objInter.intersection(straightLineOut, bInf);
    }

}
