package fr.zalrolor.exception;

/**
 * Class NullCircle2DException.
 */
public class NullCircle2DException extends Exception {

	/**
	 * The constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor NullCircle2DException.
	 *
	 * @param cause the cause
	 */
	public NullCircle2DException(final Throwable cause) {
		// The failure is kept as the cause so its stack trace stays reachable.
		super(cause);
	}

}
