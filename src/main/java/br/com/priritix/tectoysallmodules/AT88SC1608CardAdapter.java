/*
 * Gives the program a card object typed against br.com.calmeza.icc, while each operation is
 * carried out by a card from the dorvafen icc library. Arguments are forwarded unchanged, with two
 * exceptions: null byte arrays are turned away with INVALID_PARAMETER before the card is reached,
 * and the crypto result is rebuilt as a Calmeza SPQInfo. The adapter holds no state besides the
 * card and checks no order of calls. Whatever sequence the card needs, such as openSP before
 * reads, is not checked here.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT88SC1608Exception;
import br.com.calmeza.icc.SPICardAT88SC1608;
import br.com.calmeza.icc.SPQInfo;
import br.com.calmeza.icc.enums.EAT88SC1608SP;

/**
 * Adapts the dorvafen AT88SC1608 card to the Calmeza interface. Each wrapped exception is logged
 * with its code and rethrown as the Calmeza exception whose enum is picked by that code used as an
 * ordinal.
 */
public final class AT88SC1608CardAdapter implements SPICardAT88SC1608 {
    /**
     * Set once by the constructor and never reassigned. Every method dereferences it, and only the
     * wrapped library's SPAT88SC1608Exception is caught, so a null card reaches callers as an
     * untranslated NullPointerException.
     */
    public final com.dorvafen.spiralis.icc.SPICardAT88SC1608 wrappedCard;

    public AT88SC1608CardAdapter(com.dorvafen.spiralis.icc.SPICardAT88SC1608 wrappedCard) {
        this.wrappedCard = wrappedCard;
    }

    @Override
    public final byte[] openSP() throws SPAT88SC1608Exception {
        try {
            return wrappedCard.openSP();
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            // For code 7 with message m, the log line reads "AT88SC openSP error: 7 - m", and the
            // rethrown exception carries whatever constant IccEnumResolver returns for 7. Only
            // that enum is passed to the new exception, so the original exception is not attached
            // as its cause.
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC openSP error: " + e.getCodeError() + " - " + e.getMessage());
            // The numeric code is looked up as an ordinal, so the Calmeza enum order has to match
            // the code values the wrapped card reports.
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void closeSP() throws SPAT88SC1608Exception {
        try {
            wrappedCard.closeSP();
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC closeSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void initAuthSP(byte[] dataIn) throws SPAT88SC1608Exception {
        // The check sits outside the try, so this INVALID_PARAMETER is thrown with no log line and
        // without touching the card. An empty array is not rejected and goes to the card as is.
        if (dataIn == null) throw new SPAT88SC1608Exception(EAT88SC1608SP.INVALID_PARAMETER);
        try {
            wrappedCard.initAuthSP(dataIn);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC initAuthSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void verifyAuthSP(byte[] dataIn) throws SPAT88SC1608Exception {
        // Same guard as initAuthSP. This adapter does not check that initAuthSP ran before this
        // call.
        if (dataIn == null) throw new SPAT88SC1608Exception(EAT88SC1608SP.INVALID_PARAMETER);
        try {
            wrappedCard.verifyAuthSP(dataIn);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC verifyAuthSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void verifySCSP(int allocate, int initBit, byte[] dataIn) throws SPAT88SC1608Exception {
        // Only dataIn is validated. allocate and initBit are forwarded with no range check, so
        // out-of-range values are judged by the wrapped card alone.
        if (dataIn == null) throw new SPAT88SC1608Exception(EAT88SC1608SP.INVALID_PARAMETER);
        try {
            wrappedCard.verifySCSP(allocate, initBit, dataIn);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC verifySCSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte[] readUserZoneSP(int allocate, int initBit) throws SPAT88SC1608Exception {
        try {
            // No argument is an array, so nothing is checked before the call, and the card's
            // returned array is passed back without conversion.
            return wrappedCard.readUserZoneSP(allocate, initBit);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC readUserZoneSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void progUserZoneSP(int allocate, byte[] dataIn) throws SPAT88SC1608Exception {
        // A null dataIn fails fast here; allocate is forwarded unchecked.
        if (dataIn == null) throw new SPAT88SC1608Exception(EAT88SC1608SP.INVALID_PARAMETER);
        try {
            wrappedCard.progUserZoneSP(allocate, dataIn);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC progUserZoneSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte[] readConfigZoneSP(int allocate, int initBit) throws SPAT88SC1608Exception {
        try {
            return wrappedCard.readConfigZoneSP(allocate, initBit);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC readConfigZoneSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void progConfigZoneSP(int allocate, byte[] dataIn) throws SPAT88SC1608Exception {
        if (dataIn == null) throw new SPAT88SC1608Exception(EAT88SC1608SP.INVALID_PARAMETER);
        try {
            wrappedCard.progConfigZoneSP(allocate, dataIn);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC progConfigZoneSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void setUserZoneSP(int row) throws SPAT88SC1608Exception {
        try {
            // row is forwarded unchecked, so negative or large values reach the card as they are.
            wrappedCard.setUserZoneSP(row);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC setUserZoneSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte readFuseSP() throws SPAT88SC1608Exception {
        try {
            // The single byte from the card is returned without being interpreted here.
            return wrappedCard.readFuseSP();
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC readFuseSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void progFuseSP() throws SPAT88SC1608Exception {
        try {
            wrappedCard.progFuseSP();
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC progFuseSP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final SPQInfo cryptoF2SP(byte[] dataInCrypto, byte[] dataInEncipher, byte[] dataInRandom) throws SPAT88SC1608Exception {
        // All three arrays must be non-null. If any one is null, the call stops here with
        // INVALID_PARAMETER and no log line, even when the other two are valid.
        if (dataInCrypto == null || dataInEncipher == null || dataInRandom == null) throw new SPAT88SC1608Exception(EAT88SC1608SP.INVALID_PARAMETER);
        try {
            // The wrapped library names this operation cryptoF2PS, with the last two letters
            // swapped relative to this method's name.
            com.dorvafen.spiralis.icc.SPQInfo spQInfo = wrappedCard.cryptoF2PS(dataInCrypto, dataInEncipher, dataInRandom);
            // Only Q1 and Q2 are copied into a new Calmeza SPQInfo, so no object from the wrapped
            // library is handed back to the caller.
            SPQInfo response = new SPQInfo();
            response.setQ1SP(spQInfo.getQ1SP());
            response.setQ2SP(spQInfo.getQ2SP());
            return response;
        } catch (com.dorvafen.spiralis.icc.SPAT88SC1608Exception e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("AT88SC cryptoF2SP error: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC1608Exception(IccEnumResolver.getAT88SC1608ByOrdinal(e.getCodeError()));
        }
    }
}
