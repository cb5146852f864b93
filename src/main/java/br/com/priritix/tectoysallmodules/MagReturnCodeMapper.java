/*
 * Translates a numeric magnetic-reader error code into the SDK's EMagReturnsSP value; codes 98 to
 * 104 each map to a specific constant.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.mag.enums.EMagReturnsSP;

public abstract class MagReturnCodeMapper {

    public static EMagReturnsSP fromErrorCode(int code) {

        switch (code) {
            case 102:
                return EMagReturnsSP.ERROR_DISABLED;

            case 99:
                return EMagReturnsSP.DEVICES_ERR_CONNECT;

            case 103:
                return EMagReturnsSP.ERROR_PLUGIN_METHOD_NOT_FOUND;

            case 101:
                return EMagReturnsSP.NO_PERMISSION;

            case 104:
                return EMagReturnsSP.ERROR_NOT_IN_WHITELIST;

            case 98:
                return EMagReturnsSP.INVALID_PARAMETER;

            case 100:
                return EMagReturnsSP.METHOD_UNAVAILABLE;

            // Any other code becomes GENERIC_ERROR, including zero and negatives, e.g. 105 or -1.
            default:
                return EMagReturnsSP.GENERIC_ERROR;
        }
    }
}
