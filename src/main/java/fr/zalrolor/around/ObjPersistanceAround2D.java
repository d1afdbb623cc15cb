package fr.zalrolor.around;

import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.interfaces.IsTechnicalPersistance;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A class in charge of all processing arising 
 * from the management of the persistance, except does 
 * not fall back on none of these at all other 
 * treatments.
 * The implementation of this class covers methods 
 * of reading and save.
 **/
final class ObjPersistanceAround2D 
      extends AbstractObjTechnicalCut<CloseLine2D> 
      implements IsTechnicalPersistance<CloseLine2D> {

   /**
    * The constant serialVersionUID.
    */
   private static final long serialVersionUID = 440321756470416703L;

   /**
    * The constant CLOSE_LINE.
    */
   private static final String CLOSE_LINE = "close-line";

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalPersistance#save(
    * org.w3c.dom.Document, java.util.List)
    */
   @Override
   public Element save(final Document docGenerated, final List<Point2D> corresp) {
      final Element closeLine = docGenerated.createElement(CLOSE_LINE);
      // Writes one child per element, in list order, and every element gets the same corresp list.
      // A contour with no elements saves an empty close-line element.
      for (final AbstractExtremityLine<?> elem : getObj().getListElem()) {
         closeLine.appendChild(elem.save(docGenerated, corresp));
      }
      return closeLine;
   }
}
