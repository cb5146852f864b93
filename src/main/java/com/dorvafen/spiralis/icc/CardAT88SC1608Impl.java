/*
 * Supplies one shared, lazily created AT88SC1608 handler, and no method sends a command. openSP
 * and the config-zone and user-zone reads return empty arrays, readFuseSP returns 0, and
 * cryptoF2PS returns null. The programming and zone-selection calls return normally. verifyAuthSP
 * and verifySCSP always throw an SPAT88SC1608Exception carrying the METHOD_UNAVAILABLE code.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.EGenericsReturnsSP;

public class CardAT88SC1608Impl implements SPICardAT88SC1608 {
    private final String TAG = getClass().getSimpleName();
    private static CardAT88SC1608Impl cardAT88SC1608 = null;

    private CardAT88SC1608Impl() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two objects; later calls return the
     * same one.
     */
    public static synchronized CardAT88SC1608Impl getInstance() {
        if (cardAT88SC1608 == null) {
            cardAT88SC1608 = new CardAT88SC1608Impl();
        }
        return cardAT88SC1608;
    }

    @Override
    public void closeSP() throws SPAT88SC1608Exception {
    }

    @Override
    public SPQInfo cryptoF2PS(byte[] data, byte[] plain, byte[] cipher) throws SPAT88SC1608Exception {
        // Returns null, so callers that dereference the SPQInfo need a null check; data, plain and
        // cipher are left untouched.
        return null;
    }

    @Override
    public void initAuthSP(byte[] cardData) throws SPAT88SC1608Exception {
    }

    @Override
    public byte[] openSP() throws SPAT88SC1608Exception {
        return new byte[0];
    }

    @Override
    public void progConfigZoneSP(int cardOffset, byte[] cardData) throws SPAT88SC1608Exception {

    }

    @Override
    public void progFuseSP() throws SPAT88SC1608Exception {

    }

    @Override
    public void progUserZoneSP(int cardOffset, byte[] cardData) throws SPAT88SC1608Exception {

    }

    @Override
    public byte[] readConfigZoneSP(int cardOffset, int length) throws SPAT88SC1608Exception {
        return new byte[0];
    }

    @Override
    public byte readFuseSP() throws SPAT88SC1608Exception {
        return 0;
    }

    @Override
    public byte[] readUserZoneSP(int cardOffset, int length) throws SPAT88SC1608Exception {
        // Gives an empty array for any offset and length, including zero or negative ones.
        return new byte[0];
    }

    @Override
    public void setUserZoneSP(int cardOffset) throws SPAT88SC1608Exception {

    }

    @Override
    public void verifyAuthSP(byte[] cardData) throws SPAT88SC1608Exception {
        throw new SPAT88SC1608Exception(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void verifySCSP(int offset, int length, byte[] mode) throws SPAT88SC1608Exception {
        throw new SPAT88SC1608Exception(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }
}
