/*
 * Operations on an AT88SC1608 card, close to the AT88SC153 set but with separate user and config
 * zones, a progFuseSP that takes no arguments, and setUserZoneSP taking a row number. Failures
 * surface as SPAT88SC1608Exception.
 */
package br.com.calmeza.icc;

public interface SPICardAT88SC1608 {
    byte[] openSP() throws SPAT88SC1608Exception;
    void closeSP() throws SPAT88SC1608Exception;
    void initAuthSP(byte[] dataIn) throws SPAT88SC1608Exception;
    void verifyAuthSP(byte[] dataIn) throws SPAT88SC1608Exception;
    SPQInfo cryptoF2SP(byte[] dataInCrypto, byte[] dataInEncipher, byte[] dataInRandom) throws SPAT88SC1608Exception;
    /**
     * Reads take allocate and then initBit, while the prog methods take allocate and data with no
     * start bit.
     */
    byte[] readUserZoneSP(int allocate, int initBit) throws SPAT88SC1608Exception;
    void progUserZoneSP(int allocate, byte[] dataIn) throws SPAT88SC1608Exception;
    void verifySCSP(int allocate, int initBit, byte[] dataIn) throws SPAT88SC1608Exception;
    byte[] readConfigZoneSP(int allocate, int initBit) throws SPAT88SC1608Exception;
    void progConfigZoneSP(int allocate, byte[] dataIn) throws SPAT88SC1608Exception;
    void progFuseSP() throws SPAT88SC1608Exception;
    byte readFuseSP() throws SPAT88SC1608Exception;
    void setUserZoneSP(int row) throws SPAT88SC1608Exception;
}
