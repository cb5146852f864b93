/*
 * Integer status codes for UART operations: 0 for success, -1 for unknown, 1 to 9 for permission,
 * I/O, setup and missing-device failures, and 101 to 106 for calls made in the wrong connection
 * state.
 */
package br.com.brariren.comm;

public interface UartErrorCode {
    int SUCCESS = 0;
    int UNKNOWN = -1;
    int DEV_READ_WRITE_PERMISSION_MISS = 1;
    int WRITE_IO_ERROR = 2;
    int READ_IO_ERROR = 3;
    int OPEN_IO_ERROR = 4;
    int EXIST_OPENED_UART_WITH_DIFF_PARAMS = 5;
    int OPEN_UART_WITHOUT_INIT_PARAMS = 6;
    int CLOSE_UART_WITHOUT_INIT_PARAMS = 7;
    int SEND_BYTES_WITHOUT_INIT_PARAMS = 8;
    int UART_UN_EXIST= 9;
    /**
     * Codes 101 to 106 appear here out of numeric order.
     */
    int CALL_WRITE_DATA_ON_DISCONNECTED = 101;
    int CALL_CLOSE_UART_ON_CONNECTING = 104;
    int CALL_CLOSE_UART_ON_DISCONNECTED = 103;
    int CALL_WRITE_DATE_ON_CONNECTING = 102;
    int CALL_OPEN_UART_ON_CONNECTED = 105;
    int CALL_OPEN_UART_ON_CONNECTING = 106;
}
