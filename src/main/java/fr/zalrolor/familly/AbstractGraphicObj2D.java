package fr.zalrolor.familly;

import fr.zalrolor.dichotomy.IsDichotomySearch;
import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.interfaces.HasTransform;
import fr.zalrolor.interfaces.IsGraphic;
import fr.zalrolor.interfaces.IsTechnical;
import fr.zalrolor.interfaces.IsTechnicalDistance;
import fr.zalrolor.interfaces.IsTechnicalTransform;
import fr.zalrolor.obj.AbstractObjTechnicalCut;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Class AbstractGraphicObj2D
 *
 * @param <T> the type parameter
 */
public abstract class AbstractGraphicObj2D<T extends AbstractGraphicObj2D<T>> implements IsDichotomySearch<T>, IsGraphic,
        HasTransform<T> {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = -3_720_070_184_202_540_637L;
    /**
     * The key stays null until makeKey is called, and getKeysList returns it as it is.
     */
    private KeysDichotomySearch key;
    /**
     * The distance handler.
     */
    private transient IsTechnicalDistance<T> objDist;
    /**
     * The transformation handler.
     */
    private transient IsTechnicalTransform<T> objTrans;

    /**
     * Instantiates a new Object graphic 2 D.
     *
     * @param objDist  the distance  object
     * @param objTrans the transformation  object
     */
    public AbstractGraphicObj2D(final IsTechnicalDistance<T> objDist, final IsTechnicalTransform<T> objTrans) {
        this.objDist = objDist;
        this.objTrans = objTrans;
    }

    /**
     * Copies this object with handlers of its own, bound to the copy.
     *
     * @return the copy
     *
     * @throws CloneNotSupportedException never
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // super.clone is shallow, so without the loop below the copy would share handlers that
        // still act on the original.
        final Object copy = super.clone();
        try {
            // getDeclaredFields lists the fields of one class only, so each class up to Object is
            // visited to reach private handler fields declared in superclasses.
            for (Class<?> type = this.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (final Field field : type.getDeclaredFields()) {
                    // Static fields belong to the class rather than to an instance, so they are
                    // left alone.
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        final Object value = field.get(this);
                        // Only handler fields are replaced. Any other field, the key included,
                        // stays shared with the original. Transient handlers are copied too.
                        if (value instanceof AbstractObjTechnicalCut) {
                            final AbstractObjTechnicalCut<Object> handler = ((AbstractObjTechnicalCut<Object>) value).clone();
                            // The cloned handler is rebound to the copy, so transforms on the copy
                            // read the copy.
                            handler.setObj(copy);
                            field.set(copy, handler);
                        }
                    }
                }
            }
        } catch (final IllegalAccessException exception) {
            throw new NeverHappendException(exception);
        }
        return copy;
    }

    /**
     * To distance double.
     *
     * @param pointM the point m
     *
     * @return the double
     */
    @Override
    public final double distance(final Point2D pointM) {
        return this.objDist.distance(pointM);
    }

    /**
     * Gets key.
     *
     * @return the key
     */
    public abstract KeysDichotomySearch getKey();

    /**
     * Gets keys list.
     *
     * @return the keys list
     */
    @Override
    public KeysDichotomySearch getKeysList() {
        return this.key;
    }

    /**
     * Gets obj technical distance.
     *
     * @return the obj technical distance
     */
    public final IsTechnical<T> getObjTechnicalDistance() {
        return this.objDist;
    }

    /**
     * Gets obj technical transform.
     *
     * @return the obj technical transform
     */
    public final IsTechnical<T> getObjTechnicalTransform() {
        return this.objTrans;
    }

    /**
     * Homothety graphic obj 2 d.
     *
     * @param pointO the point o
     * @param ratio  the ratio
     *
     * @return the graphic obj 2 d
     */
    @Override
    public final T homothety(final Point2D pointO, final double ratio) {
        return this.objTrans.homothety(pointO, ratio);
    }

    /**
     * Stores the current key.
     */
    public void makeKey() {
        // The key is captured at call time, so it must be called again after the geometry changes
        // for equals and compareTo to see the change.
        key = getKey();
    }

    /**
     * Rotate graphic obj 2 d.
     *
     * @param pointO the point o
     * @param angle  the alpha
     *
     * @return the graphic obj 2 d
     */
    @Override
    public final T rotate(final Point2D pointO, final double angle) {
        return this.objTrans.rotate(pointO, angle);
    }

    /**
     * Symetry graphic obj 2 d.
     *
     * @param line the line
     *
     * @return the graphic obj 2 d
     */
    @Override
    public final T symetry(final StraightLine2D line) {
        return this.objTrans.symetry(line);
    }

    /**
     * Translation graphic obj 2 d.
     *
     * @param deltaX the delta x
     * @param deltaY the delta y
     *
     * @return the graphic obj 2 d
     */
    @Override
    public final T translation(final double deltaX, final double deltaY) {
        return this.objTrans.translation(deltaX, deltaY);
    }
}
