/*
 * Converts an IccDevException from the PAX ICC driver into an SP exception: the error code selects
 * an EIccReturnsSP value, and an SPICCException carrying it is thrown. A catch block can therefore
 * rethrow in SP terms with one call. The class is abstract and has only a static member, so it is
 * used without an instance.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPICCException;
import br.com.calmeza.icc.enums.EIccReturnsSP;

import com.pax.dal.exceptions.IccDevException;

import lombok.SneakyThrows;

public abstract class IccErrorMapper {

    // Translates the PAX error code into the matching SP error and always throws.
    @SneakyThrows
    public static void throwIccError(IccDevException e) {
        // Only codes 1 to 8 and 98 to 104 have cases. Any other value, for example 0, 9 or a
        // negative code, becomes GENERIC_ERROR.
        final int errCode = e.getErrCode();
        final EIccReturnsSP spEquivalent;
        switch (errCode){
            case 1:
                spEquivalent = EIccReturnsSP.ICC_ERR_TIMEOUT;
                break;
            case 2:
                spEquivalent = EIccReturnsSP.ICC_ERR_PULLOUT_CARD;
                break;
            case 3:
                spEquivalent = EIccReturnsSP.ICC_ERR_PARITY;
                break;
            case 4:
                spEquivalent = EIccReturnsSP.ICC_ERR_CHANNEL;
                break;
            case 5:
                spEquivalent = EIccReturnsSP.ICC_ERR_DATA_LEN;
                break;
            case 6:
                spEquivalent = EIccReturnsSP.ICC_ERR_PROTOCOL;
                break;
            case 7:
                spEquivalent = EIccReturnsSP.ICC_ERR_NO_RESET;
                break;
            case 8:
                spEquivalent = EIccReturnsSP.ICC_ERR_NOT_CALL;
                break;
            case 98:
                spEquivalent = EIccReturnsSP.INVALID_PARAMETER;
                break;
            case 99:
                spEquivalent = EIccReturnsSP.CONN_ERR;
                break;
            case 100:
                spEquivalent = EIccReturnsSP.METHOD_UNAVAILABLE;
                break;
            case 101:
                spEquivalent = EIccReturnsSP.NO_PERMISSION;
                break;

            case 102:
                spEquivalent = EIccReturnsSP.DISABLED_ERR;
                break;


            case 103:
                spEquivalent = EIccReturnsSP.ERROR_PLUGIN_METHOD_NOT_FOUND;
                break;

            case 104:
                spEquivalent = EIccReturnsSP.ERROR_NOT_IN_WHITELIST;
            break;


            default:
                spEquivalent = EIccReturnsSP.GENERIC_ERROR;
                break;
        }

        // The PAX exception's code and message are not carried over; the caller sees only the
        // mapped enum. @SneakyThrows lets the exception leave without a throws clause.
        throw new SPICCException(spEquivalent);
    }

}
