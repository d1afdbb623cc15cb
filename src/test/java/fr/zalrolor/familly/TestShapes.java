package fr.zalrolor.familly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

/**
 * Helpers shared by the shape tests.
 */
public final class TestShapes {

    /**
     * Tolerance of the numeric results.
     */
    private static final double EPS = 1e-3;

    /**
     * Hidden constructor.
     */
    private TestShapes() {
    }

    /**
     * Builds a point.
     *
     * @param x the abscissa
     * @param y the ordinate
     *
     * @return the point
     */
    public static Point2D pt(final double x, final double y) {
        return new Point2D(x, y);
    }

    /**
     * Saves a shape in a new XML document, after adding its points to the list and numbering the list.
     *
     * @param shape  the shape
     * @param points the points already there
     *
     * @return the element of the shape
     *
     * @throws ParserConfigurationException never
     */
    public static Element save(final AbstractLine<?> shape, final List<Point2D> points) throws ParserConfigurationException {
        // Points are appended and then numbered by their position, so the saved element can name
        // each point by this index.
        shape.addPoints(points);
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setIndex(i);
        }
        return shape.save(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(), points);
    }

    /**
     * Asserts that the computed points are the expected ones, in any order, within the tolerance.
     *
     * @param actual   the computed points
     * @param expected the expected coordinates x0, y0, x1, y1...
     */
    public static void assertPoints(final List<Point2D> actual, final double... expected) {
        // Checking the count first makes extra points fail as well. The expected values must come
        // as x, y pairs, since an odd count reads past the end of the array.
        assertEquals(expected.length / 2, actual.size(), String.valueOf(actual));
        for (int i = 0; i < expected.length; i += 2) {
            final Point2D point = new Point2D(expected[i], expected[i + 1]);
            // Each expected point needs some computed point closer than EPS, in any order.
            assertTrue(actual.stream().anyMatch(found -> found.distance(point) < EPS), "missing " + point);
        }
    }
}
