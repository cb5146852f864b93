/*
 * Each method forwards one SLE4442 card operation (open, close, reset, read, write, verifyScSP,
 * updateScSP, slot selection) to the wrapped dorvafen card and returns its result unchanged.
 * Failures from that card are caught and rethrown as calmeza SPSle4442Exception, so callers only
 * ever handle the calmeza exception type. The four methods that take a byte array refuse a null
 * array themselves before the card is touched. setSlotSP alone passes through with no translation.
 * The adapter keeps no state besides the wrapped card, so any call order is whatever the wrapped
 * card demands.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPICardSle4442;
import br.com.calmeza.icc.SPSle4442Exception;
import br.com.calmeza.icc.enums.ESle4442SP;

/**
 * Adapts the dorvafen SLE4442 card interface to the calmeza one, translating each dorvafen exception
 * into a calmeza exception with the matching error enum.
 */
public final class CardSle4442Adapter implements SPICardSle4442 {
    /**
     * The dorvafen card that every call is delegated to. It is final and set once, so one adapter
     * always wraps the same card.
     */
    public final com.dorvafen.spiralis.icc.SPICardSle4442 card;

    /**
     * Stores the given card without checks. A null card is accepted here and only fails, with a
     * NullPointerException, when a method is first called.
     */
    public CardSle4442Adapter(com.dorvafen.spiralis.icc.SPICardSle4442 card2) {
        this.card = card2;
    }

    /**
     * Closes through the wrapped card. A dorvafen failure becomes a calmeza exception carrying the
     * enum resolved from its error code.
     */
    @Override
    public final void closeSP() throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        try {
            card2.closeSP();
        } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
            e.getCodeError();
            e.getMessage();
            InstanceHolder.getInstance();
            // The dorvafen error code is resolved by ordinal, so both error enums must keep the
            // same order; the original exception and its message are not chained.
            throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void openSP() throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        try {
            card2.openSP();
        } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
            e.getCodeError();
            e.getMessage();
            InstanceHolder.getInstance();
            throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * addr and len go to the wrapped card unchecked, so range checking is left to it. The returned
     * byte array is handed back as is.
     */
    @Override
    public final byte[] readMMemSP(int addr, int len) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        try {
            return card2.readMMemSP(addr, len);
        } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
            e.getCodeError();
            e.getMessage();
            InstanceHolder.getInstance();
            throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte[] readProMMemSP() throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        try {
            return card2.readProMMemSP();
        } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
            e.getCodeError();
            e.getMessage();
            InstanceHolder.getInstance();
            throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte[] resetSP() throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        try {
            return card2.resetSP();
        } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
            e.getCodeError();
            e.getMessage();
            InstanceHolder.getInstance();
            throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * No try block here: this override declares no SPSle4442Exception, so the slot byte goes
     * straight to the wrapped card and anything it throws propagates unchanged.
     */
    @Override
    public final void setSlotSP(byte slot) {
        this.card.setSlotSP(slot);
    }

    /**
     * A null dataIn is refused with INVALID_PARAMETER without calling the card. A non-null array,
     * even an empty one, is forwarded, and any size check is the card's.
     */
    @Override
    public final void updateScSP(byte[] dataIn) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (dataIn != null) {
            try {
                card2.updateScSP(dataIn);
            } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
                e.getCodeError();
                e.getMessage();
                InstanceHolder.getInstance();
                throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
            }
        } else {
            throw new SPSle4442Exception(ESle4442SP.INVALID_PARAMETER);
        }
    }

    /**
     * Same null rule as updateScSP: only a non-null array reaches the wrapped verifyScSP, and a
     * failure code is translated the same way.
     */
    @Override
    public final void verifyScSP(byte[] dataIn) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (dataIn != null) {
            try {
                card2.verifyScSP(dataIn);
            } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
                e.getCodeError();
                e.getMessage();
                InstanceHolder.getInstance();
                throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
            }
        } else {
            throw new SPSle4442Exception(ESle4442SP.INVALID_PARAMETER);
        }
    }

    /**
     * Only dataIn is checked for null. addr and len are not compared with the array length here,
     * so a len that differs from dataIn.length is passed on as given.
     */
    @Override
    public final void writeMMemSP(int addr, int len, byte[] dataIn) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (dataIn != null) {
            try {
                card2.writeMMemSP(addr, len, dataIn);
            } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
                e.getCodeError();
                e.getMessage();
                InstanceHolder.getInstance();
                throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
            }
        } else {
            throw new SPSle4442Exception(ESle4442SP.INVALID_PARAMETER);
        }
    }

    @Override
    public final void writeProMMemSP(int address, int allocate, byte[] dataIn) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (dataIn != null) {
            try {
                card2.writeProMMemSP(address, allocate, dataIn);
            } catch (com.dorvafen.spiralis.icc.SPSle4442Exception e) {
                e.getCodeError();
                e.getMessage();
                InstanceHolder.getInstance();
                throw new SPSle4442Exception(IccEnumResolver.getSle4442ByOrdinal(e.getCodeError()));
            }
        } else {
            throw new SPSle4442Exception(ESle4442SP.INVALID_PARAMETER);
        }
    }
}
