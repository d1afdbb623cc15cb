/*
 * Gives the ellipse its parametric form: points for parameters from 0 to 2π, and the clipping box
 * used alongside them.
 */
package fr.zalrolor.ellipse;

import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.IsTechnicalNumeric;

/**
 * This class is to make the point on the ellipse. 
 */
final class ObjNumericEllipse2D extends AbstractObjTechnicalCut<Ellipse2D> implements IsTechnicalNumeric<Ellipse2D> {
    /**
     * The version to make compatible serialized object.
     */
    private static final long serialVersionUID = -9015646903270388240L;

    /* (non-Javadoc)
	 * @see fr.zalrolor.resolve.IsTechnicalNumeric#getClipping()
	 */
	@Override
	public RectangleClip2D getClipping() {
    	// Returns the rectangle the ellipse stored when it was built.
    	return getObj().getClipping();
    }

	/* (non-Javadoc)
	 * @see fr.zalrolor.resolve.IsTechnicalNumeric#getValueEnd()
	 */
	@Override
	public double getValueEnd() {
        return Math.PI * 2;
    }

    /* (non-Javadoc)
	 * @see fr.zalrolor.resolve.IsTechnicalNumeric#getValueStart()
	 */
	@Override
	public double getValueStart() {
        return 0;
    }

	/* (non-Javadoc)
	 * @see fr.zalrolor.resolve.IsTechnicalNumeric#makePoint(double)
	 */
	@Override
	public Point2D makePoint(final double parameter) {
        final Ellipse2D ellipse = getObj();
		final Point2D center = ellipse.getCenter();
		final double centerX = center.getAbscisse();
		final double centerY = center.getOrdonnee();
		final double radius1 = ellipse.getRadius1();
		final double radius2 = ellipse.getRadius2();
		// Point on the ellipse with unrotated axes, relative to the centre.
		final double t1 = radius1 * Math.cos(parameter);
		final double t2 = radius2 * Math.sin(parameter);
		final double sin = ellipse.getSinAlpha();
		final double cos = ellipse.getCosAlpha();
		// Rotates by alpha with the cached cosine and sine, then translates by the centre; for
		// centre (1,1), radii 3 and 2, alpha 0 and parameter π/2 this gives (1, 3).
		final double x = (t1 * cos) - (t2 * sin) + centerX;
		final double y = (t1 * sin) + (t2 * cos) + centerY;
		return new Point2D(x, y);
    }
}
