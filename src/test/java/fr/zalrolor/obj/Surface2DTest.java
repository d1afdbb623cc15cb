/*
 * Tests a surface made of one outer closed contour plus a list of inner closed contours that act
 * as holes. It checks the surface's measures, its distance to points, its ordering by area, its
 * four transforms and its XML save. Most tests start from holed(), a 10-by-10 square with a 2-by-2
 * square hole. Both squares come from square(), which chains four segments into a closed line.
 * Holes are added by changing the list that getLinesClosesInside returns, or replaced through
 * setLinesClosesInside, after the surface is built.
 */
package fr.zalrolor.obj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tests of the surfaces with holes.
 */
class Surface2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * Builds the axis-aligned square contour from a corner and a side.
     *
     * @param x    the lower left abscissa
     * @param y    the lower left ordinate
     * @param side the side
     *
     * @return the closed contour
     *
     * @throws Exception never
     */
    private static CloseLine2D square(final double x, final double y, final double side) throws Exception {
        // The corners run counter-clockwise from the lower left; each side starts where the
        // previous one ends, and the last side closes back on a.
        final Point2D a = new Point2D(x, y);
        final Point2D b = new Point2D(x + side, y);
        final Point2D c = new Point2D(x + side, y + side);
        final Point2D d = new Point2D(x, y + side);
        final ExtremityLineList<AbstractExtremityLine<?>> sides = new ExtremityLineList<>();
        sides.add(new Segment2D(a, b));
        sides.add(new Segment2D(b, c));
        sides.add(new Segment2D(c, d));
        sides.add(new Segment2D(d, a));
        return new CloseLine2D(sides);
    }

    /**
     * The square 0..10 with the square hole 1..3.
     *
     * @return the surface
     *
     * @throws Exception never
     */
    private static Surface2D holed() throws Exception {
        final Surface2D surface = new Surface2D(square(0, 0, 10));
        // The areas of 96 asserted in measures() show that this list is the one the surface uses,
        // not a copy.
        surface.getLinesClosesInside().add(square(1, 1, 2));
        return surface;
    }

    /**
     * Areas with and without islands, perimeter, barycentres.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        final Surface2D surface = holed();
        // getSurface counts the outer square alone (10 * 10 = 100), while the two island variants
        // take off the hole (100 - 2 * 2 = 96).
        assertEquals(100.0, surface.getSurface(), EPS);
        assertEquals(96.0, surface.getSurfaceLessIsland(), EPS);
        assertEquals(96.0, surface.getSurfaceRealLessIsland(), EPS);
        // Only the outer contour counts in the perimeter: 4 * 10 = 40, without the hole's 8.
        assertEquals(40.0, surface.getPerimetre(), EPS);
        // The plain barycentre is the centre of the outer square, whatever holes there are.
        assertEquals(new Point2D(5, 5), surface.getBarycentre());
        final Point2D complex = surface.getBarycentreComplex();
        // The complex barycentre weights by area: the outer moment 100 * 5 = 500, minus the hole's
        // 4 * 2 = 8 (hole centre at 2), over the remaining 96 gives about 5.125 on each axis.
        assertEquals((500 - 8) / 96.0, complex.getAbscisse(), EPS);
        assertEquals((500 - 8) / 96.0, complex.getOrdonnee(), EPS);
        // Eight elements: four outer sides and four hole sides.
        assertEquals(8, surface.getElements().size());
        final CloseLineList<AbstractCloseLine<?>> bigHole = new CloseLineList<>();
        bigHole.add(square(1, 1, 4));
        // Replacing the holes with a 4-by-4 square brings the area to 100 - 16 = 84.
        surface.setLinesClosesInside(bigHole);
        assertEquals(84.0, surface.getSurfaceLessIsland(), EPS);
        assertEquals(84.0, surface.getSurfaceRealLessIsland(), EPS);
        // The clipping box follows the outer contour, so its bottom-right corner is (10, 0).
        assertEquals(new Point2D(10, 0), surface.getClipping().getPointBottomRight());
    }

    /**
     * Distance outside, inside the matter, and inside a contour, rectangle or circle hole.
     *
     * @throws Exception never
     */
    @Test
    void distance() throws Exception {
        final Surface2D surface = holed();
        // A point inside the hole is measured to the nearest hole edge: (2, 2) is 1 from each side
        // of 1..3, and (1.5, 2) is 0.5 from x = 1.
        assertEquals(1.0, surface.distance(new Point2D(2, 2)), EPS);
        assertEquals(0.5, surface.distance(new Point2D(1.5, 2)), EPS);
        // A point in the matter gets 0, and (13, 5) outside gets 3, its distance to the edge x =
        // 10.
        assertEquals(0.0, surface.distance(new Point2D(6, 6)), EPS);
        assertEquals(3.0, surface.distance(new Point2D(13, 5)), EPS);
        final Surface2D withRectangle = new Surface2D(square(0, 0, 10));
        // Rectangle2D(1, 3, 2, 2) spans x 1..3 and y 1..3, the same hole as before, so the
        // distance is again 1.
        withRectangle.getLinesClosesInside().add(new Rectangle2D(1, 3, 2, 2));
        assertEquals(1.0, withRectangle.distance(new Point2D(2, 2)), EPS);
        final Surface2D withCircle = new Surface2D(square(0, 0, 10));
        withCircle.getLinesClosesInside().add(new Circle2D(new Point2D(5, 5), 2));
        // The point is 0.5 from the circle's centre, so it is 2 - 0.5 = 1.5 from the circle.
        assertEquals(1.5, withCircle.distance(new Point2D(5, 5.5)), EPS);
    }

    /**
     * Surfaces compare by area, from fresh ones too; clones keep the area.
     *
     * @throws Exception never
     */
    @Test
    void compare() throws Exception {
        final Surface2D big = new Surface2D(square(0, 0, 10));
        final Surface2D small = new Surface2D(square(0, 0, 5));
        // compareTo gives the sign of the area difference: 100 against 25 gives 1.
        assertEquals(1, big.compareTo(small));
        assertEquals(-1, new Surface2D(square(0, 0, 5)).compareTo(new Surface2D(square(0, 0, 10))));
        // Same area at another place compares as 0.
        assertEquals(0, new Surface2D(square(3, 3, 5)).compareTo(small));
        assertTrue(new Surface2D(square(0, 0, 10)).hashCode() != new Surface2D(square(0, 0, 5)).hashCode());
        // A clone of the holed surface ties with the unholed 10-square, so the comparison uses the
        // outer area of 100, not 96.
        assertEquals(0, holed().clone().compareTo(big));
    }

    /**
     * Translation, rotation, homothety and symmetry move the outside and the holes.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final Surface2D surface = holed();
        // Each transform returns a new surface; after a shift of 10 the hole spans x 11..13, so
        // (12, 2) is 1 from its edges.
        final Surface2D moved = surface.translation(10, 0);
        assertEquals(new Point2D(20, 0), moved.getClipping().getPointBottomRight());
        assertEquals(1.0, moved.distance(new Point2D(12, 2)), EPS);
        // A half turn about the origin sends the hole to -3..-1 on both axes, centred on (-2, -2).
        final Surface2D turned = surface.rotate(new Point2D(0, 0), Math.PI);
        assertEquals(1.0, turned.distance(new Point2D(-2, -2)), EPS);
        final Surface2D doubled = surface.homothety(new Point2D(0, 0), 2);
        // Factor 2 multiplies areas by 4: 96 * 4 = 384.
        assertEquals(384.0, doubled.getSurfaceLessIsland(), EPS);
        // Mirroring in the y axis sends the hole to x -3..-1, so (-2, 2) is its centre.
        final Surface2D mirrored = surface.symetry(new StraightLine2D(new Point2D(0, 0), new Point2D(0, 1)));
        assertEquals(1.0, mirrored.distance(new Point2D(-2, 2)), EPS);
    }

    /**
     * XML save of the outside and of a rectangle hole.
     *
     * @throws Exception never
     */
    @Test
    void save() throws Exception {
        final Surface2D surface = new Surface2D(square(0, 0, 10));
        surface.getLinesClosesInside().add(new Rectangle2D(1, 3, 2, 2));
        // The outer contour's points come first; the hole's four corners follow from index 4, as
        // the asserted "4" and "7" show.
        final List<Point2D> points = new ArrayList<>();
        surface.getCloseLine().addPoints(points);
        surface.getLinesClosesInside().get(0).addPoints(points);
        // Each point's index is set to its list position, so the saved attributes can refer to the
        // points by number.
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setIndex(i);
        }
        final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final Element root = document.createElement("surface");
        // save appends under root a surface-outside element that holds a close-line, and the
        // rectangle hole as a separate rectangle element.
        surface.save(document, root, points);
        final Element outside = (Element) root.getElementsByTagName("surface-outside").item(0);
        assertEquals("close-line", ((Element) outside.getFirstChild()).getTagName());
        final Element hole = (Element) root.getElementsByTagName("rectangle").item(0);
        assertEquals("4", hole.getAttribute("point-1"));
        assertEquals("7", hole.getAttribute("point-4"));
    }
}
