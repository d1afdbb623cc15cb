package fr.zalrolor.interfaces;

/**
 * Technical handler that works on an enclosed object.
 *
 * @param <T> - Object type.
 */
public interface IsTechnical<T> extends Cloneable {
    /**
     * Gets the enclosed object.
     *
     * @return the enclosed object
     */
    T getObj();

    /**
     * Sets the enclosed object.
     *
     * @param obj the enclosed object
     */
    void setObj(T obj);
}
