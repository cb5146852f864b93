/*
 * Integer connection states reported by the uart service, mapped by getConnectStatus.
 */
package br.com.brariren.comm.impl;

public interface UartStatus {

    int UN_INIT  = -1;

    int DISCONNECTED = 0;

    int CONNECTING = 1;

    int CONNECTED = 2;
}
