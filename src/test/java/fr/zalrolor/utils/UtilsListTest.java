/*
 * Checks that UtilsList adds to a list without duplicates, judged by point equality. add returns
 * true only when it appends, and addAll skips both points already present and repeats within the
 * incoming list, keeping first-seen order.
 */
package fr.zalrolor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.point.Point2D;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the list tools.
 */
class UtilsListTest {

    /**
     * The list tools add without duplicates.
     */
    @Test
    void listWithoutDuplicates() {
        final List<Point2D> points = new ArrayList<>(List.of(new Point2D(1, 1)));
        assertTrue(UtilsList.add(points, new Point2D(2, 2)));
        // (1, 1) is already present, so add returns false and leaves the list unchanged.
        assertFalse(UtilsList.add(points, new Point2D(1, 1)));
        UtilsList.addAll(points, new ArrayList<>(List.of(new Point2D(2, 2), new Point2D(3, 3), new Point2D(3, 3))));
        assertEquals(List.of(new Point2D(1, 1), new Point2D(2, 2), new Point2D(3, 3)), points);
    }
}
