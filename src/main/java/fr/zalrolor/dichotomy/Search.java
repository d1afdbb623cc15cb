package fr.zalrolor.dichotomy;

/**Define the result of the dichotomy search
*/
public class Search<T> {

  /**The found element index*/
  private int index;
  
  /**Define if the element is found*/
  private boolean isfind;
  /**The element*/
  private T obj;

  /**Constructor.
  */
  public Search() {
    super();
    // index is -1 until set. When isfind is false, index is the insertion point that keeps the
    // list sorted, and obj is set only when the element is found.
    index = -1;
    isfind = false;
    obj = null;
  }

  /**Return the element index.
   * @return The index
  */
  public int getIndex() {
    return index;
  }

  /**Return the found element
   * @return The found element
  */
  public T getObj() {
    return obj;
  }

  /**Return if the element is found in the ListDichotomySearch
   * @return True if the element was found, false otherwise
  */
  public boolean isIsfind() {
    return isfind;
  }

  /**Set the index where the element must be add in the ListDichotomySearch
   * @param iId Define the element index
  */
  void setIndex(final int iId) {
    this.index = iId;
  }

  /**Define if the element is in the ListDichotomySearch.
   * @param find Define the fact the element must be found
  */
  void setIsfind(final boolean find) {
    this.isfind = find;
  }

  /**Set the found element.
   * @param elem The found element
  */
  void setObj(final T elem) {
    this.obj = elem;
  }

}
