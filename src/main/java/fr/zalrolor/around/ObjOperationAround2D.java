package fr.zalrolor.around;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.interfaces.IsTechnicalOperation;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

import java.util.ArrayList;
import java.util.List;

/**
 * A class in charge of all operation 
 * of algebra coming into play at the time of the 
 * manipulation of the objects implementing 
 * the interface
 *  {@link IsTechnicalOperation}.
 **/
final class ObjOperationAround2D 
      extends AbstractObjTechnicalCut<CloseLine2D> 
      implements IsTechnicalOperation<CloseLine2D> {

   /**
    * The constant serialVersionUID.
    */
   private static final long serialVersionUID = -8995361119765722418L;

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalOperation#addPoints(
    * java.util.List<fr.zalrolor.point.Point2D>)
    */
   @Override
   public void addPoints(final List<Point2D> pts) {
      for (final AbstractExtremityLine<?> obj : getObj().getListElem()) {
         // The same list is handed to every element in turn, in list order.
         obj.addPoints(pts);
      }
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalOperation#
    * belongs(fr.zalrolor.point.Point2D)
    */
   @Override
   public boolean belongs(final Point2D pt) {
      boolean result = false;
      for (final AbstractExtremityLine<?> elem : getObj().getListElem()) {
         // Stops at the first element holding the point. A contour with no elements holds no
         // point.
         if (!result) {
            result = elem.belongs(pt);
         } else {
            break;
         }
      }
      return result;
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalOperation#
    * makeParallel(double)
    */
   @Override
   public List<CloseLine2D> makeParallel(final double dist)
         throws NotPossibleException {
      return new ArrayList<CloseLine2D>();
   }
}
