/*
 * Keeps elements sorted by their key lists and finds them by binary search, storing them in a
 * chain of fixed-size arrays so an insertion or removal shifts at most one array. Each chunk
 * records the cumulative count of elements in it and in all chunks before it. getEntrieRank
 * binary-searches those counts to pick the chunk for a global index, and the difference of
 * neighbouring counts gives that chunk's own size and local slot. add(T) calls searchIndex for the
 * insertion point, then addData inserts and splits a full chunk, while removeData shifts left and
 * drops an emptied chunk.
 */
package fr.zalrolor.dichotomy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**Define a custom list which have a dichotomy search.*/
public class ListDichotomySearch<T extends IsDichotomySearch<T>> implements List<T> {

  /**The split size*/
  private static final int SPLIT = 1024;
  
  /**The entries*/
  private final List<Entrie<T>> iEntries;
  
  /** The number of element*/
  private int iSize;
  
  /**The split size*/
  private final int iSplitSize;
  
  /**The rank max*/
  private int iRankMax;

  /** Constructor.
  */
  public ListDichotomySearch() {
    // By default a chunk holds up to 1024 slots and is split as soon as all of them are filled.
    this(SPLIT);
  }

  /** Constructor.
   * @param splitSize Define the split size.
  */
  private ListDichotomySearch(final int splitSize) {
    super();
    iSplitSize = splitSize;
    iEntries = Collections.synchronizedList(new ArrayList<Entrie<T>>(iSplitSize));
    // Create the first entrie which is empty
    final Entrie<T> entrie = new Entrie<T>();
    @SuppressWarnings("unchecked") 
    final ElementDichotomySearch<T>[] datas = new ElementDichotomySearch[iSplitSize];
    entrie.setTab(datas);
    entrie.setSize(0);
    // At least one chunk must always exist: getEntrieRank, getEntrieIndex and clear all read chunk
    // 0, and removeData never removes it.
    iEntries.add(entrie);
  }

  /**{@inheritDoc}*/
  @Override
  public synchronized void add(final int index, final T elem) {
    // The rank is copied into the wrapper at insertion time, so a later setRank on the element
    // does not change the stored rank.
    final KeysDichotomySearch keys = elem.getKeysList();
    final ValueDichotomySearch<T> value = new ValueDichotomySearch<T>(elem.getRank(), 
      elem);
    final ElementDichotomySearch<T> elemDicho = new ElementDichotomySearch<T>(keys, value);
    // The previous chunk's cumulative count turns the global index into a local slot. Example with
    // counts [512, 1024]: index 700 maps to chunk 1, whose size is 1024-512=512, at local slot
    // 188.
    final int iEntrieId = getEntrieRank(index);
    final int iIndexEntrie = getEntrieIndex(iEntrieId);
    // Chunk 0 has no predecessor, so its cumulative count is its own size and the global index is
    // already local.
    if (iEntrieId == 0) {
      addData(0, iIndexEntrie, index, elemDicho);
    }
    else {
      final int iIndexEntriePrec = getEntrieIndex(iEntrieId - 1);
      addData(iEntrieId, iIndexEntrie - iIndexEntriePrec, index - iIndexEntriePrec, 
        elemDicho);
    }
  }

  /**{@inheritDoc}*/
  @Override
  public final synchronized boolean add(final T obj) {
    // Inserts at the sorted position; an element whose keys compare equal to a stored one is
    // refused and false is returned, so key lists stay unique along this path.
    final Search<T> search = searchIndex(obj);
    boolean result = true;
    if (!search.isIsfind()) {
      add(search.getIndex(), obj);
    }
    else {
      result = false;
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public boolean addAll(final Collection<? extends T> objects) {
    return addAll(iSize, objects);
  }

  /**{@inheritDoc}*/
  @Override
  public boolean addAll(final int index, final Collection<? extends T> objects) {
    // Inserts at consecutive positions from index without comparing keys, so searchIndex finds
    // these elements only if they arrive already in key order.
    int iId = index;
    for (final T elem : objects) {
      add(iId, elem);
      iId++;
    }
    return true;
  }

  /**Add an element at the end of the list
   * @param elem The element
   * @return True if the element is add, false otherwise
  */
  public boolean addEnd(final T elem) {
    // Appends without comparing keys; searches find the element only if its keys are greater than
    // all stored ones.
    add(iSize, elem);
    return true;
  }

  /**{@inheritDoc}*/
  @Override
  public void clear() {
    // Drops every chunk after the first and empties the first in place, which restores the state
    // left by the constructor.
    iSize = 0;
    iEntries.subList(1, iEntries.size()).clear();
    Arrays.fill(iEntries.get(0).getTab(), null);
    iEntries.get(0).setSize(0);
  }

  /**{@inheritDoc}*/
  @Override
  public boolean contains(final Object obj) {
    // Membership is decided by key equality through searchIndex, not by equals.
    @SuppressWarnings("unchecked")
    final Search<T> search = searchIndex((T) obj);
    return search.isIsfind();
  }

  /**{@inheritDoc}*/
  @Override
  public boolean containsAll(final Collection<?> objects) {
    // Stops at the first missing element; an empty collection gives true.
    boolean result = true;
    for (final Object obj : objects) {
      result = contains(obj);
      if (!result) {
        break;
      }
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public synchronized T get(final int index) {
    // Locates the chunk as add does, then reads the local slot while holding locks on the chunk
    // and its array; the holder is unwrapped twice, from element holder to value holder to
    // element.
    final int iEntrieId = getEntrieRank(index);
    ValueDichotomySearch<T> elem;
    if (iEntrieId == 0) {
      final Entrie<T> entrie = iEntries.get(iEntrieId);
      synchronized (entrie) {
        final ElementDichotomySearch<T>[] datas = entrie.getTab();
        synchronized (datas) {
          elem = datas[index].getValue();
        }
      }
    }
    else {
      final int iIndexEntriePrec = getEntrieIndex(iEntrieId - 1);
      final int iIndex = index - iIndexEntriePrec;
      final Entrie<T> entrie = iEntries.get(iEntrieId);
      synchronized (entrie) {
        final ElementDichotomySearch<T>[] datas = entrie.getTab();
        synchronized (datas) {
          elem = datas[iIndex].getValue();
        }
      }
    }
    return elem.getValue();
  }

  /**Return the rank max.
   * @return The rank max
  */
  public final int getRankMax() {
    return iRankMax;
  }

  /**Return the elements.
   * @return A list of elements
   * @throws InterruptedException Defined the fact that the main process want to 
   * stop the thread
  */
  public final synchronized List<T> getValues() throws InterruptedException {
    // Reads each chunk array directly and skips null slots, so elements come out in list order;
    // Thread.interrupted, which also clears the flag, is checked before each chunk and each slot
    // so a long copy can be stopped.
    final List<T> result = new ArrayList<T>(iSize);
    final List<Entrie<T>> entries = iEntries;
    for (int iId = 0; iId < entries.size(); iId++) {
      final Entrie<T> entrie = entries.get(iId);
      if (Thread.interrupted()) {
        throw new InterruptedException();
      }
      final ElementDichotomySearch<T>[] datas = entrie.getTab();
      if (datas != null) {
        for (final ElementDichotomySearch<T> dicho : datas) {
          if (Thread.interrupted()) {
            throw new InterruptedException();
          }
          if (dicho != null) {
            final ValueDichotomySearch<T> value = dicho.getValue();
            if (value != null) {
              result.add(value.getValue());
            }            
          }
        }
      }
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public int indexOf(final Object obj) {
    // Gives the position of a stored element with equal keys, or -1.
    int result = -1;
    @SuppressWarnings("unchecked")
    final Search<T> search = searchIndex((T) obj);
    if (search.isIsfind()) {
      result = search.getIndex();
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public boolean isEmpty() {
    return iSize == 0;
  }

  /**{@inheritDoc}*/
  @Override
  public Iterator<T> iterator() {
    // The iterator walks by index through get and rereads size on every call.
    return new IteratorImplementation();
  }

  /**Define the dichotomy iterator.
  */
  private final class IteratorImplementation implements Iterator<T> {

    // the index
    private int iId;
    IteratorImplementation() { super(); }

    @Override
    public boolean hasNext() {
      return (iId < size());
    }

    @Override
    public T next() {
      T obj = null;
      if (iId < size()) {
        obj = get(iId);
        iId++;
      }
      else {
        throw new NoSuchElementException();
      }
      return obj;
    }
  }

  /**{@inheritDoc}*/
  @Override
  public int lastIndexOf(final Object obj) {
    // Gives the same position as indexOf.
    return indexOf(obj);
  }

  /**{@inheritDoc}*/
  @Override
  public ListIterator<T> listIterator() {
    return null;
  }

  /**{@inheritDoc}*/
  @Override
  public ListIterator<T> listIterator(final int index) {
    return null;
  }

  /** Process the max rank
   * @throws InterruptedException Defined the fact that the main process want to 
   * stop the thread
  */
  public final synchronized void processRankMax() throws InterruptedException {
    // Takes the ranks from the elements themselves, not from the ranks copied into their wrappers;
    // the first element seeds the maximum, and an empty list leaves iRankMax unchanged.
    for (int iId = 0; iId < iSize; iId++) {
      if (Thread.interrupted()) {
        throw new InterruptedException();
      }
      final T elem = get(iId);
      final int iRank = elem.getRank();
      if (iId == 0) {
        iRankMax = iRank;
      }
      else if (iRank > iRankMax) {
        iRankMax = iRank;
      }
    }
  }

  /**{@inheritDoc}*/
  @Override
  public synchronized T remove(final int index) {
    // Mirrors add(int, T): the chunk comes from getEntrieRank, and the local slot and chunk size
    // come from the cumulative counts.
    final int iEntrieId = getEntrieRank(index);
    final int iIndexEntrie = getEntrieIndex(iEntrieId);
    T result;
    if (iEntrieId == 0) {
      result = removeData(0, iIndexEntrie, index);
    }
    else {
      final int iIndexEntriePrec = getEntrieIndex(iEntrieId - 1);
      result = removeData(iEntrieId, iIndexEntrie - iIndexEntriePrec, index - 
          iIndexEntriePrec);
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public synchronized boolean remove(final Object obj) {
    // Finds the position by keys, so the removed element may be a different object with equal
    // keys.
    @SuppressWarnings("unchecked")
    final Search<T> search = searchIndex((T) obj);
    boolean result = false;
    if (search.isIsfind()) {
      remove(search.getIndex());
      result = true;
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public boolean removeAll(final Collection<?> objects) {
    // Tries every element and returns true if at least one was removed.
    boolean result = false;
    for (final Object obj : objects) {
      final boolean bReturn = remove(obj);
      result = result || bReturn;
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public boolean retainAll(final Collection<?> objects) { return false; }

  /**Return the search of an element.
   * @param elem The element to find
   * @return A Search object
  */
  public Search<T> searchIndex(final T elem) {
    // Binary search over global positions using get, which requires the elements to be in key
    // order. A match returns the position and the stored element; otherwise iId0 is the insertion
    // point. Example with keys [1], [3], [5] and a search for [4]: the middle [3] moves iId0 to 2,
    // then [5] moves iId1 to 1, and the loop ends with insertion point 2.
    int iId0 = 0;
    int iId1 = iSize - 1;
    final KeysDichotomySearch keys = elem.getKeysList();
    while (iId0 <= iId1) {
      final int iId = (iId0 + iId1) / 2;
      final T elemFind = get(iId);
      final int iReturn = keys.compareTo(elemFind.getKeysList());
      if (iReturn == 0) {
        final Search<T> search = new Search<T>();
        search.setIsfind(true);
        search.setIndex(iId);
        search.setObj(elemFind);
        return search;
      }
      else {
        if (iReturn > 0) {
          iId0 = iId + 1;
        }
        else {
          iId1 = iId - 1;
        }
      }
    }
    final Search<T> search = new Search<T>();
    search.setIsfind(false);
    search.setIndex(iId0);
    return search;
  }

  /**{@inheritDoc}*/
  @Override
  public T set(final int index, final T element) {
    return null;
  }

  /**Return the list size.
   * @return The size
  */
  @Override
  public int size() {
    return iSize;
  }

  /**{@inheritDoc}*/
  @Override
  public List<T> subList(final int fromIndex, final int toIndex) {
    // Copies positions fromIndex up to toIndex into a new list, so changes to the result do not
    // reach this list.
    final List<T> result = new ArrayList<T>(toIndex - fromIndex);
    for (int iIndex = fromIndex; iIndex < toIndex; iIndex++) {
      result.add(get(iIndex));
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public Object[] toArray() {
    return new Object[0];
  }

  /**{@inheritDoc}*/
  @Override
  public <I> I[] toArray(final I[] obj) {
    return obj;
  }

  /**Add an element in an entrie
   * @param entrieId The entrie identifier
   * @param entrieSize The entrie size
   * @param index The index of the element
   * @param elemDicho The element
  */
  private void addData(final int entrieId, final int entrieSize, final int index, 
    final ElementDichotomySearch<T> elemDicho) {
    // entrieSize is the chunk's count before insertion; the right shift fits in the array because
    // a chunk is split as soon as it becomes full.
    final Entrie<T> entrie = iEntries.get(entrieId);
    final ElementDichotomySearch<T>[] datas = entrie.getTab();
    // Shift the array
    System.arraycopy(datas, index, datas, index + 1, entrieSize - index);
    datas[index] = elemDicho;
    iSize++;
    final int iSizeTab = iEntries.size();
    // This chunk and every later one count all elements up to their end, so each cumulative count
    // grows by one.
    for (int iId = entrieId; iId < iSizeTab; iId++) {
      iEntries.get(iId).setSize(iEntries.get(iId).getSize() + 1);
    }
    // A chunk whose array has just filled moves its upper half to a new chunk placed after it.
    // Example with iSplitSize 1024: the chunk reaches 1024 elements with cumulative count c; the
    // new chunk takes slots 512 to 1023 with count c, and the old chunk's count drops to c-512.
    if (entrieSize + 1 == iSplitSize) {
      final int lastIndex = entrie.getSize();
      final Entrie<T> entryNew = new Entrie<T>();
      @SuppressWarnings("unchecked") 
      final ElementDichotomySearch<T>[] data2 = new ElementDichotomySearch[iSplitSize];
      entryNew.setTab(data2);
      entryNew.setSize(lastIndex);
      entrie.setSize(lastIndex - iSplitSize / 2);
      System.arraycopy(datas, iSplitSize / 2, entryNew.getTab(), 0, iSplitSize / 2);
      // The moved half is nulled so that getValues, which skips nulls, does not return those
      // elements twice.
      Arrays.fill(datas, iSplitSize / 2, iSplitSize, null);
      iEntries.add(entrieId + 1, entryNew);
    }
  }

  /**Return the index size
   * @param id The index
   * @return The index size
  */
  private int getEntrieIndex(final int id) {
    // The cumulative count through chunk id is also the global index just past its last element.
    return iEntries.get(id).getSize();
  }

  /**Return the entrie index.
   * @param index The index
   * @return The entrie index
  */
  private int getEntrieRank(final int index) {
    // Binary search for the first chunk whose cumulative count exceeds index; with a single chunk
    // the answer is 0 at once.
    int iId0 = 0;
    final int iSz = iEntries.size();
    int iId1 = iSz - 1;
    if (iEntries.size() > 1) {
      while (iId0 <= iId1) {
        final int iId = (iId0 + iId1) / 2;
        final Entrie<T> entrie = iEntries.get(iId);
        // An index equal to a chunk's count is the first slot of the next chunk, except after the
        // last chunk, where the index appends to it. Example with counts [512, 1024]: index 512
        // gives chunk 1, and index 1024 also gives chunk 1.
        if (index == entrie.getSize()) {
          int iIndexRet = iId;
          if (iIndexRet != iSz - 1) {
            iIndexRet = iIndexRet + 1;
          }
          return iIndexRet;
        }
        else {
          if (index > entrie.getSize()) {
            iId0 = iId + 1;
          }
          else {
            iId1 = iId - 1;
          }
        }
      }
    }
    return iId0;
  }

  /**Remove an element in the data.
   * @param entrieId The entrie identifier
   * @param entrieSize The entrie size
   * @param index The element indexe
   * @return The element
  */
  private synchronized T removeData(final int entrieId, final int entrieSize, final int index) {
    // entrieSize is the chunk's count before removal; the left shift also moves down the slot just
    // past the used part, which fills the freed last slot.
    final Entrie<T> entrie = iEntries.get(entrieId);
    final ElementDichotomySearch<T>[] datas = entrie.getTab();
    final ElementDichotomySearch<T> elemDicho = datas[index];
    final ValueDichotomySearch<T> value = elemDicho.getValue();
    // Shift the array
    System.arraycopy(datas, index + 1, datas, index, entrieSize - index);
    iSize--;
    final int iSizeTab = iEntries.size();
    // Every cumulative count from this chunk onward drops by one.
    for (int iId = entrieId; iId < iSizeTab; iId++) {
      iEntries.get(iId).setSize(iEntries.get(iId).getSize() - 1);
    }
    // A chunk left empty is removed unless it is chunk 0, which must remain.
    if ((entrieSize - 1 == 0) && (entrieId > 0)) {
      iEntries.remove(entrieId);
    }
    return value.getValue();
  }
}
