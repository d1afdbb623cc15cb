package fr.zalrolor.around;

import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

/**
 * A class in charge of all treatments linked to notion 
 * of distance of an object vis-a-vis another.
 * A point situated inside the object has a null 
 * distance; otherwise the distance to the elements 
 * of the contour is measured.
 **/
final class ObjDistanceAround2D 
      extends AbstractObjTechnicalCut<CloseLine2D> 
      implements IsTechnicalDistance<CloseLine2D> {

   /**
    * The constant serialVersionUID.
    */
   private static final long serialVersionUID = -228252463215939718L;

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalDistance#distance(
    * fr.zalrolor.point.Point2D)
    */
   @Override
   public double distance(final Point2D pt) {
      double result = 0;
      // inside also returns true for points on the contour, so those points get distance 0. Any
      // other point is measured by the element list.
      if (getObj().inside(pt)) {
         result = 0;
      } else {
         result = getObj().getListElem().distance(pt);
      }
      return result;
   }
}
