package fr.zalrolor.around;

import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.list.ExtremityLineList;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

/**
 * A 2D geometric class that implements a shape of closed contour, 
 * described as a path of several segments, circular arcs or 
 * elliptic arcs. In other words, parts of be 2D objects 
 *  {@link Segment2D}, {@link StraightLine2D}, {@link HalfStraightLine2D}, 
 *  {@link ArcCircle2D} or  {@link ArcEllipse2D} that it 
 * realizes a polygonal activity of contour.
 * The collection that handles this structure is the class 
 *  {@link ExtremityLineList}.
*/
public final class CloseLine2D extends AbstractCloseLine<CloseLine2D> {

   private static final long serialVersionUID = 435156387804486137L;

   /**
    * The constant HASH_CODE.
    */
   private static final int HASH_CODE = 1000;

   /**
    * The collection of segments, circular arcs or 
    * elliptic arcs that serves to this object.
    */
   private ExtremityLineList<AbstractExtremityLine<?>> lstElem;

   /**
    * The 2D geometrical shape that approaches the shape of this object.
    */
   private CloseLine2D polygon;

   /**
    * The 2D geometrical shape that approaches the shape of this object.
    */
   private CloseLine2D polygonReal;

   /**
    * Builds a 2D geometric activity shape of 
    * contour to void statements.
    **/
   public CloseLine2D() {
      // The helpers are built before this object exists, so each one is then given this instance
      // as its target. They must not be used before these calls.
      super(new ObjDistanceAround2D(),
              new ObjTransformAround2D(), new ObjPersistanceAround2D(),
              new ObjFinishAround2D(), new ObjIntersectionAround2D(),
              new ObjOperationAround2D(), new ObjCloseAround2D());
      getObjTechnicalDistance().setObj(this);
      getObjTechnicalTransform().setObj(this);
      getObjPersistanceTechnical().setObj(this);
      getObjFinishTechnical().setObj(this);
      getObjIntersectionTechnical().setObj(this);
      getObjOperationTechnical().setObj(this);
      getObjCloseTechnical().setObj(this);
      // A fresh instance starts with an empty element list, so every derived polygon or point list
      // stays empty until elements are added.
      this.lstElem = new ExtremityLineList<AbstractExtremityLine<?>>();
   }

   /**
    * Builds a 2D geometric activity shape of 
    * contour from collection
    * of his item {@link ExtremityLineList}.
    * @param lstElem = the liquid collection of 
    * its elements.
    **/
   public CloseLine2D(final ExtremityLineList<AbstractExtremityLine<?>> lstElem) {
      this();
      // The given list is kept, not copied. Later changes made through the caller's reference
      // change this contour without refreshing its clipping or key.
      this.lstElem = lstElem;
      // The clipping comes from the list and is set before the key is made, since getKey reads the
      // four clipping corners.
      setClipping(getListElem().getClipping());
      makeKey();
   }

   /**
    * Adds a geometric element to this object.
    * @param obj = the element to add to this object.
    */
   public void add(final AbstractExtremityLine<?> obj) {
      final ExtremityLineList<AbstractExtremityLine<?>> tmp = this.getListElem();
      UtilsList.add(tmp, obj);
      setClipping(tmp.getClipping());
      // Cached polygons and areas describe the old element list, so they are cleared here and
      // rebuilt on next use.
      init();
      makeKey();
   }

   /**
    * Copies this closed line with a list of elements of its own.
    *
    * @return the copy
    */
   @SuppressWarnings("unchecked")
   @Override
   public CloseLine2D clone() {
      final CloseLine2D copy = (CloseLine2D) super.clone();
      // The element list is cloned so that adding to the copy does not change this object's list.
      copy.lstElem = (ExtremityLineList<AbstractExtremityLine<?>>) this.lstElem.clone();
      return copy;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.Objet2D#equals(java.lang.Object)
    */
   @Override
   public boolean equals(final Object obj) {
      boolean result = true;
      if (this != obj) {
         if (obj instanceof CloseLine2D) {
            final CloseLine2D closeLine2 = (CloseLine2D) obj;
            // Two closed lines are equal when their element lists are equal. Clipping and cached
            // values are not compared.
            result = getListElem().equals(closeLine2.getListElem());
         } else {
            result = false;
         }
      }
      return result;
   }

   /**
    * Returns list of elements of this entity.
    * @return the list of elements of this entity.
    */
   @SuppressWarnings({"unchecked", "rawtypes" })
   @Override
   public List<AbstractLine<?>> getElements() {
      // Raw types let the extremity-line elements be returned as AbstractLine. The new list is a
      // copy, so callers can change it without touching lstElem.
      final List list = new ArrayList();
      list.addAll(lstElem);
      return list;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.Objet2D#getKey()
    */
   @Override
   public KeysDichotomySearch getKey() {
      // The key joins the keys of the four clipping corners in this order: top-left, top-right,
      // bottom-left, then bottom-right.
      KeysDichotomySearch result = new KeysDichotomySearch();
      result.addAll(getClipping().getPointTopLeft().getKeysList());
      result.addAll(getClipping().getPointTopRight().getKeysList());
      result.addAll(getClipping().getPointBottomLeft().getKeysList());
      result.addAll(getClipping().getPointBottomRight().getKeysList());
      return result;
   }

   /**
    * Retrieves the deep collection of geometric 
    * elements
    *  {@link fr.zalrolor.familly.AbstractExtremityLine} that 
    * serves to this object.
    * @return the deep collection of elements that serves to this object.
    */
   public ExtremityLineList<AbstractExtremityLine<?>> getListElem() {
      return this.lstElem;
   }

   /**
    * Gives points list of middle of each of them elements.
    * @return the list of middle point of each element.
    */
   @Override
   public List<Point2D> getPointListMiddleElem() {
      final ExtremityLineList<AbstractExtremityLine<?>> elems = getListElem();
      final List<Point2D> list = new ArrayList<Point2D>(elems.size());
      for (final AbstractExtremityLine<?> elem : elems) {
         list.add(elem.getMiddlePoint());
      }
      return list;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.Objet2D#hashCode()
    */
   @Override
   public int hashCode() {
      // Derived from perimeter and area, then truncated to int. For example, perimeter 4 and area
      // 1 give 4 * 1 * 1000 = 4000.
      return (int) (getPerimetre() * getSurface() * HASH_CODE);
   }

   /**
    * Initializes the object. It removes temporary intermediate 
    * values of calculations.
    */
   public void init() {
      ((ObjCloseAround2D) getObjCloseTechnical()).init();
      this.polygon = null;
      this.polygonReal = null;
   }

   /**
    * Constructs points list.
    * @param numberDivide = number of divisions on each
    * element.
    * @return the list of points in statement order.
    */
   public List<Point2D> makePointsList(final int numberDivide) {
      final List<Point2D> points = new ArrayList<Point2D>();
      Point2D oldPoint = null;
      final ExtremityLineList<AbstractExtremityLine<?>> listElem = getListElem();
      for (int i = 0; i < listElem.size(); i++) {
         final AbstractExtremityLine<?> obj = listElem.get(i);
         // With a single element there is no neighbour to compare against, so it is walked
         // forwards.
         boolean order = true;
         if (listElem.size() > 1) {
            if (oldPoint != null) {
               // A later element runs forwards only when it starts where the previous one ended;
               // otherwise it is walked backwards.
               order = obj.getFirstPoint().equals(oldPoint);
            } else {
               // The first element runs forwards when its second point touches either end of the
               // next element. This fixes the direction of the whole walk.
               order = listElem.get(0).getSecondPoint().equals(listElem.get(1).getFirstPoint())
                     || listElem.get(0).getSecondPoint().equals(listElem.get(1).getSecondPoint());
            }
         }
         final List<Point2D> pts = obj.getPointList(numberDivide, order);
         // The first point of each element is dropped because it repeats the previous element's
         // last point. On a closed contour the start point comes back as the end of the last
         // element.
         pts.remove(0);
         points.addAll(pts);
         // Each element must yield at least two points, or this lookup fails after the removal
         // above. An empty element list gives an empty result.
         oldPoint = pts.get(pts.size() - 1);
      }
      return points;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.Objet2D#split(java.util.List)
    */
   @Override
   public List<? extends AbstractLine<?>> split(final List<Point2D> points) {
      final List<CloseLine2D> ouvertList = new ArrayList<CloseLine2D>();
      return ouvertList;
   }

   /**
    * Retrieves 2D geometric activity shape approaching.
    * @param numberDivide = number of divisions on each 
    * arc of circle or elliptical.
    * @return approaching image by 2D geometric activity shape.
    */
   CloseLine2D getPolygon(final int numberDivide) {
      // Only the first division count is used. Later calls with another count return the same
      // polygon until init clears it.
      if (this.polygon == null) {
         this.polygon = makePolygon(numberDivide);
      }
      return this.polygon;
   }

   /**
    * Retrieves 2D geometric activity shape approaching.
    * @return approaching image by 2D geometric activity shape.
    */
   CloseLine2D getPolygonReal() {
      if (this.polygonReal == null) {
         this.polygonReal = makePolygonReal();
      }
      return this.polygonReal;
   }

   /**
    * Removes from the list passed parameter any element 
    * that belongs to this object.
    * @param elems - the list from which to remove objects.
    */
   void removeElement(final List<AbstractLine<?>> elems) {
      for (final AbstractExtremityLine<?> obj : getListElem()) {
         // List.remove drops only the first equal entry, so each element of this contour removes
         // at most one match from elems.
         elems.remove(obj);
      }
   }

   /**
    * Builds polygon apocristic activity of 2D geometric 
    * form.
    * @param nbDivision = number of divisions on each 
    * arc of circle or elliptical.
    * @return polygon geometric figure formed 
    * by 2D linear objects.
    */
   private CloseLine2D makePolygon(final int nbDivision) {
      final CloseLine2D result = new CloseLine2D();
      AbstractExtremityLine<?> oldSegm = null;
      final ExtremityLineList<AbstractExtremityLine<?>> listElem = getListElem();
      for (int i = 0; i < listElem.size(); i++) {
         final AbstractExtremityLine<?> obj = listElem.get(i);
         boolean order = true;
         if (listElem.size() > 1) {
            if (oldSegm != null) {
               // Same orientation rule as makePointsList, but compared against the last segment
               // already added.
               order = obj.getFirstPoint().equals(oldSegm.getSecondPoint());
            } else {
               order = listElem.get(0).getSecondPoint().equals(listElem.get(1).getFirstPoint())
                     || listElem.get(0).getSecondPoint().equals(listElem.get(1).getSecondPoint());
            }
         }
         final List<Segment2D> lst = obj.getSegmentList(nbDivision, order);
         result.getListElem().addAll(lst);
         // Each element must yield at least one segment for this lookup.
         oldSegm = lst.get(lst.size() - 1);
      }
      return result;
   }

   /**
    * Builds polygon apocristic activity of 2D geometric 
    * form.
    * @return polygon geometric figure formed 
    * by 2D linear objects.
    */
   private CloseLine2D makePolygonReal() {
      final CloseLine2D result = new CloseLine2D();
      AbstractExtremityLine<?> oldSegm = null;
      final ExtremityLineList<AbstractExtremityLine<?>> listElem = getListElem();
      for (int i = 0; i < listElem.size(); i++) {
         final AbstractExtremityLine<?> obj = listElem.get(i);
         boolean order = true;
         if (listElem.size() > 1) {
            if (oldSegm != null) {
               order = obj.getFirstPoint().equals(oldSegm.getSecondPoint());
            } else {
               order = listElem.get(0).getSecondPoint().equals(listElem.get(1).getFirstPoint())
                     || listElem.get(0).getSecondPoint().equals(listElem.get(1).getSecondPoint());
            }
         }
         // Unlike makePolygon, no division count is passed; each element decides its own
         // segmentation.
         final List<Segment2D> lst = obj.getRealSegmentList(order);
         result.getListElem().addAll(lst);
         oldSegm = lst.get(lst.size() - 1);
      }
      return result;
   }
}
