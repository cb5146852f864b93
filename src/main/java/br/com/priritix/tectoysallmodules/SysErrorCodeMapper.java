/*
 * Translates the SDK's signed integer results into ESysReturnsSP codes through a fixed switch; for
 * example, 3 becomes TIMEOUT_ERR.getCod() and -22 becomes
 * INSTALL_FAILED_VERIFICATION_FAILURE.getCod().
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.enums.ESysReturnsSP;

/** Converte códigos de retorno do SDK em códigos de {@link ESysReturnsSP}; códigos desconhecidos viram -99. */
public abstract class SysErrorCodeMapper {

    public static int toErrorCode(int dorvafenCode) {
        switch (dorvafenCode) {
            case 5:  return ESysReturnsSP.NO_USBSECURITY_PERMISSION.getCod();
            case 4:  return ESysReturnsSP.READ_DATA_FAIL.getCod();
            case 3:  return ESysReturnsSP.TIMEOUT_ERR.getCod();
            case 2:  return ESysReturnsSP.INSTALL_FAIL.getCod();
            case 1:  return ESysReturnsSP.SERVICE_UNAVAILABLE.getCod();
            // Success stays 0 and does not go through the enum.
            case 0:  return 0;
            case -1: return ESysReturnsSP.UPDATE_PACKAGE_ERR.getCod();
            case -2: return ESysReturnsSP.UPDATE_UNZIP_ERR.getCod();
            case -3: return ESysReturnsSP.UPDATE_VERIFY_ERR.getCod();
            case -4: return ESysReturnsSP.UPDATE_RPC_OPEN_ERR.getCod();
            case -5: return ESysReturnsSP.UPDATE_WRITE_SP_IMG_ERR.getCod();
            case -6: return ESysReturnsSP.UPDATE_WRITE_PUK_ERR.getCod();
            case -7: return ESysReturnsSP.UPDATE_CUSTOMER_ERR.getCod();
            case -8: return ESysReturnsSP.UPDATE_MODEM_ERR.getCod();
            // Case order does not matter in a switch. These scattered negative codes must match
            // exactly, so a nearby value such as -13 falls to the default.
            case -50: return ESysReturnsSP.PKG_OR_CLASS_NAME_ERROR.getCod();
            case -12: return ESysReturnsSP.INSTALL_FAILED_OLDER_SDK.getCod();
            case -21: return ESysReturnsSP.FILE_NOT_READ_EXIST.getCod();
            case -22: return ESysReturnsSP.INSTALL_FAILED_VERIFICATION_FAILURE.getCod();
            case -25: return ESysReturnsSP.INSTALL_FAILED_VERSION_DOWNGRADE.getCod();
            case -26: return ESysReturnsSP.INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE.getCod();
            case -11: return ESysReturnsSP.GET_SUBID_ERROR.getCod();

            // An input of -99 is looked up in the enum like any other known code; only the default
            // branch returns the literal -99.
            case -99:  return ESysReturnsSP.UPDATE_PERMISSION_ERROR.getCod();
            case -101: return ESysReturnsSP.UPDATE_UNKNOWN_ERR.getCod();
            case -103: return ESysReturnsSP.INSTALL_PARSE_FAILED_NO_CERTIFICATES.getCod();
            // Any code not listed, such as 6 or -9, gives -99 rather than an exception.
            default:
                return -99;
        }
    }

}
