/*
 * Gates AIDL-backed calls on an initialization flag that callers set once they are ready.
 */
package sunmi.paylib.adapter;

import com.sunmi.pay.hardware.aidl.AidlErrorCode;

import sunmi.paylib.adapter.exception.SPPedException;

/**
 * Base class for aidl method calls
 */
public class Base {

    private static final String TAG = Base.class.getSimpleName();

    public boolean isInit = false;

    /**
     * Check initialization
     */
    public void checkInit() throws SPPedException {
        // Until isInit is set true, every check throws with the not-initialized error code.
        if (!isInit)
            throw new SPPedException(AidlErrorCode.ERROR_NOT_INIT);
    }
}
