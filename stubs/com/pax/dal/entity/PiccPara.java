// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class PiccPara {

    public byte getA_card_antenna_gain_val() {
        return a_card_antenna_gain_val;
    }

    public byte getA_card_antenna_gain_w() {
        return a_card_antenna_gain_w;
    }

    public byte getA_card_filter_val() {
        return a_card_filter_val;
    }

    public byte getA_card_filter_w() {
        return a_card_filter_w;
    }

    public byte getA_card_RxThreshold_val() {
        return a_card_RxThreshold_val;
    }

    public byte getA_card_RxThreshold_w() {
        return a_card_RxThreshold_w;
    }

    public byte getA_conduct_val() {
        return a_conduct_val;
    }

    public byte getA_conduct_w() {
        return a_conduct_w;
    }

    public byte getA_modulate_val() {
        return a_modulate_val;
    }

    public byte getA_modulate_w() {
        return a_modulate_w;
    }

    public byte getB_card_antenna_gain_val() {
        return b_card_antenna_gain_val;
    }

    public byte getB_card_antenna_gain_w() {
        return b_card_antenna_gain_w;
    }

    public byte getB_card_filter_val() {
        return b_card_filter_val;
    }

    public byte getB_card_filter_w() {
        return b_card_filter_w;
    }

    public byte getB_modulate_val() {
        return b_modulate_val;
    }

    public byte getB_modulate_w() {
        return b_modulate_w;
    }

    public int getCard_buffer_val() {
        return card_buffer_val;
    }

    public byte getCard_buffer_w() {
        return card_buffer_w;
    }

    public byte getCard_RxThreshold_val() {
        return card_RxThreshold_val;
    }

    public byte getCard_RxThreshold_w() {
        return card_RxThreshold_w;
    }

    public byte getCard_type_check_val() {
        return card_type_check_val;
    }

    public byte getCard_type_check_w() {
        return card_type_check_w;
    }

    public byte getF_card_antenna_gain_val() {
        return f_card_antenna_gain_val;
    }

    public byte getF_card_antenna_gain_w() {
        return f_card_antenna_gain_w;
    }

    public byte getF_card_filter_val() {
        return f_card_filter_val;
    }

    public byte getF_card_filter_w() {
        return f_card_filter_w;
    }

    public byte getF_card_RxThreshold_val() {
        return f_card_RxThreshold_val;
    }

    public byte getF_card_RxThreshold_w() {
        return f_card_RxThreshold_w;
    }

    public byte getF_conduct_val() {
        return f_conduct_val;
    }

    public byte getF_conduct_w() {
        return f_conduct_w;
    }

    public byte getF_modulate_val() {
        return f_modulate_val;
    }

    public byte getF_modulate_w() {
        return f_modulate_w;
    }

    public byte getM_conduct_val() {
        return m_conduct_val;
    }

    public byte getM_conduct_w() {
        return m_conduct_w;
    }

    public byte getConfigure_technology_type_val() {
        return configure_technology_type_val;
    }

    public byte getConfigure_technology_type_w() {
        return configure_technology_type_w;
    }

    public String getDrvDate() {
        return drvDate;
    }

    public String getDrvVer() {
        return drvVer;
    }

    public byte getPicc_cmd_exchange_set_val() {
        return picc_cmd_exchange_set_val;
    }

    public byte getPicc_cmd_exchange_set_w() {
        return picc_cmd_exchange_set_w;
    }

    public int getProtocol_layer_fwt_set_val() {
        return protocol_layer_fwt_set_val;
    }

    public byte getProtocol_layer_fwt_set_w() {
        return protocol_layer_fwt_set_w;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public byte getUser_control_key_val() {
        return user_control_key_val;
    }

    public byte getUser_control_w() {
        return user_control_w;
    }

    public int getWait_retry_limit_val() {
        return wait_retry_limit_val;
    }

    public byte getWait_retry_limit_w() {
        return wait_retry_limit_w;
    }

    private byte a_card_antenna_gain_val;

    public void setA_card_antenna_gain_val(byte a_card_antenna_gain_val) {
        this.a_card_antenna_gain_val = a_card_antenna_gain_val;
    }

    private byte a_card_antenna_gain_w;

    public void setA_card_antenna_gain_w(byte a_card_antenna_gain_w) {
        this.a_card_antenna_gain_w = a_card_antenna_gain_w;
    }

    private byte a_card_filter_val;

    public void setA_card_filter_val(byte a_card_filter_val) {
        this.a_card_filter_val = a_card_filter_val;
    }

    private byte a_card_filter_w;

    public void setA_card_filter_w(byte a_card_filter_w) {
        this.a_card_filter_w = a_card_filter_w;
    }

    private byte a_card_RxThreshold_val;

    public void setA_card_RxThreshold_val(byte a_card_RxThreshold_val) {
        this.a_card_RxThreshold_val = a_card_RxThreshold_val;
    }

    private byte a_card_RxThreshold_w;

    public void setA_card_RxThreshold_w(byte a_card_RxThreshold_w) {
        this.a_card_RxThreshold_w = a_card_RxThreshold_w;
    }

    private byte a_conduct_val;

    public void setA_conduct_val(byte a_conduct_val) {
        this.a_conduct_val = a_conduct_val;
    }

    private byte a_conduct_w;

    public void setA_conduct_w(byte a_conduct_w) {
        this.a_conduct_w = a_conduct_w;
    }

    private byte a_modulate_val;

    public void setA_modulate_val(byte a_modulate_val) {
        this.a_modulate_val = a_modulate_val;
    }

    private byte a_modulate_w;

    public void setA_modulate_w(byte a_modulate_w) {
        this.a_modulate_w = a_modulate_w;
    }

    private byte b_card_antenna_gain_val;

    public void setB_card_antenna_gain_val(byte b_card_antenna_gain_val) {
        this.b_card_antenna_gain_val = b_card_antenna_gain_val;
    }

    private byte b_card_antenna_gain_w;

    public void setB_card_antenna_gain_w(byte b_card_antenna_gain_w) {
        this.b_card_antenna_gain_w = b_card_antenna_gain_w;
    }

    private byte b_card_filter_val;

    public void setB_card_filter_val(byte b_card_filter_val) {
        this.b_card_filter_val = b_card_filter_val;
    }

    private byte b_card_filter_w;

    public void setB_card_filter_w(byte b_card_filter_w) {
        this.b_card_filter_w = b_card_filter_w;
    }

    private byte b_modulate_val;

    public void setB_modulate_val(byte b_modulate_val) {
        this.b_modulate_val = b_modulate_val;
    }

    private byte b_modulate_w;

    public void setB_modulate_w(byte b_modulate_w) {
        this.b_modulate_w = b_modulate_w;
    }

    private int card_buffer_val;

    public void setCard_buffer_val(int card_buffer_val) {
        this.card_buffer_val = card_buffer_val;
    }

    private byte card_buffer_w;

    public void setCard_buffer_w(byte card_buffer_w) {
        this.card_buffer_w = card_buffer_w;
    }

    private byte card_RxThreshold_val;

    public void setCard_RxThreshold_val(byte card_RxThreshold_val) {
        this.card_RxThreshold_val = card_RxThreshold_val;
    }

    private byte card_RxThreshold_w;

    public void setCard_RxThreshold_w(byte card_RxThreshold_w) {
        this.card_RxThreshold_w = card_RxThreshold_w;
    }

    private byte card_type_check_val;

    public void setCard_type_check_val(byte card_type_check_val) {
        this.card_type_check_val = card_type_check_val;
    }

    private byte card_type_check_w;

    public void setCard_type_check_w(byte card_type_check_w) {
        this.card_type_check_w = card_type_check_w;
    }

    private byte f_card_antenna_gain_val;

    public void setF_card_antenna_gain_val(byte f_card_antenna_gain_val) {
        this.f_card_antenna_gain_val = f_card_antenna_gain_val;
    }

    private byte f_card_antenna_gain_w;

    public void setF_card_antenna_gain_w(byte f_card_antenna_gain_w) {
        this.f_card_antenna_gain_w = f_card_antenna_gain_w;
    }

    private byte f_card_filter_val;

    public void setF_card_filter_val(byte f_card_filter_val) {
        this.f_card_filter_val = f_card_filter_val;
    }

    private byte f_card_filter_w;

    public void setF_card_filter_w(byte f_card_filter_w) {
        this.f_card_filter_w = f_card_filter_w;
    }

    private byte f_card_RxThreshold_val;

    public void setF_card_RxThreshold_val(byte f_card_RxThreshold_val) {
        this.f_card_RxThreshold_val = f_card_RxThreshold_val;
    }

    private byte f_card_RxThreshold_w;

    public void setF_card_RxThreshold_w(byte f_card_RxThreshold_w) {
        this.f_card_RxThreshold_w = f_card_RxThreshold_w;
    }

    private byte f_conduct_val;

    public void setF_conduct_val(byte f_conduct_val) {
        this.f_conduct_val = f_conduct_val;
    }

    private byte f_conduct_w;

    public void setF_conduct_w(byte f_conduct_w) {
        this.f_conduct_w = f_conduct_w;
    }

    private byte f_modulate_val;

    public void setF_modulate_val(byte f_modulate_val) {
        this.f_modulate_val = f_modulate_val;
    }

    private byte f_modulate_w;

    public void setF_modulate_w(byte f_modulate_w) {
        this.f_modulate_w = f_modulate_w;
    }

    private byte m_conduct_val;

    public void setM_conduct_val(byte m_conduct_val) {
        this.m_conduct_val = m_conduct_val;
    }

    private byte m_conduct_w;

    public void setM_conduct_w(byte m_conduct_w) {
        this.m_conduct_w = m_conduct_w;
    }

    private byte configure_technology_type_val;

    public void setConfigure_technology_type_val(byte configure_technology_type_val) {
        this.configure_technology_type_val = configure_technology_type_val;
    }

    private byte configure_technology_type_w;

    public void setConfigure_technology_type_w(byte configure_technology_type_w) {
        this.configure_technology_type_w = configure_technology_type_w;
    }

    private String drvDate;

    public void setDrvDate(String drvDate) {
        this.drvDate = drvDate;
    }

    private String drvVer;

    public void setDrvVer(String drvVer) {
        this.drvVer = drvVer;
    }

    private byte picc_cmd_exchange_set_val;

    public void setPicc_cmd_exchange_set_val(byte picc_cmd_exchange_set_val) {
        this.picc_cmd_exchange_set_val = picc_cmd_exchange_set_val;
    }

    private byte picc_cmd_exchange_set_w;

    public void setPicc_cmd_exchange_set_w(byte picc_cmd_exchange_set_w) {
        this.picc_cmd_exchange_set_w = picc_cmd_exchange_set_w;
    }

    private int protocol_layer_fwt_set_val;

    public void setProtocol_layer_fwt_set_val(int protocol_layer_fwt_set_val) {
        this.protocol_layer_fwt_set_val = protocol_layer_fwt_set_val;
    }

    private byte protocol_layer_fwt_set_w;

    public void setProtocol_layer_fwt_set_w(byte protocol_layer_fwt_set_w) {
        this.protocol_layer_fwt_set_w = protocol_layer_fwt_set_w;
    }

    private byte[] reserved;

    public void setReserved(byte[] reserved) {
        this.reserved = reserved;
    }

    private byte user_control_key_val;

    public void setUser_control_key_val(byte user_control_key_val) {
        this.user_control_key_val = user_control_key_val;
    }

    private byte user_control_w;

    public void setUser_control_w(byte user_control_w) {
        this.user_control_w = user_control_w;
    }

    private int wait_retry_limit_val;

    public void setWait_retry_limit_val(int wait_retry_limit_val) {
        this.wait_retry_limit_val = wait_retry_limit_val;
    }

    private byte wait_retry_limit_w;

    public void setWait_retry_limit_w(byte wait_retry_limit_w) {
        this.wait_retry_limit_w = wait_retry_limit_w;
    }
}
