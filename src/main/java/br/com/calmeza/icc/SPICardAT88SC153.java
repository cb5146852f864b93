/*
 * Operations on an AT88SC153 card. openSP returns a byte array, and authentication is split into
 * initAuthSP and verifyAuthSP. cryptoF2_153SP returns its two outputs as an SPQInfo, and EEPROM
 * access is addressed by a PH byte plus a start bit.
 */
package br.com.calmeza.icc;

public interface SPICardAT88SC153 {
    byte[] openSP() throws SPAT88SC153Exception;
    void closeSP() throws SPAT88SC153Exception;
    void initAuthSP(byte[] dataIn) throws SPAT88SC153Exception;
    void verifyAuthSP(byte[] dataIn) throws SPAT88SC153Exception;
    SPQInfo cryptoF2_153SP(byte[] dataInCrypto,
                           byte[] dataInEncipher,
                           byte[] dataInRandom) throws SPAT88SC153Exception;
    /**
     * Arguments run PH, initBit, allocate; the AT88SC1608 read methods put allocate before
     * initBit.
     */
    byte[] readEEPROMSP(byte PH, int initBit, int allocate) throws SPAT88SC153Exception;
    void progEEPROMSP(byte PH, int initBit, byte[] dataIn) throws SPAT88SC153Exception;
    void verifySCSP(int initBit, int allocate, byte[] dataIn) throws SPAT88SC153Exception;
    void progFuseSP(byte fuse) throws SPAT88SC153Exception;
    byte readFuseSP() throws SPAT88SC153Exception;
}
