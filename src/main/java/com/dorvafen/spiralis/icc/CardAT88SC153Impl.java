/*
 * Provides one shared, lazily created AT88SC153 handler that never reaches the reader. openSP and
 * readEEPROMSP return empty arrays, readFuseSP returns 0, and cryptoF2_153SP returns null. The
 * remaining calls return normally, except the two verification calls, which always throw an
 * SPAT88SC153Exception with the METHOD_UNAVAILABLE code.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.EGenericsReturnsSP;

public class CardAT88SC153Impl implements SPICardAT88SC153 {
    private final String TAG = getClass().getSimpleName();
    private static CardAT88SC153Impl cardAT88SC153 = null;

    /**
     * Synchronized lazy creation; the instance is kept for the life of the class, so every caller
     * shares it.
     */
    public static synchronized CardAT88SC153Impl getInstance(){
        if(cardAT88SC153 == null){
            cardAT88SC153 = new CardAT88SC153Impl();
        }
        return cardAT88SC153;
    }

    private CardAT88SC153Impl(){
    }

    @Override
    public void closeSP() throws SPAT88SC153Exception {
    }

    @Override
    public SPQInfo cryptoF2_153SP(byte[] data, byte[] plain, byte[] cipher) throws SPAT88SC153Exception {
        // Callers must cope with a null SPQInfo; data, plain and cipher are left untouched.
        return null;
    }

    @Override
    public void initAuthSP(byte[] cardData) throws SPAT88SC153Exception {
    }

    @Override
    public byte[] openSP() throws SPAT88SC153Exception {
        return new byte[0];
    }

    @Override
    public void progEEPROMSP(byte bOption, int nOffset, byte[] cardData) throws SPAT88SC153Exception {
    }

    @Override
    public void progFuseSP(byte offset) throws SPAT88SC153Exception {
    }

    @Override
    public byte[] readEEPROMSP(byte bOption, int cardOffset, int length) throws SPAT88SC153Exception {
        return new byte[0];
    }

    @Override
    public byte readFuseSP() throws SPAT88SC153Exception {
        // Returns 0 regardless of card state, so a zero here does not come from a fuse read.
        return 0;
    }

    @Override
    public void verifyAuthSP(byte[] cardData) throws SPAT88SC153Exception {
        throw new SPAT88SC153Exception(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void verifySCSP(int nOffeset, int nLen, byte[] cardData) throws SPAT88SC153Exception {
        throw new SPAT88SC153Exception(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }
}
