/*
 * Exception carrying an integer error code, passed both to GenericException and to its own field.
 */
package br.com.brariren.commmanager;

import br.com.brariren.GenericException;

public class CommManagerException extends GenericException {

    /**
     * The error code
     */
    private int errorCode;

    public CommManagerException(int code) {
        super(code);
        this.errorCode = code;
    }

    public CommManagerException(int code, String info) {
        super(code, info);
        this.errorCode = code;
    }

    /**
     * Package-private; returns the code given to whichever constructor ran.
     */
    int getCodeError() {
        return this.errorCode;
    }

}
