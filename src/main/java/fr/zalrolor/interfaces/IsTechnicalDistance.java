package fr.zalrolor.interfaces;

/**
 * Contain a technical distance handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalDistance<T>
    extends IsTechnical<T>, HasDistance {
}
