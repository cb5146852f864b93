/*
 * Connection states reported by SPIComm.getConnectStatusSP: disconnected, connecting, connected.
 */
package br.com.calmeza.comm.enums;

public enum EConnectStatusSP {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
