/*
 * Tests DataStruct, which gathers line elements into a graph keyed by point and joins equal ends
 * onto one shared Point2D object. It also tests ListMapSearch, a list of pairs that can be
 * searched and trimmed by either field.
 */
package fr.zalrolor.resolve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the point graph and of the two-way map.
 */
class DataStructTest {

    /**
     * A triangle with a dangling segment: shared ends are joined, and clear keeps only the closed part.
     *
     * @throws Exception never
     */
    @Test
    void triangleWithDanglingSegment() throws Exception {
        final Point2D a = new Point2D(0, 0);
        final Point2D b = new Point2D(4, 0);
        final Point2D c = new Point2D(0, 3);
        final Segment2D ab = new Segment2D(a, b);
        // bc, ca and tail get fresh points equal to b and a, so the test can check that equal ends
        // are joined.
        final Segment2D bc = new Segment2D(new Point2D(4, 0), c);
        final Segment2D ca = new Segment2D(c, new Point2D(0, 0));
        final Segment2D tail = new Segment2D(new Point2D(4, 0), new Point2D(9, 9));
        final DataStruct data = new DataStruct();
        // addElement returns the number of new points: ab adds a and b, while bc adds only c.
        assertEquals(2, data.addElement(ab));
        assertEquals(1, data.addElement(bc));
        // After adding bc, its first end is the existing b object, not the fresh point it was
        // built with.
        assertSame(b, bc.getFirstPoint());
        // fillDataStruct adds several elements at once; ca's end becomes a, giving the points a,
        // b, c and (9, 9), and b carries ab, bc and tail.
        data.fillDataStruct(List.of(ca, tail));
        assertSame(a, ca.getSecondPoint());
        assertEquals(4, data.getPoints().size());
        assertEquals(3, data.getPoints().get(b).getElementList().size());
        assertEquals(4, data.getElemList().size());
        // clear drops the tail, whose far end has a single element; that point goes, and b keeps
        // only ab and bc.
        data.clear();
        assertEquals(new HashSet<>(List.of(ab, bc, ca)), new HashSet<>(data.getElemList()));
        assertEquals(3, data.getPtList().size());
        assertNull(data.getPoints().get(new Point2D(9, 9)));
        assertEquals(2, data.getPoints().get(b).getElementList().size());
    }

    /**
     * The two-way map finds and removes by either field, and its clone is apart.
     */
    @Test
    void listMapSearch() {
        final ListMapSearch<String, Integer> map = new ListMapSearch<>();
        map.add("one", 1);
        map.add("two", 2);
        map.add("three", 3);
        assertEquals(2, map.getFieldOne("two"));
        // The clone is taken before the removals, and the later asserts show it is not affected by
        // them.
        final ListMapSearch<String, Integer> copy = map.clone();
        assertEquals(2, map.removeFieldOne("two"));
        map.removeFieldTwo(3);
        // Removing a value that is absent leaves the map unchanged.
        map.removeFieldTwo(7);
        assertEquals(List.of("one"), map.getListFieldOne());
        assertEquals(List.of(1), map.getListFieldTwo());
        // A removed key is looked up as null.
        assertNull(map.getFieldOne("three"));
        assertEquals(List.of("one", "two", "three"), copy.getListFieldOne());
        assertEquals(3, copy.getFieldOne("three"));
        copy.clear();
        assertEquals(List.of(), copy.getListFieldTwo());
    }
}
