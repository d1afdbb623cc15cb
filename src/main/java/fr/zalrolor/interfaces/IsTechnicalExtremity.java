package fr.zalrolor.interfaces;

/**
 * Contain a technical extremity handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalExtremity<T>
    extends IsTechnical<T>, IsExtremity {
}
