/*
 * Pairs a plane point with the extremity lines that end on it, so that points can be found by
 * dichotomy search on their abscissa and ordinate keys. Two DataPoints are equal when their points
 * are the same object or lie within a small tolerance of each other. A clone gets its own list
 * from the list's clone method but shares the same point.
 */
package fr.zalrolor.resolve;

import fr.zalrolor.dichotomy.IsDichotomySearch;
import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.UtilsList;

/**
 * Point with the elements ending on it.
 */
public class DataPoint
    implements IsDichotomySearch<DataPoint>, Cloneable {

    /**
     * PRECISION for compare.
     */
    private static final double PRECISION = 0.1;

    /**
     * Elements list.
     */
    private ExtremityLineList<AbstractExtremityLine<?>> 
        elementList = new ExtremityLineList<AbstractExtremityLine<?>>();

    /**
     * Point reference.
     */
    private Point2D pRef;

    /**
     * Constructor.
     * @param point Plan point.
     */
    public DataPoint(final Point2D point) {
        // The given point object itself is stored, not a copy.
        pRef = point;
    }

    /**
     * Add an element.
     * @param elementPln An element.
     */
    public final void addElement(
        final AbstractExtremityLine<?> elementPln) {
        UtilsList.add(elementList, elementPln);
    }

    /**
     * Clone object.
     * @return A clone object.
     */
    @Override
    public final DataPoint clone() {
        DataPoint res = null;
        try {
            res = (DataPoint) super.clone();
            // super.clone leaves both objects on one list field, so the clone's field is replaced
            // by the list's own clone.
            res.elementList = (ExtremityLineList<AbstractExtremityLine<?>>) this.elementList.clone();
            res.pRef = this.pRef;
        } catch (final CloneNotSupportedException ex) {
            throw new NeverHappendException(ex);
        }
        return res;
    }

    @Override
    public int compareTo(
        final DataPoint arg0) {
        return 0;
    }

    @Override
    public double distance(
        final Point2D point) {
        return 0;
    }

    @Override
    public final boolean equals(
        final Object obj) {
        boolean res = false;
        if (this == obj) {
            res = true;
        } else if (obj instanceof DataPoint) {
            res = treatEquals((DataPoint) obj);    
        }    
        return res;
    }

    /**
     * Element list.
     * @return Element list.
     */
    public final ExtremityLineList<AbstractExtremityLine<?>> getElementList() {
        // The live list is returned, so changes made through it change this DataPoint.
        return elementList;
    }

    @Override
    public KeysDichotomySearch getKeysList() {
        final KeysDichotomySearch res = new KeysDichotomySearch();
        // Keys are added abscissa first, then ordinate, which sets the order in which the search
        // compares them.
        res.add(Double.valueOf(pRef.getAbscisse()));
        res.add(Double.valueOf(pRef.getOrdonnee()));
        return res;
    }

    @Override
    public int getRank() {
        return 0;
    }

    /**
     * Point reference.
     * @return Point reference.
     */
    public Point2D getRef() {
        return pRef;
    }

    /**
     * A constant hash keeps points that are equal within the tolerance in the same bucket, since
     * their coordinates may differ.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public void setRank(
        final int rank) {
    }

    /**
     * Compare this to an other object.
     * @param pointPln Object to compare.
     * @return true if equal.
     */
    private boolean treatEquals(
        final DataPoint pointPln) {
        boolean res = true;
        // Same object means equal; otherwise the squared distance must be under PRECISION, i.e.
        // distance below about 0.316: (0,0) and (0.3,0) give 0.09, equal; (0.4,0) gives 0.16, not
        // equal.
        if (pointPln.pRef != pRef) {
            final double xDist = pointPln.pRef.getAbscisse() - pRef.getAbscisse();
            final double yDist = pointPln.pRef.getOrdonnee() - pRef.getOrdonnee();
            res = xDist * xDist + yDist * yDist < PRECISION;    
        }    
        return res;
    }
}
