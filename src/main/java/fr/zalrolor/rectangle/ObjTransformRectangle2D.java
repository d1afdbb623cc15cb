package fr.zalrolor.rectangle;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Classe des éléments techniques exécutant des transformations d'un rectangle.
 *
 */
final class ObjTransformRectangle2D extends AbstractObjTechnicalCut<Rectangle2D>
        implements IsTechnicalTransform<Rectangle2D> {

    /**
     * Constructeur.
     * 
     */
    ObjTransformRectangle2D() {
        super();
    }

    /**
     * Renvoie l'image par homothétie.
     * 
     * @param center
     *            le centre.
     * @param coeff
     *            le coefficient d'homothétie.
     * @return l'image par homothétie.
     */
    @Override
    public Rectangle2D homothety(final Point2D center, final double coeff) {
        try {
            Rectangle2D rect = new Rectangle2D();
            Rectangle2D orig = this.getObj();
            // Each corner is mapped on its own. Segments and clipping are rebuilt only once all
            // corners and the angle are set.
            rect.setPt1(orig.getPt1().homothety(center, coeff));
            rect.setPt2(orig.getPt2().homothety(center, coeff));
            rect.setPt3(orig.getPt3().homothety(center, coeff));
            rect.setPt4(orig.getPt4().homothety(center, coeff));
            // A negative ratio also turns the figure half a turn about the center, so pi is added
            // to the angle.
            rect.setAngle(coeff < 0 ? orig.getAngle() + Math.PI : orig.getAngle());
            rect.initSegment();
            rect.updateClipping();
            return rect;
        } catch (NullVector2DException exce) {
            throw new NeverHappendException(exce);
        }
    }

    /**
     * Renvoie l'image par rotation.
     * 
     * @param center
     *            le centre.
     * @param angle
     *            l'angle de la rotation.
     * @return l'image par rotation.
     */
    @Override
    public Rectangle2D rotate(final Point2D center, final double angle) {
        try {
            Rectangle2D rect = new Rectangle2D();
            Rectangle2D orig = this.getObj();
            rect.setPt1(orig.getPt1().rotate(center, angle));
            rect.setPt2(orig.getPt2().rotate(center, angle));
            rect.setPt3(orig.getPt3().rotate(center, angle));
            rect.setPt4(orig.getPt4().rotate(center, angle));
            // Angles are added without being brought back into a range: an angle of 0.5 rotated by
            // 0.25 gives 0.75.
            rect.setAngle(orig.getAngle() + angle);
            rect.initSegment();
            rect.updateClipping();
            return rect;
        } catch (NullVector2DException exce) {
            throw new NeverHappendException(exce);
        }
    }

    /**
     * Renvoie l'image par symétrie d'axe.
     * 
     * @param line
     *            l'axe de symétrie.
     * @return l'image par symétrie d'axe.
     */
    @Override
    public Rectangle2D symetry(final StraightLine2D line) {
        try {
            Rectangle2D rect = new Rectangle2D();
            Rectangle2D orig = this.getObj();
            // A reflection reverses the turning order of the corners; swapping 1 with 2 and 3 with
            // 4 brings back the original order.
            rect.setPt1(orig.getPt2().symetry(line));
            rect.setPt2(orig.getPt1().symetry(line));
            rect.setPt3(orig.getPt4().symetry(line));
            rect.setPt4(orig.getPt3().symetry(line));
            // The angle is read back from the side running from pt4 to pt1, less a quarter turn.
            rect.setAngle(new Vector2D(rect.getPt4(), rect.getPt1()).getAngle() - Math.PI / 2);
            rect.initSegment();
            rect.updateClipping();
            return rect;
        } catch (NullVector2DException exce) {
            throw new NeverHappendException(exce);
        }
    }

    /**
     * Renvoie l'image par translation.
     * 
     * @param tx
     *            le vecteur suivant les abscisses.
     * @param ty
     *            le vecteur suivant les ordonnées.
     * @return l'image par translation.
     */
    @Override
    public Rectangle2D translation(final double tx, final double ty) {
        try {
            Rectangle2D orig = this.getObj();
            Rectangle2D rect = new Rectangle2D();
            rect.setPt1(orig.getPt1().translation(tx, ty));
            rect.setPt2(orig.getPt2().translation(tx, ty));
            rect.setPt3(orig.getPt3().translation(tx, ty));
            rect.setPt4(orig.getPt4().translation(tx, ty));
            // A translation keeps the angle unchanged.
            rect.setAngle(orig.getAngle());
            rect.initSegment();
            rect.updateClipping();
            return rect;
        } catch (NullVector2DException exce) {
            throw new NeverHappendException(exce);
        }
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 7803817972126776247L;

}
