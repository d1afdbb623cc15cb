package fr.zalrolor.dichotomy;

/**Define a dichotomy search entrie
*/
final class Entrie<T extends IsDichotomySearch<T>> {

  /**The entrie size*/
  private int iSize;
  
  /** The datas*/
  private ElementDichotomySearch<T>[] tab = null;

  /**Constructor.
  */
  Entrie() {
    super();
    iSize = 0;

  }

  /** Return the entrie size
   * @return The size
  */
  public int getSize() {
    return iSize;
  }

  /**Return the entries datas
   * @return An array of entries datas
  */
  public ElementDichotomySearch<T>[] getTab() {
    return tab;
  }

  /** Set the entrie size.
   * @param sizeEntrie The size
  */
  public void setSize(final int sizeEntrie) {
    // The size is cumulative: it counts the elements of this entrie and of all entries before it.
    // It is therefore the exclusive end index of this entrie in the whole list.
    iSize = sizeEntrie;
  }

  /** Set the entries datas
   * @param datas The datas
  */
  public void setTab(final ElementDichotomySearch<T>[] datas) {
    this.tab = datas;
  }
}
