/*
 * Abstract base for the adapter's checked exceptions, holding one integer error code that
 * subclasses expose.
 */
package sunmi.paylib.adapter.exception;

import java.io.Serializable;

public abstract class SPGenericException extends Exception implements Serializable {
    int codeError;

    /**
     * Leaves the code at 0 until setCodeError is called.
     */
    public SPGenericException() {
    }

    public SPGenericException(int codeError) {
        this.codeError = codeError;
    }

    public void setCodeError(int codeError){
        this.codeError = codeError;
    }

    public abstract int getCodeError();
}
