/*
 * Declares an SLE4442 card interface: open, reset, int-addressed main-memory read and write,
 * page-indexed protected-memory access, security-code verify and update, and close.
 */
package br.com.brariren.icc;

public interface ICardSle4442 {

    void open();

    byte[] reset();

    byte[] readMMem(int address, int dataLen);

    void writeMMem(int address, int dataLen, byte[] data);

    byte[] readProMMem();

    void writeProMMem(int page, int index, byte[] data);

    void verifySc(byte[] data);

    void updateSc(byte[] data);

    void close();

}
