/*
 * Abstract hook: subclasses return an encrypted form of the given bytes.
 */
package com.dorvafen.spiralis.sys;

/**
 * sp应用签名者对象
 */

public abstract class ASCallerSP {
    public abstract byte[] getEncryptData(byte[] data);
}
