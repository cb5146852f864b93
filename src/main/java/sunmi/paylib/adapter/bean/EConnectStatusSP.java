package sunmi.paylib.adapter.bean;

/**
 *  Connection status enum (only for USB)
 */
public enum EConnectStatusSP {

    /**
     * is connected
     */
    CONNECTED,

    /**
     *is connecting
     */
    CONNECTING,

    /**
     *is not connected
     */
    DISCONNECTED;
}
