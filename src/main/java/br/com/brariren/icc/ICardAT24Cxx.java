/*
 * Declares opening, address-based read and write, and closing for an AT24Cxx card.
 */
package br.com.brariren.icc;

public interface ICardAT24Cxx {

    byte[] read(int address, int dataSize);

    void open(int nextAddressFlag, byte speed);

    void write(int address, byte[] writeData);

    void close();
}
