/*
 * Declares an AT88SC153 card interface: open returns bytes, and it adds authentication,
 * security-code checks, area-selected EEPROM read and program, fuse access, and a crypto call
 * returning a QInfo.
 */
package br.com.brariren.icc;

public interface ICardAT88SC153 {

    byte[] open();

    void initAuth(byte[] data);

    void close();

    void verifySC(int address, int dataLen, byte[] data);

    byte[] readEEPROM(byte area, int startOffset, int dataLen);

    void progEEPROM(byte area, int address, byte[] data);

    byte readFuse();

    void progFuse(byte progFuseCmd);

    void verifyAuth(byte[] data);

    QInfo cryptoF2_153(byte[] plainDataLen, byte[] plainData, byte[] readOutDataLen);
}
