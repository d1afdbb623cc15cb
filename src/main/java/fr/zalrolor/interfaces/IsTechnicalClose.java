package fr.zalrolor.interfaces;

/**
 * Contain a technical close handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalClose<T>
    extends IsTechnical<T>, IsClose {
}
