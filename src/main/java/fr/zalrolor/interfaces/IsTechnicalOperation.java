package fr.zalrolor.interfaces;

/**
 * Contain a technical operation handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalOperation<T>
    extends IsTechnical<T>, HasOperation<T> {
}
