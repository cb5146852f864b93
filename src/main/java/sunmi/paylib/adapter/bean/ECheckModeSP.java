package sunmi.paylib.adapter.bean;

/**
 * Verification Model
 */
public enum ECheckModeSP {
    /**
     * Encrypt 00000...0, padding the first 8 bits in check values <br/>
     */
    KCV_ENCRYPT_0,

    /**
     * Encrypt fixed data, padding the first 8 bits in check values <br/>
     */
    KCV_ENCRYPT_FIX_DATA,

    /**
     * MAC the input data, padding the first 8 bits in check values <br/>
     * Encrypt data, perform CMAC operation, take the first 6 bytes, for AES key <br/>
     */
    KCV_MAC_INPUT_DATA,

    /**
     * No need verification
     */
    KCV_NONE,

    /**
     * SM4 encrypt 00000...0, padding the first 8 bits in check values <br/>
     */
    KCV_SM4_ENCRYPT_0
}
