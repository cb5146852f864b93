// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal.memorycard;

import com.pax.dal.exceptions.AT88SC102DevException;

public interface ICardAT88SC102 {

    void blockErWrite(int p0) throws AT88SC102DevException;

    void eraseAZSL2(int p0, byte[] p1) throws AT88SC102DevException;

    void fusePGM(int p0) throws AT88SC102DevException;

    byte[] readString(int p0, int p1) throws AT88SC102DevException;

    void reset() throws AT88SC102DevException;

    void powerOff() throws AT88SC102DevException;

    void powerOn() throws AT88SC102DevException;

    void updateSC(byte[] p0) throws AT88SC102DevException;

    void verifySC(byte[] p0) throws AT88SC102DevException;

    void writeAZSL1(int p0, int p1, byte[] p2) throws AT88SC102DevException;

    void writeAZSL2(int p0, int p1, byte[] p2) throws AT88SC102DevException;

    void writeCPZ(byte[] p0) throws AT88SC102DevException;

    void writeEC2(byte[] p0) throws AT88SC102DevException;

    void writeEZ1(byte[] p0) throws AT88SC102DevException;

    void writeEZ2(byte[] p0) throws AT88SC102DevException;

    void writeIZ(byte[] p0) throws AT88SC102DevException;

    void writeMTZ(byte[] p0) throws AT88SC102DevException;
}
