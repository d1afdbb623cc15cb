/*
 * Applies homothety, rotation, axial symmetry and translation to a closed line by handing each one
 * to the line's element list and wrapping the list that comes back in a new CloseLine2D. The
 * owning line is the one the CloseLine2D constructor registers through setObj, so getObj() is set
 * before any of these methods can run.
 */
package fr.zalrolor.around;

import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

/**
 *  A class in charge of all the processing 
 * given to objects by treatment of the kind transformations.
 **/
final class ObjTransformAround2D 
      extends AbstractObjTechnicalCut<CloseLine2D> 
      implements IsTechnicalTransform<CloseLine2D> {

   /**
    * The constant serialVersionUID.
    */
   private static final long serialVersionUID = -6938912009899301343L;

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalTransform#
    * homothety(fr.zalrolor.point.Point2D, double)
    */
   @Override
   public CloseLine2D homothety(final Point2D ptCentre, final double coef) {
      final ExtremityLineList<AbstractExtremityLine<?>> lst = 
            getObj().getListElem().homothety(ptCentre, coef);
      // The list constructor recomputes the clipping rectangle and key from the transformed
      // elements, and the new line starts with no cached polygon, perimeter or surface.
      return new CloseLine2D(lst);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalTransform#
    * rotate(fr.zalrolor.point.Point2D, double)
    */
   @Override
   public CloseLine2D rotate(final Point2D ptRot, final double angleDegree) {
      final ExtremityLineList<AbstractExtremityLine<?>> lst =
            getObj().getListElem().rotate(ptRot, angleDegree);
      return new CloseLine2D(lst);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalTransform#
    * symetry(fr.zalrolor.straightline.StraightLine2D)
    */
   @Override
   public CloseLine2D symetry(final StraightLine2D straight) {
      final ExtremityLineList<AbstractExtremityLine<?>> lst =
            getObj().getListElem().symetry(straight);
      return new CloseLine2D(lst);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalTransform#
    * translation(double, double)
    */
   @Override
   public CloseLine2D translation(final double ptX, final double ptY) {
      final ExtremityLineList<AbstractExtremityLine<?>> lst =
            getObj().getListElem().translation(ptX, ptY);
      // The result has its own ObjCloseAround2D, so calling init on it leaves this line's cached
      // values untouched.
      return new CloseLine2D(lst);
   }
}
