/*
 * Tests segments: their ends, middle, length, angle, clip box, point and segment lists, distance,
 * belongs, parallel tests, transforms, intersections with segments, lines and half-lines,
 * splitting, and XML save. Segments compare equal whichever way they run. Coincident ends throw
 * NullVector2DException.
 */
package fr.zalrolor.segment;

import static fr.zalrolor.familly.TestShapes.pt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.data.SplitDataGen;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.familly.TestShapes;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Tests of the segments.
 */
class Segment2DTest {

    /**
     * Tolerance of the computed values.
     */
    private static final double EPS = 1e-9;

    /**
     * Builds a segment.
     *
     * @param x1 first abscissa
     * @param y1 first ordinate
     * @param x2 second abscissa
     * @param y2 second ordinate
     *
     * @return the segment
     *
     * @throws NullVector2DException never
     */
    private static Segment2D seg(final double x1, final double y1, final double x2, final double y2)
            throws NullVector2DException {
        return new Segment2D(pt(x1, y1), pt(x2, y2));
    }

    /**
     * Ends, middle, length, clipping box, point and segment lists; coincident ends refused.
     *
     * @throws Exception never
     */
    @Test
    void measures() throws Exception {
        // From (4, 5) to (1, 1) the vector is (-3, -4): length 5, middle (2.5, 3).
        final Segment2D segment = seg(4, 5, 1, 1);
        assertEquals(pt(4, 5), segment.getFirstPoint());
        assertEquals(pt(1, 1), segment.getNextPoint(pt(4, 5)));
        assertEquals(pt(2.5, 3), segment.getMiddlePoint());
        assertEquals(5.0, segment.length(), EPS);
        // The angle is kept in [0, 2π), so atan2's negative value for (-3, -4) gets 2π added.
        assertEquals(Math.atan2(-4, -3) + 2 * Math.PI, segment.getAngle(), EPS);
        final RectangleClip2D clip = segment.getClipping();
        // The clip box takes the min and max of each coordinate: top-left (1, 5), bottom-right (4,
        // 1).
        assertEquals(pt(1, 5), clip.getPointTopLeft());
        assertEquals(pt(4, 1), clip.getPointBottomRight());
        assertEquals(pt(1, 1), segment.getPointBottomLeft());
        // The point and segment lists start from the lower-left end (1, 1), whichever end the
        // segment was built from.
        assertEquals(List.of(pt(1, 1), pt(4, 5)), segment.getPointList(3, false));
        assertEquals(List.of(seg(1, 1, 4, 5)), segment.getSegmentList(3, false));
        assertEquals(pt(1, 1), segment.getRealSegmentList(false).get(0).getFirstPoint());
        // Equality ignores direction.
        assertEquals(segment, seg(1, 1, 4, 5));
        assertThrows(NullVector2DException.class, () -> seg(1, 1, 1, 1));
    }

    /**
     * Distance to the inside and to the ends; belongs; parallel; points; parallel segments.
     *
     * @throws Exception never
     */
    @Test
    void distanceBelongsAndParallel() throws Exception {
        final Segment2D segment = seg(0, 0, 4, 0);
        // (2, 3) projects inside the segment, giving 3; (7, 4) and (-3, -4) are measured to the
        // nearest end, each at offset (3, 4), giving 5.
        assertEquals(3.0, segment.distance(pt(2, 3)), EPS);
        assertEquals(5.0, segment.distance(pt(7, 4)), EPS);
        assertEquals(5.0, segment.distance(pt(-3, -4)), EPS);
        // belongs includes the ends but not (5, 0), which is on the line past the end.
        assertTrue(segment.belongs(pt(3, 0)));
        assertTrue(segment.belongs(pt(4, 0)));
        assertFalse(segment.belongs(pt(5, 0)));
        // Parallel holds for either sense and for any line type; the half-line with direction (1,
        // 1) is not parallel.
        assertTrue(segment.isParallel(seg(0, 1, -5, 1)));
        assertTrue(segment.isParallel(new StraightLine2D(pt(0, 1), pt(1, 1))));
        assertFalse(segment.isParallel(new HalfStraightLine2D(pt(0, 1), new Vector2D(1, 1))));
        // Offsetting by 2 gives the segment above first, then the one below.
        assertEquals(List.of(seg(0, 2, 4, 2), seg(0, -2, 4, -2)), segment.makeParallel(2));
        final List<Point2D> points = new ArrayList<>(List.of(pt(4, 0)));
        // The end (4, 0), already in the list, is not added again; only (0, 0) is appended.
        segment.addPoints(points);
        assertEquals(List.of(pt(4, 0), pt(0, 0)), points);
    }

    /**
     * Translation, rotation, homothety and symmetry.
     *
     * @throws Exception never
     */
    @Test
    void transforms() throws Exception {
        final Segment2D segment = seg(0, 0, 4, 0);
        assertEquals(seg(1, 2, 5, 2), segment.translation(1, 2));
        final Segment2D turned = segment.rotate(pt(0, 0), Math.PI / 2);
        // A quarter turn about the origin takes (4, 0) to (0, 4).
        assertEquals(pt(0, 4), turned.getSecondPoint());
        // A factor of -2 takes (4, 0) to (-8, 0).
        assertEquals(pt(-8, 0), segment.homothety(pt(0, 0), -2).getSecondPoint());
        // Mirroring in x = 3 takes (4, 0) to (2, 0).
        assertEquals(pt(2, 0), segment.symetry(new StraightLine2D(pt(3, 0), pt(3, 1))).getSecondPoint());
    }

    /**
     * Crossing segments, touching ends with flag true and false, half-lines and straight lines.
     *
     * @throws Exception never
     */
    @Test
    void intersections() throws Exception {
        final Segment2D segment = seg(0, 0, 4, 0);
        // The crossing segment meets y = 0 at x = 1.
        assertEquals(List.of(pt(1, 0)), segment.intersection(seg(0, -1, 2, 1), false));
        assertTrue(segment.intersection(seg(5, -1, 5, 1), false).isEmpty());
        // A crossing at the end (4, 0) is kept with the flag true; the straight-line cases show
        // the flag false leaves it out.
        assertEquals(List.of(pt(4, 0)), segment.intersection(seg(4, -1, 4, 1), true));
        assertTrue(segment.intersection(new StraightLine2D(pt(4, -1), pt(4, 1)), false).isEmpty());
        assertEquals(List.of(pt(4, 0)), segment.intersection(new StraightLine2D(pt(4, -1), pt(4, 1)), true));
        // The half-line from (3, 5) downward hits (3, 0); the one pointing upward hits nothing.
        assertEquals(List.of(pt(3, 0)), segment.intersection(new HalfStraightLine2D(pt(3, 5), new Vector2D(0, -1)), false));
        assertTrue(segment.intersection(new HalfStraightLine2D(pt(3, 5), new Vector2D(0, 1)), false).isEmpty());
        // A direction with a 1e-17 x component still gives the crossing (2, 0).
        assertEquals(List.of(pt(2, 0)),
                segment.intersection(new HalfStraightLine2D(pt(2, 5), new Vector2D(1e-17, -1)), false));
        // Parallel segments give no point, even with the flag true.
        assertTrue(segment.intersection(seg(0, 1, 4, 1), true).isEmpty());
    }

    /**
     * Split at points and by another line; XML save refers to the indexed ends.
     *
     * @throws Exception never
     */
    @Test
    void splitAndSave() throws Exception {
        final Segment2D segment = seg(0, 0, 4, 0);
        // The pieces run from the first end whatever the order of the given points; the end (4, 0)
        // adds no piece, and splitting only at the start (0, 0) gives nothing.
        assertEquals(List.of(seg(0, 0, 1, 0), seg(1, 0, 3, 0), seg(3, 0, 4, 0)),
                segment.split(new ArrayList<>(List.of(pt(3, 0), pt(1, 0), pt(4, 0)))));
        assertTrue(segment.split(new ArrayList<>(List.of(pt(0, 0)))).isEmpty());
        // Splitting by a crossing segment lists the two pieces to create and the original to
        // remove; a segment that misses gives nothing to create.
        final SplitDataGen cut = segment.split(seg(2, -1, 2, 1), false);
        assertEquals(List.of(seg(0, 0, 2, 0), seg(2, 0, 4, 0)), cut.getObjOne().getToCreate());
        assertEquals(List.of(segment), cut.getObjOne().getToRemove());
        assertTrue(segment.split(seg(7, -1, 7, 1), false).getObjOne().getToCreate().isEmpty());

        final List<Point2D> points = new ArrayList<>();
        // The list already holds (9, 9) and (0, 0) before the save, and the end attributes read
        // positions 1 and 2.
        seg(9, 9, 0, 0).addPoints(points);
        final Element element = TestShapes.save(segment, points);
        assertEquals("segment", element.getTagName());
        assertEquals("1", element.getAttribute("point-1"));
        assertEquals("2", element.getAttribute("point-2"));
    }
}
