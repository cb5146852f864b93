package com.obnovia.server.uart;

/**
 * Events of a serial port back to its listener.
 */
oneway interface IXCUartListener {
    void onException(int errorCode, String message);
    void onReceiveData(in byte[] data);
    void onStatusChanged(int status);
}
