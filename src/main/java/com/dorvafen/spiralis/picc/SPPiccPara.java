/*
 * Holds one set of contactless-reader settings as a plain data object, the type that setParamSP
 * accepts and readParamSP returns in SPIPicc. Most settings are stored as a pair of fields, one
 * ending in _valSP and one in _wSP. The pairs are grouped into A, B, F and M card sections, then
 * protocol-layer and NFC extension settings, followed by two driver strings and a reserved array.
 * Each accessor only reads or writes its own field, so no field depends on another and calls may
 * come in any order.
 */
package com.dorvafen.spiralis.picc;

public class SPPiccPara {
    //ic卡通道信息
    //A模参数
    private byte A_card_antenna_gain_valSP;
    /**
     * Pairs with A_card_antenna_gain_valSP; every A-section entry follows this val/w pattern, and
     * all are signed Java bytes, so a stored (byte) 200 reads back as -56.
     */
    private byte A_card_antenna_gain_wSP;
    private byte A_conduct_valSP;
    private byte A_conduct_wSP;
    private byte A_modulate_valSP;
    private byte A_modulate_wSP;
    private byte A_card_RxThreshold_valSP;
    private byte A_card_RxThreshold_wSP;
    private byte A_card_filter_valSP;
    private byte A_card_filter_wSP;

    //B模参数
    private byte B_card_antenna_gain_valSP;
    /**
     * The B section has no conduct or RxThreshold pair, unlike the A and F sections, so it carries
     * three pairs instead of five.
     */
    private byte B_card_antenna_gain_wSP;
    private byte B_modulate_valSP;
    private byte B_modulate_wSP;
    private byte B_card_filter_valSP;
    private byte B_card_filter_wSP;


    // F模参数
    private byte F_card_antenna_gain_valSP;
    /**
     * The F section repeats the A section's five pairs with the same names and byte types.
     */
    private byte F_card_antenna_gain_wSP;
    private byte F_conduct_valSP;
    private byte F_conduct_wSP;
    private byte F_modulate_valSP;
    private byte F_modulate_wSP;
    private byte F_card_RxThreshold_valSP;
    private byte F_card_RxThreshold_wSP;
    private byte F_card_filter_valSP;
    private byte F_card_filter_wSP;

    // M模参数
    private byte M_conduct_valSP;
    /**
     * After the M conduct pair come two pairs with no card-type prefix; user_control_key_valSP
     * pairs with user_control_wSP, whose name lacks the key part, and their accessors keep those
     * same names.
     */
    private byte M_conduct_wSP;
    private byte picc_cmd_exchange_set_valSP;
    private byte picc_cmd_exchange_set_wSP;
    private byte user_control_key_valSP;
    private byte user_control_wSP;
    //协议层具体参数
    private int protocol_layer_fwt_set_valSP;
    /**
     * This w field starts with a capital P while its val partner does not, yet both accessors are
     * spelled getProtocol_layer_fwt_set_wSP and setProtocol_layer_fwt_set_wSP, so code that looks
     * fields up by name sees two different casings.
     */
    private byte Protocol_layer_fwt_set_wSP;
    /**
     * Like protocol_layer_fwt_set_valSP and card_buffer_valSP, this val field is an int while its
     * w partner stays a byte, so these three values can go beyond the -128..127 range of the other
     * entries.
     */
    private int wait_retry_limit_valSP;
    private byte wait_retry_limit_wSP;
    private int card_buffer_valSP;
    private byte card_buffer_wSP;
    private byte card_type_check_valSP;
    private byte card_type_check_wSP;
    /**
     * These unprefixed RxThreshold fields are separate from the A_ and F_ RxThreshold pairs, so
     * setting one does not change the others.
     */
    private byte card_RxThreshold_valSP;
    private byte card_RxThreshold_wSP;
    //NFC扩展能力参数
    private byte configure_technology_type_valSP;
    private byte configure_technology_type_wSP;
    // 驱动信息
    private String drvVerSP;
    /**
     * Driver version and date are kept as free-form Strings with no parsing or format check; both
     * stay null until their setters run.
     */
    private String drvDateSP;
    //保留
    private byte[] reservedSP;

    /**
     * Every getter returns its field directly with no conversion; on a new instance each byte and
     * int getter returns 0 and the String and array getters return null.
     */
    public byte getA_card_RxThreshold_valSP() {
        return A_card_RxThreshold_valSP;
    }

    public byte getA_card_RxThreshold_wSP() {
        return A_card_RxThreshold_wSP;
    }

    public byte getA_card_antenna_gain_valSP() {
        return A_card_antenna_gain_valSP;
    }

    public byte getA_card_antenna_gain_wSP() {
        return A_card_antenna_gain_wSP;
    }

    public byte getA_card_filter_valSP() {
        return A_card_filter_valSP;
    }

    public byte getA_card_filter_wSP() {
        return A_card_filter_wSP;
    }

    public byte getA_conduct_valSP() {
        return A_conduct_valSP;
    }

    public byte getA_conduct_wSP() {
        return A_conduct_wSP;
    }

    public byte getA_modulate_valSP() {
        return A_modulate_valSP;
    }

    public byte getA_modulate_wSP() {
        return A_modulate_wSP;
    }

    public byte getB_card_antenna_gain_valSP() {
        return B_card_antenna_gain_valSP;
    }

    public byte getB_card_antenna_gain_wSP() {
        return B_card_antenna_gain_wSP;
    }

    public byte getB_card_filter_valSP() {
        return B_card_filter_valSP;
    }

    public byte getB_card_filter_wSP() {
        return B_card_filter_wSP;
    }

    public byte getB_modulate_valSP() {
        return B_modulate_valSP;
    }

    public byte getB_modulate_wSP() {
        return B_modulate_wSP;
    }

    public byte getCard_RxThreshold_valSP() {
        return card_RxThreshold_valSP;
    }

    public byte getCard_RxThreshold_wSP() {
        return card_RxThreshold_wSP;
    }

    /**
     * Returns a full int, unlike most getters here, which return byte.
     */
    public int getCard_buffer_valSP() {
        return card_buffer_valSP;
    }

    public byte getCard_buffer_wSP() {
        return card_buffer_wSP;
    }

    public byte getCard_type_check_valSP() {
        return card_type_check_valSP;
    }

    public byte getCard_type_check_wSP() {
        return card_type_check_wSP;
    }

    public byte getConfigure_technology_type_valSP() {
        return configure_technology_type_valSP;
    }

    public byte getConfigure_technology_type_wSP() {
        return configure_technology_type_wSP;
    }

    public String getDrvDateSP() {
        return drvDateSP;
    }

    public String getDrvVerSP() {
        return drvVerSP;
    }

    public byte getF_card_RxThreshold_valSP() {
        return F_card_RxThreshold_valSP;
    }

    public byte getF_card_RxThreshold_wSP() {
        return F_card_RxThreshold_wSP;
    }

    public byte getF_card_antenna_gain_valSP() {
        return F_card_antenna_gain_valSP;
    }

    public byte getF_card_antenna_gain_wSP() {
        return F_card_antenna_gain_wSP;
    }

    public byte getF_card_filter_valSP() {
        return F_card_filter_valSP;
    }

    public byte getF_card_filter_wSP() {
        return F_card_filter_wSP;
    }

    public byte getF_conduct_valSP() {
        return F_conduct_valSP;
    }

    public byte getF_conduct_wSP() {
        return F_conduct_wSP;
    }

    public byte getF_modulate_valSP() {
        return F_modulate_valSP;
    }

    public byte getF_modulate_wSP() {
        return F_modulate_wSP;
    }

    public byte getM_conduct_valSP() {
        return M_conduct_valSP;
    }

    public byte getM_conduct_wSP() {
        return M_conduct_wSP;
    }

    public byte getPicc_cmd_exchange_set_valSP() {
        return picc_cmd_exchange_set_valSP;
    }

    public byte getPicc_cmd_exchange_set_wSP() {
        return picc_cmd_exchange_set_wSP;
    }

    /**
     * Read as an int; a caller that narrows it to byte loses the high bits, so 300 becomes 44.
     */
    public int getProtocol_layer_fwt_set_valSP() {
        return protocol_layer_fwt_set_valSP;
    }

    public byte getProtocol_layer_fwt_set_wSP() {
        return Protocol_layer_fwt_set_wSP;
    }

    /**
     * Returns the stored array reference itself, not a copy, so writing into the result changes
     * what a later getReservedSP call sees.
     */
    public byte[] getReservedSP() {
        return reservedSP;
    }

    public byte getUser_control_key_valSP() {
        return user_control_key_valSP;
    }

    public byte getUser_control_wSP() {
        return user_control_wSP;
    }

    public int getWait_retry_limit_valSP() {
        return wait_retry_limit_valSP;
    }

    public byte getWait_retry_limit_wSP() {
        return wait_retry_limit_wSP;
    }

    /**
     * Every setter stores its argument as given, with no range check, validation or notification;
     * a later call simply overwrites the earlier value.
     */
    public void setA_card_RxThreshold_valSP(byte a_card_RxThreshold_valSP) {
        A_card_RxThreshold_valSP = a_card_RxThreshold_valSP;
    }

    public void setA_card_RxThreshold_wSP(byte a_card_RxThreshold_wSP) {
        A_card_RxThreshold_wSP = a_card_RxThreshold_wSP;
    }

    public void setA_card_antenna_gain_valSP(byte a_card_antenna_gain_valSP) {
        A_card_antenna_gain_valSP = a_card_antenna_gain_valSP;
    }

    public void setA_card_antenna_gain_wSP(byte a_card_antenna_gain_wSP) {
        A_card_antenna_gain_wSP = a_card_antenna_gain_wSP;
    }

    public void setA_card_filter_valSP(byte a_card_filter_valSP) {
        A_card_filter_valSP = a_card_filter_valSP;
    }

    public void setA_card_filter_wSP(byte a_card_filter_wSP) {
        A_card_filter_wSP = a_card_filter_wSP;
    }

    public void setA_conduct_valSP(byte a_conduct_valSP) {
        A_conduct_valSP = a_conduct_valSP;
    }

    public void setA_conduct_wSP(byte a_conduct_wSP) {
        A_conduct_wSP = a_conduct_wSP;
    }

    public void setA_modulate_valSP(byte a_modulate_valSP) {
        A_modulate_valSP = a_modulate_valSP;
    }

    public void setA_modulate_wSP(byte a_modulate_wSP) {
        A_modulate_wSP = a_modulate_wSP;
    }

    public void setB_card_antenna_gain_valSP(byte b_card_antenna_gain_valSP) {
        B_card_antenna_gain_valSP = b_card_antenna_gain_valSP;
    }

    public void setB_card_antenna_gain_wSP(byte b_card_antenna_gain_wSP) {
        B_card_antenna_gain_wSP = b_card_antenna_gain_wSP;
    }

    public void setB_card_filter_valSP(byte b_card_filter_valSP) {
        B_card_filter_valSP = b_card_filter_valSP;
    }

    public void setB_card_filter_wSP(byte b_card_filter_wSP) {
        B_card_filter_wSP = b_card_filter_wSP;
    }

    public void setB_modulate_valSP(byte b_modulate_valSP) {
        B_modulate_valSP = b_modulate_valSP;
    }

    public void setB_modulate_wSP(byte b_modulate_wSP) {
        B_modulate_wSP = b_modulate_wSP;
    }

    public void setCard_RxThreshold_valSP(byte card_RxThreshold_valSP) {
        this.card_RxThreshold_valSP = card_RxThreshold_valSP;
    }

    public void setCard_RxThreshold_wSP(byte card_RxThreshold_wSP) {
        this.card_RxThreshold_wSP = card_RxThreshold_wSP;
    }

    /**
     * Accepts any int, including negatives; nothing here limits the card buffer value to a byte
     * range or to positive values.
     */
    public void setCard_buffer_valSP(int card_buffer_valSP) {
        this.card_buffer_valSP = card_buffer_valSP;
    }

    public void setCard_buffer_wSP(byte card_buffer_wSP) {
        this.card_buffer_wSP = card_buffer_wSP;
    }

    public void setCard_type_check_valSP(byte card_type_check_valSP) {
        this.card_type_check_valSP = card_type_check_valSP;
    }

    public void setCard_type_check_wSP(byte card_type_check_wSP) {
        this.card_type_check_wSP = card_type_check_wSP;
    }

    public void setConfigure_technology_type_valSP(byte configure_technology_type_valSP) {
        this.configure_technology_type_valSP = configure_technology_type_valSP;
    }

    public void setConfigure_technology_type_wSP(byte configure_technology_type_wSP) {
        this.configure_technology_type_wSP = configure_technology_type_wSP;
    }

    /**
     * Null is accepted and stored, so getDrvDateSP may return null after this call.
     */
    public void setDrvDateSP(String drvDateSP) {
        this.drvDateSP = drvDateSP;
    }

    /**
     * Same as the date setter: any String, including null or empty, is kept without checking.
     */
    public void setDrvVerSP(String drvVerSP) {
        this.drvVerSP = drvVerSP;
    }

    public void setF_card_RxThreshold_valSP(byte f_card_RxThreshold_valSP) {
        F_card_RxThreshold_valSP = f_card_RxThreshold_valSP;
    }

    public void setF_card_RxThreshold_wSP(byte f_card_RxThreshold_wSP) {
        F_card_RxThreshold_wSP = f_card_RxThreshold_wSP;
    }

    public void setF_card_antenna_gain_valSP(byte f_card_antenna_gain_valSP) {
        F_card_antenna_gain_valSP = f_card_antenna_gain_valSP;
    }

    public void setF_card_antenna_gain_wSP(byte f_card_antenna_gain_wSP) {
        F_card_antenna_gain_wSP = f_card_antenna_gain_wSP;
    }

    public void setF_card_filter_valSP(byte f_card_filter_valSP) {
        F_card_filter_valSP = f_card_filter_valSP;
    }

    public void setF_card_filter_wSP(byte f_card_filter_wSP) {
        F_card_filter_wSP = f_card_filter_wSP;
    }

    public void setF_conduct_valSP(byte f_conduct_valSP) {
        F_conduct_valSP = f_conduct_valSP;
    }

    public void setF_conduct_wSP(byte f_conduct_wSP) {
        F_conduct_wSP = f_conduct_wSP;
    }

    public void setF_modulate_valSP(byte f_modulate_valSP) {
        F_modulate_valSP = f_modulate_valSP;
    }

    public void setF_modulate_wSP(byte f_modulate_wSP) {
        F_modulate_wSP = f_modulate_wSP;
    }

    public void setM_conduct_valSP(byte m_conduct_valSP) {
        M_conduct_valSP = m_conduct_valSP;
    }

    public void setM_conduct_wSP(byte m_conduct_wSP) {
        M_conduct_wSP = m_conduct_wSP;
    }

    public void setPicc_cmd_exchange_set_valSP(byte picc_cmd_exchange_set_valSP) {
        this.picc_cmd_exchange_set_valSP = picc_cmd_exchange_set_valSP;
    }

    public void setPicc_cmd_exchange_set_wSP(byte picc_cmd_exchange_set_wSP) {
        this.picc_cmd_exchange_set_wSP = picc_cmd_exchange_set_wSP;
    }

    /**
     * Stores the full int; unlike its byte partner, values such as 300 are kept without
     * truncation.
     */
    public void setProtocol_layer_fwt_set_valSP(int protocol_layer_fwt_set_valSP) {
        this.protocol_layer_fwt_set_valSP = protocol_layer_fwt_set_valSP;
    }

    public void setProtocol_layer_fwt_set_wSP(byte protocol_layer_fwt_set_wSP) {
        Protocol_layer_fwt_set_wSP = protocol_layer_fwt_set_wSP;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show
     * through getReservedSP, and passing null clears it.
     */
    public void setReservedSP(byte[] reservedSP) {
        this.reservedSP = reservedSP;
    }

    public void setUser_control_key_valSP(byte user_control_key_valSP) {
        this.user_control_key_valSP = user_control_key_valSP;
    }

    public void setUser_control_wSP(byte user_control_wSP) {
        this.user_control_wSP = user_control_wSP;
    }

    /**
     * Like the other int setters, this enforces no lower or upper bound on the retry limit value.
     */
    public void setWait_retry_limit_valSP(int wait_retry_limit_valSP) {
        this.wait_retry_limit_valSP = wait_retry_limit_valSP;
    }

    /**
     * Sets the byte partner of the int retry limit; the two are independent fields, so they may be
     * set separately and in either order.
     */
    public void setWait_retry_limit_wSP(byte wait_retry_limit_wSP) {
        this.wait_retry_limit_wSP = wait_retry_limit_wSP;
    }
}
