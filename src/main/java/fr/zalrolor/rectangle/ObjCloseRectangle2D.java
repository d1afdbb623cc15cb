package fr.zalrolor.rectangle;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractObjClose;
import fr.zalrolor.interfaces.IsClose;
import fr.zalrolor.makers.Point2DMaker;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

/**
 * Classe des éléments calculant des données contenues dans un rectangle.
 *
 */
final class ObjCloseRectangle2D extends AbstractObjClose<Rectangle2D> {

    /**
     * Constructeur.
     * 
     */
    ObjCloseRectangle2D() {
        super();
    }

    /**
     * Renvoie le barycentre.
     * 
     * @return le barycentre.
     */
    @Override
    public Point2D getBarycentre() {
        // Midpoint of the diagonal from pt1 to pt3.
        return Point2DMaker.makeMiddlePoint(this.getObj().getPt1(), this.getObj()
                .getPt3());
    }

    /**
     * Renvoie le périmètre.
     * 
     * @return le périmètre.
     */
    @Override
    public double getPerimetre() {
        // Width 3 and height 2 give 10.
        return 2D * this.getObj().getWidth() + 2D * this.getObj().getHeight();
    }

    /**
     * Renvoie la surface.
     * 
     * @return la surface.
     */
    @Override
    public double getSurface() {
        return this.getObj().getWidth() * this.getObj().getHeight();
    }

    /**
     * Renvoie la surface.
     * 
     * @return la surface.
     */
    @Override
    public double getSurfaceReal() {
        // A rectangle has no curved part, so the real surface is the plain one.
        return this.getSurface();
    }

    /**
     * Teste si le point est dans le rectangle.
     * 
     * @param pt
     *            le point.
     * @return si le point est dans le rectangle.
     */
    @Override
    public boolean inside(final Point2D pt) {
        boolean inside;
        Rectangle2D rect = this.getObj();
        // A rectangle with an angle of exactly 0 is tested directly. Otherwise both the rectangle
        // and the point are turned back by the angle about the center, so the test can use
        // axis-aligned bounds.
        if (Double.compare(rect.getAngle(), 0D) == 0) {
            inside = ObjCloseRectangle2D.pointInside(rect, pt.getAbscisse(),
                    pt.getOrdonnee());
        } else {
            Point2D center = rect.getCenter();
            double rot = -rect.getAngle();
            rect = rect.rotate(center, rot);
            Point2D npt = pt.rotate(center, rot);
            inside = ObjCloseRectangle2D.pointInside(rect, npt.getAbscisse(),
                    npt.getOrdonnee());
        }
        return inside;
    }

    /**
     * Teste si le rectangle contient un cercle.
     * 
     * @param circle
     *            le cercle.
     * @return si le rectangle contient un cercle.
     */
    @Override
    public boolean insideCircle(final Circle2D circle) {
        boolean inside = false;
        try {
            // The rectangle is turned back to axis-aligned and the circle is turned by the same
            // amount about the same center, which keeps their relative position. The circle's
            // clipping box is then tested against the rectangle's box.
            Rectangle2D closi = this.getObj();
            Point2D center = closi.getCenter();
            double rot = -closi.getAngle();
            closi = closi.rotate(center, rot);
            Circle2D circ = circle.rotate(center, rot);
            RectangleClip2D clipp = circ.getClipping();
            inside = new RectangleClip2D(closi.getPt1(), closi.getPt3(), true)
                    .inside(clipp);
        } catch (NullRectangle2DException exce) {
            throw new NeverHappendException(exce);
        }
        return inside;
    }

    /**
     * Teste si le rectangle contient une ellipse.
     * 
     * @param ellipse
     *            l'ellipse.
     * @return si le rectangle contient une ellipse.
     */
    @Override
    public boolean insideEllipse(final Ellipse2D ellipse) {
        boolean inside = false;
        // Same approach as insideCircle, using the ellipse's clipping box.
        try {
            Rectangle2D closi = this.getObj();
            Point2D center = closi.getCenter();
            double rot = -closi.getAngle();
            closi = closi.rotate(center, rot);
            Ellipse2D ellip = ellipse.rotate(center, rot);
            RectangleClip2D clipp = ellip.getClipping();
            inside = new RectangleClip2D(closi.getPt1(), closi.getPt3(), true)
                    .inside(clipp);
        } catch (NullRectangle2DException exce) {
            throw new NeverHappendException(exce);
        }
        return inside;
    }

    /**
     * Détermine si le rectangle est inclus dans la boucle, autrement dit si
     * chaque sommet du rectangle appartient à la boucle.
     * 
     * @param close
     *            la boucle.
     * @return si le rectangle est inclus dans la boucle.
     */
    @Override
    public boolean insideTo(final IsClose close) {
        boolean inside;
        Rectangle2D rect = this.getObj();
        // Only the four corners are tested, and && stops at the first corner that is not inside.
        inside = close.inside(rect.getPt1()) && close.inside(rect.getPt2())
                && close.inside(rect.getPt3()) && close.inside(rect.getPt4());
        return inside;
    }

    /**
     * Teste si le point est en dehors du rectangle.
     * 
     * @param pt
     *            le point.
     * @return si le point est en dehors du rectangle.
     */
    @Override
    public boolean outside(final Point2D pt) {
        // Exact complement of inside, so a point on the border counts as inside and not outside.
        return !this.inside(pt);
    }

    /**
     * Teste si le point est dans le rectangle.
     * 
     * @param rect
     *            le rectangle.
     * @param x
     *            l'abscisse.
     * @param y
     *            l'ordonnée.
     * @return si le point est dans le rectangle.
     */
    private static boolean pointInside(final Rectangle2D rect, final double x,
            final double y) {
        // Bounds are inclusive. pt1 gives the smallest abscissa and largest ordinate, pt3 the
        // largest abscissa and smallest ordinate, so pt1 must be the top-left and pt3 the
        // bottom-right corner of the axis-aligned rectangle.
        double flx = Utils.floor(x);
        double fly = Utils.floor(y);
        return flx >= Utils.floor(rect.getPt1().getAbscisse())
                && flx <= Utils.floor(rect.getPt3().getAbscisse())
                && fly <= Utils.floor(rect.getPt1().getOrdonnee())
                && fly >= Utils.floor(rect.getPt3().getOrdonnee());
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 6439056839236451862L;

}
