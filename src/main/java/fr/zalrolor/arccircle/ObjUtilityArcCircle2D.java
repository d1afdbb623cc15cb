package fr.zalrolor.arccircle;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalUtility;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Cette classe est l'object outils de la classe ArcCircle2D.
 * 
 * 
 * 
 * <p>
 * Title: L'object outils de la classe ArcCircle2D
 * </p>
 * <p>
 * Description: Cet object outils de la classe ArcCircle2D dispense quelques
 * services comme calculer une liste de points ou une liste de segments.
 * </p>
 *
 *
 */
final class ObjUtilityArcCircle2D extends AbstractObjTechnicalCut<ArcCircle2D> implements IsTechnicalUtility<ArcCircle2D> {

    /**
     * La portion de segement en rapport avec l'arc de cercle.
     */
    private static final int REAL_SEGMENT = 10;
    /**
     * La classe doit pouvoir être mise à jour.
     */
    private static final long serialVersionUID = 6423024511232269432L;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Point2D> getPointList(final int number, final boolean param) {
        // On instancie la liste de points
        final List<Point2D> pointList = new ArrayList<Point2D>();
        // True walks from the first point to the second. False walks from the second point back to
        // the first, giving the same points in reverse order.
        if (param) {
            this.getPointListOne(number, pointList);
        } else {
            this.getPointListTwo(number, pointList);
        }
        return pointList;
    }

    /**
     * {@inheritDoc}
     * <p>
     * La portion de segement est &eacute;gale &agrave; dix pour
     * l'arc de cercle.
     * </p>
     */
    @Override
    public List<Segment2D> getRealSegmentList(final boolean param) {
        // On calcule le polygone le plus proche de l'arc de cercle
        final ArcCircle2D arcCircle2d = this.getObj();
        // L'angle de l'arc de cercle
        final double angle = arcCircle2d.getAngleEnd() - arcCircle2d.getAngleStart();
        // On calcule la fréquence qui va avec la longueur de l'arc de cercle
        final int frequency = Math.max(1, (int) (ObjUtilityArcCircle2D.REAL_SEGMENT * arcCircle2d.getRadius() * angle));
        // On calcule le polygone le plus proche de l'arc, la fréquence dépend
        // de la longueur de l'arc.
        return this.getSegmentList(frequency, param);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Segment2D> getSegmentList(final int number, final boolean param) {
        // A NullVector2DException raised while building a Segment2D becomes the unchecked
        // NeverHappendException.
        try {
            // On instancie la liste de segments
            final List<Segment2D> segmentList = new ArrayList<Segment2D>();
            if (param) {
                this.getSegmentSensOne(number, segmentList);
            } else {
                this.getSegmentSensTwo(number, segmentList);
            }
            return segmentList;
        } catch (final NullVector2DException exception) {
            // Ne doit jamais arriver.
            throw new NeverHappendException(exception);
        }
    }

    /**
     * On &eacute;value la liste de points en sens un.
     * 
     * @param number
     * 		leur nombre
     * 
     * @param pointList
     * 		la liste de points
     */
    private void getPointListOne(final int number, final List<Point2D> pointList) {
        // On récupère l'arc de cercle
        final ArcCircle2D arcCircle2d = this.getObj();
        // On calcule le polygone le plus proche de l'arc de cercle
        final double deltaT = (arcCircle2d.getAngleEnd() - arcCircle2d.getAngleStart()) / number;
        // On calcule le premier angle
        double angle = arcCircle2d.getAngleStart() + deltaT;
        // The list starts and ends on the stored extremities rather than on points rebuilt by
        // makePoint, so rounding cannot move its ends. For number 4 it holds the first point, the
        // points at start+d, start+2d and start+3d, and the second point, where d is the span over
        // 4: number+1 points in all.
        pointList.add(arcCircle2d.getFirstPoint());
        // The loop builds the point at tmp, the angle before the step. After the loop, angle holds
        // the last inner angle, used just below.
        for (int index = 1; index < number - 1; index++) {
            final double tmp = angle;
            angle += deltaT;
            pointList.add(arcCircle2d.makePoint(tmp));
        }
        final Point2D point01 = arcCircle2d.makePoint(angle);
        final Point2D point02 = arcCircle2d.getSecondPoint();
        // When number is 1 or less, only the two extremities are added, because the inner point
        // would land on the second extremity.
        if (number > 1) {
            pointList.add(point01);
        }
        pointList.add(point02);
    }

    /**
     * On &eacute;value la liste de points en sens deux.
     * 
     * @param number
     * 		leur nombre
     * 
     * @param pointList
     * 		la liste de points
     */
    private void getPointListTwo(final int number, final List<Point2D> pointList) {
        // On récupère l'arc de cercle
        final ArcCircle2D arcCircle2d = this.getObj();
        // On calcule le polygone le plus proche de l'arc de cercle
        final double deltaT = (arcCircle2d.getAngleStart() - arcCircle2d.getAngleEnd()) / number;
        // On calcule le premier angle
        double angle = arcCircle2d.getAngleEnd() + deltaT;
        // This is the mirror of the walk in the first direction. deltaT is negative, so the angles
        // go down from angleEnd towards angleStart.
        pointList.add(arcCircle2d.getSecondPoint());
        for (int index = 1; index < number - 1; index++) {
            final double tmp = angle;
            angle += deltaT;
            pointList.add(arcCircle2d.makePoint(tmp));
        }
        final Point2D point01 = arcCircle2d.makePoint(angle);
        final Point2D point02 = arcCircle2d.getFirstPoint();
        // When number is 1 or less, only the two extremities are added.
        if (number > 1) {
            pointList.add(point01);
        }
        pointList.add(point02);
    }

    /**
     * On &eacute;value la liste de segment en sens un.
     * 
     * @param number
     * 		leur nombre
     * @param segmentList
     * 		la liste de segment
     * @throws NullVector2DException
     * 		ne doit jamais arriver.
     */
    private void getSegmentSensOne(final int number, final List<Segment2D> segmentList) throws NullVector2DException {
        // On récupère l'arc de cercle
        final ArcCircle2D arcCircle2d = this.getObj();
        // On calcule le polygone le plus proche de l'arc de cercle
        final double deltaT = (arcCircle2d.getAngleEnd() - arcCircle2d.getAngleStart()) / number;
        // On calcule le premier angle
        double angle = arcCircle2d.getAngleStart() + deltaT;
        // For number 4 this gives four segments: first point to start+d, two inner segments, then
        // start+3d to the second point. Each inner point is computed twice by makePoint, once as
        // an end and once as a start.
        final Point2D point11 = arcCircle2d.getFirstPoint();
        final Point2D point12 = arcCircle2d.makePoint(angle);
        segmentList.add(new Segment2D(point11, point12));
        for (int index = 1; index < number - 1; index++) {
            final double tmp = angle;
            angle += deltaT;
            final Point2D point1 = arcCircle2d.makePoint(tmp);
            final Point2D point2 = arcCircle2d.makePoint(angle);
            segmentList.add(new Segment2D(point1, point2));
        }
        final Point2D point21 = arcCircle2d.makePoint(angle);
        final Point2D point22 = arcCircle2d.getSecondPoint();
        // When number is 1, the single segment is the first one above. It ends at makePoint of the
        // end angle rather than at the stored second point.
        if (number > 1) {
            segmentList.add(new Segment2D(point21, point22));
        }
    }

    /**
     * On &eacute;value la liste de segement en sens deux.
     * 
     * @param number
     * 		leur nombre
     * @param segmentList
     * 		la liste de segment
     * @throws NullVector2DException
     * 		ne doit jamais arriver.
     */
    private void getSegmentSensTwo(final int number, final List<Segment2D> segmentList) throws NullVector2DException {
        // On récupère l'arc de cercle
        final ArcCircle2D arcCircle2d = this.getObj();
        // On calcule le polygone le plus proche de l'arc de cercle
        final double deltaT = (arcCircle2d.getAngleStart() - arcCircle2d.getAngleEnd()) / number;
        // On calcule le premier angle
        double angle = arcCircle2d.getAngleEnd() + deltaT;
        // This is the mirror of the first direction. It starts at the second point and steps by a
        // negative deltaT towards the first point.
        final Point2D point11 = arcCircle2d.getSecondPoint();
        final Point2D point12 = arcCircle2d.makePoint(angle);
        segmentList.add(new Segment2D(point11, point12));
        for (int index = 1; index < number - 1; index++) {
            final double tmp = angle;
            angle += deltaT;
            final Point2D point1 = arcCircle2d.makePoint(tmp);
            final Point2D point2 = arcCircle2d.makePoint(angle);
            segmentList.add(new Segment2D(point1, point2));
        }
        final Point2D point21 = arcCircle2d.makePoint(angle);
        final Point2D point22 = arcCircle2d.getFirstPoint();
        // When number is 1, only the segment from the second point is kept.
        if (number > 1) {
            segmentList.add(new Segment2D(point21, point22));
        }
    }
}
