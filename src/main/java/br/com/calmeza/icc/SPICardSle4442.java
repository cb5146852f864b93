/*
 * Operations on an SLE4442 card; extending SPIMemoryCard adds setSlotSP. Addresses and lengths are
 * ints, and readProMMemSP takes no arguments, while writeProMMemSP takes an address, allocate and
 * data.
 */
package br.com.calmeza.icc;

public interface SPICardSle4442 extends SPIMemoryCard {
    void openSP() throws SPSle4442Exception;
    byte[] resetSP() throws SPSle4442Exception;
    void closeSP() throws SPSle4442Exception;
    void updateScSP(byte[] dataIn) throws SPSle4442Exception;
    void verifyScSP(byte[] dataIn) throws SPSle4442Exception;
    byte[] readProMMemSP() throws SPSle4442Exception;
    void writeProMMemSP(int address, int allocate, byte[] dataIn) throws SPSle4442Exception;
    byte[] readMMemSP(int addr, int len) throws SPSle4442Exception;
    void writeMMemSP(int addr, int len, byte[] dataIn) throws SPSle4442Exception;
}
