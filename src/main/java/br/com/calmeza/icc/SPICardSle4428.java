/*
 * Operations on an SLE4428 card, with addresses and lengths as short values. Reads and writes come
 * in pairs with and without PB, and the PIN counter can be both read and edited. Unlike
 * SPICardSle4442, it does not extend SPIMemoryCard, so it has no setSlotSP.
 */
package br.com.calmeza.icc;

public interface SPICardSle4428 {
    void openSP() throws SPSle4428Exception;
    byte[] iccInitSP() throws SPSle4428Exception;
    void closeSP() throws SPSle4428Exception;
    byte[] resetSP() throws SPSle4428Exception;
    byte readPinCounterSP() throws SPSle4428Exception;
    void editPinCounterSP(byte dataIn) throws SPSle4428Exception;
    void editPinSP(byte[] dataIn) throws SPSle4428Exception;
    void verifyPinSP(byte[] dataIn) throws SPSle4428Exception;
    void setPBSP(short addr, short len, byte[] dataIn) throws SPSle4428Exception;
    byte[] readWithPBSP(short addr, short len) throws SPSle4428Exception;
    void writeWithPBSP(short addr, short len, byte[] dataIn) throws SPSle4428Exception;
    byte[] readWithoutPBSP(short addr, short len) throws SPSle4428Exception;
    void writeWithoutPBSP(short addr, short len, byte[] dataIn) throws SPSle4428Exception;
}
