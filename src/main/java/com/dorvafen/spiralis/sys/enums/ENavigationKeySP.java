package com.dorvafen.spiralis.sys.enums;

/**
 * Control the navigation button
 */
public enum ENavigationKeySP {
    /**
     * The byte and the int of each key hold the same number. BACK is 0 and HOME is 1, so
     * declaration order does not match the codes.
     */
    HOME(Byte.parseByte("1"),1), BACK(Byte.parseByte("0"),0), RECENT(Byte.parseByte("2"),2), BACK_HOME(Byte.parseByte("3"),3), RECENT_HOME(Byte.parseByte("4"),4), BACK_RECENT(Byte.parseByte("5"),5), BACK_HOME_RECENT(Byte.parseByte("6"),6);

    private final byte byteButton;
    private final int code;

    public byte getByteButton() {
        return byteButton;
    }

    public int getCode() {
        return code;
    }

    /**
     * Both values are set once here and never change.
     */
    ENavigationKeySP(byte bt, int code){
        byteButton = bt;
        this.code = code;
    }


}
