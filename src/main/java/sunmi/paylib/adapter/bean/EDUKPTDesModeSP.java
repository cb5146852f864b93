package sunmi.paylib.adapter.bean;

/**
 * DUKPT Des Calculation Mode
 */
public enum EDUKPTDesModeSP {

    /**
     * CBC decryption mode
     */
    CBC_DECRYPTION,

    /**
     * CBC encryption mode
     */
    CBC_ENCRYPTION,

    /**
     * ECB decryption mode
     */
    ECB_DECRYPTION,

    /**
     * ECB encryption mode
     */
    ECB_ENCRYPTION

}
