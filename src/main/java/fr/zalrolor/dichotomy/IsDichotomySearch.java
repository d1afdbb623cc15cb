package fr.zalrolor.dichotomy;

import fr.zalrolor.point.Point2D;

/**Interface witch define methods needed to be insert in the ListDichotomySearch.
*/
public interface IsDichotomySearch<T extends IsDichotomySearch<T>> extends Comparable<T> {
  
  /**Return the distance between this point and a given point.
   * @param pnt Define the point which is used to calculate the distance
   * @return The distance between this point and the point pnt
  */
  double distance(Point2D pnt);
  
  /**Return the keys which are used in the list to define the index witch
   * is used in the search.
   * @return The keys used in the list
  */
  KeysDichotomySearch getKeysList();
  
  /**Return the rank.
   * @return The rank
  */
  int getRank();
  
  /**Set the rank.
   * @param iRank The rank
  */
  void setRank(final int iRank);
}
