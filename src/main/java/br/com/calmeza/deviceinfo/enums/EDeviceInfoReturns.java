/*
 * Error results for device-info calls, each a negative code with a message, carried into
 * SPIDeviceInfoException.
 */
package br.com.calmeza.deviceinfo.enums;

public enum EDeviceInfoReturns {
    EMPTY(-11, "The package name cannot be empty."),
    INTERNAL_ERROR(-12, "An internal error occurred while deleting the cache."),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),
    GENERIC_ERROR(-99, "Somethings is wrong with the module");

    private final int cod;
    private final String retString;

    EDeviceInfoReturns(int _cod, String _msgRet) {
        cod = _cod;
        retString = _msgRet;
    }

    public int getCod() {
        return cod;
    }

    public String getRetString(){
        return retString;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code matches; the codes
     * are distinct, so any match is unique. Unmatched input such as 0 falls back to GENERIC_ERROR,
     * the same result as -99.
     */
    public static EDeviceInfoReturns getESysByCode(int code) {
        for (EDeviceInfoReturns status : EDeviceInfoReturns.values()) {
            if (status.getCod() == code) {
                return status;
            }
        }
        return EDeviceInfoReturns.GENERIC_ERROR;
    }
}
