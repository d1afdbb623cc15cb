package fr.zalrolor.circle;

import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractObjClose;
import fr.zalrolor.interfaces.IsClose;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.List;

/**
 * implements IsObjTechnical. Implements IsTechnical for IsObjClose for circle.
 */
final class ObjCloseCircle2D extends AbstractObjClose<Circle2D> {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -3970109223570581479L;

    /**
     * @return the barycentre
     */
    @Override
    public Point2D getBarycentre() {
        // The barycentre of a disc is its center.
        return getObj().getCenter();
    }

    /**
     * get the primeter of circle, <img src="doc-files/CloseDesign-21.png">.
     * 
     * @return the perimetre
     */
    @Override
    public double getPerimetre() {
        // For example, radius 2 gives 4Pi, about 12.566.
        return 2 * Math.PI * getObj().getRadius();
    }

    /**
     * get the surface of circle, <img src="doc-files/CloseDesign-20.png">.
     * 
     * @return the surface
     */
    @Override
    public double getSurface() {
        // For example, radius 2 gives 4Pi, about 12.566, the same number as the perimeter for that
        // radius.
        return Math.PI * getObj().getRadius() * getObj().getRadius();
    }

    /**
     * @return the real surface
     */
    @Override
    public double getSurfaceReal() {
        return getSurface();
    }

    /**
     * Return if the point is inside line, <img src= "doc-files/PointDesign-26.png">.
     * 
     * @param point
     *            the point to check
     * @return true if the point is inside
     */
    @Override
    public boolean inside(Point2D point) {
        final Circle2D circle = getObj();
        // The distance is rounded with Utils.floor, and a point on the circle counts as inside
        // because the test is <=.
        final double distance = Utils.floor(circle.getCenter().distance(point));
        return Double.compare(distance, circle.getRadius()) <= 0;
    }

    /**
     * Return if the circle is inside line, <img src= "doc-files/CircleDesign-4.png">.
     * 
     * @param aCircle
     *            the circle to check
     * @return true if the circle is inside
     */
    @Override
    public boolean insideCircle(Circle2D aCircle) {
        boolean result = false;
        final Circle2D circle = getObj();
        // With no crossing points, the other circle lies wholly inside or wholly outside. It is
        // inside when its center is inside and its radius is strictly smaller, so an equal
        // concentric circle is not inside.
        final List<Point2D> list = circle.intersection(aCircle, false);
        if (list.isEmpty()) {
            result = inside(aCircle.getCenter()) && aCircle.getRadius() < circle.getRadius();
        }
        return result;
    }

    /**
     * Return if the ellipse is inside line, <img src= "doc-files/EllipseDesign-7.png">.
     * 
     * @param ellipse
     *            the ellipse to check
     * @return true if the ellipse is inside
     */
    @Override
    public boolean insideEllipse(Ellipse2D ellipse) {
        boolean result = false;
        final Circle2D circle = getObj();
        final List<Point2D> list = circle.intersection(ellipse, false);
        if (list.isEmpty()) {
            // The two hypot values are the half-width and the half-height of the ellipse's
            // axis-aligned bounding box. With alpha = 0 they are r1 and r2. Both must be smaller
            // than the radius.
            final double r1 = ellipse.getRadius1();
            final double r2 = ellipse.getRadius2();
            final double alpha = ellipse.getAlpha();
            final double cosAlpha = Math.cos(alpha);
            final double sinAlpha = Math.sin(alpha);
            boolean partOne = inside(ellipse.getCenter());
            partOne = partOne && Math.hypot(r1 * cosAlpha, r2 * sinAlpha) < circle.getRadius();
            final boolean partTwo = Math.hypot(r1 * sinAlpha, r2 * cosAlpha) < circle.getRadius();
            result = partOne && partTwo;
        }
        return result;
    }

    /**
     * Return if the line is inside external line, <img src= "doc-files/ClosedesignTech-2.png">.
     * 
     * @param external
     *            the external object to check
     * @return true if the line is inside
     */
    @Override
    public boolean insideTo(IsClose external) {
        return external.insideCircle(getObj());
    }

    /**
     * Return if the point is outside line, <img src= "doc-files/PointDesign-24.png">.
     * 
     * @param point
     *            the point to check
     * @return true if the point is outside
     */
    @Override
    public boolean outside(Point2D point) {
        final Circle2D circle = getObj();
        // The distance is not rounded here and the test is >=, so a point exactly on the circle is
        // both inside and outside.
        final double distance = circle.getCenter().distance(point);
        return Double.compare(distance, circle.getRadius()) >= 0;
    }
}
