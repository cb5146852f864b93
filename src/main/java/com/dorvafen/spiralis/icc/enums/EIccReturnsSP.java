/*
 * Names the IC card result codes, each paired with an int and a message string. SUCCESS is 0 and
 * every other constant is negative, so callers can test a returned code for success or failure by
 * its sign.
 */
package com.dorvafen.spiralis.icc.enums;

public enum EIccReturnsSP {

    DEVICES_ERR_CONNECT(-1, ""),
    DEVICES_ERR_NO_SUPPORT(-2, ""),
    ERROR_DISABLED(-3, ""),
    ERROR_PLUGIN_METHOD_NOT_FOUND(-4, ""),
    ERROR_NOT_IN_WHITELIST(-5, ""),
    ICC_ERR_TIMEOUT(-6, ""),
    ICC_ERR_PULLOUT_CARD(-7, ""),
    ICC_ERR_PARITY(-8, ""),
    ICC_ERR_CHANNEL(-9, ""),
    ICC_ERR_DATA_LEN(-10, ""),
    ICC_ERR_PROTOCOL(-11, ""),
    ICC_ERR_NO_RESET(-12, ""),
    ICC_ERR_NOT_CALL(-14, ""),
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    SUCCESS(0, "Task OK");


    /**
     * The numeric result that getCod returns unchanged; it is what callers compare against.
     */
    private final int cod;
    private final String retString;

    EIccReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    public int getCod() {
        return this.cod;
    }

    /**
     * Only some constants carry a readable English message.
     */
    public String getRetString() {
        return this.retString;
    }
}
