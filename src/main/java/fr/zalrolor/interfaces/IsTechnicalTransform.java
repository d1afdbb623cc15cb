package fr.zalrolor.interfaces;

/**
 * Contain a technical transformation handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalTransform<T>
    extends IsTechnical<T>, HasTransform<T> {
}
