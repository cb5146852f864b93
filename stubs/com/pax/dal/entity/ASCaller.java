// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public abstract class ASCaller {

    public abstract byte[] getEncryptData(byte[] data);
}
