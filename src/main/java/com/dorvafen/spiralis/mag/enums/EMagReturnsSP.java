/*
 * Defines the result codes for these operations, each pairing a numeric code with a fixed English
 * message that callers read through getCod and getRetString.
 */
package com.dorvafen.spiralis.mag.enums;

/**
 * 磁条卡操作返回码
 */
public enum EMagReturnsSP {
    DEVICES_ERR_CONNECT(-3, "error to connect"),
    ERROR_DISABLED(-5, "Module disabled"),
    ERROR_PLUGIN_METHOD_NOT_FOUND(-6, "Plugin method not found"),
    ERROR_NOT_IN_WHITELIST(-7, "Not in whitelist"),

    GENERIC_ERROR(-99, "Somethings is wrong with the module"),

    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),

    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    /**
     * SUCCESS is the only constant with a non-negative code, so a caller can treat any negative
     * value as a failure.
     */
    SUCCESS(0, "Task OK");

    /**
     * No two constants share a code, so a given code maps back to at most one constant of this
     * enum.
     */
    private final int cod;
    private final String retString;


    EMagReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    public int getCod() {
        return cod;
    }

    public String getRetString() {
        return retString;
    }
}
