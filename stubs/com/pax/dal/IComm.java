// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.CommException;

public interface IComm {

    enum EConnectStatus {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    void connect() throws CommException;

    void disconnect() throws CommException;

    void setConnectTimeout(int millis);

    int getConnectTimeout();

    void setSendTimeout(int millis);

    int getSendTimeout();

    void setRecvTimeout(int millis);

    int getRecvTimeout();

    EConnectStatus getConnectStatus();

    void cancelRecv();

    void reset();

    void send(byte[] data) throws CommException;

    byte[] recv(int maxLength) throws CommException;

    byte[] recvNonBlocking() throws CommException;
}
