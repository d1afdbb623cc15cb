package fr.zalrolor.resolve;

import fr.zalrolor.interfaces.IsTechnical;

/**
 * Contain a numerical and technical parameter.
 *
 * @param <T> - Object type.
 */
public interface IsTechnicalNumeric<T>
    extends IsTechnical<T>, IsNumeric {
}
