package sunmi.paylib.adapter.bean;

/**
 * Encrypted Operation type
 */
public enum ECryptOptSP {
    /**
     * CBC operate
     */
    CBC,

    /**
     * CFB operate
     */
    CFB,

    /**
     * ECB operate
     */
    ECB,

    /**
     * OFB operate
     */
    OFB
}
