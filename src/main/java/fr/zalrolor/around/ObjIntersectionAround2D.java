package fr.zalrolor.around;

import fr.zalrolor.arccircle.ArcCircle2D;
import fr.zalrolor.arcellipse.ArcEllipse2D;
import fr.zalrolor.circle.Circle2D;
import fr.zalrolor.curveparallel.EllipseCurveParallel;
import fr.zalrolor.ellipse.Ellipse2D;
import fr.zalrolor.familly.AbstractCurve;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.halfstraightline.HalfStraightLine2D;
import fr.zalrolor.interfaces.HasIntersection;
import fr.zalrolor.interfaces.IsTechnicalIntersection;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.rectangle.Rectangle2D;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.UtilsList;

import java.util.ArrayList;
import java.util.List;

/**
 * A class in charge of all the treatments 
 * affecting the intersections between an object and a 
 * other one
 * This intersection represents a whole or part, of 
 * the joined points of object and the unspecified object 
 * in the method.
 * So as not to neutralize the treatments linked to the 
 *  {@link HasIntersection} interface among 
 * other things, we carry out double invocation 
 * (pattern Visitor).
 **/
final class ObjIntersectionAround2D 
      extends AbstractObjTechnicalCut<CloseLine2D> 
      implements IsTechnicalIntersection<CloseLine2D> {

   /**
    * The constant serialVersionUID.
    */
   private static final long serialVersionUID = -2466449935992975258L;

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.arccircle.ArcCircle2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final ArcCircle2D obj, final boolean colinear) {
      // Each overload only fixes the static argument type. All but the EllipseCurveParallel case
      // share inter, which asks every element for its own intersections.
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.arcellipse.ArcEllipse2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final ArcEllipse2D obj, final boolean colinear) {
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.circle.Circle2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final Circle2D obj, final boolean colinear) {
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.ellipse.Ellipse2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final Ellipse2D obj, final boolean colinear) {
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.curveparallel.EllipseCurveParallel, boolean)
    */
   @Override
   public List<Point2D> intersection(final EllipseCurveParallel obj, final boolean colinear) {
      // This case is solved by Resolution, with the contour taken as an AbstractCurve, instead of
      // walking the elements.
      return Resolution.intersection(obj, (AbstractCurve) getObj(), colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.halfstraightline.
    * HalfStraightLine2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final HalfStraightLine2D obj, final boolean colinear) {
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.interfaces.HasIntersection, boolean)
    */
   @SuppressWarnings("unchecked")
   @Override
   public List<Point2D> intersection(final HasIntersection obj, final boolean colinear) {
      // Fallback for any other HasIntersection type, using the same element walk.
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.rectangle.Rectangle2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final Rectangle2D obj, final boolean colinear) {
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.segment.Segment2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final Segment2D obj, final boolean colinear) {
      return inter(obj, colinear);
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.zalrolor.geometry.IsTechnicalIntersection#
    * intersection(fr.zalrolor.straightline.StraightLine2D, boolean)
    */
   @Override
   public List<Point2D> intersection(final StraightLine2D obj, final boolean colinear) {
      return inter(obj, colinear);
   }

   /**
    * Treatment internal to avoid the repetition of code.
    * @param obj2 = the second object in the calculation 
    * of the intersection.
    * @param colinear = true indicates that the 
    * intersections must be calculated in the event of 
    * superposition of the two entities.
    * @return list points of this object and the unspecified 
    * object in the method indicated if exist.
    */
   private List<Point2D> inter(final HasIntersection obj2, final boolean colinear) {
      // A contour with no elements yields an empty list. Points are gathered in element order
      // through UtilsList.add.
      final List<Point2D> result = new ArrayList<Point2D>();
      for (final AbstractExtremityLine<?> elem : getObj().getListElem()) {
         // The colinear flag is passed unchanged, so each element decides how overlapping parts
         // are reported.
         for (final Point2D point : elem.intersection(obj2, colinear)) {
            UtilsList.add(result, point);
         }
      }
      return result;
   }
}
