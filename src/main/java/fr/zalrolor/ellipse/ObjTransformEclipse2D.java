/*
 * Applies homothety, rotation, reflection and translation to the ellipse bound to this handler,
 * reading it through getObj and returning a new Ellipse2D each time. Center moves use the point's
 * own transforms. A NotPossibleException from the Ellipse2D constructor is rethrown wrapped in
 * NeverHappendException, so callers face no checked exception.
 */
package fr.zalrolor.ellipse;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * Class ObjTransformEclipse2D.
 */
final class ObjTransformEclipse2D extends AbstractObjTechnicalCut<Ellipse2D> implements
        IsTechnicalTransform<Ellipse2D> {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = -7_727_192_852_612_723_259L;

    @Override
    public Ellipse2D homothety(final Point2D pointO, final double ratio) {
        final Ellipse2D ellipse = this.getObj();
        Ellipse2D homot;
        try {
            // Double.compare treats only +0.0 as zero, and that case returns a copy with the same
            // center, radii and angle. A ratio of -0.0 falls to the scaling branch, where both
            // radii are multiplied by zero.
            if (Double.compare(ratio, 0.D) == 0) {
                homot = new Ellipse2D(ellipse.getCenter(), ellipse.getRadius1(), ellipse.getRadius2(), ellipse.getAlpha());
            } else {
                final Point2D center = ellipse.getCenter().homothety(pointO, ratio);
                // Radii scale by the absolute ratio and the angle is kept. For example, ratio -2
                // doubles both radii and turns the ellipse a half turn about pointO, which does
                // not change the directions of its axes.
                final double radius1 = ellipse.getRadius1() * Math.abs(ratio);
                final double radius2 = ellipse.getRadius2() * Math.abs(ratio);
                homot = new Ellipse2D(center, radius1, radius2, ellipse.getAlpha());
            }
        } catch (final NotPossibleException nexception) {
            throw new NeverHappendException(nexception);
        }
        return homot;
    }

    @Override
    public Ellipse2D rotate(final Point2D pointO, final double alpha) {
        Ellipse2D resultat;
        final Ellipse2D ellipse = this.getObj();
        try {
            final Point2D center = ellipse.getCenter().rotate(pointO, alpha);
            // The sum is reduced below 2π by whole turns, so 5 + 2 = 7 becomes about 0.717. A
            // negative sum is left as it is.
            double alphaRot = ellipse.getAlpha() + alpha;
            while (alphaRot >= 2.D * Math.PI) {
                alphaRot -= 2.D * Math.PI;
            }
            resultat = new Ellipse2D(center, ellipse.getRadius1(), ellipse.getRadius2(), alphaRot);
        } catch (final NotPossibleException nexception) {
            throw new NeverHappendException(nexception);
        }
        return resultat;
    }

    @Override
    public Ellipse2D symetry(final StraightLine2D line) {
        // The line computes the reflection of the bound ellipse.
        return line.symetry(this.getObj());
    }

    @Override
    public Ellipse2D translation(final double dx, final double dy) {
        Ellipse2D trans;
        try {
            final Ellipse2D ellipse = this.getObj();
            final Point2D center = ellipse.getCenter().translation(dx, dy);
            // Only the center moves; radii and angle are copied unchanged.
            trans = new Ellipse2D(center, ellipse.getRadius1(), ellipse.getRadius2(), ellipse.getAlpha());
        } catch (final NotPossibleException pexception) {
            throw new NeverHappendException(pexception);
        }
        return trans;
    }

}
