/*
 * Finds the points where the half straight line held by getObj meets other shapes. For most shape
 * types it calls that shape's own intersection with this half line, so the work for those pairs is
 * done there; EllipseCurveParallel goes to Resolution. Two pairs are solved here: half line with
 * half line, and half line with straight line. Each non-parallel pair is extended to full straight
 * lines, and their single crossing is kept only if it lies on both inputs. Parallel inputs return
 * an empty list without any computation.
 */
package fr.zalrolor.halfstraightline;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represent de desciptor for the HalfStraighLine2D
 */
final class ObjIntersectionHalfStraightLine2D extends AbstractObjTechnicalCut<HalfStraightLine2D> implements IsTechnicalIntersection<HalfStraightLine2D> {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = -3799142551846561589L;

    /**
     * Constructeur de la classe ObjIntersectionHalfStraightLine2D
     */
    public ObjIntersectionHalfStraightLine2D() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final ArcCircle2D elem, final boolean global) {
        // The arc works out the answer with this half line as its argument, and the global flag is
        // passed on unchanged. The overloads for ellipse, circle, rectangle, segment and
        // HasIntersection do the same.
        return elem.intersection(this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final ArcEllipse2D elem, final boolean global) {
        return elem.intersection(this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final Circle2D elem, final boolean global) {
        return elem.intersection(this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final Ellipse2D elem, final boolean global) {
        return elem.intersection(this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final EllipseCurveParallel elem, final boolean global) {
        // The cast picks the Resolution overload that takes an AbstractCurve.
        return Resolution.intersection(elem, (AbstractCurve) this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final HalfStraightLine2D elem, final boolean global) {
        final List<Point2D> listPts = new ArrayList<>();
        final HalfStraightLine2D line = this.getObj();
        // The parallel test must come first, because process throws when the two full lines do not
        // cross in exactly one point. Parallel half lines therefore give an empty list, even when
        // they are collinear and overlap.
        if (!line.isParallel(elem)) {
            ObjIntersectionHalfStraightLine2D.process(line, elem, global, listPts);
        }
        return listPts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final HasIntersection elem, final boolean global) {
        return elem.intersection(this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final Rectangle2D elem, final boolean global) {
        return elem.intersection(this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final Segment2D elem, final boolean global) {
        return elem.intersection(this.getObj(), global);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> intersection(final StraightLine2D elem, final boolean global) {
        final List<Point2D> listPts = new ArrayList<>();
        final HalfStraightLine2D line = this.getObj();
        // The parallel test comes first for the same reason: treat throws unless the two full
        // lines cross in exactly one point.
        if (!line.isParallel(elem)) {
            ObjIntersectionHalfStraightLine2D.treat(line, elem, global, listPts);
        }
        return listPts;
    }

    /**
     * intersection between two half straight lines
     * 
     * @param line half straight line
     * @param elem half straight line
     * @param global must have a real intersection
     * @param listPts the list of point computed
     */
    private static void process(final HalfStraightLine2D line, final HalfStraightLine2D elem, final boolean global, final List<Point2D> listPts) {
        // Each half line is extended to the full straight line through its start with the same
        // direction vector, so the straight-line solver finds the crossing; the belongs checks
        // below then cut back to the half lines.
        final StraightLine2D straightLine1 = new StraightLine2D(line.getPoint(), line.getDirectorVector());
        final StraightLine2D straightLine2 = new StraightLine2D(elem.getPoint(), elem.getDirectorVector());
        final List<Point2D> listInt = straightLine1.intersection(straightLine2, global);
        if (listInt.size() == 1) {
            final Point2D pt = listInt.get(0);
            // The crossing is kept only if neither half line has it behind its start. Example:
            // line from (0,0) along (1,0) and elem from (2,-1) along (0,1) cross at (2,0), which
            // lies on both, so it is kept. With elem along (0,-1), (2,0) is behind elem's start
            // and the list stays empty.
            if (line.belongs(pt) && elem.belongs(pt)) {
                listPts.addAll(listInt);
            }
        } else {
            // Two non-parallel straight lines are expected to cross exactly once, so any other
            // count is treated as impossible.
            throw new NeverHappendException();
        }
    }

    /**
     * intersection between one half straight line and one straight line
     * 
     * @param line half straight line
     * @param elem straight line
     * @param global must have a real intersection
     * @param listPts the list of point computed
     */
    private static void treat(final HalfStraightLine2D line, final StraightLine2D elem, final boolean global, final List<Point2D> listPts) {
        final StraightLine2D straightLine = new StraightLine2D(line.getPoint(), line.getDirectorVector());
        // The call is made on the straight line elem with the extended half line as argument.
        final List<Point2D> listInt = elem.intersection(straightLine, global);
        if (listInt.size() == 1) {
            final Point2D pt = listInt.get(0);
            // The point must lie on the half line, that is, not behind its start, to be kept.
            if (line.belongs(pt) && elem.belongs(pt)) {
                listPts.addAll(listInt);
            }
        } else {
            throw new NeverHappendException();
        }
    }
}
