/*
 * Checked exception for communication-manager failures, carrying a numeric error code that
 * getCodeError returns unchanged.
 */
package sunmi.paylib.adapter.exception;

public class SPCommManagerException extends SPGenericException {

    private static final String TAG = SPCommManagerException.class.getSimpleName();

    public SPCommManagerException(int codeError) {
        super(codeError);
    }

    @Override
    public int getCodeError() {
        return codeError;
    }
}
