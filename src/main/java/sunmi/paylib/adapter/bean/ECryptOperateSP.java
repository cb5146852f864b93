package sunmi.paylib.adapter.bean;

/**
 * Operate Type
 */
public enum ECryptOperateSP {
    /**
     * Decrypt
     */
    DECRYPT,

    /**
     * Encrypt
     */
    ENCRYPT
}
