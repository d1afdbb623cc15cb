package fr.zalrolor.rectangle;

import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.makers.Point2DMaker;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Rectangle
 *
 * pt1 is top left, pt2 is top rigth, pt3 is bottom right and pt4 is bottom left
 *
 */
public final class Rectangle2D extends AbstractCloseLine<Rectangle2D> {

    /**
     * pt1 is top left
     */
    private Point2D pt1;

    /**
     * pt2 is top rigth
     */
    private Point2D pt2;

    /**
     * pt3 is bottom right
     */
    private Point2D pt3;

    /**
     * pt4 is bottom left
     */
    private Point2D pt4;

    /**
     * segment pt1 -> pt2
     */
    private Segment2D seg1;

    /**
     * segment pt2 -> pt3
     */
    private Segment2D seg2;

    /**
     * segment pt3 -> pt4
     */
    private Segment2D seg3;

    /**
     * segment pt4 -> pt1
     */
    private Segment2D seg4;

    /**
     * serial version id
     */
    private static final long serialVersionUID = -5159415339130922591L;

    /**
     * direction due to point 1 and 4 / angle with respact to x axis: +X -> +Y
     */
    private double angle;

    /**
     * constructor for rectangle P1 is upper left point/ and P3 is right bottom point
     *
     * @param abscisse X coordinate of P1
     * @param ordonnee Y coordinate of P1
     * @param width Length of the segment (P1->P2)
     * @param height Length of the segment (P2->P3)
     */
    public Rectangle2D(final double abscisse, final double ordonnee, final double width, final double height) throws NullRectangle2DException {
        super(new ObjDistanceRectangle2D(),
                new ObjTransformRectangle2D(),
                new ObjPersistanceRectangle2D(),
                new ObjFinishRectangle2D(),
                new ObjIntersectionRectangle2D(),
                new ObjOperationRectangle2D(),
                new ObjCloseRectangle2D());
        // The helpers are created inside super(...), where this cannot yet be referenced, so each
        // one is linked back here. Every constructor repeats these seven calls.
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        this.getObjPersistanceTechnical().setObj(this);
        this.getObjFinishTechnical().setObj(this);
        this.getObjIntersectionTechnical().setObj(this);
        this.getObjOperationTechnical().setObj(this);
        this.getObjCloseTechnical().setObj(this);
        // Only zero is rejected. A negative width or height puts the corners on the other side of
        // P1, while getWidth and getHeight, being corner distances, carry no sign. Example: (0,
        // 10, 4, 3) gives P1 (0,10), P2 (4,10), P3 (4,7), P4 (0,7), which means width 4, height 3
        // and surface 12.
        if (width != 0 && height != 0) {
            try {
                this.setPt1(new Point2D(abscisse, ordonnee));
                this.setPt2(new Point2D(abscisse + width, ordonnee));
                // The height is subtracted because Y grows upward, so the bottom corners have the
                // smaller ordinate.
                this.setPt3(new Point2D(abscisse + width, ordonnee - height));
                this.setPt4(new Point2D(abscisse, ordonnee - height));
                // Segments are built from the finished corners, so all four setters must run
                // first. The clipping is refreshed after them.
                this.initSegment();
                this.updateClipping();
            } catch (NullVector2DException ex) {
                // A failure while building points or segments is reported as
                // NullRectangle2DException.
                throw new NullRectangle2DException(ex);
            }
            // The key is made only once the corners, segments and clipping are in place.
            this.makeKey();
        } else {
            throw new NullRectangle2DException();
        }
    }

    /**
     * constructor for rectangle P1 is upper left point/ and P3 is right bottom point
     *
     * @param point1 first corner
     * @param point2 opposite corner
     * @param sort true to reorder the corners as top left and bottom right
     * @throws NullRectangle2DException null or equal points
     */
    public Rectangle2D(final Point2D point1, final Point2D point2, final boolean sort) throws NullRectangle2DException {
        super(new ObjDistanceRectangle2D(),
                new ObjTransformRectangle2D(),
                new ObjPersistanceRectangle2D(),
                new ObjFinishRectangle2D(),
                new ObjIntersectionRectangle2D(),
                new ObjOperationRectangle2D(),
                new ObjCloseRectangle2D());
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        this.getObjPersistanceTechnical().setObj(this);
        this.getObjFinishTechnical().setObj(this);
        this.getObjIntersectionTechnical().setObj(this);
        this.getObjOperationTechnical().setObj(this);
        this.getObjCloseTechnical().setObj(this);
        // Null or identical points are refused before anything is built.
        if (point1 != null && point2 != null && !point1.equals(point2)) {
            try {
                // Sorting pairs min X with max Y for P1 and max X with min Y for P3, so P1 is top
                // left whatever the input order. Example: (5,1) and (2,4) give P1 (2,4) and P3
                // (5,1).
                if (sort) {
                    // fix position of pt1 
                    final double xA = point1.getAbscisse();
                    final double xB = point2.getAbscisse();
                    final double yA = point1.getOrdonnee();
                    final double yB = point2.getOrdonnee();
                    final double x1;
                    final double y1;
                    final double x2;
                    final double y2;
                    x1 = p1PosX(xA, xB);
                    y1 = p1PosY(yA, yB);
                    x2 = p2PosX(xA, xB);
                    y2 = p2PosY(yA, yB);
                    this.setPt1(new Point2D(x1, y1));
                    this.setPt3(new Point2D(x2, y2));
                } else {
                    // Without sorting, the caller's own point instances become P1 and P3 as they
                    // are. If point1 is not top left, the labels are mirrored but still go round
                    // the shape.
                    this.setPt1(point1);
                    this.setPt3(point2);
                }
                // addition of two points
                this.setPt2(new Point2D(this.getPt3().getAbscisse(), this.getPt1().getOrdonnee()));
                // P4 takes P1's abscissa and P3's ordinate, and P2 the reverse. Inputs sharing an
                // X or a Y pass the check above, yet give a corner equal to P1 or P3.
                this.setPt4(new Point2D(this.getPt1().getAbscisse(), this.getPt3().getOrdonnee()));
                this.initSegment();
                this.updateClipping();
            } catch (NullVector2DException ex) {
                throw new NullRectangle2DException(ex);
            }
            this.makeKey();
        } else {
            throw new NullRectangle2DException();
        }
    }

    /**
     * constructor for general rectangle sequential definition of points
     *
     * @param point1 first point
     * @param point2 second etc
     * @param point3 third
     * @param point4 fourth
     * @throws NullRectangle2DException raise an exception in case of equality
     */
    public Rectangle2D(final Point2D point1, final Point2D point2, final Point2D point3, final Point2D point4) throws NullRectangle2DException {
        super(new ObjDistanceRectangle2D(),
                new ObjTransformRectangle2D(),
                new ObjPersistanceRectangle2D(),
                new ObjFinishRectangle2D(),
                new ObjIntersectionRectangle2D(),
                new ObjOperationRectangle2D(),
                new ObjCloseRectangle2D());
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        this.getObjPersistanceTechnical().setObj(this);
        this.getObjFinishTechnical().setObj(this);
        this.getObjIntersectionTechnical().setObj(this);
        this.getObjOperationTechnical().setObj(this);
        this.getObjCloseTechnical().setObj(this);
        // Corners are taken in order around the shape. Only pairwise distinctness is checked
        // below, not right angles or equal opposite sides.
        this.setPt1(point1);
        this.setPt2(point2);
        this.setPt3(point3);
        this.setPt4(point4);
        if (this.getPt1().equals(this.getPt2()) || this.getPt1().equals(this.getPt3()) || this.getPt1().equals(this.getPt4())
                || this.getPt2().equals(this.getPt3()) || this.getPt2().equals(this.getPt4())
                || this.getPt3().equals(this.getPt4())) {
            throw new NullRectangle2DException();
        }
        try {
            // Vector from 4 to 1
            final Vector2D v41;
            // angle from global axis to v41
            final double angl41;
            v41 = new Vector2D(this.getPt4(), this.getPt1());
            angl41 = v41.getAngle();
            // subtract Pi/2
            this.setAngle(angl41 - (Math.PI / 2));
            this.initSegment();
            this.updateClipping();
        } catch (NullVector2DException ex) {
            // equality of points were avoided already
            throw new NeverHappendException(ex);
        }
        this.makeKey();
    }

    /**
     * constructor
     *
     * @param pRectangle rectangle as clipping
     * @throws NullRectangle2DException
     */
    public Rectangle2D(final RectangleClip2D pRectangle) throws NullRectangle2DException {
        super(new ObjDistanceRectangle2D(),
                new ObjTransformRectangle2D(),
                new ObjPersistanceRectangle2D(),
                new ObjFinishRectangle2D(),
                new ObjIntersectionRectangle2D(),
                new ObjOperationRectangle2D(),
                new ObjCloseRectangle2D());
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        this.getObjPersistanceTechnical().setObj(this);
        this.getObjFinishTechnical().setObj(this);
        this.getObjIntersectionTechnical().setObj(this);
        this.getObjOperationTechnical().setObj(this);
        this.getObjCloseTechnical().setObj(this);
        try {
            final Point2D topLeftPt;
            final Point2D botRightPt;
            // Corners come from the clip's top left and bottom right. The angle keeps its default
            // of 0.
            topLeftPt = pRectangle.getPointTopLeft();
            botRightPt = pRectangle.getPointBottomRight();
            this.setPt1(topLeftPt);
            this.setPt3(botRightPt);
            this.setPt2(new Point2D(this.getPt3().getAbscisse(), this.getPt1().getOrdonnee()));
            this.setPt4(new Point2D(this.getPt1().getAbscisse(), this.getPt3().getOrdonnee()));
            this.initSegment();
            this.updateClipping();
        } catch (NullVector2DException ex) {
            throw new NullRectangle2DException(ex);
        }
        this.makeKey();
    }

    /**
     * default constructor
     */
    Rectangle2D() {
        // Corners, segments and clipping stay unset and the angle stays 0 until code in the
        // package sets them.
        super(new ObjDistanceRectangle2D(),
                new ObjTransformRectangle2D(),
                new ObjPersistanceRectangle2D(),
                new ObjFinishRectangle2D(),
                new ObjIntersectionRectangle2D(),
                new ObjOperationRectangle2D(),
                new ObjCloseRectangle2D());
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        this.getObjPersistanceTechnical().setObj(this);
        this.getObjFinishTechnical().setObj(this);
        this.getObjIntersectionTechnical().setObj(this);
        this.getObjOperationTechnical().setObj(this);
        this.getObjCloseTechnical().setObj(this);
    }

    /**
     * add border to our rectangle
     *
     * @param pBorder border
     * @return a clip bigger with an increased border
     * @throws NullRectangle2DException seldom exception
     */
    public Rectangle2D addBorder(final double pBorder) throws NullRectangle2DException {
        final Rectangle2D rectRot;
        final Point2D topLeftR;
        // Undo the tilt about the center so the axis-aligned clip can grow the sides. The result
        // is turned back by the same angle afterwards.
        rectRot = this.rotate(this.getCenter(), -this.getAngle());
        final RectangleClip2D newClip;
        topLeftR = rectRot.getPointTopLeft();
        final Point2D botRightR;
        botRightR = rectRot.getPointBottomRight();
        newClip = new RectangleClip2D(topLeftR, botRightR, false).addBorder(pBorder);
        final Rectangle2D newRect;
        newRect = new Rectangle2D(newClip);
        // The turn back is about the grown rectangle's own center, not this one's.
        return newRect.rotate(newRect.getCenter(), this.getAngle());
    }

    /**
     * get a new rectangle duplicated from the previous one
     *
     * @return another object
     */
    @Override
    public Rectangle2D clone() {
        final Rectangle2D crect;
        // Points and segments are replaced with copies, so the clone and this rectangle do not
        // share corner or segment instances.
        crect = (Rectangle2D) super.clone();
        crect.setSeg1(this.getSeg1().clone());
        crect.setSeg2(this.getSeg2().clone());
        crect.setSeg3(this.getSeg3().clone());
        crect.setSeg4(this.getSeg4().clone());
        crect.setPt1(this.getPt1().clone());
        crect.setPt2(this.getPt2().clone());
        crect.setPt3(this.getPt3().clone());
        crect.setPt4(this.getPt4().clone());
        return crect;
    }

    /**
     * test equality between 2 rectangle
     *
     * @param pObj object as input
     * @return boolean : false or true
     */
    @Override
    public boolean equals(final Object pObj) {
        // Type unificator
        final Rectangle2D rectT;
        final boolean result;
        final boolean firstTest;
        final boolean secondTest;
        final boolean thirdTest;
        final boolean fourthTest;
        final boolean firstAndSecond;
        final boolean thirdAndFourth;
        // Corners are compared in order, so the same shape with differently labelled corners is
        // not equal. The angle is not compared.
        if (this == pObj) {
            result = true;
        } else if (pObj instanceof Rectangle2D) {
            rectT = (Rectangle2D) pObj;
            firstTest = this.getPt1().equals(rectT.getPt1());
            secondTest = this.getPt2().equals(rectT.getPt2());
            thirdTest = this.getPt3().equals(rectT.getPt3());
            fourthTest = this.getPt4().equals(rectT.getPt4());
            firstAndSecond = firstTest && secondTest;
            thirdAndFourth = thirdTest && fourthTest;
            result = firstAndSecond && thirdAndFourth;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * direction angle due to point 1 and 4 : +X -> +Y
     *
     * @return direction from pt4 to pt1 minus Pi/2
     */
    public double getAngle() {
        return this.angle;
    }

    /**
     * compute center of gravity
     *
     * @return pt1-pt3 barycenter
     */
    public Point2D getCenter() {
        // The midpoint of the diagonal P1-P3 is the center whether the rectangle is tilted or not.
        return Point2DMaker.makeMiddlePoint(this.getPt1(), this.getPt3());
    }

    /**
     * get element lines
     *
     * @return list
     */
    @Override
    public List<AbstractLine<?>> getElements() {
        final List<AbstractLine<?>> listE;
        listE = new ArrayList<>();
        listE.add(this.getSeg1());
        listE.add(this.getSeg2());
        listE.add(this.getSeg3());
        listE.add(this.getSeg4());
        return listE;
    }

    /**
     * attribute of height (length of P2P3)
     *
     * @return height of the rectangle
     */
    public double getHeight() {
        // This is a distance, so it does not depend on the sign of the height given at
        // construction.
        return this.getPt2().distance(this.getPt3());
    }

    /**
     * no key for a rectangle
     *
     * @return null
     */
    @Override
    public KeysDichotomySearch getKey() {
        // Callers must handle a null key for this type.
        return null;
    }

    /**
     * get middle point of surrounding elements
     *
     * @return list
     */
    @Override
    public List<Point2D> getPointListMiddleElem() {
        final List<Point2D> listPt;
        final Point2D middleSeg1;
        final Point2D middleSeg2;
        final Point2D middleSeg3;
        final Point2D middleSeg4;
        listPt = new ArrayList<>();
        middleSeg1 = Point2DMaker.makeMiddlePoint(this.getSeg1());
        middleSeg2 = Point2DMaker.makeMiddlePoint(this.getSeg2());
        middleSeg3 = Point2DMaker.makeMiddlePoint(this.getSeg3());
        middleSeg4 = Point2DMaker.makeMiddlePoint(this.getSeg4());
        listPt.add(middleSeg1);
        listPt.add(middleSeg2);
        listPt.add(middleSeg3);
        listPt.add(middleSeg4);
        return listPt;
    }

    /**
     * P1 attribute getter
     *
     * pt1 is top left point
     *
     * @return P1
     */
    public Point2D getPt1() {
        return this.pt1;
    }

    /**
     * P2 attribute getter
     *
     * pt2 is top rigth point
     *
     * @return P2
     */
    public Point2D getPt2() {
        return this.pt2;
    }

    /**
     * P3 attribute getter
     *
     * pt3 is bottom right point
     *
     * @return P3
     */
    public Point2D getPt3() {
        return this.pt3;
    }

    /**
     * P4 attribute getter
     *
     * pt4 is bottom left point
     *
     * @return P4
     */
    public Point2D getPt4() {
        return this.pt4;
    }

    /**
     * Segment P1-P2
     *
     * @return Segment P1P2
     */
    public Segment2D getSeg1() {
        return this.seg1;
    }

    /**
     * Segment P2-P3
     *
     * @return Segment P2P3
     */
    public Segment2D getSeg2() {
        return this.seg2;
    }

    /**
     * Segment P3-P4
     *
     * @return Segment P3P4
     */
    public Segment2D getSeg3() {
        return this.seg3;
    }

    /**
     * Segment P4-P1
     *
     * @return Segment P4P1
     */
    public Segment2D getSeg4() {
        return this.seg4;
    }

    /**
     * get surface of Rectangle
     *
     * @return result = rectangle height x width
     */
    @Override
    public double getSurface() {
        return this.getWidth() * this.getHeight();
    }

    /**
     * compute the union with another rectangle
     *
     * @param pClip rectangle as input
     * @return union, or this if the input is null
     */
    public Rectangle2D getUnion(final Rectangle2D pClip) {
        final Rectangle2D result;
        final RectangleClip2D clipModif;

        // Both rectangles turn by -angle about the same pivot, so their relative placement is kept
        // while this one becomes axis-aligned. The union of their clippings is built in that frame
        // and turned back by +angle about the same pivot, so a tilted argument is merged through
        // its clipping in this rectangle's frame.
        try {
            if (pClip == null) {
                // A null argument returns this very instance, not a copy.
                result = this;
            } else {
                // Rotation point (point 1)
                final Point2D ptRot;
                // Angle of rotation (negative)
                final double angleRot;
                // Rectangle 1
                final Rectangle2D rect1;
                // Rectangle duplicate
                final Rectangle2D rectDup;
                // Rotation point
                ptRot = this.getPointTopLeft();
                // angle of rotation
                angleRot = this.getAngle();
                // rotated this
                rect1 = this.rotate(ptRot, -angleRot);
                // rotated arg
                rectDup = pClip.rotate(ptRot, -angleRot);
                // Union
                clipModif = rect1.getClipping().getUnion(rectDup.getClipping());
                // New rectangle, back to true angle
                result = new Rectangle2D(clipModif).rotate(ptRot, angleRot);
            }
        } catch (NullRectangle2DException ex) {
            // Rebuilding from a union clip is not expected to fail, so the checked exception is
            // turned into an unchecked one.
            throw new NeverHappendException(ex);
        }
        return result;
    }

    /**
     * width of the rectangle
     *
     * @return width
     */
    public double getWidth() {
        return this.getPt1().distance(this.getPt2());
    }

    /**
     * hash code
     *
     * @return integer
     */
    @Override
    public int hashCode() {
        // This uses only P1 and P2, which equals also compares, so equal rectangles always hash
        // alike.
        return this.getPt1().hashCode() + this.getPt2().hashCode();
    }

    /**
     * a rectangle is not split
     *
     * @param plp split points
     * @return empty list
     */
    @Override
    public List<? extends AbstractLine<?>> split(final List<Point2D> plp) {
        return new ArrayList<>();
    }

    /**
     * initialization of elements
     *
     * @throws NullVector2DException avoid point coincide
     */
    void initSegment() throws NullVector2DException {
        this.setSeg1(new Segment2D(this.getPt1(), this.getPt2()));
        this.setSeg2(new Segment2D(this.getPt2(), this.getPt3()));
        this.setSeg3(new Segment2D(this.getPt3(), this.getPt4()));
        this.setSeg4(new Segment2D(this.getPt4(), this.getPt1()));
    }

    /**
     * setter for angle
     *
     * @param pAngle
     */
    void setAngle(final double pAngle) {
        this.angle = pAngle;
    }

    /**
     * P1 attribute setter
     *
     * pt1 is top left point
     *
     * @param pPoint input point
     */
    void setPt1(final Point2D pPoint) {
        this.pt1 = pPoint;
    }

    /**
     * P2 attribute setter
     *
     * pt2 is top rigth point
     *
     * @param pPoint input point
     */
    void setPt2(final Point2D pPoint) {
        this.pt2 = pPoint;
    }

    /**
     * P3 attribute setter
     *
     * pt3 is bottom right point
     *
     * @param pPoint input point
     */
    void setPt3(final Point2D pPoint) {
        this.pt3 = pPoint;
    }

    /**
     * P4 attribute setter
     *
     * pt4 is bottom left point
     *
     * @param pPoint input point
     */
    void setPt4(final Point2D pPoint) {
        this.pt4 = pPoint;
    }

    /**
     * set the clipping rectangle (isolated rectangle)
     */
    void updateClipping() {
        this.setClipping(this.makeClipping());
    }

    /**
     * setter for segment 1
     *
     * @param pSeg segment P1P2
     */
    private void setSeg1(final Segment2D pSeg) {
        this.seg1 = pSeg;
    }

    /**
     * setter for segment 2
     *
     * @param pSeg segment P2P3
     */
    private void setSeg2(final Segment2D pSeg) {
        this.seg2 = pSeg;
    }

    /**
     * setter for segment 3
     *
     * @param pSeg segment P3P4
     */
    private void setSeg3(final Segment2D pSeg) {
        this.seg3 = pSeg;
    }

    /**
     * setter for segment 4
     *
     * @param pSeg segment P4P1
     */
    private void setSeg4(final Segment2D pSeg) {
        this.seg4 = pSeg;
    }

    /**
     * min of two values
     *
     * @param valueA first
     * @param valueB second
     * @return minimum
     */
    private static double p1PosX(final double valueA, final double valueB) {
        return valueA < valueB ? valueA : valueB;
    }

    /**
     * max of two values
     *
     * @param valueA first
     * @param valueB second
     * @return maximum
     */
    private static double p1PosY(final double valueA, final double valueB) {
        return valueA > valueB ? valueA : valueB;
    }

    /**
     * max of two values
     *
     * @param valueA first
     * @param valueB second
     * @return maximum
     */
    private static double p2PosX(final double valueA, final double valueB) {
        return valueB > valueA ? valueB : valueA;
    }

    /**
     * min of two values
     *
     * @param valueA first
     * @param valueB second
     * @return minimum
     */
    private static double p2PosY(final double valueA, final double valueB) {
        return valueB < valueA ? valueB : valueA;
    }
}
