package br.com.calmeza.sys;

/**
 * Callback to encrypt the password
 */
public abstract class ASCallerSP {

    /**
     * Get a query string for encrypt
     *
     * @param query the string to be encrypted
     * @return byte array encrypted string
     */
    public abstract byte[] getEncryptData(byte[] query);

}
