package fr.zalrolor.arccircle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Cette classe est l'objet transformation d'un arc de cercle 2D.
 * 
 * 
 * 
 * <p>
 * Title: L'objet transformation d'un arc de cercle 2D
 * </p>
 * <p>
 * Description: Cet objet se charge des translations, des similitudes, des
 * symétries et des rotations d'un arc de cercle 2D
 * </p>
 *
 *
 */
final class ObjTransformArcCircle2D extends AbstractObjTechnicalCut<ArcCircle2D> implements IsTechnicalTransform<ArcCircle2D> {

    /**
     * La classe doit pouvoir être mise à jour.
     */
    private static final long serialVersionUID = 2683511975709127044L;

    /**
     * {@inheritDoc}
     * <p>
     * Si le ratio de la similitude est égal à zéro, aucune transformation n'a
     * lieu et la méthode retourne null.
     * </p>
     */
    @Override
    public ArcCircle2D homothety(final Point2D point, final double ratio) {
        // Double.compare tells -0.0 apart from 0.0, so only a positive zero ratio returns null
        // here; -0.0 goes on to the transformation.
        if (Double.compare(ratio, 0.0) == 0) {
            // Aucune transformation n'a lieu.
            return null;
        }
        // A NotPossibleException from the ArcCircle2D constructor is turned into the unchecked
        // NeverHappendException, so callers never handle a checked exception.
        try {
            // On récupère l'arc de cercle
            final ArcCircle2D arcCircle = this.getObj();
            // Le nouveau centre
            final Point2D centerNew = arcCircle.getCenter().homothety(point, ratio);
            // Le premier extrêmité
            final Point2D point1New = arcCircle.getFirstPoint().homothety(point, ratio);
            // Le second extrêmité
            final Point2D point2New = arcCircle.getSecondPoint().homothety(point, ratio);
            // Le rayon.
            final double radiusNew = arcCircle.getRadius() * Math.abs(ratio);
            // The radius takes the absolute value of the ratio so it stays positive when a
            // negative ratio sends the arc through the point. For example, a ratio of -2 and a
            // radius of 3 give a radius of 6.
            return new ArcCircle2D(centerNew, radiusNew, point1New, point2New);
        } catch (final NotPossibleException exception) {
            // Ne doit jamais arriver.
            throw new NeverHappendException(exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArcCircle2D rotate(final Point2D point, final double angle) {
        try {
            // On récupère l'arc de cercle
            final ArcCircle2D arcCircle = this.getObj();
            // Le nouveau centre
            final Point2D centerNew = arcCircle.getCenter().rotate(point, angle);
            // Le premier extrêmité
            final Point2D point1New = arcCircle.getFirstPoint().rotate(point, angle);
            // Le second extrêmité
            final Point2D point2New = arcCircle.getSecondPoint().rotate(point, angle);
            // A rotation keeps distances, so the radius is reused unchanged. The center and both
            // extremities turn about the same point by the same angle.
            return new ArcCircle2D(centerNew, arcCircle.getRadius(), point1New, point2New);
        } catch (final NotPossibleException exception) {
            // Ne doit jamais arriver.
            throw new NeverHappendException(exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArcCircle2D symetry(final StraightLine2D straightLine) {
        // The symmetry is delegated to the straight line, which builds the mirrored arc itself.
        return straightLine.symetry(this.getObj());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArcCircle2D translation(final double dX, final double dY) {
        try {
            // On récupère l'arc de cercle
            final ArcCircle2D arcCircle = this.getObj();
            // Le nouveau centre
            final Point2D centerNew = arcCircle.getCenter().translation(dX, dY);
            // A translation keeps the angles about the center, so only the center moves. The arc
            // is rebuilt from the same radius and start and end angles.
            return new ArcCircle2D(centerNew, arcCircle.getRadius(), arcCircle.getAngleStart(), arcCircle.getAngleEnd());
        } catch (final NotPossibleException exception) {
            // Ne doit jamais arriver.
            throw new NeverHappendException(exception);
        }
    }
}
