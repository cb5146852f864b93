/*
 * Holds the settings PinPadDialog reads when it opens: prompt text, amount, card number, PIN
 * length bounds, timeout, key index, cipher type, bypass, layout options, function-key mode and
 * PIN block format. All fields are set by the constructor except supportKeyVoice, which stays
 * false until its setter is called. Setters store values without checks, so consistency such as
 * minimum not exceeding maximum is up to the caller.
 */
package com.dorvafen.spiralis.ped;

import com.dorvafen.spiralis.ped.enums.EPinBlockModeSP;

/**
 * PED参数
 */
public class PinPadParams {
    private String info;//显示信息
    private String amount;//金额
    /**
     * Passed to the PIN block builder. The array reference is stored as given.
     */
    private byte[] pszPAN;//卡号
    private int mode;//Mode参数
    /**
     * Enter is ignored while fewer digits than this have been typed.
     */
    private int ucMinPINLen;//最短密码长度
    /**
     * Digit presses beyond this count are dropped.
     */
    private int ucMaxPINLen;//最大密码长度
    /**
     * In seconds. The dialog multiplies it by 1000 for its countdown.
     */
    private int usTimeOut;//超时时间
    private int ucKeyIndex;//密钥索引
    private int ucDesType;//加密算法
    /**
     * When true, Enter with no digits ends with PED_OK and a null PIN block.
     */
    private boolean bypassPin;//是否能被越过
    private boolean fullscreen;//是否全屏
    private boolean isRandomKeyboard;//是否是随机键盘
    /**
     * The dialog copies this into a static field: 1 makes delete wipe all digits, 2 removes one.
     */
    private int funcKeyMode;
    private EPinBlockModeSP format;

    private boolean landscape;//是否横屏

    public String getInfo() {
        return info;
    }

    public void setInfo(final String info) {
        this.info = info;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public EPinBlockModeSP getFormat() {
        return format;
    }

    public void setFormat(EPinBlockModeSP format) {
        this.format = format;
    }

    public byte[] getPszPAN() {
        return pszPAN;
    }

    public void setPszPAN(final byte[] pszPAN) {
        this.pszPAN = pszPAN;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public int getUcMinPINLen() {
        return ucMinPINLen;
    }

    public void setUcMinPINLen(final int ucMinPINLen) {
        this.ucMinPINLen = ucMinPINLen;
    }

    public int getUcMaxPINLen() {
        return ucMaxPINLen;
    }

    public void setUcMaxPINLen(final int ucMaxPINLen) {
        this.ucMaxPINLen = ucMaxPINLen;
    }

    public int getUsTimeOut() {
        return usTimeOut;
    }

    public void setUsTimeOut(final int usTimeOut) {
        this.usTimeOut = usTimeOut;
    }

    public int getUcKeyIndex() {
        return ucKeyIndex;
    }

    public void setUcKeyIndex(final int ucKeyIndex) {
        this.ucKeyIndex = ucKeyIndex;
    }

    public int getUcDesType() {
        return ucDesType;
    }

    public void setUcDesType(final int ucDesType) {
        this.ucDesType = ucDesType;
    }

    public boolean isBypassPin() {
        return bypassPin;
    }

    public void setBypassPin(final boolean bypassPin) {
        this.bypassPin = bypassPin;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(final boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(final boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isSupportKeyVoice() {
        return supportKeyVoice;
    }

    public void setSupportKeyVoice(final boolean supportKeyVoice) {
        this.supportKeyVoice = supportKeyVoice;
    }

    /**
     * Not part of the constructor, so it defaults to false.
     */
    private boolean supportKeyVoice;

    public boolean isRandomKeyboard() {
        return isRandomKeyboard;
    }

    public void setRandomKeyboard(final boolean randomKeyboard) {
        isRandomKeyboard = randomKeyboard;
    }

    public PinPadParams(String info, String amount, byte[] pszPAN, int mode, int ucMinPINLen, int ucMaxPINLen, int usTimeOut,
                        int ucKeyIndex, int ucDesType, boolean bypassPin, boolean fullscreen, boolean isRandomKeyboard, EPinBlockModeSP format
            , boolean landscape, int funcKeyMode) {
        this.info = info;
        this.amount = amount;
        this.pszPAN = pszPAN;
        this.mode = mode;
        this.ucMinPINLen = ucMinPINLen;
        this.ucMaxPINLen = ucMaxPINLen;
        this.usTimeOut = usTimeOut;
        this.ucKeyIndex = ucKeyIndex;
        this.ucDesType = ucDesType;
        this.bypassPin = bypassPin;
        this.fullscreen = fullscreen;
        this.isRandomKeyboard = isRandomKeyboard;
        this.format = format;
        this.landscape = landscape;
        this.funcKeyMode = funcKeyMode;
    }

    public int getFuncKeyMode() {
        return funcKeyMode;
    }

    public void setFuncKeyMode(int funcKeyMode) {
        this.funcKeyMode = funcKeyMode;
    }
}
