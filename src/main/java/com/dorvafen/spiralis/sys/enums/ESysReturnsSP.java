package com.dorvafen.spiralis.sys.enums;

/**
 * The possible return code for the SYS module
 */
public enum ESysReturnsSP {
    /**
     * Status not found
     **/
    STATUS_NONE(-1, "Resource kit contents not found"),
    /**
     * Status expired
     **/
    STATUS_EXPIRED(-3, "Resource package validation overrun"),
    /**
     * Install parse failed no certificates
     **/
    INSTALL_PARSE_FAILED_NO_CERTIFICATES(-6, "Install parse failed no certificates"),
    /**
     * Update unknown error
     **/
    UPDATE_UNKNOWN_ERR(-7, "Update unknown error"),
    /**
     * Update permission error
     **/
    UPDATE_PERMISSION_ERROR(-8, "Update permission error"),
    /**
     * Package or class name error
     **/
    PKG_OR_CLASS_NAME_ERROR(-9, "Package or class name error"),
    /**
     * Install failed permission model downgrade
     **/
    INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE(-10, "Install failed permission model downgrade"),
    /**
     * Install failed version downgrade
     **/
    INSTALL_FAILED_VERSION_DOWNGRADE(-11, "Install failed version downgrade"),
    /**
     * Install failed verification failure
     **/
    INSTALL_FAILED_VERIFICATION_FAILURE(-12, "Install failed verification failure"),
    /**
     * File not read exist
     **/
    FILE_NOT_READ_EXIST(-14, "File not read exist"),
    /**
     * Get sub id error
     **/
    GET_SUBID_ERROR(-15, "Get sub id error"),
    /**
     * Update modem error
     **/
    UPDATE_MODEM_ERR(-16, "Update modem error"),
    /**
     * Update customer error
     **/
    UPDATE_CUSTOMER_ERR(-17, "Update customer error"),
    /**
     * Update write PUK error
     **/
    UPDATE_WRITE_PUK_ERR(-18, "Update write PUK error"),
    /**
     * Update write SP IMG error
     **/
    UPDATE_WRITE_SP_IMG_ERR(-19, "Update write SP IMG error"),
    /**
     * Update RPC open error
     **/
    UPDATE_RPC_OPEN_ERR(-20, "Update RPC open error"),
    /**
     * Update verify error
     **/
    UPDATE_VERIFY_ERR(-21, "Update verify error"),
    /**
     * Update unzip error
     **/
    UPDATE_UNZIP_ERR(-22, "Update unzip error"),
    /**
     * Update package error
     **/
    UPDATE_PACKAGE_ERR(-23, "Update package error"),
    /**
     * Install fail
     **/
    INSTALL_FAIL(-25, "install fail"),
    /**
     * Timeout error
     **/
    TIMEOUT_ERR(-26, "Timeout error"),
    /**
     * Read data fail
     **/
    READ_DATA_FAIL(-27, "Read data fail"),
    /**
     * No USB security permission
     **/
    NO_USBSECURITY_PERMISSION(-28, "No USB security permission"),
    /**
     * Uninstall failed
     **/
    UNINSTALL_FAILED(-29, "Uninstall failed"),
    /**
     * Uninstall failed app not found
     **/
    UNINSTALL_FAILED_APP_NOT_FOUND(-30, "Uninstall failed app not found"),
    /**
     * Uninstall failed no permission
     **/
    UNINSTALL_FAILED_NO_PERMISSION(-31, "Uninstall failed no permission"),
    /**
     * Android SDK older than min .apk
     **/
    INSTALL_FAILED_OLDER_SDK(-32, "Android SDK older than min .apk"),

    /**
     * The service hasn't started or it's unavailable
     **/
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    /**
     * Install failed no space
     **/
    INSTALL_FAILED_NO_SPACE(-61, "Install failed no space"),
    /**
     * Method not available to the manufacturer/model
     **/
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer/model"),

    /**
     * Somethings is wrong with the module
     **/
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),

    /**
     * Used parameter is invalid
     **/
    INVALID_PARAMETER(-100, "Used parameter is invalid"),

    /**
     * Used parameter is not available for the device
     **/
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),

    /**
     * Without permission to this operation
     **/
    NO_PERMISSION(-102, "Without permission to this operation"),

    /**
     * This method/parameter is deprecated
     **/
    DEPRECATED(-103, "This method/parameter is deprecated"),

    /**
     * The Spiralis service is not bound
     **/
    SERVICE_NOT_AVAILABLE(-104, "The Spiralis service is not available"),

    /**
     * Task OK
     **/
    SUCCESS(0, "Task OK");

    /**
     * Success is 0 and every error code is negative. Codes are unique, so a lookup by code finds
     * at most one match.
     */
    private final int cod;
    private final String retString;

    ESysReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    public int getCod() {
        return cod;
    }

    public String getRetString() {
        return retString;
    }

    /**
     * Scans all constants in a linear search. It returns the first constant whose code equals val.
     */
    public static ESysReturnsSP getESysByCode(int val) {
        for (ESysReturnsSP s : ESysReturnsSP.values()) {
            if (s.getCod() == val) {
                return s;
            }
        }

        // Any unknown code, including a positive one, falls back to GENERIC_ERROR (-99) and never
        // to null. For example, getESysByCode(5) returns GENERIC_ERROR.
        return GENERIC_ERROR;
    }
}
