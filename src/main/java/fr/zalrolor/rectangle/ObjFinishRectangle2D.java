/*
 * Builds the axis-aligned bounding box of the attached rectangle, which may be rotated, from the
 * extreme coordinates of its four corners, and wraps it in a RectangleClip2D.
 */
package fr.zalrolor.rectangle;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Classe des éléments traitant des coordonnées finales du rectangle.
 *
 */
final class ObjFinishRectangle2D extends AbstractObjFinish<Rectangle2D> {

    /**
     * Constructeur.
     * 
     */
    ObjFinishRectangle2D() {
        super();
    }

    /**
     * Crée la découpe.
     * 
     * @return la découpe.
     */
    @Override
    public RectangleClip2D makeClipping() {
        RectangleClip2D clip = null;
        try {
            // All four corners are scanned because, once the rectangle is rotated, any of them can
            // hold an extreme value.
            double minx = Math.min(Math.min(this.getObj().getPt1()
                    .getAbscisse(), this.getObj().getPt2().getAbscisse()), Math
                    .min(this.getObj().getPt3().getAbscisse(), this.getObj()
                            .getPt4().getAbscisse()));
            double maxy = Math.max(Math.max(this.getObj().getPt1()
                    .getOrdonnee(), this.getObj().getPt2().getOrdonnee()), Math
                    .max(this.getObj().getPt3().getOrdonnee(), this.getObj()
                            .getPt4().getOrdonnee()));
            double maxx = Math.max(Math.max(this.getObj().getPt1()
                    .getAbscisse(), this.getObj().getPt2().getAbscisse()), Math
                    .max(this.getObj().getPt3().getAbscisse(), this.getObj()
                            .getPt4().getAbscisse()));
            double miny = Math.min(Math.min(this.getObj().getPt1()
                    .getOrdonnee(), this.getObj().getPt2().getOrdonnee()), Math
                    .min(this.getObj().getPt3().getOrdonnee(), this.getObj()
                            .getPt4().getOrdonnee()));
            // The clip runs from (minx, maxy) to (maxx, miny); for example, corners (0,0), (2,1),
            // (1,3) and (-1,2) give (-1,3) and (2,0).
            Point2D pt3 = new Point2D(minx, maxy);
            Point2D pt4 = new Point2D(maxx, miny);
            clip = new RectangleClip2D(pt3, pt4, false);
        } catch (NullRectangle2DException exce) {
            // A NullRectangle2DException is turned into an unchecked NeverHappendException, so the
            // method never returns a null clip.
            throw new NeverHappendException(exce);
        }
        return clip;
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 8077286402020570428L;

}
