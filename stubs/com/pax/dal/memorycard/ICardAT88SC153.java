// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal.memorycard;

import com.pax.dal.exceptions.AT88SC153DevException;

import com.pax.dal.entity.QInfo;

public interface ICardAT88SC153 {

    void close() throws AT88SC153DevException;

    QInfo cryptoF2_153(byte[] p0, byte[] p1, byte[] p2) throws AT88SC153DevException;

    void initAuth(byte[] p0) throws AT88SC153DevException;

    byte[] open() throws AT88SC153DevException;

    void progEEPROM(byte p0, int p1, byte[] p2) throws AT88SC153DevException;

    void progFuse(byte p0) throws AT88SC153DevException;

    byte[] readEEPROM(byte p0, int p1, int p2) throws AT88SC153DevException;

    byte readFuse() throws AT88SC153DevException;

    void verifyAuth(byte[] p0) throws AT88SC153DevException;

    void verifySC(int p0, int p1, byte[] p2) throws AT88SC153DevException;
}
