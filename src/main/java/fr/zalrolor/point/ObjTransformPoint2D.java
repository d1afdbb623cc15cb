package fr.zalrolor.point;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.makers.StraightLine2DMaker;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

/**
 * Classe des objets techniques exécutant des transformations géométriques.
 *
 */
final class ObjTransformPoint2D extends AbstractObjTechnicalCut<Point2D>
        implements IsTechnicalTransform<Point2D> {

    /**
     * Constructeur.
     * 
     */
    ObjTransformPoint2D() {
        super();
    }

    /**
     * Retourne l'image par l'homothétie.
     * 
     * @param center
     *            le centre.
     * @param coeff
     *            le coefficient d'homothétie.
     * @return l'image par l'homothétie.
     */
    @Override
    public Point2D homothety(final Point2D center, final double coeff) {
        // Scales the offset from the center by coeff, so center (1, 1), point (3, 2) and coeff 2
        // give (5, 3). A coefficient of 0 gives the center itself, and a negative one lands on the
        // far side of the center.
        Point2D ptEnCour = this.getObj();
        double disAbsEC = ptEnCour.getAbscisse() - center.getAbscisse();
        double disOrdEC = ptEnCour.getOrdonnee() - center.getOrdonnee();
        double x = center.getAbscisse() + disAbsEC * coeff;
        double y = center.getOrdonnee() + disOrdEC * coeff;
        return new Point2D(x, y);
    }

    /**
     * Retourne l'image par l'homothéthie.
     * 
     * @param center
     *            le centre.
     * @param coeffx
     *            le coefficient suivant l'axe des abscisses.
     * @param coeffy
     *            le coefficient suivant l'axe des ordonnées.
     * @return l'image par l'homothéthie.
     */
    public Point2D homothety(final Point2D center, final double coeffx,
            final double coeffy) {
        // Same as the uniform form, but each axis has its own factor. With coeffx 2 and coeffy 1
        // the point is stretched only horizontally.
        Point2D ptEnCour = this.getObj();
        double disAbsEC = ptEnCour.getAbscisse() - center.getAbscisse();
        double disOrdEC = ptEnCour.getOrdonnee() - center.getOrdonnee();
        double x = center.getAbscisse() + disAbsEC * coeffx;
        double y = center.getOrdonnee() + disOrdEC * coeffy;
        return new Point2D(x, y);
    }

    /**
     * Retourne le point tourné autour du centre.
     * 
     * @param center
     *            le centre.
     * @param angle
     *            l'angle de la rotation.
     * @return le point tourné autour du centre.
     */
    @Override
    public Point2D rotate(final Point2D center, final double angle) {
        Point2D ptEnCour = this.getObj();
        double disAbsEC = ptEnCour.getAbscisse() - center.getAbscisse();
        double disOrdEC = ptEnCour.getOrdonnee() - center.getOrdonnee();
        // Rotates the offset by angle, in radians, counterclockwise when the y axis points up. For
        // example, (1, 0) turned by pi/2 about the origin gives about (0, 1).
        double x = Math.cos(angle) * disAbsEC - Math.sin(angle) * disOrdEC;
        double y = Math.sin(angle) * disAbsEC + Math.cos(angle) * disOrdEC;
        // The offset was rotated about the origin, so the center is added back.
        x = x + center.getAbscisse();
        y = y + center.getOrdonnee();
        return new Point2D(x, y);
    }

    /**
     * Retourne l'image par symétrie d'axe.
     * 
     * @param line
     *            l'axe de symétrie.
     * @return l'image par symétrie d'axe.
     */
    @Override
    public Point2D symetry(final StraightLine2D line) {
        Point2D image = null;
        Point2D ptEnCour = this.getObj();
        try {
            // The perpendicular through the point meets the axis at the foot of the point. Going
            // from the point to the foot, then by the same vector again, gives the mirror image:
            // point (0, 2) with the x axis as axis gives foot (0, 0), vector (0, -2) and image (0,
            // -2).
            StraightLine2D ortho = StraightLine2DMaker
                    .makeOrthogonalStraightLine(ptEnCour, line);
            @SuppressWarnings("unchecked")
            List<Point2D> pts = ortho.intersection(line, false);
            // A perpendicular crosses the axis exactly once, so the first point is the foot.
            Point2D pt = pts.get(0);
            Vector2D vec = new Vector2D(ptEnCour, pt);
            image = pt.translation(vec.getAbscisse(), vec.getOrdonnee());
        } catch (NullVector2DException exce) {
            // When no vector can be built the point is returned as it is; a point lying on the
            // axis is its own image.
            image = ptEnCour;
        }
        return image;
    }

    /**
     * Retourne l'image par translation.
     * 
     * @param tx
     *            le vecteur suivant les abscisses.
     * @param ty
     *            le vecteur suivant les ordonnées.
     * @return l'image par translation.
     */
    @Override
    public Point2D translation(final double tx, final double ty) {
        Point2D ptEnCour = this.getObj();
        double x = ptEnCour.getAbscisse() + tx;
        double y = ptEnCour.getOrdonnee() + ty;
        return new Point2D(x, y);
    }

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 9082530221568402865L;

}
