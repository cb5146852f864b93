package br.com.brariren.printer;

/**
 * Error codes shared by the printer layer, numbered from 1001 upward; most codes have a matching
 * message constant.
 */
public interface PrinterErrorCode {

    /**
     * Generic error with no further detail.
     */
    int GENERIC_ERROR_CODE = 1001;

    /**
     * Used parameter is invalid.
     */
    int INVALID_PARAMETER_CODE = 1002;
    String INVALID_PARAMETER_MSG = "Used parameter is invalid";

    /**
     * Method not available to the manufacturer.
     */
    int METHOD_UNAVAILABLE_CODE = 1003;
    String METHOD_UNAVAILABLE_MSG = "Method not available to the manufacturer";

    /**
     * The service hasn't started or it's unavailable.
     */
    int SERVICE_UNAVAILABLE_CODE = 1004;
    String SERVICE_UNAVAILABLE_MSG = "The service hasn't started or it's unavailable";

    /**
     * Bluetooth not connected
     */
    int BLUETOOTH_NOT_CONNECTED = 1005;
    String BLUETOOTH_NOT_CONNECTED_MSG = "Bluetooth not connected";

    /**
     * The pictures exceeding 1 MB cannot be printed.
     */
    int BITMAP_EXCEEDING_CODE = 1006;
    String BITMAP_EXCEEDING_MSG = "The picture exceeding 1Mb cannot be printed";

    /**
     * ttf file does not exist
     */
    int TTF_FILE_NOT_EXIST_CODE = 1007;
    String TTF_FILE_NOT_EXIST_MSG = "ttf file does not exist";

    /**
     * Has no paired code constant; it travels with whichever code the thrower chooses.
     */
    String BITMAP_WIDTH_EXCEEDING_MSG = "The maximum width of the image exceeds 384Pixel cannot be printed";
}
