package fr.zalrolor.around;

import fr.zalrolor.addons.constructs.parallelfor.AbstractParallelTask;
import fr.zalrolor.addons.constructs.parallelfor.BlockedRange;
import fr.zalrolor.addons.constructs.parallelfor.Parallel;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.list.LineList;

import java.util.ArrayList;
import java.util.List;

/**
 * A parallel task that keeps the elements of a range 
 * lying inside a closed line.
 * The support object must be a  {@link AbstractLine} 
 * or heritage.
 */
public class ParallelCloseLineInside extends AbstractParallelTask<AbstractLine<?>> {

   /**
    * The parallel used to compute reference.
    */
   private final Parallel<AbstractLine<?>> parallel;

   /**
    * Builds this objet parallel.
    * @param parallel - the parallel used to compute reference.
    * @param blockedRange - the blocked range of elements
    * used to compute measures.
    */
   public ParallelCloseLineInside(final Parallel<AbstractLine<?>> parallel, 
         final BlockedRange<AbstractLine<?>> blockedRange) {
      super(blockedRange);
      this.parallel = parallel;
   }

   /* (non-Javadoc)
    * @see fr.zalrolor.addons.constructs.parallelfor.AbstractParallelTask#service(fr.zalrolor.addons.constructs.parallelfor.BlockedRange)
    */
   @Override
   public void service(final BlockedRange<AbstractLine<?>> blockedRange) {
      final List<AbstractLine<?>> lstDist = new ArrayList<AbstractLine<?>>();
      final List<AbstractLine<?>> lst = blockedRange.getData();
      // The first extra parameter must be an AbstractCloseLine; ObjCloseAround2D passes the closed
      // line there.
      final AbstractCloseLine<?> closeLine = (AbstractCloseLine<?>) blockedRange.getPars()[0];
      final int first = blockedRange.getBegin();
      final int last = blockedRange.getEnd();
      // The range includes begin and excludes end, so adjacent ranges never overlap.
      for (int i = first; i < last; i++) {
         final AbstractLine<?> obj = lst.get(i);
         // Null entries are skipped rather than tested.
         if (obj != null) {
            if (closeLine.inside(obj)) {
               lstDist.add(obj);
            }
         }
      }
      // Each task stores its own partial list; summarize later merges them.
      parallel.setResult(this, lstDist);
   }

   /* (non-Javadoc)
    * @see fr.zalrolor.addons.constructs.parallelfor.AbstractParallelTask#summarize(java.util.List)
    */
   @SuppressWarnings("unchecked")
   @Override
   public Object summarize(final List<Object> results) {
      final LineList<AbstractLine<?>> result = new LineList<AbstractLine<?>>();
      // Each result must be a list of lines. The merged list keeps the order in which the results
      // are given.
      for (final List<AbstractLine<?>> lst : (List<List<AbstractLine<?>>>) (List<?>) results) {
         result.addAll(lst);
      }
      return result;
   }

}
