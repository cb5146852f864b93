/*
 * Integer error codes for a communication layer, grouped by range: 100s for UART, 200s for
 * channels, 300 for binding a remote service, 400s for Bluetooth, Wi-Fi, mobile data and LAN
 * switches, 500 for mobile parameters and 600 for the active APN.
 */
package br.com.brariren.comm;

public interface CommErrorCode {
    // region Uart error codes
    int UART_UNKNOWN_ERROR = 100;
    /**
     * Codes 101 to 105 name which UART open parameter was missing or had the wrong type.
     */
    int UART_PARAM_LENGTH_LESS_4 = 101;
    int UART_PARAM_BAURATE_MUST_INT = 102;
    int UART_PARAM_BITS_MUST_INT = 103;
    int UART_PARAM_PARITY_MUST_CHAR = 104;
    int UART_PARAM_STOP_MUST_INT = 105;
    int UART_READ_WRITE_PERMISSION_MISS = 106;
    int UART_EXIST_OPENED_UART_WITH_DIFF_PARAMS = 107;
    int UART_REMOTE_CALL_EXCEPTION = 108;
    int UART_PARAM_ERROR = 109;
    int UART_CLOSE_UART_ON_CONNECTING = 110;
    int UART_CLOSE_UART_ON_DISCONNECTED = 111;
    int UART_NO_RECEIVE_BLOCK_METHOD_TO_CANCEL = 112;
    int UART_USER_CANCEL_RECEIVE_BLOCK_METHOD = 113;
    int UART_IO_EXCEPTION = 114;
    int UART_CONNECT_ON_CONNECTED_STATUS = 115;
    int UART_CONNECT_ON_CONNECTING_STATUS = 116;
    int UART_SEND_ON_DISCONNECTED_STATUS = 117;
    int UART_SEND_ON_CONNECTING_STATUS = 118;
    int UART_CONNECT_TIMEOUT = 119;
    int UART_RECEIVE_TIMEOUT = 120;
    int UART_WRITE_TIMEOUT = 121;
    int UART_PARAM_NULL_POINT = 122;
    int UART_EXIST_CREATED_UART_WITH_DIFF_PARAMS = 123;
    int UART_UN_EXIST = 124;
    // endregion

    // region BIND REMOTE SERVICE error codes
    int BIND_REMOTE_SERVICE_FAILED = 300;
    // endregion

    // region Channel error codes
    int CHANNEL_UNKNOWN_EXCEPTION = 200;
    int CHANNEL_REMOTE_EXCEPTION = 201;
    // endregion

    // region SWITCH_BT error codes
    int BT_ENABLE_SET_FAILED = 400;
    int BT_ENABLE_GET_FAILED = 401;
    // endregion

    // region SWITCH_WIFI error codes
    int WIFI_ENABLE_SET_FAILED = 402;
    int WIFI_ENABLE_GET_FAILED = 403;
    /**
     * 405 is listed here before 404; the Wi-Fi codes are not in numeric order.
     */
    int WIFI_CONNECT_FAILED = 405;
    int WIFI_SLEEP_POLICY_FAILED = 404;
    // endregion

    // region SWITCH_MOBILE_DATA error codes
    int MOBILE_DATA_ENABLE_SET_FAILED = 404;
    int MOBILE_DATA_ENABLE_GET_FAILED = 405;
    // endregion

    // region SWITCH_LAN error codes
    int CONFGI_PROXY_FAILED = 406;
    // endregion

    int LAN_ENABLE_SET_FAILED = 406;
    int LAN_ENABLE_GET_FAILED = 407;

    int CURR_ACTIVE_APN_NULL = 600;

    int MOBILE_PARAM_SET_FAILED = 500;
}
