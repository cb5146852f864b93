/*
 * Fixed int codes for system-service failures: UNKNOWN_ERROR is -1 and the specific causes run
 * from 0x01 to 0x09 without gaps.
 */
package br.com.brariren.sys;

public interface SysErrorCode {
    /**
     * 未知错误
     */
    int UNKNOWN_ERROR = -1;

    int SERVICE_BIND_FAIL = 0x01;
    int SERVICE_REMOTE_FAIL = 0x02;

    int NOT_SUPPORT_PARAM = 0x03;
    int NOT_SUPPORT_FORMAT = 0x04;
    int NOT_EXIST_APPLICATION = 0x05;
    int INVALID_PARAM = 0x06;
    int SYSTEM_ERROR = 0x07;
    int INVALID_BOOT_BMP_FILE = 0x08;
    int INVALID_API_ON_UI_THREAD = 0x09;
}
