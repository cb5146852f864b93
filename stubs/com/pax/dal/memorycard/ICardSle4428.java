// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal.memorycard;

import com.pax.dal.exceptions.Sle4428DevException;

public interface ICardSle4428 {

    void close() throws Sle4428DevException;

    void editPinCounter(byte p0) throws Sle4428DevException;

    void editPin(byte[] p0) throws Sle4428DevException;

    byte[] iccInit() throws Sle4428DevException;

    void open() throws Sle4428DevException;

    byte readPinCounter() throws Sle4428DevException;

    byte[] readWithPB(short p0, short p1) throws Sle4428DevException;

    byte[] readWithoutPB(short p0, short p1) throws Sle4428DevException;

    byte[] reset() throws Sle4428DevException;

    void setPB(short p0, short p1, byte[] p2) throws Sle4428DevException;

    void verifyPin(byte[] p0) throws Sle4428DevException;

    void writeWithPB(short p0, short p1, byte[] p2) throws Sle4428DevException;

    void writeWithoutPB(short p0, short p1, byte[] p2) throws Sle4428DevException;
}
