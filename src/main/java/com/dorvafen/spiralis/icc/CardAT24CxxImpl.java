/*
 * Supplies the single process-wide AT24Cxx card handler through getInstance, because the
 * constructor is private.
 */
package com.dorvafen.spiralis.icc;

public class CardAT24CxxImpl implements SPICardAT24Cxx {
    private static final String AT24CXXCmd = "";
    private final String TAG = getClass().getSimpleName();
    private static CardAT24CxxImpl cardAT24Cxx = null;


    private CardAT24CxxImpl() {
    }

    /**
     * Synchronized so that concurrent first callers cannot each build an instance; every later
     * call returns the same object.
     */
    public static synchronized CardAT24CxxImpl getInstance() {
        if (cardAT24Cxx == null) {
            cardAT24Cxx = new CardAT24CxxImpl();
        }
        return cardAT24Cxx;
    }

    @Override
    public void closeSP() throws SPAT24CxxException {
    }

    @Override
    public void openSP(int nAuth, byte bOption) throws SPAT24CxxException {
    }

    @Override
    public byte[] readSP(int cardOffset, int length) throws SPAT24CxxException {
        return new byte[0];
    }

    @Override
    public void writeSP(int cardOffset, byte[] cardData) throws SPAT24CxxException {
    }
}
