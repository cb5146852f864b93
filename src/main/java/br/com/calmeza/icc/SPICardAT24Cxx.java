/*
 * Declares open, close and addressed read and write for an AT24Cxx card, each failing with
 * SPAT24CxxException.
 */
package br.com.calmeza.icc;

public interface SPICardAT24Cxx {
    void openSP(int hand, byte flag) throws SPAT24CxxException;
    void closeSP() throws SPAT24CxxException;
    byte[] readSP(int addr, int len) throws SPAT24CxxException;
    void writeSP(int addr, byte[] dataIn) throws SPAT24CxxException;
}
