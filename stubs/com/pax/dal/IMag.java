// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.MagDevException;

import com.pax.dal.entity.TrackData;

public interface IMag {

    void close() throws MagDevException;

    boolean isSwiped() throws MagDevException;

    void open() throws MagDevException;

    TrackData read() throws MagDevException;

    void reset() throws MagDevException;

    void setup(byte p0) throws MagDevException;
}
