package sunmi.paylib.adapter.bean;

/**
 * Hardware Serial Port Enum
 */
public enum EUartPortSP {

    /**
     * Serial Port Com1
     */
    COM1
}
