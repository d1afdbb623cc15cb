package fr.zalrolor.resolve;

import fr.zalrolor.point.Point2D;

/**
 * A discret
 */
class DiscretMin implements Comparable<DiscretMin> {
    /**
     * Hash code.
     */
    private static final int HASH_CODE = 1000;

    /**
     * Plan point reference.
     */
    private Point2D ptRef;

    /**
     * Distance for BEZER.
     */
    private double value;

    /**
     * Distance with other point actived.
     */
    private double dist;

    /**
     * Constructor.
     */
    DiscretMin() {
        // ptRef starts null, and equals and hashCode dereference it, so setPoint must be called
        // before either is used.
        super();
        this.value = 0;
        this.dist = 0;
        this.ptRef = null;
    }

    @Override
    public int compareTo(final DiscretMin disRefPln) {
        // Ordering uses dist only. Two objects with the same dist but a different point or value
        // compare as 0 even though equals says they differ.
        return Double.compare(this.dist, disRefPln.dist);
    }

    @Override
    public boolean equals(final Object obj) {
        boolean res = this == obj;
        if (!res && (obj instanceof DiscretMin)) {
            final DiscretMin disRefPln = (DiscretMin) obj;
            res = Double.compare(this.dist, disRefPln.dist) == 0;
            // When the distances match, ptRef must not be null, or this throws
            // NullPointerException.
            res = res && this.ptRef.equals(disRefPln.ptRef);
            res = res && Double.compare(this.value, disRefPln.value) == 0;
        }
        return res;
    }

    /**
     * Distance with other point active.
     * @return Distance with other point active.
     */
    public double getDist() {
        return this.dist;
    }

    /**
     * Plan point reference.
     * @return Plan point reference.
     */
    public Point2D getPoint() {
        return this.ptRef;
    }

    /**
     * Distance for BEZER.
     * @return Distance for BEZER.
     */
    public double getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // dist * value * 1000 is truncated to an int and added to the point hash. For example,
        // dist 0.5 and value 2 add 1000, and products under 0.001 add nothing.
        return this.ptRef.hashCode() 
            + (int) (this.dist * this.value * HASH_CODE);
    }

    /**
     * Distance with other point actived.
     * @param discretDouble Distance with other point active.
     */
    public void setDist(final double discretDouble) {
        this.dist = discretDouble;
    }

    /**
     * Plan point reference.
     * @param point2D Plan point reference.
     */
    public void setPoint(final Point2D point2D) {
        this.ptRef = point2D;
    }

    /**
     * Distance for BEZER
     * @param discretDouble Distance for BEZER.
     */
    public void setValue(final double discretDouble) {
        this.value = discretDouble;
    }
}
