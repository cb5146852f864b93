/*
 * Adapts a PAX AT24Cxx memory-card handle to the SP AT24Cxx card interface. Open, close, write and
 * read pass their arguments straight to the wrapped card. Any AT24CxxDevException the card raises
 * goes to throwSpError, which maps its error code to an EAT24CxxSP value and throws that as an
 * SPAT24CxxException. The card reference is the only state, and calls reach the card in whatever
 * order the caller makes them.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT24CxxException;
import br.com.calmeza.icc.SPICardAT24Cxx;
import br.com.calmeza.icc.enums.EAT24CxxSP;

import com.pax.dal.exceptions.AT24CxxDevException;
import com.pax.dal.memorycard.ICardAT24Cxx;

import lombok.SneakyThrows;

public final class AT24CxxErrorAdapter implements SPICardAT24Cxx {

    /**
     * Stored without a null check, so a null card ends in a NullPointerException on the first call
     * instead of an SP error.
     */
    public final ICardAT24Cxx card;

    public AT24CxxErrorAdapter(ICardAT24Cxx card) {
        this.card = card;
    }

    @Override
    public void openSP(int type, byte at24cxxType) {
        try {
            card.open(type, at24cxxType);
        }catch (AT24CxxDevException e){
            throwSpError(e);
        }
    }

    @Override
    public void closeSP() {
        try {
            card.close();
        }catch (AT24CxxDevException e){
            throwSpError(e);
        }
    }

    @Override
    public void writeSP(int offset, byte[] data) {
        try {
            card.write(offset, data);
        }catch (AT24CxxDevException e){
            throwSpError(e);
        }
    }

    @Override
    public byte[] readSP(int offset, int len) {
        try {
            return card.read(offset, len);
        }catch (AT24CxxDevException e){
            throwSpError(e);
            // This line never runs, because throwSpError always throws. The compiler cannot see
            // that through a void call, so the method still needs a return statement.
            return null;
        }
    }

    // Translates the PAX error code into the matching SP error and always throws.
    @SneakyThrows
    public static void throwSpError(AT24CxxDevException e) {
        // Codes with no case here fall through to GENERIC_ERROR. For example, code 12 gives
        // AT24Cxx_CHIP_TIMEOUT, while 6, 101 or a negative code gives GENERIC_ERROR.
        final int errCode = e.getErrCode();
        final EAT24CxxSP spErr;
        switch (errCode) {
            case 1:
                spErr = EAT24CxxSP.AT24Cxx_CARD_NO_EXIST;
                break;
            case 2:
                spErr = EAT24CxxSP.AT24Cxx_DEVICE_OCCUPY;
                break;
            case 3:
                spErr = EAT24CxxSP.AT24Cxx_RESET_ERR;
                break;
            case 4:
                spErr = EAT24CxxSP.AT24Cxx_PARA_NUM_ERR;
                break;
            case 5:
                spErr = EAT24CxxSP.AT24Cxx_PARA_ADDR_ERR;
                break;
            case 7:
                spErr = EAT24CxxSP.AT24Cxx_DEVICE_CLOSE;
                break;
            case 8:
                spErr = EAT24CxxSP.AT24Cxx_DEVICE_NO_VALID;
                break;
            case 9:
                spErr = EAT24CxxSP.AT24Cxx_TWI_WB_ERR;
                break;
            case 10:
                spErr = EAT24CxxSP.AT24Cxx_CTYPE_ERR;
                break;
            case 11:
                spErr = EAT24CxxSP.AT24Cxx_DEVADDR_ERR;
                break;
            case 12:
                spErr = EAT24CxxSP.AT24Cxx_CHIP_TIMEOUT;
                break;
            case 98:
                spErr = EAT24CxxSP.INVALID_PARAMETER;
                break;
            case 99:
                spErr = EAT24CxxSP.CONN_ERR;
                break;
            case 100:
                spErr = EAT24CxxSP.METHOD_UNAVAILABLE;
                break;

            case 102:
                spErr = EAT24CxxSP.DISABLED_ERR;
                break;

            default:
                spErr = EAT24CxxSP.GENERIC_ERROR;
                break;

        }

        // Only the mapped enum goes into the thrown exception; the PAX exception is not passed on.
        // @SneakyThrows lets this compile without a throws clause even if the exception type is
        // checked.
        throw new SPAT24CxxException(spErr);
    }
}
