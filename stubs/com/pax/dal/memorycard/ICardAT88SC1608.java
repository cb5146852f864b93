// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal.memorycard;

import com.pax.dal.exceptions.AT88SC1608DevException;

import com.pax.dal.entity.QInfo;

public interface ICardAT88SC1608 {

    void close() throws AT88SC1608DevException;

    QInfo cryptoF2(byte[] p0, byte[] p1, byte[] p2) throws AT88SC1608DevException;

    void initAuth(byte[] p0) throws AT88SC1608DevException;

    byte[] open() throws AT88SC1608DevException;

    void progConfigZone(int p0, byte[] p1) throws AT88SC1608DevException;

    void progFuse() throws AT88SC1608DevException;

    void progUserZone(int p0, byte[] p1) throws AT88SC1608DevException;

    byte[] readConfigZone(int p0, int p1) throws AT88SC1608DevException;

    byte readFuse() throws AT88SC1608DevException;

    byte[] readUserZone(int p0, int p1) throws AT88SC1608DevException;

    void setUserZone(int p0) throws AT88SC1608DevException;

    void verifyAuth(byte[] p0) throws AT88SC1608DevException;

    void verifySC(int p0, int p1, byte[] p2) throws AT88SC1608DevException;
}
