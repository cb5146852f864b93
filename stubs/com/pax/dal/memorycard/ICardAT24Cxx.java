// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal.memorycard;

import com.pax.dal.exceptions.AT24CxxDevException;

public interface ICardAT24Cxx {

    void open(int p0, byte p1) throws AT24CxxDevException;

    void close() throws AT24CxxDevException;

    void write(int p0, byte[] p1) throws AT24CxxDevException;

    byte[] read(int p0, int p1) throws AT24CxxDevException;
}
