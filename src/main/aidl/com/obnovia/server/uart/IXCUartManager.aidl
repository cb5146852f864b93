package com.obnovia.server.uart;

import com.obnovia.server.uart.IXCUartListener;

/**
 * The system serial port service ("XCUartManager"): open, configure, send and listen on a tty by its path.
 */
interface IXCUartManager {
    int listenUart(String path, IXCUartListener listener);
    int getUartStatus(String path);
    int initUartParams(String path, int baudRate, int flowControl, int dataBits, char parity, int stopBits);
    int openUart(String path);
    int sendBytes(String path, in byte[] data);
    int closeUart(String path);
}
