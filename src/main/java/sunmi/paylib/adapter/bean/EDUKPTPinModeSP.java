package sunmi.paylib.adapter.bean;

/**
 * DUKPT PinBlock Verification Mode
 */
public enum EDUKPTPinModeSP {
    /**
     * Force AS2805 Key Format (Without Plaintext PIN Length)
     */
    AS2805,

    /**
     * Force AS2805 Key Format (With Plaintext PIN Length)
     */
    AS2805_INC,

    /**
     * Force HKEPS Key Format (Without Plaintext PIN Length)
     */
    HKEPS,

    /**
     * Force HKEPS Key Format (With Plaintext PIN Length)
     */
    HKEPS_INC,

    /**
     * Force ISO9564 Format-0 (Without Plaintext PIN Length)
     */
    ISO9564_0,

    /**
     * Force ISO9564 Format-0 (With Plaintext PIN Length)
     */
    ISO9564_0_INC,

    /**
     * Force ISO9564 Format-1 (Without Plaintext PIN Length)
     */
    ISO9564_1,

    /**
     * Force ISO9564 Format-1 (With Plaintext PIN Length)
     */
    ISO9564_1_INC,

    /**
     * Force ISO9564 Format-2 (Without Plaintext PIN Length)
     */
    ISO9564_2,

    /**
     * Force ISO9564 Format-2 (With Plaintext PIN Length)
     */
    ISO9564_2_INC;
}
