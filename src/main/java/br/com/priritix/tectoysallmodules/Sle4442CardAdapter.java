/*
 * Adapts a PAX SLE4442 memory-card driver to the SPICardSle4442 interface. Each method forwards
 * its arguments to the wrapped card. When the driver throws Sle4442DevException, the method hands
 * it to convertException, which rethrows it as an SPSle4442Exception carrying an ESle4442SP code.
 * setSlotSP is the only method that forwards without a catch.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPICardSle4442;
import br.com.calmeza.icc.SPSle4442Exception;
import br.com.calmeza.icc.enums.ESle4442SP;

import com.pax.dal.exceptions.Sle4442DevException;
import com.pax.dal.memorycard.ICardSle4442;

public final class Sle4442CardAdapter implements SPICardSle4442 {

    /**
     * The driver that every call is forwarded to. No state of its own is kept, so calls reach the
     * driver in the order the caller makes them.
     */
    public final ICardSle4442 card;

    public Sle4442CardAdapter(ICardSle4442 card) {
        this.card = card;
    }

    // Always throws the mapped SPSle4442Exception, without declaring it.
    public static void convertException(Sle4442DevException e) {
        try {
            // Each driver error code maps to one ESle4442SP value. For example, -13 throws
            // SLE4442_CARD_LOCK and 98 throws INVALID_PARAMETER.
            switch (e.getErrCode()) {
                case 102 -> throw new SPSle4442Exception(ESle4442SP.DISABLED_ERR);
                case -14 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_UP_SC_ERR);
                case -13 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_CARD_LOCK);
                case -12 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_RDWR_ERR);
                case -11 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_VER_SC_ERR);
                case -10 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_ATR_ERR);
                case -5 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_SIZE_EXCEED);
                case -4 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_CARD_NOT_RESET);
                case -3 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_CARD_NO_EXIST);
                case -2 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_SLOT_ERR);
                case -1 -> throw new SPSle4442Exception(ESle4442SP.SLE4442_NOT_OPEN);
                case 98 -> throw new SPSle4442Exception(ESle4442SP.INVALID_PARAMETER);
                case 99 -> throw new SPSle4442Exception(ESle4442SP.CONN_ERR);
                case 100 -> throw new SPSle4442Exception(ESle4442SP.METHOD_UNAVAILABLE);
                // Any code not listed, such as 0 or 101, becomes GENERIC_ERROR.
                default -> throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
            }
        } catch (Throwable thrown) {
            // The catch receives the exception the switch just threw and passes it on through
            // sneakyThrow. The caller therefore sees the SPSle4442Exception itself, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void closeSP() {
        try {
            this.card.close();
        } catch (Sle4442DevException e) {
            convertException(e);
        }
    }

    @Override
    public final void openSP() {
        try {
            this.card.open();
        } catch (Sle4442DevException e) {
            convertException(e);
        }
    }

    @Override
    public final byte[] readMMemSP(int pos, int len) {
        // Starts as null, but convertException never returns normally, so this null is not
        // returned on failure. The method either returns the driver's bytes or throws.
        byte[] result = null;
        try {
            result = this.card.readMMem(pos, len);
        } catch (Sle4442DevException e) {
            convertException(e);
        }
        return result;
    }

    @Override
    public final byte[] readProMMemSP() {
        byte[] result = null;
        try {
            result = this.card.readProMMem();
        } catch (Sle4442DevException e) {
            convertException(e);
        }
        return result;
    }

    @Override
    public final byte[] resetSP() {
        byte[] result = null;
        try {
            result = this.card.reset();
        } catch (Sle4442DevException e) {
            convertException(e);
        }
        return result;
    }

    @Override
    public final void setSlotSP(byte slot) {
        // No catch here, so no error mapping applies to setSlot.
        this.card.setSlot(slot);
    }

    @Override
    public final void updateScSP(byte[] sc) {
        try {
            this.card.updateSc(sc);
        } catch (Sle4442DevException e) {
            convertException(e);
        }
    }

    @Override
    public final void verifyScSP(byte[] sc) {
        try {
            this.card.verifySc(sc);
        } catch (Sle4442DevException e) {
            convertException(e);
        }
    }

    @Override
    public final void writeMMemSP(int pos, int len, byte[] data) {
        try {
            this.card.writeMMem(pos, len, data);
        } catch (Sle4442DevException e) {
            convertException(e);
        }
    }

    @Override
    public final void writeProMMemSP(int pos, int len, byte[] data) {
        try {
            this.card.writeProMMem(pos, len, data);
        } catch (Sle4442DevException e) {
            convertException(e);
        }
    }

    /**
     * Rethrows any Throwable without a checked-exception declaration. At the call site T is
     * inferred as an unchecked type, and the cast is erased at runtime, so the original object is
     * thrown unchanged. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)" so the compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
