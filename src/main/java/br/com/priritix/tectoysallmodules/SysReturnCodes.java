/*
 * Translates a signed integer result from an install, update or uninstall operation into the int
 * code of the matching ESysReturnsSP constant, so callers get that enum's numbering rather than
 * the raw value.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.enums.ESysReturnsSP;

public abstract class SysReturnCodes {
    /**
     * Several inputs share one result: -111 and -107 both give the downgrade code, and -104 and
     * -101 both give the verification code; any unlisted value, such as -105 or 1, falls to
     * GENERIC_ERROR.
     */
    public static int toSysReturnCode(int returnCode) {
        switch (returnCode) {
            case -201:
                return ESysReturnsSP.UNINSTALL_FAILED_APP_NOT_FOUND.getCod();
            case -202:
                return ESysReturnsSP.UNINSTALL_FAILED_NO_PERMISSION.getCod();
            case -111:
            case -107:
                return ESysReturnsSP.INSTALL_FAILED_VERSION_DOWNGRADE.getCod();
            case -104:
            case -101:
                return ESysReturnsSP.INSTALL_FAILED_VERIFICATION_FAILURE.getCod();
            case -103:
                return ESysReturnsSP.INSTALL_FAILED_NO_SPACE.getCod();
            case -100:
                return ESysReturnsSP.INSTALL_FAIL.getCod();
            case 0:
                return ESysReturnsSP.SUCCESS.getCod();
            case -102:
                return ESysReturnsSP.UPDATE_PERMISSION_ERROR.getCod();
            case -200:
                return ESysReturnsSP.UNINSTALL_FAILED.getCod();
            default:
                return ESysReturnsSP.GENERIC_ERROR.getCod();
        }
    }
}
