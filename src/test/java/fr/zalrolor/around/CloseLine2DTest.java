/*
 * Checks closed contours made of segments and arcs: which candidate lines lie inside, distances,
 * areas, perimeters, barycentres, transforms, intersections and XML saving. Contours come from the
 * polygon helper, from a list of sides handed to the constructor, or from sides added one by one
 * to an empty contour. Most cases use the 10 by 10 square from (0, 0) to (10, 10) or the right
 * triangle (0, 0), (4, 0), (4, 3).
 */
package fr.zalrolor.around;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.list.LineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the closed contours.
 */
class CloseLine2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-6;

    /**
     * Builds a closed contour of segments through points.
     *
     * @param coords the coordinates x0, y0, x1, y1...
     *
     * @return the closed contour
     *
     * @throws Exception never
     */
    static CloseLine2D polygon(final double... coords) throws Exception {
        // Side i joins point i to point i + 1, and the modulo sends the last point back to point 0
        // to close the contour; an odd trailing coordinate is dropped by the integer division.
        final ExtremityLineList<AbstractExtremityLine<?>> sides = new ExtremityLineList<>();
        final int nb = coords.length / 2;
        for (int i = 0; i < nb; i++) {
            final int next = (i + 1) % nb;
            sides.add(new Segment2D(new Point2D(coords[2 * i], coords[2 * i + 1]),
                    new Point2D(coords[2 * next], coords[2 * next + 1])));
        }
        return new CloseLine2D(sides);
    }

    /**
     * The elements inside a square come back, in order, from the parallel blocks.
     *
     * @throws Exception never
     */
    @Test
    void getElementInsideKeepsTheInnerSegments() throws Exception {
        final CloseLine2D square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
        final List<AbstractLine<?>> candidates = new ArrayList<>();
        final List<AbstractLine<?>> expected = new ArrayList<>();
        // Forty short segments from (x, 2) to (x + 0.4, 3), with x going from -14.5 to 24.5 in
        // steps of 1; only x = 0.5 to 9.5 lie wholly inside the square, ten of them.
        for (int i = 0; i < 40; i++) {
            final double x = i - 14.5;
            final Segment2D segment = new Segment2D(new Point2D(x, 2), new Point2D(x + 0.4, 3));
            candidates.add(segment);
            if (x > 0 && x + 0.4 < 10) {
                expected.add(segment);
            }
        }
        final LineList<AbstractLine<?>> inside = square.getElementInside(candidates);
        assertEquals(10, inside.size());
        // The result keeps the candidates' order: the first kept segment starts at x = 0.5 and the
        // tenth at x = 9.5.
        assertEquals(expected, inside);
        assertEquals(0.5, ((Segment2D) inside.get(0)).getFirstPoint().getAbscisse(), EPS);
        assertEquals(9.5, ((Segment2D) inside.get(9)).getFirstPoint().getAbscisse(), EPS);
        // No candidates give an empty result.
        assertEquals(0, square.getElementInside(new ArrayList<>()).size());
        // A side of the square itself is not counted as inside, and the call leaves the candidate
        // list at 41 entries.
        candidates.add(square.getListElem().get(0));
        assertEquals(10, square.getElementInside(candidates).size());
        assertEquals(41, candidates.size());
    }

    /**
     * The distance goes to the nearest side outside, and is 0 inside.
     *
     * @throws Exception never
     */
    @Test
    void distanceToTheNearestSide() throws Exception {
        final CloseLine2D square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
        // From (13, 14) the nearest point is the corner (10, 10), at √(9 + 16) = 5; (5, -3) is 3
        // below the bottom side; an inner point gives 0.
        assertEquals(5.0, square.distance(new Point2D(13, 14)), EPS);
        assertEquals(3.0, square.distance(new Point2D(5, -3)), EPS);
        assertEquals(0.0, square.distance(new Point2D(5, 5)), EPS);
    }

    /**
     * A translated contour has moved sides and box, and the same area.
     *
     * @throws Exception never
     */
    @Test
    void translationMovesEachSide() throws Exception {
        final CloseLine2D square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
        // Moving by (5, -2) shifts the box to x 5..15 and y -2..8 and the first side to start at
        // (5, -2), keeps the area at 100, and leaves the original square where it was.
        final CloseLine2D moved = square.translation(5, -2);
        assertEquals(new Point2D(5, 8), moved.getClipping().getPointTopLeft());
        assertEquals(new Point2D(15, -2), moved.getClipping().getPointBottomRight());
        assertEquals(new Point2D(5, -2), moved.getListElem().get(0).getFirstPoint());
        assertEquals(100.0, moved.getSurface(), EPS);
        assertEquals(new Point2D(0, 0), square.getListElem().get(0).getFirstPoint());
    }

    /**
     * A half disc of a segment and an arc: areas, perimeter, barycentre, inside and outside; a lens closed by a short arc.
     *
     * @throws Exception never
     */
    @Test
    void measuresWithAnArc() throws Exception {
        // Half disc of radius 2: the diameter and the upper arc.
        final ExtremityLineList<AbstractExtremityLine<?>> sides = new ExtremityLineList<>();
        sides.add(new Segment2D(new Point2D(-2, 0), new Point2D(2, 0)));
        sides.add(new ArcCircle2D(new Point2D(0, 0), 2, 0, Math.PI));
        final CloseLine2D halfDisc = new CloseLine2D(sides);
        // The real area is half of π·2² = 2π; getSurface matches the arc replaced by ten equal
        // chords, that is ten triangles from the centre, each ½·2²·sin(π/10), giving 20·sin(π/10).
        assertEquals(2 * Math.PI, halfDisc.getSurfaceReal(), 0.01);
        assertEquals(20 * Math.sin(Math.PI / 10), halfDisc.getSurface(), EPS);
        // The perimeter is the diameter 4 plus the arc 2π; the barycentre lies on x = 0 at height
        // 4r/(3π) = 8/(3π).
        assertEquals(4 + 2 * Math.PI, halfDisc.getPerimetre(), 0.01);
        assertEquals(0.0, halfDisc.getBarycentre().getAbscisse(), EPS);
        assertEquals(8 / (3 * Math.PI), halfDisc.getBarycentre().getOrdonnee(), 1e-3);
        // (0, 1) is inside; (0, -1) below the diameter and (0, 3) above the arc are outside, and
        // (0, 5) is 5 − 2 = 3 from the top of the arc.
        assertTrue(halfDisc.inside(new Point2D(0, 1)));
        assertTrue(halfDisc.outside(new Point2D(0, -1)));
        assertTrue(halfDisc.outside(new Point2D(0, 3)));
        assertEquals(3.0, halfDisc.distance(new Point2D(0, 5)), EPS);
        // A circle of radius 0.5 at (0, 0.8) spans y 0.3..1.3 and fits; at (0, 0.3) it dips to
        // -0.2, under the diameter.
        assertTrue(halfDisc.insideCircle(new Circle2D(new Point2D(0, 0.8), 0.5)));
        assertFalse(halfDisc.insideCircle(new Circle2D(new Point2D(0, 0.3), 0.5)));
        // The arc side meets the x axis at its own ends, returned with flag true from the first
        // end to the second.
        assertEquals(List.of(new Point2D(2, 0), new Point2D(-2, 0)),
                halfDisc.getListElem().get(1).intersection(new StraightLine2D(new Point2D(0, 0), new Point2D(1, 0)), true));
        // A thin lens: an arc of radius 10 over -0.015..0.015 closed by its chord, written from
        // the second end back to the first.
        final ArcCircle2D shortArc = new ArcCircle2D(new Point2D(0, 0), 10, -0.015, 0.015);
        final ExtremityLineList<AbstractExtremityLine<?>> lensSides = new ExtremityLineList<>();
        lensSides.add(shortArc);
        lensSides.add(new Segment2D(shortArc.getSecondPoint(), shortArc.getFirstPoint()));
        final CloseLine2D lens = new CloseLine2D(lensSides);
        // The perimeter is the arc 10 × 0.03 = 0.3 plus the chord 2·10·sin 0.015; the area is the
        // circular segment ½·10²·(0.03 − sin 0.03); the lens spans x from 10·cos 0.015 ≈ 9.9989 to
        // 10, so its barycentre is expected near 10.
        assertEquals(0.3 + 20 * Math.sin(0.015), lens.getPerimetre(), 1e-4);
        assertEquals(50 * (0.03 - Math.sin(0.03)), lens.getSurfaceReal(), 1e-4);
        assertEquals(10.0, lens.getBarycentre().getAbscisse(), 1e-3);
    }

    /**
     * A contour built side by side has a key, and its area follows the added sides.
     *
     * @throws Exception never
     */
    @Test
    void buildWithAdd() throws Exception {
        // Built side by side from an empty contour; with two of the three sides the expected area
        // is still 0.
        final CloseLine2D triangle = new CloseLine2D();
        triangle.add(new Segment2D(new Point2D(0, 0), new Point2D(4, 0)));
        triangle.add(new Segment2D(new Point2D(4, 0), new Point2D(4, 3)));
        assertEquals(0.0, triangle.getSurface(), EPS);
        triangle.add(new Segment2D(new Point2D(4, 3), new Point2D(0, 0)));
        // Once closed, the area is ½·4·3 = 6 and the perimeter 4 + 3 + 5 = 12.
        assertEquals(6.0, triangle.getSurface(), EPS);
        assertEquals(12.0, triangle.getPerimetre(), EPS);
        // compareTo gives 0 against the same triangle built by polygon and a non-zero value
        // against a larger one.
        assertEquals(0, triangle.compareTo(polygon(0, 0, 4, 0, 4, 3)));
        assertTrue(triangle.compareTo(polygon(0, 0, 5, 0, 5, 3)) != 0);
        assertEquals(new Point2D(4, 3), triangle.getClipping().getPointTopRight());
    }

    /**
     * The points list follows the contour when a side runs backwards.
     *
     * @throws Exception never
     */
    @Test
    void pointsWhenASideRunsBackwards() throws Exception {
        final ExtremityLineList<AbstractExtremityLine<?>> sides = new ExtremityLineList<>();
        // The second side is written from (0, 10) to (10, 10), against the way the contour runs
        // from (10, 10) to (0, 10).
        sides.add(new Segment2D(new Point2D(10, 0), new Point2D(10, 10)));
        sides.add(new Segment2D(new Point2D(0, 10), new Point2D(10, 10)));
        sides.add(new Segment2D(new Point2D(0, 10), new Point2D(0, 0)));
        sides.add(new Segment2D(new Point2D(0, 0), new Point2D(10, 0)));
        final CloseLine2D square = new CloseLine2D(sides);
        // The points still follow the contour, starting at the first side's far end (10, 10); area
        // 100 and barycentre (5, 5) come out as for a square given in order.
        assertEquals(List.of(new Point2D(10, 10), new Point2D(0, 10), new Point2D(0, 0), new Point2D(10, 0)),
                square.makePointsList(1));
        assertEquals(100.0, square.getSurface(), EPS);
        assertEquals(new Point2D(5, 5), square.getBarycentre());
        assertTrue(square.inside(new Point2D(9, 1)));
    }

    /**
     * Intersections with a segment, a circle and another contour.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final CloseLine2D square = polygon(0, 0, 10, 0, 10, 10, 0, 10);
        // The line y = 5 crosses the left and right sides at (0, 5) and (10, 5); sets are compared
        // because the order is not asserted.
        assertEquals(new HashSet<>(List.of(new Point2D(0, 5), new Point2D(10, 5))),
                new HashSet<>(square.intersection(new Segment2D(new Point2D(-5, 5), new Point2D(15, 5)), false)));
        // The circle at (14, 5) of radius √17 meets x = 10 where 16 + (y − 5)² = 17, so at y = 4
        // and y = 6.
        assertEquals(new HashSet<>(List.of(new Point2D(10, 4), new Point2D(10, 6))),
                new HashSet<>(square.intersection(new Circle2D(new Point2D(14, 5), Math.sqrt(17)), false)));
        // The square shifted by (5, 5) crosses this one where x = 10 meets y = 5 and where y = 10
        // meets x = 5; a far triangle gives nothing.
        final CloseLine2D other = polygon(5, 5, 15, 5, 15, 15, 5, 15);
        assertEquals(new HashSet<>(List.of(new Point2D(5, 10), new Point2D(10, 5))),
                new HashSet<>(square.intersection(other, false)));
        assertTrue(square.intersection(polygon(20, 20, 30, 20, 30, 30), false).isEmpty());
    }

    /**
     * Rotation, homothety and symmetry; XML save of the sides.
     *
     * @throws Exception never
     */
    @Test
    void transformsAndSave() throws Exception {
        final CloseLine2D triangle = polygon(0, 0, 4, 0, 4, 3);
        // A quarter turn sends the first side's end (4, 0) to (0, 4) and keeps the area 6;
        // doubling multiplies the area by 4, to 24; mirroring in the x axis sends (4, 3) to (4,
        // -3).
        final CloseLine2D turned = triangle.rotate(new Point2D(0, 0), Math.PI / 2);
        assertEquals(new Point2D(0, 4), turned.getListElem().get(0).getSecondPoint());
        assertEquals(6.0, turned.getSurface(), EPS);
        assertEquals(24.0, triangle.homothety(new Point2D(0, 0), 2).getSurface(), EPS);
        final CloseLine2D mirrored = triangle.symetry(new StraightLine2D(new Point2D(0, 0), new Point2D(1, 0)));
        assertEquals(new Point2D(4, -3), mirrored.getListElem().get(1).getSecondPoint());
        // One child element per side; the second side's attributes 1 and 2 hold only if its start
        // (4, 0), already stored at index 1 by the first side, is reused rather than appended
        // again, with (4, 3) added at 2.
        final List<Point2D> points = new ArrayList<>();
        final Element element = TestShapes.save(triangle, points);
        assertEquals("close-line", element.getTagName());
        assertEquals(3, element.getChildNodes().getLength());
        final Element second = (Element) element.getChildNodes().item(1);
        assertEquals("segment", second.getTagName());
        assertEquals("1", second.getAttribute("point-1"));
        assertEquals("2", second.getAttribute("point-2"));
    }
}
