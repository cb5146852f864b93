/*
 * Declares an AT88SC1608 card interface: open returns bytes, and it adds authentication,
 * security-code checks, separate user-zone and config-zone read and program calls, a user-zone
 * selector taking an int area, fuse access, and a QInfo crypto call.
 */
package br.com.brariren.icc;

public interface ICardAT88SC1608 {

    byte[] open();

    void initAuth(byte[] data);

    void close();

    void verifySC(int address, int dataLen, byte[] data);

    byte[] readUserZone(int startOffset, int dataLen);

    void progUserZone(int address, byte[] data);

    byte[] readConfigZone(int startOffset, int dataLen);

    void progConfigZone(int address, byte[] data);

    void progFuse();

    byte readFuse();

    void verifyAuth(byte[] data);

    void setUserZone(int area);

    QInfo cryptoF2PS(byte[] plainDataLen, byte[] plainData, byte[] readOutDataLen);
}
