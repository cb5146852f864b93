/*
 * Converts between the br.com.brariren system enums and the calmeza SP enums with name-for-name
 * switches. toSysReturnsSP turns a raw integer return code into an SP result. It first locates the
 * matching brariren ESysReturns and then maps it, so every integer, known or not, yields some SP
 * value. toBeepVolume maps the calmeza PED beep volume, levels 0 to 15, onto the brariren one, and
 * throws SPSysException with INVALID_PARAMETER for anything it has no case for. The class is
 * abstract and has only static methods, so it holds no state.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.sys.enums.EBeepVolume;
import br.com.brariren.sys.enums.ESysReturns;
import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.ESysReturnsSP;

/**
 * Static translations between the matriz system enums and the calmeza SP enums.
 */
public abstract class SysEnumMapper {
    /**
     * The loop finds the first ESysReturns entry whose getCode equals code, scanning in declaration
     * order. Codes that match no entry are treated as GENERIC_ERROR. Any entry without a case
     * below, including GENERIC_ERROR, also maps to the SP GENERIC_ERROR.
     */
    public static ESysReturnsSP toSysReturnsSP(int code) {
        ESysReturns eSysReturns;
        // values() returns a fresh array on each call, so every lookup is a linear scan over all
        // constants. The loop leaves eSysReturns null when index reaches length without a match.
        ESysReturns[] values = ESysReturns.values();
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                eSysReturns = null;
                break;
            }
            eSysReturns = values[index];
            if (eSysReturns.getCode() == code) {
                break;
            }
            index++;
        }
        // This replacement must stay before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (eSysReturns == null) {
            eSysReturns = ESysReturns.GENERIC_ERROR;
        }
        // Each case returns the SP constant of the same name, so renaming a constant in either
        // enum means editing its case here.
        switch (eSysReturns) {
            case SUCCESS:
                return ESysReturnsSP.SUCCESS;
            case UNAVAILABLE_PARAMETER:
                return ESysReturnsSP.UNAVAILABLE_PARAMETER;
            case SERVICE_UNAVAILABLE:
                return ESysReturnsSP.SERVICE_UNAVAILABLE;
            case METHOD_UNAVAILABLE:
                return ESysReturnsSP.METHOD_UNAVAILABLE;
            case NO_PERMISSION:
                return ESysReturnsSP.NO_PERMISSION;
            case TIMEOUT_ERR:
                return ESysReturnsSP.TIMEOUT_ERR;
            case PKG_OR_CLASS_NAME_ERROR:
                return ESysReturnsSP.PKG_OR_CLASS_NAME_ERROR;
            case UPDATE_MODEM_ERR:
                return ESysReturnsSP.UPDATE_MODEM_ERR;
            case UPDATE_RPC_OPEN_ERR:
                return ESysReturnsSP.UPDATE_RPC_OPEN_ERR;
            case UPDATE_WRITE_SP_IMG_ERR:
                return ESysReturnsSP.UPDATE_WRITE_SP_IMG_ERR;
            case UPDATE_WRITE_PUK_ERR:
                return ESysReturnsSP.UPDATE_WRITE_PUK_ERR;
            case UPDATE_PERMISSION_ERROR:
                return ESysReturnsSP.UPDATE_PERMISSION_ERROR;
            case UPDATE_CUSTOMER_ERR:
                return ESysReturnsSP.UPDATE_CUSTOMER_ERR;
            case UPDATE_PACKAGE_ERR:
                return ESysReturnsSP.UPDATE_PACKAGE_ERR;
            case UPDATE_UNZIP_ERR:
                return ESysReturnsSP.UPDATE_UNZIP_ERR;
            case UPDATE_VERIFY_ERR:
                return ESysReturnsSP.UPDATE_VERIFY_ERR;
            case UPDATE_UNKNOWN_ERR:
                return ESysReturnsSP.UPDATE_UNKNOWN_ERR;
            case GET_SUBID_ERROR:
                return ESysReturnsSP.GET_SUBID_ERROR;
            case FILE_NOT_READ_EXIST:
                return ESysReturnsSP.FILE_NOT_READ_EXIST;
            case READ_DATA_FAIL:
                return ESysReturnsSP.READ_DATA_FAIL;
            case INSTALL_FAIL:
                return ESysReturnsSP.INSTALL_FAIL;
            case INSTALL_FAILED_VERIFICATION_FAILURE:
                return ESysReturnsSP.INSTALL_FAILED_VERIFICATION_FAILURE;
            case INSTALL_FAILED_VERSION_DOWNGRADE:
                return ESysReturnsSP.INSTALL_FAILED_VERSION_DOWNGRADE;
            case INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE:
                return ESysReturnsSP.INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE;
            case INSTALL_FAILED_NO_SPACE:
                return ESysReturnsSP.INSTALL_FAILED_NO_SPACE;
            case INSTALL_PARSE_FAILED_NO_CERTIFICATES:
                return ESysReturnsSP.INSTALL_PARSE_FAILED_NO_CERTIFICATES;
            case UNINSTALL_FAILED:
                return ESysReturnsSP.UNINSTALL_FAILED;
            case UNINSTALL_FAILED_NO_PERMISSION:
                return ESysReturnsSP.UNINSTALL_FAILED_NO_PERMISSION;
            case UNINSTALL_FAILED_APP_NOT_FOUND:
                return ESysReturnsSP.UNINSTALL_FAILED_APP_NOT_FOUND;
            case INVALID_PARAMETER:
                return ESysReturnsSP.INVALID_PARAMETER;
            case NO_USBSECURITY_PERMISSION:
                return ESysReturnsSP.NO_USBSECURITY_PERMISSION;

            default:
                return ESysReturnsSP.GENERIC_ERROR;
        }
    }

    /**
     * A null argument throws NullPointerException at the switch rather than reaching the default
     * branch. Only a non-null constant outside VOLUME_0 to VOLUME_15 gets the SPSysException.
     */
    public static EBeepVolume toBeepVolume(br.com.calmeza.ped.enums.EBeepVolume eBeepVolume) throws SPSysException {
        // Each calmeza level maps to the brariren level with the same number, e.g. VOLUME_7 to
        // VOLUME_7, with no scaling.
        switch (eBeepVolume) {
            case VOLUME_0:
                return EBeepVolume.VOLUME_0;
            case VOLUME_1:
                return EBeepVolume.VOLUME_1;
            case VOLUME_2:
                return EBeepVolume.VOLUME_2;
            case VOLUME_3:
                return EBeepVolume.VOLUME_3;
            case VOLUME_4:
                return EBeepVolume.VOLUME_4;
            case VOLUME_5:
                return EBeepVolume.VOLUME_5;
            case VOLUME_6:
                return EBeepVolume.VOLUME_6;
            case VOLUME_7:
                return EBeepVolume.VOLUME_7;
            case VOLUME_8:
                return EBeepVolume.VOLUME_8;
            case VOLUME_9:
                return EBeepVolume.VOLUME_9;
            case VOLUME_10:
                return EBeepVolume.VOLUME_10;
            case VOLUME_11:
                return EBeepVolume.VOLUME_11;
            case VOLUME_12:
                return EBeepVolume.VOLUME_12;
            case VOLUME_13:
                return EBeepVolume.VOLUME_13;
            case VOLUME_14:
                return EBeepVolume.VOLUME_14;
            case VOLUME_15:
                return EBeepVolume.VOLUME_15;
            default:
                // Reached for any calmeza constant beyond the sixteen listed. The exception
                // carries the SP INVALID_PARAMETER code.
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
    }
}
