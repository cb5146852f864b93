/*
 * Unchecked exception that keeps the numeric return code beside the message, so a handler can
 * branch on getCodeError.
 */
package br.com.calmeza;

/**
 * Base of the module exceptions: the return code and its message. Unchecked, since the adapters
 * throw it from methods that declare nothing.
 */
public class SPGenericException extends RuntimeException {

    /**
     * Final, so the code cannot change after construction.
     */
    private final int codeError;

    public SPGenericException(int codeError, String message) {
        super(message);
        this.codeError = codeError;
    }

    public int getCodeError() {
        return codeError;
    }
}
