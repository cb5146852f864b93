/*
 * Checked exception carrying an integer error code, exposed as a public final field, with an
 * optional message.
 */
package br.com.brariren;

public class GenericException extends Exception {

    public final int errorCode;

    public GenericException(int errorCode) {
        this.errorCode = errorCode;
    }

    public GenericException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
