package fr.zalrolor.around;

import fr.zalrolor.familly.AbstractObjFinish;
import fr.zalrolor.obj.RectangleClip2D;

/**
 * A class in charge of all treatments linked to 
 * notion of the end, or that it gathers all treatments 
 * that do not obey any of other more logical characters.
 * We find classes implementing as
 * 
 *  {@link fr.zalrolor.around.CloseLine2D}.
 * This one has the charge of the clipping rectangle 
 * creation.
 **/
final class ObjFinishAround2D 
      extends AbstractObjFinish<CloseLine2D> {

   /**
    * The constant serialVersionUID.
    */
   private static final long serialVersionUID = -5214649366998985549L;

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjFinish#makeClipping()
    */
   @Override
   public RectangleClip2D makeClipping() {
      // The clipping rectangle is the element list's own, so it follows whatever elements the list
      // holds when this is called.
      return getObj().getListElem().getClipping();
   }
}
