/*
 * Gives the distance from a point to the half straight line held by getObj, measured to the
 * nearest point of the half line and not of the whole line through it.
 */
package fr.zalrolor.halfstraightline;

import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

/**
 * This class represent de desciptor for the HalfStraighLine2D
 */
final class ObjDistanceHalfStraightLine2D extends AbstractObjTechnicalCut<HalfStraightLine2D> implements IsTechnicalDistance<HalfStraightLine2D> {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = -7945418538132831468L;

    /**
     * Constructeur de la classe ObjDistanceHalfStraightLine2D
     */
    public ObjDistanceHalfStraightLine2D() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double distance(final Point2D pt) {
        // Drops a perpendicular from pt and keeps its foot only if it lies on the half line.
        // Example: for a half line from (0,0) along (1,0), pt (2,3) has foot (2,0) and distance 3.
        // For pt (-3,4) the foot (-3,0) lies behind the start, so the list is not one point and
        // the distance to (0,0), 5, is returned.
        final StraightLine2D lineOrth = StraightLine2DMaker.makeOrthogonalStraightLine(pt, this.getObj());
        final List<Point2D> listPt = this.getObj().intersection(lineOrth, false);
        if (listPt.size() == 1) {
            return pt.distance(listPt.get(0));
        }
        return pt.distance(this.getObj().getPoint());
    }
}
