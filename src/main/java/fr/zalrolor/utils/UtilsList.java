/*
 * Static helpers that add to a list only when no equal element is already in it, and look up the
 * index stored on the last Point2D equal to a given one.
 */
package fr.zalrolor.utils;

import fr.zalrolor.point.Point2D;

import java.util.List;

public final class UtilsList {

    private UtilsList() {

    }

    /**
     * Returns false and leaves the list unchanged if an equal element is present; otherwise
     * appends and returns true.
     */
    public static <T> boolean add(List<T> list, T o) {
        if (list.contains(o)) {
            return false;
        } else {
            list.add(o);
            return true;
        }
    }

    /**
     * Duplicates inside list2 are also skipped, because each add checks elements appended earlier
     * in the loop.
     */
    public static <T, V extends List<T>, W extends  List<T>> void addAll(V list, W list2) {
        for (T o : list2
        ) {
            add(list, o);
        }
    }

    public static int getIndex(List<Point2D> list, Point2D point2D) {
        // If no element is equal, lastIndexOf gives -1 and get throws IndexOutOfBoundsException.
        return list.get(list.lastIndexOf(point2D)).getIndex();
    }

}
