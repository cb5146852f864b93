package sunmi.paylib.adapter.bean;

/**
 * Encryption and Decryption Mode
 */
public enum EPedDesModeSP {
    /**
     * Decrypt
     */
    DECRYPT,

    /**
     * Encrypt
     */
    ENCRYPT
}
