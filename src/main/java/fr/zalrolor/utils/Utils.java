package fr.zalrolor.utils;

/**
 * Rounding tools.
 */
public final class Utils {

    /**
     * The default rounding factor.
     */
    private static final double DEFAULT_FACTOR = 1_000.0;

    /**
     * Hidden constructor.
     */
    private Utils() {
    }

    /**
     * Rounds a value to the nearest multiple of 1 / DEFAULT_FACTOR.
     *
     * @param value the value
     *
     * @return the rounded value
     */
    public static double floor(final double value) {
        return floor(value, DEFAULT_FACTOR);
    }

    /**
     * Rounds a value to the nearest multiple of 1 / factor.
     *
     * @param value  the value
     * @param factor the factor
     *
     * @return the rounded value, never -0.0
     */
    public static double floor(final double value, final double factor) {
        // Math.rint rounds ties to the even neighbour: value 1.25 with factor 2 gives 2.5, then
        // 2.0, so the result is 1.0. Adding 0.0 turns -0.0 into 0.0.
        return Math.rint(value * factor) / factor + 0.0;
    }

    /**
     * Rounds a value to the nearest multiple of a precision.
     *
     * @param value     the value
     * @param precision the precision, the inverse of a whole number (1e-9 for example)
     *
     * @return the rounded value, never -0.0
     */
    public static double floorInv(final double value, final double precision) {
        // The factor is rounded to a whole number, so precision 1e-9 gives a factor of exactly 1e9
        // rather than the inexact result of 1.0 / 1e-9.
        return floor(value, Math.rint(1.0 / precision));
    }
}
