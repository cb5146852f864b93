package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPICardSle4442;
import br.com.calmeza.icc.SPSle4442Exception;
import br.com.calmeza.icc.enums.ESle4442SP;

/**
 * Adapts the dorvafen SLE4442 card interface to the calmeza one, translating each dorvafen exception
 * into a calmeza exception with the matching error enum.
 */
public final class CardSle4442Adapter implements SPICardSle4442 {
    public final com.dorvafen.spiralis.icc.SPICardSle4442 card;

    public CardSle4442Adapter(com.dorvafen.spiralis.icc.SPICardSle4442 card2) {
        this.card = card2;
    }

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

    @Override
    public final byte[] readMMemSP(int i10, int i11) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        try {
            return card2.readMMemSP(i10, i11);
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

    @Override
    public final void setSlotSP(byte b10) {
        // This is the only method with no try block, because the wrapped setSlotSP declares no
        // exception to translate.
        this.card.setSlotSP(b10);
    }

    @Override
    public final void updateScSP(byte[] bArr) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (bArr != null) {
            try {
                card2.updateScSP(bArr);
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
    public final void verifyScSP(byte[] bArr) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (bArr != null) {
            try {
                card2.verifyScSP(bArr);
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
    public final void writeMMemSP(int i10, int i11, byte[] bArr) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (bArr != null) {
            try {
                card2.writeMMemSP(i10, i11, bArr);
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
    public final void writeProMMemSP(int i10, int i11, byte[] bArr) throws SPSle4442Exception {
        com.dorvafen.spiralis.icc.SPICardSle4442 card2 = this.card;
        if (bArr != null) {
            try {
                card2.writeProMMemSP(i10, i11, bArr);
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
