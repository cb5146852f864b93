/*
 * Declares slot-addressed card access: every method except light and the six card-type getters
 * takes a cardSlot byte. Parameters travel as IccPara and commands as ApduSendInfo, and the
 * getters hand out the per-card interfaces of this package.
 */
package br.com.brariren.icc;

public interface IICC {

    byte[] init(byte cardSlot);

    void close(byte cardSlot);

    boolean detect(byte cardSlot);

    void autoRest(byte cardSlot, boolean needResetCard);



    IccPara readParam(byte cardSlot);

    void setParam(byte cardSlot, IccPara param);

    byte[] isoCommand(byte cardSlot, ApduSendInfo sendInfo);

    byte[] cmdExchange(byte cardSlot, byte[] sendBuf);

    void light(boolean flag);

    ICardSle4442 getCardSle4442();

    ICardSle4428 getCardSle4428();

    ICardAT24Cxx getCardAT24Cxx();

    ICardAT88SC102 getCardAT88SC102();

    ICardAT88SC153 getCardAT88SC153();

    ICardAT88SC1608 getCardAT88SC1608();

}
