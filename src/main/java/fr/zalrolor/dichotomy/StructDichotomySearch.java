/*
 * Sorts shapes into one key-ordered ListDichotomySearch for each of seven shape classes and
 * gathers them back as combined lists. add stamps a rank on the shape, picks its list by a chain
 * of instanceof tests and inserts with the list's key-ordered add, so a shape whose keys equal a
 * stored one in the same list is refused. remove uses the same dispatch with a key search. The
 * three getters concatenate selected lists and turn the InterruptedException that getValues can
 * raise into a NeverHappendException.
 */
package fr.zalrolor.dichotomy;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.list.LineList;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**Define a dichotomy search structure which used the ListDichotomySearch
*/
public class StructDichotomySearch {

  /**The map who contains all element list*/
  private final Map<Class<? extends IsDichotomySearch<?>>, ListDichotomySearch<? 
    extends AbstractLine<?>>> map;

  /**Constructor.
  */
  public StructDichotomySearch() {
    super();
    map = new HashMap<Class<? extends IsDichotomySearch<?>>, ListDichotomySearch<? extends 
      AbstractLine<?>>>();
    // add, remove and the getters look lists up by these exact class keys, so each dispatched type
    // needs its entry here.
    map.put(Segment2D.class, new ListDichotomySearch<Segment2D>());
    map.put(Circle2D.class, new ListDichotomySearch<Circle2D>());
    map.put(Ellipse2D.class, new ListDichotomySearch<Ellipse2D>());
    map.put(ArcCircle2D.class, new ListDichotomySearch<ArcCircle2D>());
    map.put(ArcEllipse2D.class, new ListDichotomySearch<ArcEllipse2D>());
    map.put(StraightLine2D.class, new ListDichotomySearch<StraightLine2D>());
    map.put(HalfStraightLine2D.class, new ListDichotomySearch<HalfStraightLine2D>());
  }

  /**Add an element.
   * @param rank The rank
   * @param line The line which must be add
   * @return True if the line is add, false otherwise
  */
  public boolean add(final int rank, final AbstractLine<?> line) {
    boolean bAdd = false;
    // The rank is set before insertion because the list copies the element's rank into its
    // wrapper; it is set even when the shape is then refused or matches no list.
    line.setRank(rank);
    // The first matching instanceof test decides the list; the cast is unchecked because the map's
    // values are typed with a wildcard.
    if (line instanceof Segment2D) {
      final Segment2D lFind = (Segment2D) line;
      bAdd = ((ListDichotomySearch<Segment2D>) map.get(Segment2D.class)).add(lFind);
    }
    else if (line instanceof Circle2D) {
      final Circle2D lFind = (Circle2D) line;
      bAdd = ((ListDichotomySearch<Circle2D>) map.get(Circle2D.class)).add(lFind);
    }
    else if (line instanceof Ellipse2D) {
      final Ellipse2D lFind = (Ellipse2D) line;
      bAdd = ((ListDichotomySearch<Ellipse2D>) map.get(Ellipse2D.class)).add(lFind);
    }
    else if (line instanceof ArcCircle2D) {
      final ArcCircle2D lFind = (ArcCircle2D) line;
      bAdd = ((ListDichotomySearch<ArcCircle2D>) map.get(ArcCircle2D.class)).add(lFind);
    }
    else if (line instanceof ArcEllipse2D) {
      final ArcEllipse2D lFind = (ArcEllipse2D) line;
      bAdd = ((ListDichotomySearch<ArcEllipse2D>) map.get(ArcEllipse2D.class)).add(lFind);
    }
    //========================================================================================
    // The straight lines
    //========================================================================================
    else if (line instanceof StraightLine2D) {
      final StraightLine2D lFind = (StraightLine2D) line;
      bAdd = ((ListDichotomySearch<StraightLine2D>) map.get(StraightLine2D.class)).add(lFind);
    }
    else if (line instanceof HalfStraightLine2D) {
      final HalfStraightLine2D lFind = (HalfStraightLine2D) line;
      bAdd = ((ListDichotomySearch<HalfStraightLine2D>) map.get(HalfStraightLine2D.class)).
        add(lFind);
    }
    // Stays false for a shape matching none of the seven types or one whose keys are already in
    // its list.
    return bAdd;
  }

  /**Add elements.
   * @param lines The lines which must be add
  */
  public void addList(final List<? extends AbstractLine<?>> lines) {
    for (final AbstractLine<?> line : lines) {
      // Each line is re-added with its own current rank, so its rank keeps its value.
      add(line.getRank(), line);
    }
  }

  /**Return the list of elements.
   * @return The elements
  */
  public List<AbstractLine<?>> getElementList() {
    try {
      final List<AbstractLine<?>> result = new ArrayList<AbstractLine<?>>();
      // Lists are concatenated in the HashMap's iteration order, which does not follow the order
      // they were put in; within each list, elements keep key order.
      final Collection<ListDichotomySearch<? extends AbstractLine<?>>> values = map.values();
      for (final ListDichotomySearch<? extends AbstractLine<?>> list : values) {
        result.addAll(list.getValues());
      }
      return result;
    }
    catch (final InterruptedException exc) {
      // getValues throws only when it finds the current thread's interrupt flag set; that case
      // becomes the unchecked NeverHappendException, and the flag stays cleared by
      // Thread.interrupted.
      throw new NeverHappendException(exc);
    }
  }

  /**Return the elements.
   * @return The elements
  */
  public LineList<AbstractLine<?>> getElemList() {
    try {
      final LineList<AbstractLine<?>> result = new LineList<AbstractLine<?>>();
      final ListDichotomySearch<Segment2D> lSeg2D = (ListDichotomySearch<Segment2D>) 
        map.get(Segment2D.class);
      final ListDichotomySearch<ArcCircle2D> arcCerc = (ListDichotomySearch<ArcCircle2D>) 
        map.get(ArcCircle2D.class);
      final ListDichotomySearch<ArcEllipse2D> arcEllp2D = (ListDichotomySearch<ArcEllipse2D>) 
        map.get(ArcEllipse2D.class);
      final ListDichotomySearch<Circle2D> circ2D = (ListDichotomySearch<Circle2D>) 
        map.get(Circle2D.class);
      final ListDichotomySearch<Ellipse2D> ellp2D = (ListDichotomySearch<Ellipse2D>) 
        map.get(Ellipse2D.class);
      // Only segments, circle arcs, ellipse arcs, circles and ellipses are gathered, in that fixed
      // order; straight and half-straight lines are left out.
      result.addAll(lSeg2D.getValues());
      result.addAll(arcCerc.getValues());
      result.addAll(arcEllp2D.getValues());
      result.addAll(circ2D.getValues());
      result.addAll(ellp2D.getValues());
      return result;
    }
    catch (final InterruptedException exc) {
      throw new NeverHappendException(exc);
    }
  }

  /**Return the extremity elements.
   * @return The elements
  */
  public ExtremityLineList<AbstractExtremityLine<?>> getExtElemList() {
    try {
      final ExtremityLineList<AbstractExtremityLine<?>> result = new 
        ExtremityLineList<AbstractExtremityLine<?>>();
      final ListDichotomySearch<Segment2D> lSeg2D = (ListDichotomySearch<Segment2D>)
        map.get(Segment2D.class);
      final ListDichotomySearch<ArcCircle2D> arcCerc = (ListDichotomySearch<ArcCircle2D>) 
        map.get(ArcCircle2D.class);
      final ListDichotomySearch<ArcEllipse2D> arcEllp2D = (ListDichotomySearch<ArcEllipse2D>) 
        map.get(ArcEllipse2D.class);
      // Gathers segments, circle arcs and ellipse arcs, in that order.
      result.addAll(lSeg2D.getValues());
      result.addAll(arcCerc.getValues());
      result.addAll(arcEllp2D.getValues());
      return result;
    }
    catch (final InterruptedException exc) {
      throw new NeverHappendException(exc);
    }
  }

  /**Remove an element.
   * @param line The line which must be removed
   * @return True if the line is removed, false otherwise
  */
  public boolean remove(final AbstractLine<?> line) {
    boolean bRemove = false;
    // Uses the same instanceof order as add; no generic cast is needed because the list's remove
    // takes an Object and finds the stored shape by equal keys.
    if (line instanceof Segment2D) {
      final Segment2D lFind = (Segment2D) line;
      bRemove = map.get(Segment2D.class).remove(lFind);
    }
    else if (line instanceof Circle2D) {
      final Circle2D lFind = (Circle2D) line;
      bRemove = map.get(Circle2D.class).remove(lFind);
    }
    else if (line instanceof Ellipse2D) {
      final Ellipse2D lFind = (Ellipse2D) line;
      bRemove = map.get(Ellipse2D.class).remove(lFind);
    }
    else if (line instanceof ArcCircle2D) {
      final ArcCircle2D lFind = (ArcCircle2D) line;
      bRemove = map.get(ArcCircle2D.class).remove(lFind);
    }
    else if (line instanceof ArcEllipse2D) {
      final ArcEllipse2D lFind = (ArcEllipse2D) line;
      bRemove = map.get(ArcEllipse2D.class).remove(lFind);
    }
    //========================================================================================
    // The straight lines
    //========================================================================================
    else if (line instanceof StraightLine2D) {
      final StraightLine2D lFind = (StraightLine2D) line;
      bRemove = map.get(StraightLine2D.class).remove(lFind);
    }
    else if (line instanceof HalfStraightLine2D) {
      final HalfStraightLine2D lFind = (HalfStraightLine2D) line;
      bRemove = map.get(HalfStraightLine2D.class).remove(lFind);
    }
    // False when no list matches or no stored shape of that type has equal keys.
    return bRemove;
  }

  /**Remove elements.
   * @param lines The lines to remove
  */
  public void removeAll(final List<? extends AbstractLine<?>> lines) {
    for (final AbstractLine<?> line : lines) {
      // Individual results are discarded, so lines that are not found are skipped silently.
      remove(line);
    }
  }
}
