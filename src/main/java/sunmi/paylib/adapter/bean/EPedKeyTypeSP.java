package sunmi.paylib.adapter.bean;

/**
 * Key type
 */
public enum EPedKeyTypeSP {
    /**
     * AES MAC key
     */
    AES_TAK,

    /**
     * AES Offline Encryption key
     */
    AES_TCHDK,

    AES_TIK,

    /**
     * AES pending encryption key
     */
    AES_TLK,

    /**
     * AES Master key
     */
    AES_TMK,

    /**
     * AES PIN key
     */
    AES_TPK,

    /**
     * PPAD PIN key
     */
    PPAD_TPK,

    /**
     * General Data Key
     */
    TAESK,

    /**
     * MAC key
     */
    TAK,

    /**
     * Undocumented data key variant; meaning is defined only by the code that maps these names.
     */
    TDK,

    /**
     * Carries no description, and its AES counterpart AES_TIK is likewise undocumented.
     */
    TIK,

    /**
     * Pending encryption key
     */
    TLK,

    /**
     * Master key
     */
    TMK,

    /**
     * PIN key
     */
    TPK
}
