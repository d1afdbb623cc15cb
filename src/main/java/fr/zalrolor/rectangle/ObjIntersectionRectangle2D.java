package fr.zalrolor.rectangle;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe des éléments techniques calculant des intersections avec un rectangle.
 *
 */
final class ObjIntersectionRectangle2D extends AbstractObjTechnicalCut<Rectangle2D>
        implements IsTechnicalIntersection<Rectangle2D> {

    /**
     * Constructeur.
     * 
     */
    ObjIntersectionRectangle2D() {
        super();
    }

    /**
     * Retourne l'intersection avec un arc de cercle.
     * 
     * @param arc
     *            l'arc de cercle.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec un arc de cercle.
     */
    @Override
    public List<Point2D> intersection(final ArcCircle2D arc, final boolean inf) {
        // A circle arc computes the intersection itself, with this rectangle as argument.
        return arc.intersection(this.getObj(), inf);
    }

    /**
     * Retourne l'intersection avec un arc d'ellipse.
     * 
     * @param arc
     *            l'arc d'ellipse.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec un arc d'ellipse.
     */
    @Override
    public List<Point2D> intersection(final ArcEllipse2D arc,
            final boolean inf) {
        // Intersections are taken side by side through inter.
        return this.inter(arc, inf);
    }

    /**
     * Retourne l'intersection avec un cercle.
     * 
     * @param circle
     *            le cercle.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec un cercle.
     */
    @Override
    public List<Point2D> intersection(final Circle2D circle,
            final boolean inf) {
        return this.inter(circle, inf);
    }

    /**
     * Retourne l'intersection avec une ellipse.
     * 
     * @param ellipse
     *            l'ellipse.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec une ellipse.
     */
    @Override
    public List<Point2D> intersection(final Ellipse2D ellipse,
            final boolean inf) {
        return this.inter(ellipse, inf);
    }

    /**
     * Retourne l'intersection avec un ellipse parallèle.
     * 
     * @param parallel
     *            l'ellipse parallèle.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec un ellipse parallèle.
     */
    @Override
    public List<Point2D> intersection(final EllipseCurveParallel parallel,
            final boolean inf) {
        return this.inter(parallel, inf);
    }

    /**
     * Retourne l'intersection avec une demie droite.
     * 
     * @param halfStraight
     *            la demie droite.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec une demie droite.
     */
    @Override
    public List<Point2D> intersection(final HalfStraightLine2D halfStraight,
            final boolean inf) {
        return this.inter(halfStraight, inf);
    }

    /**
     * Retourne l'intersection avec un objet ayant au moins une de ses cordées
     * en partage.
     * 
     * @param inter
     *            l'objet.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec un objet ayant au moins une de ses cordées en
     *         partage.
     */
    @Override
    public List<Point2D> intersection(final HasIntersection inter,
            final boolean inf) {
        // The call is handed back to the other object, which picks its own overload for a
        // Rectangle2D.
        return inter.intersection(this.getObj(), inf);
    }

    /**
     * Retourne l'intersection avec un rectangle.
     * 
     * @param rect
     *            le rectangle.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec un rectangle.
     */
    @Override
    public List<Point2D> intersection(final Rectangle2D rect,
            final boolean inf) {
        // Rectangle against rectangle is reduced to each side of this one against the other
        // rectangle.
        return this.inter(rect, inf);
    }

    /**
     * Retourne l'intersection avec un segment.
     * 
     * @param segment
     *            le segment.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec un segment.
     */
    @Override
    public List<Point2D> intersection(final Segment2D segment,
            final boolean inf) {
        return this.inter(segment, inf);
    }

    /**
     * Retourne l'intersection avec une droite.
     * 
     * @param line
     *            la droite.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection avec une droite.
     */
    @Override
    public List<Point2D> intersection(final StraightLine2D line,
            final boolean inf) {
        // A line is also met side by side, so only points on the outline are returned.
        return this.inter(line, inf);
    }

    /**
     * Retourne l'intersection des quatre côtés du rectangle avec l'objet.
     * 
     * @param inter
     *            l'objet commun.
     * @param inf
     *            si l'intersection explicite doit être calculée ou non.
     * @return l'intersection des quatre côtés du rectangle avec l'objet.
     */
    private List<Point2D> inter(final HasIntersection inter,
            final boolean inf) {
        // Sides are queried in order seg1 to seg4, so the points come grouped by side, and the inf
        // flag is passed on unchanged to each side. An empty list means no side meets the object.
        List<Point2D> list = new ArrayList<Point2D>();
        Rectangle2D rect = this.getObj();
        UtilsList.addAll(list, rect.getSeg1().intersection(inter, inf));
        UtilsList.addAll(list, rect.getSeg2().intersection(inter, inf));
        UtilsList.addAll(list, rect.getSeg3().intersection(inter, inf));
        UtilsList.addAll(list, rect.getSeg4().intersection(inter, inf));
        return list;
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = -2864200589352099109L;

}
