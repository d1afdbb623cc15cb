/*
 * Holds a list of double keys ordered lexicographically: the first unequal pair at the same
 * position decides the order, and two key lists are equal when that comparison gives zero.
 */
package fr.zalrolor.dichotomy;

import java.util.ArrayList;

/**Define a dichotomy search keys list.
*/
public final class KeysDichotomySearch extends ArrayList<Double> implements 
  Comparable<KeysDichotomySearch> {

  /**Constant*/
  private static final long serialVersionUID = 1L;

  /**{@inheritDoc}*/
  @Override
  public int compareTo(final KeysDichotomySearch obj) {
    int result = 0;
    int iId = 0;
    for (final Double dValue : this) {
      // Compares position by position; for example [1.0, 2.0] against [1.0, 3.0] ties at position
      // 0 and returns a negative result at position 1.
      result = dValue.compareTo(obj.get(iId));
      if (result != 0) {
        break;
      }
      iId++;
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public boolean equals(final Object obj) {
    boolean result = false;
    if (obj instanceof KeysDichotomySearch) {
      result = (compareTo((KeysDichotomySearch) obj) == 0);
    }
    return result;
  }

  /**{@inheritDoc}*/
  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, since equal key lists then always share a
    // hash.
    return 0;
  }
}
