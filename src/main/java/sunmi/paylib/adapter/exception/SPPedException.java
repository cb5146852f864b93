/*
 * Checked exception for PED failures, built from either a raw integer code or an AidlErrorCode.
 */
package sunmi.paylib.adapter.exception;

import com.sunmi.pay.hardware.aidl.AidlErrorCode;

public class SPPedException extends SPGenericException {

    private static final String TAG = SPPedException.class.getSimpleName();

    public SPPedException(int codeError) {
        super(codeError);
    }

    /**
     * Stores only the enum's getCode value, so the enum constant itself is not kept.
     */
    public SPPedException(AidlErrorCode codeError) {
        super(codeError.getCode());
    }

    @Override
    public int getCodeError() {
        return codeError;
    }
}
