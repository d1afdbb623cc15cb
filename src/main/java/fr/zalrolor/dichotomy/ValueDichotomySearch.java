package fr.zalrolor.dichotomy;

/**Define a dichotomy search value.
*/
public class ValueDichotomySearch<T extends IsDichotomySearch<?>> implements Comparable<ValueDichotomySearch<? extends IsDichotomySearch<?>>> {

  /** The rank*/
  private final int iRank;

  /**The value*/
  private final T value;

  /**Constructor.
   * @param l The rank
   * @param obj The value
  */
  ValueDichotomySearch(final int l, final T obj) {
    super();
    // The rank is copied once, so later changes to the element's rank do not affect ordering or
    // equality here.
    iRank = l;
    value = obj;
  }

  /**{@inheritDoc}*/
  @Override
  public final int compareTo(final ValueDichotomySearch<? extends IsDichotomySearch<?>> obj) {
    int result = 0;
    // Ordering, equals and hashCode all use the captured rank and ignore the wrapped value. Two
    // different elements with the same rank are therefore equal.
    if (obj.iRank > iRank) {
      result = -1;
    }
    if (obj.iRank < iRank) {
      result = 1;
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public final boolean equals(final Object obj) {
    boolean result = (this == obj);
    if (!result) {
      if (obj instanceof ValueDichotomySearch<?>) {
        final ValueDichotomySearch<?> find = ((ValueDichotomySearch<?>) obj);
        result = (iRank == find.iRank);
      } 
      else {
        result = false;
      }
    }
    return result;
  }

  /**Return the value
   * @return The value
  */
  public final T getValue() {
    return value;
  }

  /**{@inheritDoc}*/
  @Override
  public final int hashCode() {
    return iRank;
  }
}
