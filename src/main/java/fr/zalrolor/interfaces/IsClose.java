package fr.zalrolor.interfaces;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.list.LineList;
import fr.zalrolor.point.Point2D;

import java.util.List;

/**
 * Closed object, with an inside and an outside.
 */
public interface IsClose {
    /**
     * Tells whether a line lies on the object.
     *
     * @param line the line
     *
     * @return true if the line lies on the object
     */
    boolean belongs(AbstractExtremityLine<?> line);

    /**
     * Tells whether a point lies on the object.
     *
     * @param point the point
     *
     * @return true if the point lies on the object
     */
    boolean belongs(Point2D point);

    /**
     * Gets the barycentre.
     *
     * @return the barycentre
     */
    Point2D getBarycentre();

    /**
     * Gets the candidates inside the object.
     *
     * @param candidates the candidates
     *
     * @return the candidates inside
     */
    LineList<AbstractLine<?>> getElementInside(List<AbstractLine<?>> candidates);

    /**
     * Gets the candidates outside the object.
     *
     * @param candidates the candidates
     *
     * @return the candidates outside
     */
    LineList<AbstractLine<?>> getElementOutside(List<? extends AbstractLine<?>> candidates);

    /**
     * Gets the perimetre.
     *
     * @return the perimetre
     */
    double getPerimetre();

    /**
     * Gets the area.
     *
     * @return the area
     */
    double getSurface();

    /**
     * Gets the real area.
     *
     * @return the real area
     */
    double getSurfaceReal();

    /**
     * Tells whether a line is inside the object.
     *
     * @param line the line
     *
     * @return true if inside
     */
    boolean inside(AbstractLine<?> line);

    /**
     * Tells whether a point is inside the object.
     *
     * @param point the point
     *
     * @return true if inside
     */
    boolean inside(Point2D point);

    /**
     * Tells whether a circle is inside the object.
     *
     * @param circle the circle
     *
     * @return true if inside
     */
    boolean insideCircle(Circle2D circle);

    /**
     * Tells whether an ellipse is inside the object.
     *
     * @param ellipse the ellipse
     *
     * @return true if inside
     */
    boolean insideEllipse(Ellipse2D ellipse);

    /**
     * Tells whether a line with extremities is inside the object.
     *
     * @param extLine the line
     *
     * @return true if inside
     */
    boolean insideExtLine(AbstractExtremityLine<?> extLine);

    /**
     * Tells whether the object is inside another closed object.
     *
     * @param extCloseItf the other closed object
     *
     * @return true if inside
     */
    boolean insideTo(IsClose extCloseItf);

    /**
     * Tells whether a line with extremities is outside the object.
     *
     * @param line the line
     *
     * @return true if outside
     */
    boolean outside(AbstractExtremityLine<?> line);

    /**
     * Tells whether a line is outside the object.
     *
     * @param line the line
     *
     * @return true if outside
     */
    boolean outside(AbstractLine<?> line);

    /**
     * Tells whether a point is outside the object.
     *
     * @param point the point
     *
     * @return true if outside
     */
    boolean outside(Point2D point);
}
