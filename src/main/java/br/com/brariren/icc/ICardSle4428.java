/*
 * Declares an SLE4428 card interface with short-typed addresses and lengths. Reads and writes come
 * in with-PB and without-PB pairs, alongside setPB, PIN and PIN-counter calls, iccInit, reset and
 * close.
 */
package br.com.brariren.icc;

public interface ICardSle4428 {

    void open();

    void writeWithoutPB(short address, short writeLen, byte[] writeData);

    void writeWithPB(short address, short writeLen, byte[] writeData);


    byte[] readWithoutPB(short address, short readLen);

    byte[] readWithPB(short address, short readLen);

    void setPB(short address, short writeLen, byte[] pbData);

    void editPinCounter(byte keys);

    void editPin(byte[] writeData);

    void verifyPin(byte[] readData);

    byte readPinCounter();


    byte[] iccInit();

    byte[] reset();

    void close();

}
