package fr.zalrolor.interfaces;

/**
 * Contain a technical persistance handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalPersistance<T>
    extends IsTechnical<T>, IsPersistant {
}
