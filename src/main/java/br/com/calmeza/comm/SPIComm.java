/*
 * Byte-stream link contract: connect, send and receive byte arrays, cancel a pending receive,
 * disconnect, and report an EConnectStatusSP; connect, send and receive timeouts are set and read
 * separately, and resetSP and the timeout accessors throw no SPCommException.
 */
package br.com.calmeza.comm;

import br.com.calmeza.comm.enums.EConnectStatusSP;

public interface SPIComm {

    void connectSP() throws SPCommException;

    void sendSP(byte[] data) throws SPCommException;

    byte[] recvSP(int maxLength) throws SPCommException;

    byte[] recvNonBlockingSP() throws SPCommException;

    void disconnectSP() throws SPCommException;

    void resetSP();

    void cancelRecvSP() throws SPCommException;

    EConnectStatusSP getConnectStatusSP() throws SPCommException;

    void setRecvTimeoutSP(int recvTimeoutMs);

    void setConnectTimeoutSP(int connectTimeoutMs);

    void setSendTimeoutSP(int sendTimeoutMs);

    int getRecvTimeoutSP();

    int getConnectTimeoutSP();

    int getSendTimeoutSP();
}
