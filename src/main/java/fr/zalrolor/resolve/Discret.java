package fr.zalrolor.resolve;

import fr.zalrolor.point.Point2D;

/**
 * A discret
 */
final class Discret {
    /**
     * A point.
     */
    private Point2D point;

    /**
     * Distance for BEZER.
     */
    private double value;

    /**
     * Constructor.
     */
    public Discret() {
        // point stays null until setPoint is called, so getPoint callers must expect null.
        this.point = null;
        this.value = 0;
    }

    /**
     * A point.
     * @return A point.
     */
    public Point2D getPoint() {
        return this.point;
    }

    /**
     * Distance for BEZER.
     * @return Distance for BEZER.
     */
    public double getValue() {
        return this.value;
    }

    /**
     * A point.
     * @param ipPointPoint A point.
     */
    public void setPoint(final Point2D ipPointPoint) {
        this.point = ipPointPoint;
    }

    /**
     * Distance for BEZER.
     * @param ipValueDbl Distance for BEZER.
     */
    public void setValue(final double ipValueDbl) {
        this.value = ipValueDbl;
    }
}
