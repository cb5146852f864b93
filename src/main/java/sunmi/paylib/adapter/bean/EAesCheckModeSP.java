package sunmi.paylib.adapter.bean;

/**
 * Aes Verification Model
 */
public enum EAesCheckModeSP {
    /**
     * Encrypt 00000...0, padding the first 8 bits in check values <br/>
     */
    KCV_ENCRYPT_0,

    /**
     * Encrypt fixed data, padding the first 8 bits in check values <br/>
     */
    KCV_ENCRYPT_FIX_DATA,

    /**
     * Encrypt data, perform CMAC operation, take the first 6 bytes <br/>
     */
    KCV_MAC_INPUT_DATA,

    /**
     * No need verification
     */
    KCV_NONE
}
