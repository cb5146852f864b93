// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.BaseDevException;

import com.pax.dal.entity.BaseExInfo;

public interface IBase {

    void baseReboot() throws BaseDevException;

    BaseExInfo getBaseExInfo() throws BaseDevException;

    void updateBaseFirmware(String p0) throws BaseDevException;
}
