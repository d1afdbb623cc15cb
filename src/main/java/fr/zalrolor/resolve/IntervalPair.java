package fr.zalrolor.resolve;

/**
 * Pair of intervals.
 */
final class IntervalPair {
    /**
     * Interval one.
     */
    private Interval intervalOne;
    /**
     * Inteval two.
     */
    private Interval intervalTwo;

    /**
     * Constructor.
     */
    public IntervalPair() {
        // Both intervals stay null until set, so getIntervalOne and getIntervalTwo may return
        // null.
        super();
        this.intervalOne = null;
        this.intervalTwo = null;
    }

    /**
     * Interval one.
     * @return Interval one
     */
    public Interval getIntervalOne() {
        return this.intervalOne;
    }

    /**
     * Interval two.
     * @return Interval two
     */
    public Interval getIntervalTwo() {
        return this.intervalTwo;
    }

    /**
     * Interval one.
     * @param intervalOne Interval one
     */
    public void setIntervalOne(final Interval intervalOne) {
        this.intervalOne = intervalOne;
    }

    /**
     * Interval two.
     * @param intervalTwo Interval two
     */
    public void setIntervalTwo(final Interval intervalTwo) {
        this.intervalTwo = intervalTwo;
    }
}
