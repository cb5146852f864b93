/*
 * Gathers the error codes 1001 to 1007, most paired with a message string, used as PhoneException
 * arguments. Fields in an interface are implicitly public static final, so the message strings are
 * constants too.
 */
package br.com.brariren.phonemanager;

public interface PhoneManagerErrorCode {

    /**
     * This is the only code with no matching message constant.
     */
    public static final int GENERIC_ERROR_CODE = 1001;

    public static final int INVALID_PARAMETER_CODE = 1002;
    String INVALID_PARAMETER_MSG = "Used parameter is invalid";

    /**
     * PhoneManager throws this, with its message, from each of its VSim methods.
     */
    public static final int METHOD_UNAVAILABLE_CODE = 1003;
    String METHOD_UNAVAILABLE_MSG = "Method not available to the manufacturer";

    /**
     * PhoneManager throws this when its remote service reference is null.
     */
    public static final int SERVICE_UNAVAILABLE_CODE = 1004;
    String SERVICE_UNAVAILABLE_MSG = "The service hasn't started or it's unavailable";

    public static final int BLUETOOTH_NOT_CONNECTED = 1005;
    String BLUETOOTH_NOT_CONNECTED_MSG = "Bluetooth not connected";

    public static final int BITMAP_EXCEEDING_CODE = 1006;
    String BITMAP_EXCEEDING_MSG =  "The picture exceeding 1Mb cannot be printed";

    public static final int TTF_FILE_NOT_EXIST_CODE = 1007;
    String TTF_FILE_NOT_EXIST_MSG = "ttf file does not exist";
}
