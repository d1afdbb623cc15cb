package fr.zalrolor.exception;

/**
 * Class NullVector2DException.
 */
public class NullVector2DException extends Exception {

	/**
	 * The constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

}
