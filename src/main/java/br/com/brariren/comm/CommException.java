package br.com.brariren.comm;

/**
 * Checked exception that carries a numeric code, with values from CommErrorCode, beside its
 * message.
 */
public class CommException extends Exception {
    /**
     * Error code.
     */
    public final int errorCode;

    /**
     * CommException Construction method.
     * @param errorCode errorCode
     * @param message message
     */
    public CommException(int errorCode, String message) {
        super(message);
        // Final and public, so callers read it directly and it cannot change after construction.
        this.errorCode = errorCode;
    }
}
