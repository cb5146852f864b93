/*
 * Exception that records its code twice: the inherited errorCode field and its own copy returned
 * by getCodeError, which always match.
 */
package br.com.brariren.base;

import br.com.brariren.GenericException;

public class BaseException extends GenericException {

    private int codeError;

    public BaseException(int codeError) {
        super(codeError);
        this.codeError = codeError;
    }

    public BaseException(int codeError, String message) {
        super(codeError, message);
        this.codeError = codeError;
    }

    public int getCodeError() {
        return this.codeError;
    }
}
