// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal.memorycard;

import com.pax.dal.exceptions.Sle4442DevException;

public interface ICardSle4442 {

    void close() throws Sle4442DevException;

    void open() throws Sle4442DevException;

    byte[] readMMem(int p0, int p1) throws Sle4442DevException;

    byte[] readProMMem() throws Sle4442DevException;

    byte[] reset() throws Sle4442DevException;

    void setSlot(byte p0);

    void updateSc(byte[] p0) throws Sle4442DevException;

    void verifySc(byte[] p0) throws Sle4442DevException;

    void writeMMem(int p0, int p1, byte[] p2) throws Sle4442DevException;

    void writeProMMem(int p0, int p1, byte[] p2) throws Sle4442DevException;
}
