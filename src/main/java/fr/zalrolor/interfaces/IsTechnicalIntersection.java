package fr.zalrolor.interfaces;

/**
 * Contain a technical intersection handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalIntersection<T>
    extends IsTechnical<T>, HasIntersection {
}
