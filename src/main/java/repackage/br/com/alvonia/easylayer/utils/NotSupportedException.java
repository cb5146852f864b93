package repackage.br.com.alvonia.easylayer.utils;

/**
 * Thrown when a requested feature is not supported.
 *
 */
public class NotSupportedException extends RuntimeException {
    /**
     * Throws exception with a given message.
     *
     * @param message to be prompted in exception
     */
    public NotSupportedException(final String message) {
        // The message is passed through unchanged and is what getMessage returns.
        super(message);
    }
}
