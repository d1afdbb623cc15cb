/*
 * Checks HalfStraightLine2D, an origin point with a director vector, on small integer cases. It
 * covers distance, membership, parallelism, equality, transforms, intersections, splitting, XML
 * saving and keys in StructDichotomySearch. Most cases start from east, the half-line from (1, 1)
 * toward +x.
 */
package fr.zalrolor.halfstraightline;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.dichotomy.StructDichotomySearch;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the half straight lines.
 */
class HalfStraightLine2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-9;

    /**
     * Builds a half-line.
     *
     * @param x  the origin abscissa
     * @param y  the origin ordinate
     * @param vx the vector abscissa
     * @param vy the vector ordinate
     *
     * @return the half-line
     *
     * @throws Exception never
     */
    private static HalfStraightLine2D half(final double x, final double y, final double vx, final double vy) throws Exception {
        // Vector components are passed as given; later asserts show that equality, hash code and
        // key ignore the vector's length.
        return new HalfStraightLine2D(pt(x, y), new Vector2D(vx, vy));
    }

    /**
     * Distance before and beside the origin, belongs, parallel, points.
     *
     * @throws Exception never
     */
    @Test
    void distanceBelongsAndParallel() throws Exception {
        final HalfStraightLine2D east = half(1, 1, 1, 0);
        // (5, 4) is ahead of the origin, so its distance is its height above y = 1, that is 3.
        assertEquals(3.0, east.distance(pt(5, 4)), EPS);
        // (-2, 5) is behind the origin, so the distance is to the origin itself: sqrt(3² + 4²) =
        // 5.
        assertEquals(5.0, east.distance(pt(-2, 5)), EPS);
        assertTrue(east.belongs(pt(9, 1)));
        // The origin belongs, but (0, 1), on the supporting line behind it, does not.
        assertTrue(east.belongs(pt(1, 1)));
        assertFalse(east.belongs(pt(0, 1)));
        assertTrue(east.isParallel(half(0, 0, -3, 0)));
        // Directions of different lengths but the same way give equal half-lines and equal hash
        // codes.
        assertEquals(half(0, 0, 1, 1), half(0, 0, 2, 2));
        assertEquals(half(0, 0, 1, 1).hashCode(), half(0, 0, 2, 2).hashCode());
        // A direction off by 1e-5 still counts as equal, and the hash codes must match too.
        assertEquals(half(0, 0, 1, 0), half(0, 0, 1, -1e-5));
        assertEquals(half(0, 0, 1, 0).hashCode(), half(0, 0, 1, -1e-5).hashCode());
        assertTrue(east.isParallel(new Segment2D(pt(0, 5), pt(2, 5))));
        assertFalse(east.isParallel(new StraightLine2D(pt(0, 0), pt(1, 1))));
        // The parallels at distance 2 come above first, then below.
        assertEquals(List.of(half(1, 3, 1, 0), half(1, -1, 1, 0)), east.makeParallel(2));
        final List<Point2D> points = new ArrayList<>();
        east.addPoints(points);
        assertEquals(List.of(pt(1, 1)), points);
    }

    /**
     * Translation, rotation about the origin point, homothety with a negative ratio, symmetry.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final HalfStraightLine2D east = half(1, 1, 1, 0);
        // Translating by (2, -1) moves the origin from (1, 1) to (3, 0) and keeps the direction.
        assertEquals(half(3, 0, 1, 0), east.translation(2, -1));
        // A quarter turn about its own origin keeps (1, 1) and turns (1, 0) into (0, 1); about (0,
        // 0) it moves the origin to (-1, 1).
        final HalfStraightLine2D north = east.rotate(pt(1, 1), Math.PI / 2);
        assertEquals(pt(1, 1), north.getPoint());
        assertEquals(0.0, north.getDirectorVector().getAbscisse(), EPS);
        assertEquals(1.0, north.getDirectorVector().getOrdonnee(), EPS);
        assertEquals(half(-1, 1, 0, 1), east.rotate(pt(0, 0), Math.PI / 2));
        // Ratio -1 sends (1, 1) to (-1, -1) and reverses the direction to -x.
        final HalfStraightLine2D back = east.homothety(pt(0, 0), -1);
        assertEquals(pt(-1, -1), back.getPoint());
        assertEquals(-1.0, back.getDirectorVector().getAbscisse(), EPS);
        assertEquals(half(2, 2, 1, 0), east.homothety(pt(0, 0), 2));
        assertEquals(half(1, -1, 1, 0), east.symetry(new StraightLine2D(pt(0, 0), pt(1, 0))));
    }

    /**
     * Intersections with half-lines, straight lines and segments, in front of and behind the origin.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final HalfStraightLine2D east = half(1, 1, 1, 0);
        // Pointing down from (4, 5), the other half-line reaches y = 1 at (4, 1), ahead of both
        // origins; pointing up, it never does.
        assertEquals(List.of(pt(4, 1)), east.intersection(half(4, 5, 0, -1), false));
        assertTrue(east.intersection(half(4, 5, 0, 1), false).isEmpty());
        // From (-4, 5) the crossing at x = -4 is behind east's origin, so nothing is found.
        assertTrue(east.intersection(half(-4, 5, 0, -1), false).isEmpty());
        // y = x - 1 meets y = 1 at x = 2; y = x + 1 meets it at x = 0, behind the origin.
        assertEquals(List.of(pt(2, 1)), east.intersection(new StraightLine2D(pt(0, -1), pt(1, 0)), false));
        assertTrue(east.intersection(new StraightLine2D(pt(0, 1), pt(-1, 0)), false).isEmpty());
        // The segment at x = 3 from y = 0 to 2 crosses y = 1; the one from 2 to 5 stops above it.
        assertEquals(List.of(pt(3, 1)), east.intersection(new Segment2D(pt(3, 0), pt(3, 2)), false));
        assertTrue(east.intersection(new Segment2D(pt(3, 2), pt(3, 5)), false).isEmpty());
    }

    /**
     * Split at points and by another line; XML save; keys in the sorted struct.
     *
     * @throws Exception never
     */
    @Test
    void splitSaveAndKey() throws Exception {
        final HalfStraightLine2D east = half(1, 1, 1, 0);
        // The split points are given out of order, yet the pieces come back ordered from the
        // origin: two segments, then a half-line from the farthest point.
        final List<? extends AbstractLine<?>> pieces = east.split(new ArrayList<>(List.of(pt(5, 1), pt(3, 1))));
        assertEquals(List.of(new Segment2D(pt(1, 1), pt(3, 1)), new Segment2D(pt(3, 1), pt(5, 1)), half(5, 1, 1, 0)), pieces);
        // Splitting at the origin alone yields no pieces.
        assertTrue(east.split(new ArrayList<>(List.of(pt(1, 1)))).isEmpty());
        // Cut by the vertical half-line at x = 2, east gives the segment up to (2, 1) and a
        // half-line from there.
        assertEquals(List.of(new Segment2D(pt(1, 1), pt(2, 1)), half(2, 1, 1, 0)),
                east.split(half(2, 0, 0, 1), false).getObjOne().getToCreate());

        // The list already holds (0, 0) at index 0, so the appended origin gets index 1, which the
        // point attribute refers to.
        final List<Point2D> points = new ArrayList<>(List.of(pt(0, 0)));
        final Element element = TestShapes.save(east, points);
        assertEquals("half-straight-line", element.getTagName());
        assertEquals("1", element.getAttribute("point"));
        assertEquals("1.0", element.getAttribute("vector-valx"));
        assertEquals("0.0", element.getAttribute("vector-valy"));

        assertEquals(east.getKey(), half(1, 1, 5, 0).getKey());
        final StructDichotomySearch struct = new StructDichotomySearch();
        assertTrue(struct.add(0, east));
        assertTrue(struct.add(0, half(1, 1, -1, 0)));
        assertTrue(struct.add(0, half(0, 1, 1, 0)));
        // Same origin and direction as east, so add returns false and the struct keeps 3 elements.
        assertFalse(struct.add(0, half(1, 1, 3, 0)));
        assertEquals(3, struct.getElementList().size());
    }
}
