/*
 * Gives one shared AT88SC102 handler, created lazily through getInstance. No method here sends
 * anything to the reader. The erase and write calls return after at most slicing or measuring
 * their input, and readStringSP returns an empty array. Secret-code verification fails at once
 * with the METHOD_UNAVAILABLE code.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.util.Misc;

public class CardAT88SC102Impl implements SPICardAT88SC102 {
    private final String TAG = getClass().getSimpleName();
    /**
     * Filled on the first getInstance call and never reset, so every caller shares this one
     * object.
     */
    private static CardAT88SC102Impl cardAT88SC102 = null;

    private CardAT88SC102Impl() {
    }

    /**
     * Synchronized so two threads making the first call together cannot each build an instance.
     */
    public static synchronized CardAT88SC102Impl getInstance() {
        if (cardAT88SC102 == null) {
            cardAT88SC102 = new CardAT88SC102Impl();
        }
        return cardAT88SC102;
    }

    @Override
    public void eraseAZSL2SP(int cardOffset, byte[] cardData) throws SPAT88SC102Exception {
        // Only offset 0 takes the first branch, slicing with (0, 6); every other offset, negative
        // ones included, slices with (6, 4).
        if (cardOffset == 0) {
            byte[] t = Misc.subBytes(cardData, 0, 6);
        } else {
            byte[] t = Misc.subBytes(cardData, 6, 4);
        }
    }

    @Override
    public void writeAZSL1SP(int cardOffset, int length, byte[] cardData) throws SPAT88SC102Exception {
        // Reading the length means a null cardData throws NullPointerException; offset and length
        // are not checked.
        int cardDataLen = cardData.length;
    }

    @Override
    public void writeAZSL2SP(int cardOffset, int length, byte[] cardData) throws SPAT88SC102Exception {
        int cardDataLen = cardData.length;
    }

    @Override
    public void blockErWriteSP(int cardOffset) throws SPAT88SC102Exception {
    }

    @Override
    public void fusePGMSP(int fusebit) throws SPAT88SC102Exception {
    }

    @Override
    public byte[] readStringSP(int cardOffset, int length) throws SPAT88SC102Exception {
        // Returns an empty array whatever offset and length are asked for.
        return new byte[0];
    }

    @Override
    public void resetSP() throws SPAT88SC102Exception {
    }

    @Override
    public void turnOffSP() throws SPAT88SC102Exception {
    }

    @Override
    public void turnOnSP() throws SPAT88SC102Exception {
    }

    @Override
    public void updateSCSP(byte[] cardData) throws SPAT88SC102Exception {
    }

    @Override
    public void verifySCSP(byte[] cardData) throws SPAT88SC102Exception {
        // Every call throws, so cardData is never read or checked.
        throw new SPAT88SC102Exception(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void writeCPZSP(byte[] cardData) throws SPAT88SC102Exception {

    }

    @Override
    public void writeEC2SP(byte[] cardData) throws SPAT88SC102Exception {

    }

    @Override
    public void writeEZ1SP(byte[] cardData) throws SPAT88SC102Exception {

    }

    @Override
    public void writeEZ2SP(byte[] cardData) throws SPAT88SC102Exception {

    }

    @Override
    public void writeIZSP(byte[] cardData) throws SPAT88SC102Exception {

    }

    @Override
    public void writeMTZSP(byte[] cardData) throws SPAT88SC102Exception {

    }
}
