/*
 * Each integer error code is paired with a message constant meant to be shown alongside it.
 */
package br.com.brariren.base;

public interface BaseErrorCode {
    int BLUETOOTH_NOT_CONNECTED_CODE = 1005;
    String BLUETOOTH_NOT_CONNECTED_MSG = "Bluetooth not connected";

    int OTA_FILE_NOT_EXIST_CODE = 1007;
    String OTA_FILE_NOT_EXIST_MSG = "Ota file does not exist";
}
