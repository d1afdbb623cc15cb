package fr.zalrolor.utils;

/**
 * Thrown when a case that can never happen happens.
 */
public class NeverHappendException extends RuntimeException {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = 4_412_336_598_170_214_871L;

    /**
     * Instantiates a new never happend exception.
     */
    public NeverHappendException() {
        super();
    }

    /**
     * Instantiates a new never happend exception.
     *
     * @param cause the cause
     */
    public NeverHappendException(final Throwable cause) {
        // Carries a cause, checked exceptions included, inside an unchecked exception so callers
        // need not declare it.
        super(cause);
    }
}
