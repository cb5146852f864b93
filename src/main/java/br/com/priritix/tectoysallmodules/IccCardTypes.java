/*
 * Maps a logical ICC slot number to the card-type byte that the payment hardware API expects.
 * Slots with no mapping are rejected with an exception.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPICCException;
import br.com.calmeza.icc.enums.EIccReturnsSP;

import com.sunmi.pay.hardware.aidl.AidlConstants;

public abstract class IccCardTypes {
    public static byte toCardType(final byte logicalSlot) throws SPICCException {
        // Slot 1, negative numbers and anything above 5 fall to default and give
        // INVALID_PARAMETER. Slot 5 alone is reported separately as UNAVAILABLE_PARAMETER.
        switch (logicalSlot) {
            case 0:
                return (byte) AidlConstants.CardType.IC.getValue();

            case 2:
                return (byte) AidlConstants.CardType.SAM1.getValue();

            case 3:
                return (byte) AidlConstants.CardType.SAM2.getValue();

            case 4:
                return (byte) AidlConstants.CardType.SAM3.getValue();

            case 5:
                throw new SPICCException(EIccReturnsSP.UNAVAILABLE_PARAMETER);

            default:
                throw new SPICCException(EIccReturnsSP.INVALID_PARAMETER);
        }
    }
}
