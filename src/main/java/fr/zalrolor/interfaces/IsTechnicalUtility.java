package fr.zalrolor.interfaces;

/**
 * Contain a technical utility handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalUtility<T>
    extends IsTechnical<T>, HasUtility {
}
