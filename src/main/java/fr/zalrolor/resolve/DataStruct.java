package fr.zalrolor.resolve;

import fr.zalrolor.dichotomy.StructDichotomySearch;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.point.Point2D;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Structure keep all items about plan (rectangles and points).
 */
public class DataStruct {

    /**
     * Structure elements.
     */
    private final StructDichotomySearch elements = 
        new StructDichotomySearch();

    /**
     * List of points.
     */
    private final Map<Point2D, DataPoint> points = 
        new HashMap<Point2D, DataPoint>();

    /**
     * Add an element.
     * @param element An element.
     * @return Number of new points created.
     */
    public int addElement(
        final AbstractExtremityLine<?> element) {
        // Returns 0, 1 or 2, one for each endpoint that had no DataPoint yet.
        return addElt(element, elements, points);
    }

    /**
     * Remove non-utilises elements and points.
     */
    public void clear() {
        // The pass is repeated until no point is removed. Dropping a dead-end element lowers the
        // count on its other endpoint, which may then become a dead end itself. For example, in a
        // chain A-B-C where only A is a dead end, removing AB leaves B with one element, so BC
        // goes on a later pass.
        boolean flag;
        do {
            flag = false;
            for (AbstractExtremityLine<?> ext : elements.getExtElemList()) {
                final Point2D pt1 = ext.getFirstPoint();
                final Point2D pt2 = ext.getSecondPoint();
                final DataPoint data1 = points.get(pt1);
                final DataPoint data2 = points.get(pt2);
                // Both endpoints must be keys in points, or data1 or data2 is null here. That
                // holds for elements stored through addElt.
                final int sizePt1 = data1.getElementList().size();
                final int sizePt2 = data2.getElementList().size();
                // An endpoint that carries only this element is a dead end, so the element is
                // dropped.
                if (sizePt1 == 1 || sizePt2 == 1) {
                    elements.remove(ext);
                    if (sizePt1 == 1) {
                        points.remove(pt1);
                        flag = true;
                        // Taking the element off the surviving endpoint is what lets its count
                        // fall to 1 for the next pass.
                        data2.getElementList().remove(ext);
                    }    
                    if (sizePt2 == 1) {
                        points.remove(pt2);
                        flag = true;
                        data1.getElementList().remove(ext);
                    }    
                }    
            }    
        } while (flag);
    }

    /**
     * Fill data structure.
     * @param elementList Element list.
     */
    public final void fillDataStruct(
        final List<? extends AbstractExtremityLine<?>> elementList) {
        for (AbstractExtremityLine<?> element : elementList) {
            addElement(element);
        }    
    }

    /**
     * Element list.
     * @return Element list.
     */
    public final ExtremityLineList<AbstractExtremityLine<?>> getElemList() {
        return elements.getExtElemList();
    }

    /**
     * Contain a point, list of element yet exist on position point.
     * @return Points.
     */
    public final Map<Point2D, DataPoint> getPoints() {
        // This is the live map, so changes made through it affect this structure.
        return points;
    }

    /**
     * Data point list.
     * @return Data point list.
     */
    public final List<DataPoint> getPtList() {
        // The ArrayList is a new list, so editing it leaves the map untouched.
        return new ArrayList<DataPoint>(points.values()); 
    }

    /**
     * Add an element.
     * @param element An element.
     * @param elements Elements.
     * @param points Points.
     * @return Number of new points created.
     */
    protected static int addElt(
        final AbstractExtremityLine<?> element,
        final StructDichotomySearch elements,
        final Map<Point2D, DataPoint> points) {
        int res = 0;
        final Point2D pt1 = element.getFirstPoint();
        final DataPoint data1 = points.get(pt1);
        final Point2D pt2 = element.getSecondPoint();
        final DataPoint data2 = points.get(pt2);
        // An element whose two endpoints already map to points with equal references is not stored
        // and counts 0. An element whose endpoints are both known but differ is stored without
        // creating points.
        if (data1 == null || data2 == null
            || !data1.getRef().equals(data2.getRef())) {
            if (data1 == null) {
                res++;
                final DataPoint point = new DataPoint(pt1);
                point.addElement(element);
                points.put(pt1, point);
            } else {
                final DataPoint point = data1;
                point.addElement(element);
                // The endpoint is replaced by the stored reference, so elements meeting at a point
                // share one Point2D. This lets DataPoint equality succeed on identity.
                element.setFirstPoint(point.getRef());
            }    
            if (data2 == null) {
                res++;
                final DataPoint point = new DataPoint(pt2);
                point.addElement(element);
                points.put(pt2, point);
            } else {
                final DataPoint point = data2;
                point.addElement(element);
                element.setSecondPoint(point.getRef());
            }    
            // Inserted at index 0, so the newest element comes first.
            elements.add(0, element);
        }    
        return res;
    }
}
