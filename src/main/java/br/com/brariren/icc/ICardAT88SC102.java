/*
 * Declares power on, reset, power off and offset-based string reads for an AT88SC102 card, along
 * with security-code verify and update, per-zone write calls, an erase, and fuse and block calls
 * that take only an address.
 */
package br.com.brariren.icc;

public interface ICardAT88SC102 {

    void turnOn();

    void reset();

    void turnOff();

    byte[] readString(int startOffset, int charNum);

    void verifySC(byte[] data);

    void updateSC(byte[] data);

    void writeAZSL1(int address, int dataLen, byte[] data);

    void writeAZSL2(int address, int dataLen, byte[] data);

    void eraseAZSL2(int address, byte[] data);

    void writeMTZ(byte[] data);

    void writeCPZ(byte[] data);

    void writeIZ(byte[] data);

    void writeEZ1(byte[] data);

    void writeEZ2(byte[] data);

    void writeEC2(byte[] data);

    void fusePGM(int address);

    void blockErWrite(int address);

}
