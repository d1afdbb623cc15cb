/*
 * Builds a radius-5 circle at the origin and a horizontal segment, then prints where they cross.
 * It then closes three segments into a right triangle and prints the triangle's area, its
 * perimeter and its distance to an outside point.
 */
import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

/**
 * Builds a few shapes and prints computed results.
 */
public final class Example {

    /**
     * Hidden constructor.
     */
    private Example() {
    }

    /**
     * Runs the example.
     *
     * @param args unused
     *
     * @throws Exception if a shape cannot be built
     */
    public static void main(final String[] args) throws Exception {
        final Circle2D circle = new Circle2D(new Point2D(0, 0), 5);
        // The line y = 3 meets the circle where x² = 25 − 9, at x = −4 and x = 4, both within the
        // segment's span from −10 to 10.
        final Segment2D segment = new Segment2D(new Point2D(-10, 3), new Point2D(10, 3));
        // With false, tangent points and points outside the finite parts are dropped.
        for (final Point2D point : segment.intersection(circle, false)) {
            System.out.println("segment cut by the circle at (" + point.getAbscisse() + ", " + point.getOrdonnee() + ")");
        }
        final Point2D a = new Point2D(0, 0);
        final Point2D b = new Point2D(4, 0);
        final Point2D c = new Point2D(4, 3);
        // Sides go a→b→c→a, so each starts where the previous ends; legs 4 and 3 give area 6,
        // perimeter 12.
        final ExtremityLineList<AbstractExtremityLine<?>> sides = new ExtremityLineList<>();
        sides.add(new Segment2D(a, b));
        sides.add(new Segment2D(b, c));
        sides.add(new Segment2D(c, a));
        final CloseLine2D triangle = new CloseLine2D(sides);
        System.out.println("triangle area " + triangle.getSurface() + ", perimeter " + triangle.getPerimetre());
        // The triangle's nearest point to (8, 0) is vertex b, 4 units away.
        System.out.println("distance from (8, 0) to the triangle " + triangle.distance(new Point2D(8, 0)));
    }
}
