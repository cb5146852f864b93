/*
 * Turns the numeric error code of a PAX PICC exception into an SPPiccException that carries the
 * matching EPiccReturnsSP value, using a fixed table in a switch.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.enums.EPiccReturnsSP;

import com.pax.dal.exceptions.PiccDevException;

/**
 * Converte {@link PiccDevException} (SDK PAX) em {@link SPPiccException} (SPI interna).
 */
public abstract class PiccExceptionMapper {

    /**
     * Returns the new exception instead of throwing it, so the caller must throw it. Only the
     * mapped result is passed on, not the original message or cause.
     */
    public static SPPiccException convert(PiccDevException e) {
        final EPiccReturnsSP result;
        // Codes 1 to 16 map one-to-one, in order, onto the PICC_ERR values. Codes 98 and 100 to
        // 104 map to the parameter, connection, permission, disabled, plugin-method and whitelist
        // errors.
        switch (e.getErrCode()) {
            case 1:   result = EPiccReturnsSP.PICC_ERR_PARA;               break;
            case 2:   result = EPiccReturnsSP.PICC_ERR_NOT_OPEN;           break;
            case 3:   result = EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD;    break;
            case 4:   result = EPiccReturnsSP.PICC_ERR_CARD_TOO_MANY;      break;
            case 5:   result = EPiccReturnsSP.PICC_ERR_PROTOCOL1;          break;
            case 6:   result = EPiccReturnsSP.PICC_ERR_NO_ACTIVATION;      break;
            case 7:   result = EPiccReturnsSP.PICC_ERR_MULTI_CARD;         break;
            case 8:   result = EPiccReturnsSP.PICC_ERR_TIMEOUT;            break;
            case 9:   result = EPiccReturnsSP.PICC_ERR_PROTOCOL2;          break;
            case 10:  result = EPiccReturnsSP.PICC_ERR_IO;                 break;
            case 11:  result = EPiccReturnsSP.PICC_ERR_M1_VERIFY;          break;
            case 12:  result = EPiccReturnsSP.PICC_ERR_FAN_VERIFY;         break;
            case 13:  result = EPiccReturnsSP.PICC_ERR_DATA_BLOCK;         break;
            case 14:  result = EPiccReturnsSP.PICC_ERR_CARD_SENSE;         break;
            case 15:  result = EPiccReturnsSP.PICC_ERR_CARD_STATUS;        break;
            case 16:  result = EPiccReturnsSP.PICC_ERR_NOT_CALL;           break;
            case 98:  result = EPiccReturnsSP.INVALID_PARAMETER;           break;
            case 100: result = EPiccReturnsSP.CONN_ERR;                    break;
            case 101: result = EPiccReturnsSP.NO_PERMISSION;               break;
            case 102: result = EPiccReturnsSP.DISABLED_ERR;                break;
            case 103: result = EPiccReturnsSP.ERROR_PLUGIN_METHOD_NOT_FOUND; break;
            case 104: result = EPiccReturnsSP.ERROR_NOT_IN_WHITELIST;      break;
            // Any other code lands here, for example 0, 17 or 99, and each gives GENERIC_ERROR.
            default:  result = EPiccReturnsSP.GENERIC_ERROR;               break;
        }
        return new SPPiccException(result);
    }
}
