/*
 * Abstract checked exception base; subclasses pass a numeric error code that getCodeError later
 * returns unchanged.
 */
package com.dorvafen.spiralis;

public abstract class SPGenericException extends Exception {

    private final int codeError;

    public SPGenericException(int codeError) {
        this.codeError = codeError;
    }

    public int getCodeError() {
        return codeError;
    }
}
