package fr.zalrolor.interfaces;

/**
 * Contain a technical straight handler.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalStraight<T>
    extends IsTechnical<T>, IsStraight {
}
