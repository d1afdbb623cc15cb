package fr.zalrolor.dichotomy;

/**Define an element dichotomy search.
*/
class ElementDichotomySearch<T extends IsDichotomySearch<T>> implements Comparable<ElementDichotomySearch<T>> {
  
  /**The keys*/
  private final KeysDichotomySearch keys;
  
  /**The value*/
  private final ValueDichotomySearch<T> value;
  
  /**Constructor.
   * @param keysDichotomy The keys
   * @param valueDichotomy The value
  */
  ElementDichotomySearch(final KeysDichotomySearch keysDichotomy, final 
    ValueDichotomySearch<T> valueDichotomy) {
    super();
    this.keys = keysDichotomy;
    this.value = valueDichotomy;
  }

  /**{@inheritDoc}*/
  @Override
  public int compareTo(final ElementDichotomySearch<T> elem) {
    // Ordering uses the keys only, while equals and hashCode use the wrapped element. So compareTo
    // can return 0 for two elements that are not equal.
    return keys.compareTo(elem.keys);
  }

  /**{@inheritDoc}*/
  @Override
  public boolean equals(final Object obj) {
    boolean result = (this == obj);
    if (!result) {
      if (obj instanceof ElementDichotomySearch<?>) {
        final ElementDichotomySearch<T> elem = ((ElementDichotomySearch<T>) obj);
        // This compares the wrapped elements themselves, not the ranks held by
        // ValueDichotomySearch.
        result = value.getValue().equals(elem.value.getValue());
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
  public ValueDichotomySearch<T> getValue() {
    return value;
  }

  /**{@inheritDoc}*/
  @Override
  public int hashCode() {
   return value.getValue().hashCode();
  }

}
