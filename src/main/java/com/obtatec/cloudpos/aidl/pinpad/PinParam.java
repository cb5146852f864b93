/*
 * Collects the settings for a PIN entry request and converts them into a Bundle. Required values
 * come through the constructor. The optional values have defaults that chained setters can
 * override before getParam is called.
 */
package com.obtatec.cloudpos.aidl.pinpad;

import android.os.Bundle;

public class PinParam {
    private int keyIndex;
    private int pinType;
    private int keyType;
    private String inputPinMode;
    private String panBlock;
    /**
     * Unless a setter changes them, the defaults are algorithm 13, SM4 off, timeout -1, a minimum
     * and maximum PIN length of 6, and refresh on.
     */
    private int algType = 13;
    private boolean isUseSm4 = false;
    private int timeOut = -1;
    private int keyMinLength = 6;
    private int keyMaxLength = 6;
    /**
     * The layout, button and random arrays stay null unless set, and getParam still puts the null
     * values into the Bundle.
     */
    private byte[] keyLayout = null;
    private byte[] buttonNum = null;
    private byte[] random = null;
    private boolean refresh = true;

    public PinParam(int keyIndex, int pinType, String panBlock, int keyType, String inputPinMode) {

        this.keyIndex = keyIndex;
        this.pinType = pinType;
        this.panBlock = panBlock;
        this.keyType = keyType;
        this.inputPinMode = inputPinMode;
    }

    /**
     * Each setter returns this so that calls can be chained, as in new
     * PinParam(...).setTimeOut(30).setKeyMaxLength(12).
     */
    public PinParam setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
        return this;
    }

    public PinParam setPinType(int pinType) {
        this.pinType = pinType;
        return this;
    }

    public PinParam setKeyType(int keyType) {
        this.keyType = keyType;
        return this;
    }

    public PinParam setInputPinMode(String inputPinMode) {
        this.inputPinMode = inputPinMode;
        return this;
    }

    public PinParam setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public PinParam setKeyMinLength(int keyMinLength) {
        this.keyMinLength = keyMinLength;
        return this;
    }

    public PinParam setKeyMaxLength(int keyMaxLength) {
        this.keyMaxLength = keyMaxLength;
        return this;
    }

    public PinParam setPanBlock(String panBlock) {
        this.panBlock = panBlock;
        return this;
    }

    public PinParam setAlgType(int algType) {
        this.algType = algType;
        return this;
    }

    public PinParam setUseSm4(boolean isUseSm4) {
        this.isUseSm4 = isUseSm4;
        return this;
    }

    public PinParam setKeyLayout(byte[] keyLayout) {
        this.keyLayout = keyLayout;
        return this;
    }

    public PinParam setButtonNum(byte[] buttonNum) {
        this.buttonNum = buttonNum;
        return this;
    }

    public PinParam setRandom(byte[] random) {
        this.random = random;
        return this;
    }

    public PinParam setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public Bundle getParam() {
        Bundle bundle = new Bundle();
        bundle.putInt("wkeyid", this.keyIndex);
        // pinType goes under keytype while keyType goes under key_type. The two keys differ only
        // by the underscore, so mixing them up sends the wrong value.
        bundle.putInt("keytype", this.pinType);
        bundle.putString("pan", this.panBlock);
        bundle.putByteArray("random", this.random);
        bundle.putInt("key_type", this.keyType);
        bundle.putInt("algorithm", this.algType);
        bundle.putBoolean("is_use_sm4", this.isUseSm4);
        bundle.putInt("timeout", this.timeOut);
        bundle.putString("input_pin_mode", this.inputPinMode);
        bundle.putByteArray("pin_button_num", this.buttonNum);
        bundle.putByteArray("pin_key_layout", this.keyLayout);
        bundle.putBoolean("pin_refresh", this.refresh);
        bundle.putInt("minlength", this.keyMinLength);
        bundle.putInt("maxlength", this.keyMaxLength);
        return bundle;
    }
}
