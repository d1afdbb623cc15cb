package fr.zalrolor.rectangle;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe des éléments techniques exécutant des opérations avec un rectangle.
 *
 */
final class ObjOperationRectangle2D extends AbstractObjTechnicalCut<Rectangle2D>
        implements IsTechnicalOperation<Rectangle2D> {

    /**
     * Constructeur.
     * 
     */
    ObjOperationRectangle2D() {
    }

    /**
     * Ajoute les sommet du rectangle à la liste des points.
     * 
     * @param pts
     *            la liste des points.
     */
    @Override
    public void addPoints(final List<Point2D> pts) {
        Rectangle2D rect = this.getObj();
        // Corners are appended in order pt1 to pt4, after whatever the list already holds.
        pts.add(rect.getPt1());
        pts.add(rect.getPt2());
        pts.add(rect.getPt3());
        pts.add(rect.getPt4());
    }

    /**
     * Détermine si un point appartient au rectangle.
     * 
     * @param pti
     *            le point.
     * @return si un point appartient au rectangle.
     */
    @Override
    public boolean belongs(final Point2D pti) {
        boolean belong;
        Rectangle2D rect = this.getObj();
        // Only the outline counts: an interior point that lies on no side does not belong. All
        // four sides are tested before the results are combined.
        boolean seg1 = rect.getSeg1().belongs(pti);
        boolean seg2 = rect.getSeg2().belongs(pti);
        boolean seg3 = rect.getSeg3().belongs(pti);
        boolean seg4 = rect.getSeg4().belongs(pti);
        belong = seg1 || seg2 || seg3 || seg4;
        return belong;
    }

    /**
     * Retourne une liste contenant les rectangles parallèles au rectangle.
     * 
     * @param dist
     *            la distance au rectangle.
     * @return une liste contenant les rectangles parallèles au rectangle.
     */
    @Override
    public List<Rectangle2D> makeParallel(final double dist) {
        List<Rectangle2D> paral = new ArrayList<Rectangle2D>();
        Rectangle2D orig = this.getObj();
        // Working on an axis-aligned copy lets the border be added along the axes; each result is
        // then turned back by the original angle.
        Rectangle2D clo = orig.rotate(orig.getCenter(), -orig.getAngle());
        // Declared outside the try so the shrinking step below can reuse it. The first catch
        // rethrows, so the variable is always set by then.
        RectangleClip2D clip1;
        try {
            clip1 = new RectangleClip2D(clo.getPointTopLeft(),
                    clo.getPointBottomRight(), false);
            // The first element is the rectangle grown by dist.
            RectangleClip2D clip2 = clip1.addBorder(dist);
            Rectangle2D rect = new Rectangle2D(clip2);
            paral.add(rect.rotate(rect.getCenter(),
                    orig.getAngle()));
        } catch (NullRectangle2DException exc) {
            throw new NeverHappendException(exc);
        }
        try {
            // Shrinking may not leave a valid rectangle. The exception is then dropped and the
            // list holds only the enlarged one.
            RectangleClip2D clip2 = clip1.addBorder(-dist);
            Rectangle2D rect = new Rectangle2D(clip2);
            paral.add(rect.rotate(rect.getCenter(),
                    orig.getAngle()));
        } catch (NullRectangle2DException exc) {
        }
        return paral;
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 7151646526155925086L;

}
