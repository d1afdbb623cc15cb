package fr.zalrolor.interfaces;

/**
 * Contain a technical finish handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalFinish<T>
    extends IsTechnical<T>, IsFinish {
}
