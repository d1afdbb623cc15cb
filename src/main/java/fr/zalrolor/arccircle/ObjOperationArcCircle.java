/*
 * Gives the arc its point-based operations: collecting its key points, testing whether a point
 * lies on it, and building offset arcs. The membership test checks the radial gap first, then the
 * angle window through getCondBelongsTwo using the arc's stored start and end angles.
 */
package fr.zalrolor.arccircle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

final class ObjOperationArcCircle extends AbstractObjTechnicalCut<ArcCircle2D>
        implements IsTechnicalOperation<ArcCircle2D> {

    /** Serial id. */
    private static final long serialVersionUID = -2310763729260879894L;

    @Override
    public void addPoints(final List<Point2D> points) {
        // objet technique
        final ArcCircle2D obj = this.getObj();
        // Center, first point and second point are handed, in that order, to UtilsList.add on the
        // caller's list.
        UtilsList.add(points, obj.getCenter());
        UtilsList.add(points, obj.getFirstPoint());
        UtilsList.add(points, obj.getSecondPoint());
    }

    @Override
    public boolean belongs(final Point2D point) {
        final boolean result;
        // objet technique
        final ArcCircle2D obj = this.getObj();
        // centre
        final Point2D centre = obj.getCenter();
        // The center is excluded up front, because it has no direction and lies one radius away
        // from every point of the arc.
        if (!point.equals(centre)) {
            try {
                // angle
                final double angle = new Vector2D(centre, point).getAngle();
                // condition
                final boolean condition;
                {
                    // condition un
                    final boolean conditionOne;
                    {
                        // distance point centre
                        final double dis = centre.distance(point);
                        // Radial tolerance is 0.001 in absolute units, e.g. radius 5 accepts a
                        // distance of 5.0009 but not 5.002.
                        conditionOne = Math.abs(dis - obj.getRadius()) < 0.001;
                    }
                    // Unlike the distance code, the angle bounds here are inclusive, so the
                    // endpoints themselves belong.
                    condition = conditionOne && ObjOperationArcCircle.getCondBelongsTwo(obj, angle);
                }
                result = condition;
            } catch (final NullVector2DException exception) {
                throw new NeverHappendException(exception);
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public List<ArcCircle2D> makeParallel(final double distance) throws NotPossibleException {
        final List<ArcCircle2D> result = new ArrayList<ArcCircle2D>();
        // objet technique
        final ArcCircle2D obj = this.getObj();
        // rayon
        final double rayon = obj.getRadius();
        // centre
        final Point2D centre = obj.getCenter();
        // angle debut
        final double angleStart = obj.getAngleStart();
        // angle fin
        final double angleEnd = obj.getAngleEnd();
        // A negative distance that makes rayon + distance zero or less makes the constructor throw
        // NotPossibleException to the caller.
        result.add(new ArcCircle2D(centre, rayon + distance, angleStart, angleEnd));
        // The inner arc is added only when it keeps a positive radius: radius 5 with distance 2
        // gives arcs of radius 7 and 3, while distance 6 gives only radius 11.
        if (rayon > distance) {
            result.add(new ArcCircle2D(centre, rayon - distance, angleStart, angleEnd));
        }
        return result;
    }

    /**
     * Treatment of the condition.
     *
     * @param arcCircle The arc circle.
     * @param angle     The angle.
     * @return True if the arc circle belongs the point.
     */
    private static boolean getCondBelongsTwo(final ArcCircle2D arcCircle, final double angle) {
        // angle debut
        final double angleStart = Utils.floor(angle - arcCircle.getAngleStart());
        // angle fin
        final double angleEnd = Utils.floor(angle - arcCircle.getAngleEnd());
        // angle + 2PI debut
        final double angleStartPI = Utils.floor(angle + ArcCircle2D.TWO_PI - arcCircle.getAngleStart());
        // angle + 2PI fin
        final double angleEndPI = Utils.floor(angle + ArcCircle2D.TWO_PI - arcCircle.getAngleEnd());
        // The point's angle must lie between start and end, tested once as it is and once shifted
        // by 2π for arcs whose end passes 2π. Each difference goes through Utils.floor before its
        // sign is checked.
        return Double.compare(angleStart, 0.0) >= 0 && Double.compare(angleEnd, 0.0) <= 0 ||
                Double.compare(angleStartPI, 0.0) >= 0 && Double.compare(angleEndPI, 0.0) <= 0;
    }
}
