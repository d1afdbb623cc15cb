package fr.zalrolor.exception;

/**
 * Class NullRectangle2DException.
 */
public class NullRectangle2DException extends Exception {

	/**
	 * The constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor NullRectangle2DException.
	 */
	public NullRectangle2DException() {
		super();
	}

	/**
	 * Constructor NullRectangle2DException.
	 *
	 * @param cause the cause
	 */
	public NullRectangle2DException(final Throwable cause) {
		// The failure is kept as the cause so its stack trace stays reachable.
		super(cause);
	}

}
