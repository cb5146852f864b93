package com.calmeza.pos.sdk.emvcore;

/**
 * Result codes passed to onEmvProcess. Zero and positives are outcomes, negatives are failures,
 * and 254 and 255 are parameter and internal errors.
 */
public class PosEmvErrorCode {

    /**
     * EMV error code
     **/
    /**
     * transaction end successfully
     */
    public static final int EMV_OK = 0;

    /**
     * transaction approved successfully.
     */
    public static final int EMV_APPROVED = 1;

    /**
     * transaction approved successfully but go on-line
     */
    public static final int EMV_APPROVED_ONLINE = 2;

    /**
     * decline EMV transaction
     */
    public static final int EMV_DECLINED = 3;

    /**
     * force approves EMV transaction.
     */
    public static final int EMV_FORCE_APPROVED = 4;

    /**
     * delayed authorization:EMV low floor approved.
     */
    public static final int EMV_DELAYED_APPROVED = 5;

    /**
     * invalid parameters
     */
    public static final int PARAMETER_ERROR = 254;

    /**
     * Internal exception raised while processing.
     */
    public static final int EXCEPTION_ERROR = 255;

    /**
     * Application blocked by card
     */
    public static final int EMV_APP_BLOCKED = -7;

    /**
     * CARD blocked by card
     */
    public static final int EMV_CARD_BLOCKED = -8;

    /**
     * application block by Terminal
     */
    public static final int EMV_APP_EMPTY = -9;

    /**
     * application not supported by terminal
     */
    public static final int EMV_NOT_ALLOWED = -10;

    /**
     * transaction cancel
     */
    public static final int EMV_CANCEL = -1;

    /**
     * situation not allowed with current interface.
     */
    public static final int EMV_OTHER_INTERFACE = -14;

    /**
     * encryption data error
     */
    public static final int EMV_ENCRYPT_ERROR = -30;

    /**
     * unencrypted key
     */
    public static final int EMV_UNENCRYPTED = -31;

    /**
     * Operation timed out.
     */
    public static final int EMV_TIMEOUT = -2;

    /*
     * not support data sheet for this transaction
     */
    public static final int EMV_DATA_ERROR = -81;

    /**
     * contact and contactless comamnd failed
     */
    public static final int EMV_COMMAND_FAIL = -3;

    /**
     * Chip processing failed and a fallback read is indicated.
     */
    public static final int EMV_FALLBACK = -4;

    /**
     * More than one contactless card was detected in the field.
     */
    public static final int EMV_MULTI_CONTACTLESS = -5; // 表示多卡.

    public static final int EMV_OTHER_ICC_INTERFACE = -6;

    public static final int EMV_TERMINATED = -12;

    /**
     * The cardholder should check the phone and present it again.
     */
    public static final int EMV_SEE_PHONE = -13; // 看手机刷卡.

    public static final int EMV_NOT_ACCEPTED = -11;
    /**
     * Shares the value -40 with APPLE_VAS_UNTREATED, so a code of -40 cannot be told apart by
     * value alone.
     */
    public static final int EMV_CARD_ERROR = -40;
    public static final int EMV_OTHER_ERROR = -999;
    public static final int EMV_READ_RECORD_ERROR = -80;

    /**
     * Named for status word 6985 returned to GET PROCESSING OPTIONS.
     */
    public static final int EMV_GPO_6985 = -50;


    /**
     * Apple VAS error code
     **/
    /**
     * Apple VAS untreated
     */
    public static final int APPLE_VAS_UNTREATED = -40;

    /**
     * Apple VAS approved
     */
    public static final int APPLE_VAS_APPROVED = 6;

    /**
     * Apple VAS failed
     */
    public static final int APPLE_VAS_FAILED = -41;

    /**
     * Apple VAS processing
     */
    public static final int APPLE_VAS_WAITING_INTERVENTION = -42;

    /**
     * Apple VAS waiting for activation
     */
    public static final int APPLE_VAS_WAITING_ACTIVATION = -43;
}// end of PosEmvErrorCode
