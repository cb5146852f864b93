/*
 * Pairs each phone-manager outcome with an integer code and a message, read through getCod and
 * getRetString. SUCCESS is 0 and every failure is negative: -1 to -10 cover card and service
 * states, while -50 and -98 to -102 cover generic, service, method, parameter and permission
 * failures.
 */
package com.dorvafen.spiralis.phonemanager.enums;

public enum EPhoneManagerReturnsSP {
   NO_MORE_OPERATIONAL_CARD(-1,"No more operational card "),
    OPERATION_INVALID_ERR(-2,"Operation invalid error "),
    SERVICE_ACCESS_DENIED(-3,"Service access denied "),
    SERVICE_BIND_FAIL(-4,"Service bind fail "),
    SERVICE_INIT_FAIL(-5,"Service init fail"),
    SERVICE_NOT_EXIST(-6,"Service not exist "),
    SERVICE_NOT_READY(-7,"Service not ready"),
    SERVICE_SWITCHING(-8,"Service switching "),
    SERVICE_TOO_FREQUENTLY(-9,"Service too frequently "),
    SERVICE_UNKNOW_ERR(-10,"Service unknow error "),

    /**
     * Codes from here on are not in declaration order, so match entries by name or by getCod,
     * never by ordinal.
     */
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50,"The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    SUCCESS(0, "Task OK");

    private final int cod;
    private final String retString;

    EPhoneManagerReturnsSP(int cod, String retString) {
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
