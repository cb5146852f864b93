/*
 * Translates a PhoneDevException into an SPPhoneException by mapping its numeric error code onto
 * an EPhoneManagerReturnsSP constant. The new exception is returned rather than thrown, so the
 * caller decides whether to throw it.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.phonemanager.SPPhoneException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

import com.pax.dal.exceptions.PhoneDevException;

public abstract class PhoneExceptionMapper {

    public static SPPhoneException toSpPhoneException(PhoneDevException error) {
        EPhoneManagerReturnsSP retCode;
        // The recognized codes are two negative service errors (-2 and -1), the single codes 1, 98
        // and 100, and the service range 1000 through 1008.
        switch (error.getErrCode()) {
            case -2:
                retCode = EPhoneManagerReturnsSP.SERVICE_ACCESS_DENIED;
                break;

            case -1:
                retCode = EPhoneManagerReturnsSP.SERVICE_UNKNOW_ERR;
                break;

            case 1:
                retCode = EPhoneManagerReturnsSP.SERVICE_UNAVAILABLE;
                break;

            case 100:
                retCode = EPhoneManagerReturnsSP.METHOD_UNAVAILABLE;
                break;

            case 1000:
                retCode = EPhoneManagerReturnsSP.SERVICE_BIND_FAIL;
                break;

            case 1001:
                retCode = EPhoneManagerReturnsSP.SERVICE_NOT_EXIST;
                break;

            case 1002:
                retCode = EPhoneManagerReturnsSP.SERVICE_INIT_FAIL;
                break;

            case 1003:
                retCode = EPhoneManagerReturnsSP.SERVICE_NOT_READY;
                break;

            case 1004:
                retCode = EPhoneManagerReturnsSP.SERVICE_SWITCHING;
                break;

            case 1005:
                retCode = EPhoneManagerReturnsSP.SERVICE_TOO_FREQUENTLY;
                break;

            case 1006:
                retCode = EPhoneManagerReturnsSP.OPERATION_INVALID_ERR;
                break;

            case 1007:
                retCode = EPhoneManagerReturnsSP.INVALID_PARAMETER;
                break;

            case 1008:
                retCode = EPhoneManagerReturnsSP.NO_MORE_OPERATIONAL_CARD;
                break;

            // Two codes share INVALID_PARAMETER, 98 here and 1007 above, so callers cannot tell
            // them apart after mapping.
            case 98:
                retCode = EPhoneManagerReturnsSP.INVALID_PARAMETER;
                break;

            // Any code not listed, such as 0 or 1009, becomes GENERIC_ERROR, so for a non-null
            // error the method always returns a new exception.
            default:
                retCode = EPhoneManagerReturnsSP.GENERIC_ERROR;
                break;
        }

        return new SPPhoneException(retCode);
    }
}
