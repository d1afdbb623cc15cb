/*
 * Checks, for each kind of shape, that clone gives an object that shares no state with its source.
 * The copy is changed through a setter, an in-place change of a corner or an added side. Its
 * computed values must then follow the change, while the original's keep their first values.
 */
package fr.zalrolor.familly;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import org.junit.jupiter.api.Test;

/**
 * Tests that a shape's clone is a shape of its own.
 */
class CloneTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * Each kind of shape: the changed clone computes on its new values, the original is unchanged.
     *
     * @throws Exception never
     */
    @Test
    void cloneIsIndependent() throws Exception {
        // Moving the copy to abscissa 10 puts it on (10, 2), at distance 0, while the original at
        // (1, 2) stays 9 away.
        final Point2D point = pt(1, 2);
        final Point2D pointCopy = point.clone();
        pointCopy.setAbscisse(10);
        assertEquals(0.0, pointCopy.distance(pt(10, 2)), EPS);
        assertEquals(9.0, point.distance(pt(10, 2)), EPS);

        final Segment2D segment = new Segment2D(pt(0, 0), pt(4, 0));
        // The copy's first point becomes (1, 1), so its length is sqrt(3² + 1²) = sqrt(10), while
        // the original still measures 4.
        final Segment2D segmentCopy = segment.clone();
        segmentCopy.setFirstPoint(pt(1, 1));
        assertEquals(pt(0, 0), segment.getFirstPoint());
        assertEquals(pt(1, 1), segmentCopy.getFirstPoint());
        assertEquals(Math.sqrt(10), segmentCopy.length(), EPS);
        assertEquals(4.0, segment.length(), EPS);

        final Circle2D circle = new Circle2D(pt(0, 0), 3);
        // With radius 3, a centre lies 3 from its own circle; the translated centres (13, 10) and
        // (3, 0) show that only the copy moved.
        final Circle2D circleCopy = circle.clone();
        circleCopy.setCenter(pt(10, 10));
        assertEquals(3.0, circleCopy.distance(pt(10, 10)), EPS);
        assertEquals(3.0, circle.distance(pt(0, 0)), EPS);
        assertEquals(pt(13, 10), circleCopy.translation(3, 0).getCenter());
        assertEquals(pt(3, 0), circle.translation(3, 0).getCenter());

        final ArcCircle2D arc = new ArcCircle2D(pt(0, 0), 1, 0, Math.PI);
        // The original arc ends at angle π, point (-1, 0); setting the copy's end point to (0, 1)
        // turns its end angle into π/2.
        final ArcCircle2D arcCopy = arc.clone();
        arcCopy.setSecondPoint(pt(0, 1));
        assertEquals(Math.PI, arc.getAngleEnd(), EPS);
        assertEquals(pt(-1, 0), arc.getSecondPoint());
        assertEquals(Math.PI / 2, arcCopy.getAngleEnd(), EPS);

        final ArcEllipse2D arcEllipse = new ArcEllipse2D(pt(0, 0), 5, 3, 0, Math.PI, 0);
        // With semi-axes 5 and 3, the original still ends at (-5, 0), and its middle point stays
        // near (0, 3), within 1e-3.
        final ArcEllipse2D arcEllipseCopy = arcEllipse.clone();
        arcEllipseCopy.setSecondPoint(pt(0, 3));
        assertEquals(pt(-5, 0), arcEllipse.getSecondPoint());
        assertEquals(Math.PI / 2, arcEllipseCopy.getAngleEnd(), EPS);
        assertEquals(0.0, arcEllipse.getMiddlePoint().distance(pt(0, 3)), 1e-3);

        final StraightLine2D line = new StraightLine2D(pt(0, 0), pt(1, 0));
        // The copy keeps its horizontal direction but passes through (0, 5), so (3, 0) is 5 from
        // it and still lies on the original.
        final StraightLine2D lineCopy = line.clone();
        lineCopy.setPoint(pt(0, 5));
        assertEquals(5.0, lineCopy.distance(pt(3, 0)), EPS);
        assertEquals(0.0, line.distance(pt(3, 0)), EPS);

        final HalfStraightLine2D half = new HalfStraightLine2D(pt(0, 0), new Vector2D(1, 0));
        final HalfStraightLine2D halfCopy = half.clone();
        halfCopy.setPoint(pt(0, 5));
        assertEquals(5.0, halfCopy.distance(pt(3, 0)), EPS);
        assertEquals(0.0, half.distance(pt(3, 0)), EPS);

        final Ellipse2D ellipse = new Ellipse2D(pt(0, 0), 5, 3, 0);
        // makePoint(0) gives the end of the 5 semi-axis, (15, 0) once the copy is centred on (10,
        // 0), and (18, 0) lies 3 beyond it.
        final Ellipse2D ellipseCopy = ellipse.clone();
        ellipseCopy.setCenter(pt(10, 0));
        assertEquals(0.0, ellipseCopy.makePoint(0).distance(pt(15, 0)), EPS);
        assertEquals(3.0, ellipseCopy.distance(pt(18, 0)), EPS);
        assertEquals(0.0, ellipse.makePoint(0).distance(pt(5, 0)), EPS);

        final Rectangle2D rectangle = new Rectangle2D(0, 10, 20, 10);
        final Rectangle2D rectangleCopy = rectangle.clone();
        // The corner is changed in place, so the copy must hold its own point object, and the
        // object behind getObjTechnicalDistance must follow each rectangle's own corner.
        rectangleCopy.getPt1().setAbscisse(-5);
        assertNotSame(rectangle.getPt1(), rectangleCopy.getPt1());
        assertEquals(0.0, rectangle.getPt1().getAbscisse(), EPS);
        assertEquals(pt(-5, 10), rectangleCopy.getObjTechnicalDistance().getObj().getPt1());
        assertEquals(pt(0, 10), rectangle.getObjTechnicalDistance().getObj().getPt1());

        // Two sides of the triangle (0, 0), (4, 0), (4, 3); only the copy gets the closing side,
        // giving area 4 × 3 / 2 = 6, while the open original keeps 2 sides and surface 0.
        final ExtremityLineList<AbstractExtremityLine<?>> sides = new ExtremityLineList<>();
        sides.add(new Segment2D(pt(0, 0), pt(4, 0)));
        sides.add(new Segment2D(pt(4, 0), pt(4, 3)));
        final CloseLine2D contour = new CloseLine2D(sides);
        final CloseLine2D contourCopy = contour.clone();
        contourCopy.add(new Segment2D(pt(4, 3), pt(0, 0)));
        assertEquals(2, contour.getListElem().size());
        assertEquals(6.0, contourCopy.getSurface(), EPS);
        assertEquals(0.0, contour.getSurface(), EPS);

        final Surface2D surface = new Surface2D(contour);
        // The surface's clone must copy its contour as well: closing the copy's contour leaves the
        // original contour with 2 sides.
        final Surface2D surfaceCopy = surface.clone();
        ((CloseLine2D) surfaceCopy.getCloseLine()).add(new Segment2D(pt(4, 3), pt(0, 0)));
        assertEquals(6.0, surfaceCopy.getSurface(), EPS);
        assertEquals(2, ((CloseLine2D) surface.getCloseLine()).getListElem().size());
    }
}
