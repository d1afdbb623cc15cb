package fr.zalrolor.resolve;

import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Help to search between two object, like field one to field two.
 * 
 * An element in two objects list are in the same index.
 * 
 * @param <K> - First object type.
 * @param <V> - Second object type.
 */
public class ListMapSearch<K, V> 
    implements Cloneable {

    /**
     * List: object1, List2 element on same index are linked.
     */
    private List<K> list = new ArrayList<K>();

    /**
     * List: object1, List2 element on same index are linked.
     */
    private List<V> listInv = new ArrayList<V>();

    /**
     * map: field one, field two.
     */
    private Map<K, V> map = new ConcurrentHashMap<K, V>();

    /**
     * mapInv: field two, field one.
     */
    private Map<V, K> mapInv = new ConcurrentHashMap<V, K>();

    /**
     * Add field one and two.
     * @param fieldOne Field one.
     * @param fieldTwo Field two.
     */
    public final void add(
        final K fieldOne,
        final V fieldTwo) {
        // Neither field may be null, because ConcurrentHashMap rejects null keys and values. Each
        // call appends to both lists even if fieldOne is already mapped, while the maps keep only
        // the latest pairing.
        map.put(fieldOne, fieldTwo);
        mapInv.put(fieldTwo, fieldOne);
        list.add(fieldOne);
        listInv.add(fieldTwo);
    }

    /**
     * Clear maps and lists whoes fields one and two lists.
     */
    public final void clear() {
        map.clear();
        mapInv.clear();
        list.clear();
        listInv.clear();
    }

    /**
     * New maps and lists are built, but the keys and values in them are the same objects as in
     * this instance.
     */
    @Override
    public ListMapSearch<K, V> clone() {
        ListMapSearch<K, V> res = null;
        try {
            res = (ListMapSearch<K, V>) super.clone();
            res.map = cloneMap(map);
            res.mapInv = cloneMap(mapInv);
            res.list = cloneList(list);
            res.listInv = cloneList(listInv);
        } catch (final CloneNotSupportedException ex) {
            throw new NeverHappendException(ex);
        }
        return res;
    }

    /**
     * Field two linked to a field one.
     * @param field Field one.
     * @return Field two.
     */
    public final V getFieldOne(
        final K field) {
        return map.get(field);
    }

    /**
     * Fields one list.
     * @return Fields one list.
     */
    public final List<K> getListFieldOne() {
        // Returns the live list. Editing it directly bypasses the maps and breaks index alignment
        // with the other list.
        return list;
    }

    /**
     * Fields two list.
     * @return Fields two list.
     */
    public final List<V> getListFieldTwo() {
        return listInv;
    }

    /**
     * Remove field one and remove field two element of field one.
     * @param field Field one.
     * @return Field two.
     */
    public final V removeFieldOne(
        final K field) {
        // The maps are cleared first, then both lists at one index, so the entries still present
        // stay paired by position.
        final V fieldTwo = map.remove(field);
        if (fieldTwo != null) {
            mapInv.remove(fieldTwo);
        }
        // indexOf finds only the first occurrence, so a pair added twice leaves its later copy in
        // the lists.
        int idx = list.indexOf(field);
        if (idx != -1) {
            // Removal is by int index, never by object, so both lists lose the same position even
            // when K or V is Integer.
            list.remove(idx);
            listInv.remove(idx);
        }
        return fieldTwo;
    }

    /**
     * Remove field two and remove field one element of field two.
     * @param field Field two.
     */
    public final void removeFieldTwo(
        final V field) {
        // The null guard is needed because ConcurrentHashMap.remove throws NullPointerException on
        // a null key.
        if (field != null) {
            final K fieldOne = mapInv.remove(field);
            if (fieldOne != null) {
                map.remove(fieldOne);
            }
            final int idx = listInv.indexOf(field);
            if (idx != -1) {
                list.remove(idx);
                listInv.remove(idx);
            }
        }
    }

    /**
     * Clone a list.
     * @param inList List to clone.
     * @param <X> Object in list.
     * @return A clone list for the same object.
     */
    private static <X> List<X> cloneList(
        final List<X> inList) {
        final List<X> outList = new ArrayList<X>(inList.size());
        for (X in : inList) {
            outList.add(in);
        }
        return outList;
    }

    /**
     * Clone a map.
     * @param inMap Map to clone.
     * @param <X> Key object.
     * @param <Y> Value object.
     * @return A clone map for same objects.
     */
    private static <X, Y> Map<X, Y> cloneMap(
        final Map<X, Y> inMap) {
        // The copy is always a ConcurrentHashMap, whatever the type of the source map.
        final Map<X, Y> outMap = new ConcurrentHashMap<X, Y>();
        for (Map.Entry<X, Y> entry : inMap.entrySet()) {
            outMap.put(entry.getKey(), entry.getValue());
        }
        return outMap;
    }
}
