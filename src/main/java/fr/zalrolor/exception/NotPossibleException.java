package fr.zalrolor.exception;

/**
 * Class NotPossibleException.
 */
public class NotPossibleException extends Exception {

	/**
	 * The constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor NotPossibleException.
	 */
	public NotPossibleException() {
		super();
	}

	/**
	 * Constructor NotPossibleException.
	 *
	 * @param cause the cause
	 */
	public NotPossibleException(final Throwable cause) {
		// The failure is kept as the cause so its stack trace stays reachable.
		super(cause);
	}

}
