/*
 * Operations on an AT88SC102 card obtained from SPIIcc.getCardAT88SC102SP: turn on, turn off and
 * reset, the SC update and verify pair, zone writes, erase, block erase-write, string reads and
 * fuse programming. Every method reports failure by throwing SPAT88SC102Exception rather than by
 * returning a status.
 */
package br.com.calmeza.icc;

public interface SPICardAT88SC102 {
    void turnOnSP() throws SPAT88SC102Exception;
    void turnOffSP() throws SPAT88SC102Exception;
    void resetSP() throws SPAT88SC102Exception;
    void updateSCSP(byte[] dataIn) throws SPAT88SC102Exception;
    void verifySCSP(byte[] dataIn) throws SPAT88SC102Exception;
    void eraseAZSL2SP(int addr, byte[] dataIn) throws SPAT88SC102Exception;
    /**
     * The length is passed apart from dataIn, so nothing at this level makes len match the array
     * size; writeAZSL2SP below does the same.
     */
    void writeAZSL1SP(int addr, int len, byte[] dataIn) throws SPAT88SC102Exception;
    void writeAZSL2SP(int addr, int len, byte[] dataIn) throws SPAT88SC102Exception;
    void writeEZ1SP(byte[] dataIn) throws SPAT88SC102Exception;
    void writeEZ2SP(byte[] dataIn) throws SPAT88SC102Exception;
    void writeEC2SP(byte[] dataIn) throws SPAT88SC102Exception;
    void writeMTZSP(byte[] dataIn) throws SPAT88SC102Exception;
    void writeIZSP(byte[] dataIn) throws SPAT88SC102Exception;
    void writeCPZSP(byte[] dataIn) throws SPAT88SC102Exception;
    void blockErWriteSP(int addr) throws SPAT88SC102Exception;
    byte[] readStringSP(int addr, int len) throws SPAT88SC102Exception;
    void fusePGMSP(int fuse) throws SPAT88SC102Exception;
}
