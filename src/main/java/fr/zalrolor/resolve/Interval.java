package fr.zalrolor.resolve;

import fr.zalrolor.point.Point2D;

/**
 * Interval: It's contain two discrets.
 */
final class Interval {
    /**
     * Discret one.
     */
    private Discret discretOne;
    /**
     * Discret two.
     */
    private Discret discretTwo;
    /**
     * Solution.
     */
    private Point2D solution;

    /**
     * Constructor.
     */
    public Interval() {
        // Both Discret ends and the solution stay null until their setters are called. Readers of
        // any getter must handle null.
        super();
        this.discretOne = null;
        this.discretTwo = null;
        this.solution = null;
    }

    /**
     * Discret one.
     * @return Discret one.
     */
    public Discret getDiscretOne() {
        return this.discretOne;
    }

    /**
     * Discret two.
     * @return Discret two.
     */
    public Discret getDiscretTwo() {
        return this.discretTwo;
    }

    /**
     * Solution.
     * @return Solution.
     */
    public Point2D getSolution() {
        return this.solution;
    }

    /**
     * Discret one.
     * @param discretOne Discret one.
     */
    public void setDiscretOne(final Discret discretOne) {
        this.discretOne = discretOne;
    }

    /**
     * Discret two.
     * @param discretTwo Discret two.
     */
    public void setDiscretTwo(final Discret discretTwo) {
        this.discretTwo = discretTwo;
    }

    /**
     * Solution.
     * @param solution Solution.
     */
    public void setSolution(final Point2D solution) {
        this.solution = solution;
    }
}
