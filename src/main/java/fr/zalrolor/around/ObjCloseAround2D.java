package fr.zalrolor.around;

import fr.zalrolor.addons.constructs.parallelfor.AbstractParallelTask;
import fr.zalrolor.addons.constructs.parallelfor.BlockedRange;
import fr.zalrolor.addons.constructs.parallelfor.Parallel;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.core.ThreadExecuterSingleton;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.familly.AbstractObjClose;
import fr.zalrolor.interfaces.IsClose;
import fr.zalrolor.list.LineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.Point;
import java.util.List;

/**
 * A class in charge of all the processing 
 *  {@link CloseLine2D}.
 **/
final class ObjCloseAround2D extends AbstractObjClose<CloseLine2D> {

   /**
    * The constant serialVersionUID.
    */
   private static final long serialVersionUID = -7150916114442214335L;

   /**
    * The constant CST_BARYCENTRE.
    */
   private static final int CST_BARYCENTRE = 3;

   /**
    * The constant CST_INSIDE.
    */
   private static final int CST_INSIDE = 1000;

   /**
    * The constant CST_SURFACE.
    */
   private static final double CST_SURFACE = 0.5;

   /**
    * The real surface. 
    *This value is the cached real surface.
    **/
   private double surfaceReal;

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#getBarycentre()
    */
   @Override
   public Point2D getBarycentre() {
      // The barycentre is taken on the real-segment polygon, the same one used for the perimeter
      // and the real area.
      return barycentrePolygon(getObj().getPolygonReal());
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.AbstractObjClose#getElementInside(
    * fr.zalrolor.list.LineList)
    */
   @SuppressWarnings("unchecked")
   @Override
   public LineList<AbstractLine<?>> getElementInside(final List<AbstractLine<?>> elements) {
      final CloseLine2D closeLine = getObj();
      final LineList<AbstractLine<?>> warping = new LineList<AbstractLine<?>>();
      // Working on a copy leaves the caller's list untouched. The contour's own elements are then
      // removed so they are not reported as lying inside it.
      warping.addAll(elements);
      closeLine.removeElement(warping);
      final Parallel<AbstractLine<?>> compute = new Parallel<AbstractLine<?>>();
      final int nb = warping.size();
      // The range [0, nb) is split using the executor's divisor. The closed line travels as the
      // first extra parameter, which each task casts back.
      final int div = ThreadExecuterSingleton.getInstance().div(nb);
      final BlockedRange<AbstractLine<?>> blr = new BlockedRange<AbstractLine<?>>(compute, 0, nb, div, warping, new Object[] {closeLine });
      final AbstractParallelTask<AbstractLine<?>> pct = new ParallelCloseLineInside(compute, blr);
      compute.parallelFor(pct);
      // The merged result is the LineList built by ParallelCloseLineInside.summarize.
      return (LineList<AbstractLine<?>>) compute.getResult();
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.AbstractObjClose#getElementOutside(
    * fr.zalrolor.list.LineList)
    */
   @Override
   public LineList<AbstractLine<?>> getElementOutside(final List<? extends AbstractLine<?>> elements) {
      final LineList<AbstractLine<?>> result = new LineList<AbstractLine<?>>();
      final LineList<AbstractLine<?>> warping = new LineList<AbstractLine<?>>();
      warping.addAll(elements);
      final CloseLine2D closeLine = getObj();
      // As in getElementInside, the contour's own elements are excluded before testing.
      closeLine.removeElement(warping);
      for (final AbstractLine<?> tmp : warping) {
         if (closeLine.outside(tmp)) {
            result.add(tmp);
         }
      }
      return result;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#getPerimetre()
    */
   @Override
   public double getPerimetre() {
      // Zero means "not yet computed", so a contour whose perimeter really is zero is recomputed
      // on every call.
      if (Double.compare(super.getPerimetre(), 0.) == 0) {
         super.setPerimetre(perimetre(getObj().getPolygonReal()));
      }
      return super.getPerimetre();
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#getSurface()
    */
   @Override
   public double getSurface() {
      if (Double.compare(super.getSurface(), 0.) == 0) {
         // The area uses the polygon with 10 divisions per element, unlike getSurfaceReal, which
         // uses the real-segment polygon.
         super.setSurface(surfacePolygon(getObj().getPolygon(10)));
      }
      return super.getSurface();
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#getSurfaceReal()
    */
   @Override
   public double getSurfaceReal() {
      if (Double.compare(this.surfaceReal, 0.) == 0) {
         this.surfaceReal = surfacePolygon(getObj().getPolygonReal());
      }
      return this.surfaceReal;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#init()
    */
   @Override
   public void init() {
      super.init();
      // Resetting to zero marks the real area as not yet computed.
      this.surfaceReal = 0;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#inside(
    * fr.zalrolor.point.Point2D)
    */
   @Override
   public boolean inside(final Point2D pt) {
      boolean result = false;
      final CloseLine2D closeLine = getObj();
      final RectangleClip2D clipping = closeLine.getClipping();
      // Points outside the clipping rectangle are rejected without building any polygon.
      if (clipping.inside(pt)) {
         /// Optimization.
         if (closeLine.belongs(pt)) {
            result = true;
         } else {
            // Ray casting runs on the same cached 10-division polygon that is used for the area.
            result = insidePolygon(closeLine.getPolygon(10), pt);
         }
      }
      return result;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#insideCircle(
    * fr.zalrolor.circle.Circle2D)
    */
   @Override
   public boolean insideCircle(final Circle2D obj) {
      boolean result = true;
      for (final AbstractExtremityLine<?> elem : getObj().getListElem()) {
         if (result) {
            /// Circle outside of this, all elements are outside.
            result = obj.outside(elem);
         } else {
            break;
         }
      }
      // The centre test is needed because a circle lying wholly outside the contour also has every
      // element outside it.
      final boolean centre = inside(obj.getCenter());
      result = result && centre;
      return result;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#insideEllipse(
    * fr.zalrolor.ellipse.Ellipse2D)
    */
   @Override
   public boolean insideEllipse(final Ellipse2D obj) {
      boolean result = true;
      for (final AbstractExtremityLine<?> elem : getObj().getListElem()) {
         if (result) {
            /// Ellipse outside of this, all elements are outside.
            result = obj.outside(elem);
         } else {
            break;
         }
      }
      // As for circles, the centre test separates an ellipse inside the contour from one lying
      // wholly outside it.
      final boolean centre = inside(obj.getCenter());
      result = result && centre;
      return result;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#insideTo(
    * fr.zalrolor.interfaces.IsClose)
    */
   @Override
   public boolean insideTo(final IsClose obj) {
      boolean result = true;
      // Stops at the first element not inside obj. A contour with no elements counts as inside.
      for (final AbstractExtremityLine<?> elem : getObj().getListElem()) {
         if (result) {
            result = obj.insideExtLine(elem);
         } else {
            break;
         }
      }
      return result;
   }

   /*
    * (non-Javadoc)
    * @see fr.zalrolor.geometry.AbstractObjClose#outside(
    * fr.zalrolor.point.Point2D)
    */
   @Override
   public boolean outside(final Point2D pt) {
      boolean result = true;
      final CloseLine2D closeLine = getObj();
      final RectangleClip2D clipping = closeLine.getClipping();
      if (clipping.inside(pt)) {
         // Points on the contour are never outside, mirroring inside.
         if (closeLine.belongs(pt)) {
            result = false;
         } else {
            result = !insidePolygon(closeLine.getPolygon(10), pt);
         }
      }
      return result;
   }

   /**
    * Builds the barycentre of the 2D geometric shape 
    * approaching.
    * @param polygon - a 2D geometrical shape that 
    * approaches the shape of this object.
    * @return barycentre of the geometric shape.
    */
   private static Point2D barycentrePolygon(final CloseLine2D polygon) {
      // Centroid of a polygon: each edge adds its cross product to the area sums and weights the
      // sum of its end coordinates by that product.
      double barUpX = 0.;
      double barDownX = 0.;
      double barUpY = 0.;
      double barDownY = 0.;
      final List<Point2D> points = polygon.makePointsList(1);
      for (int i = 0; i < points.size(); i++) {
         int nextIndex = i + 1;
         if (nextIndex == polygon.getListElem().size()) {
            nextIndex = 0;
         }
         final Point2D curPoint = points.get(i);
         final Point2D nextPoint = points.get(nextIndex);
         // Example: the unit square (0,0),(1,0),(1,1),(0,1) gives cross products 0, 1, 1, 0. So
         // barDownX is 2 and barUpX is 3, giving x = 3 / (3 * 2) = 0.5.
         final double tmp = curPoint.getAbscisse() * nextPoint.getOrdonnee() - curPoint.getOrdonnee() * nextPoint.getAbscisse();
         barUpX += (curPoint.getAbscisse() + nextPoint.getAbscisse()) * tmp;
         barDownX += tmp;
         barUpY += (curPoint.getOrdonnee() + nextPoint.getOrdonnee()) * tmp;
         barDownY += tmp;
      }
      Point2D result = null;
      // Three times the cross sum equals six times the signed area. A zero area returns null
      // instead of dividing by zero.
      if ((Double.compare(barDownX, 0.) != 0) && (Double.compare(barDownY, 0.) != 0)) {
         result = new Point2D(barUpX / (CST_BARYCENTRE * barDownX), barUpY / (CST_BARYCENTRE * barDownY));
      }
      return result;
   }

   /**
    * Returns true if one point is inside the form 
    * 2D geometric.
    * @param polygon - a 2D geometrical shape that 
    * approaches the shape of this object.
    * @param pt - point to test.
    * @return true if one point is inside the form 
    * 2D geometric.
    */
   private static boolean insidePolygon(final CloseLine2D polygon, final Point2D pt) {
      final List<Point2D> points = polygon.makePointsList(1);
      final int[] xVertex = new int[points.size()];
      final int[] yVertex = new int[points.size()];
      int indx = 0;
      for (final Point2D vertex : points) {
         // Coordinates are scaled by 1000 and truncated to int, so 1.2345 becomes 1234. They must
         // stay within about ±2,147,483 for the scaled value to fit an int.
         xVertex[indx] = (int) (vertex.getAbscisse() * CST_INSIDE);
         yVertex[indx] = (int) (vertex.getOrdonnee() * CST_INSIDE);
         indx++;
      }
      final Point point = new Point((int) (pt.getAbscisse() * CST_INSIDE), (int) (pt.getOrdonnee() * CST_INSIDE));
      boolean result = false;
      // Ray casting: each crossed edge toggles the state.
      for (int i = 0, j = xVertex.length - 1; i < xVertex.length; j = i++) {
         // The first test passes only when the two y values differ, so the division never divides
         // by zero. The long cast keeps the product from overflowing int.
         if (((yVertex[i] > point.y) != (yVertex[j] > point.y))
                 && (point.x < ((long) (xVertex[j] - xVertex[i]) * (point.y - yVertex[i])) / (yVertex[j] - yVertex[i]) + xVertex[i])) {
            result = !result;
         }
      }
      return result;
   }

   /**
    * Calculates the length of this object.
    * @param polygon - a 2D geometrical shape that 
    * approaches the shape of this object.
    * @return the length of this object.
    */
   private static double perimetre(final CloseLine2D polygon) {
      double result = 0.;
      for (final AbstractExtremityLine<?> line : polygon.getListElem()) {
         result += line.length();
      }
      return result;
   }

   /**
    * Calculates the surface of a geometrical shape 
    * approaching.
    * @param polygon - a 2D geometrical shape that 
    * approaches the shape of this object.
    * @return the calculated surface.
    */
   private static double surfacePolygon(final CloseLine2D polygon) {
      double result = 0.;
      // Fewer than three elements enclose no area, so the result is 0.
      if (polygon.getListElem().size() > 2) {
         final List<Point2D> points = polygon.makePointsList(1);
         for (int i = 0; i < points.size(); i++) {
            final Point2D curPoint = points.get(i);
            int nextIndex = i + 1;
            if (nextIndex == points.size()) {
               nextIndex = 0;
            }
            final Point2D nextPoint = points.get(nextIndex);
            // Shoelace sum: for the unit square it totals 2, and halving gives 1.
            result += curPoint.getAbscisse() * nextPoint.getOrdonnee() - nextPoint.getAbscisse() * curPoint.getOrdonnee();
         }
         result *= CST_SURFACE;
      }
      // The absolute value makes the area independent of the contour's direction.
      return Math.abs(result);
   }
}
