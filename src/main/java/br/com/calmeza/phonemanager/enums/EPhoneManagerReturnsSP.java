/*
 * Lists the phone manager result codes, each pairing a negative error code (or 0 for SUCCESS) with
 * a short English message. getEPhoneManagerByCode turns a raw integer back into a constant, and
 * SPPhoneException copies both fields of a constant into the exception it builds.
 */
package br.com.calmeza.phonemanager.enums;

/**
 * 枚举注释：枚举返回的所有类型定义；
 */
public enum  EPhoneManagerReturnsSP {

    NO_MORE_OPERATIONAL_CARD(-1, "No more operational card "),
    OPERATION_INVALID_ERR(-2, "Operation invalid error "),
    SERVICE_ACCESS_DENIED(-3, "Service access denied "),
    SERVICE_BIND_FAIL(-4, "Service bind fail "),
    SERVICE_INIT_FAIL(-5, "Service init fail"),
    SERVICE_NOT_EXIST(-6, "Service not exist "),
    SERVICE_NOT_READY(-7, "Service not ready"),
    SERVICE_SWITCHING(-8, "Service switching "),
    SERVICE_TOO_FREQUENTLY(-9, "Service too frequently "),
    SERVICE_UNKNOW_ERR(-10, "Service unknow error "),
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50,"The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98,"Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    DEPRECATED(-103, "This method/parameter is deprecated"),
    SUCCESS(0, "Task OK");

    // 定义私有变量
    private final int cod;
    private final String retString;

    // 构造函数，枚举类型只能为私有
    private EPhoneManagerReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    public int getCod() {
        return this.cod;
    }

    public String getRetString() {
        return this.retString;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code matches, since no
     * two codes repeat. Any code with no match, such as 1 or -11, falls back to GENERIC_ERROR
     * (-99), so the result is never null but an unknown code cannot be told apart from a real -99.
     */
    public static EPhoneManagerReturnsSP getEPhoneManagerByCode(int code) {
        EPhoneManagerReturnsSP ePhoneManagerInstance = GENERIC_ERROR;
        for (EPhoneManagerReturnsSP pedInstance : EPhoneManagerReturnsSP.values()) {
            if (pedInstance.getCod() == code) {
                ePhoneManagerInstance = pedInstance;
                break;
            }
        }
        return ePhoneManagerInstance;
    }
}
