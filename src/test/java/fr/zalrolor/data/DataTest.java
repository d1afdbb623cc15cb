package fr.zalrolor.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Tests of the function cache, the angle sort and the split data.
 */
class DataTest {

    /**
     * A cached function of its own.
     */
    private static final class Square extends AbstractFctCache {

        /**
         * The variable.
         */
        private double value;

        /**
         * The number of computations.
         */
        private int computed;

        /**
         * Computes the square.
         *
         * @return the square of the variable
         */
        @Override
        public double update() {
            this.computed++;
            return this.value * this.value;
        }
    }

    /**
     * The value is cached until the state changes; listeners are told once per change.
     */
    @Test
    void functionCache() {
        final Square square = new Square();
        // An array lets the lambda count while the reference stays effectively final.
        final int[] told = new int[1];
        square.addFctListener(() -> told[0]++);
        square.value = 3;
        assertEquals(9.0, square.eval(), 0.0);
        // The variable changes without updateFctState, so eval still returns the cached 9 and
        // update has run once.
        square.value = 4;
        assertEquals(9.0, square.eval(), 0.0);
        assertEquals(1, square.computed);
        square.updateFctState();
        // The second call, with the cache already stale, tells the listeners nothing more.
        square.updateFctState();
        assertEquals(1, told[0]);
        assertEquals(16.0, square.eval(), 0.0);
        assertEquals(2, square.computed);
    }

    /**
     * Points sort by their angle.
     */
    @Test
    void angleSort() {
        // The sort follows the angle, not the point: 0.5, 1.0, 2.0 gives (1,0), (-1,0), (0,1).
        final List<AngleSort> sorted = new ArrayList<>(List.of(new AngleSort(new Point2D(0, 1), 2.0),
                new AngleSort(new Point2D(1, 0), 0.5), new AngleSort(new Point2D(-1, 0), 1.0)));
        Collections.sort(sorted);
        assertEquals(new Point2D(1, 0), sorted.get(0).getPoint());
        assertEquals(new Point2D(0, 1), sorted.get(2).getPoint());
        assertEquals(new AngleSort(new Point2D(1, 0), 0.5), sorted.get(0));
    }

    /**
     * A segment split by a circle gives the pieces to create and itself to remove; nothing when they do not meet.
     *
     * @throws Exception never
     */
    @Test
    void splitData() throws Exception {
        final Segment2D segment = new Segment2D(new Point2D(-10, 0), new Point2D(10, 0));
        // The circle of radius 5 crosses the segment at (-5,0) and (5,0), giving three pieces.
        final SplitDataGen cut = segment.split(new Circle2D(new Point2D(0, 0), 5), false);
        assertEquals(List.of(new Segment2D(new Point2D(-10, 0), new Point2D(-5, 0)),
                new Segment2D(new Point2D(-5, 0), new Point2D(5, 0)), new Segment2D(new Point2D(5, 0), new Point2D(10, 0))),
                cut.getObjOne().getToCreate());
        assertEquals(List.of(segment), cut.getObjOne().getToRemove());
        // The circle centred at (0,20) spans y from 15 to 25 and misses y = 0, so both lists stay
        // empty.
        final SplitDataGen none = segment.split(new Circle2D(new Point2D(0, 20), 5), false);
        assertTrue(none.getObjOne().getToCreate().isEmpty());
        assertTrue(none.getObjOne().getToRemove().isEmpty());
    }
}
