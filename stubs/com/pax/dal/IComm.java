// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.CommException;

public interface IComm {

    enum EConnectStatus {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    void connect() throws CommException;

    void disconnect() throws CommException;

    void setConnectTimeout(int p0);

    int getConnectTimeout();

    void setSendTimeout(int p0);

    int getSendTimeout();

    void setRecvTimeout(int p0);

    int getRecvTimeout();

    EConnectStatus getConnectStatus();

    void cancelRecv();

    void reset();

    void send(byte[] p0) throws CommException;

    byte[] recv(int p0) throws CommException;

    byte[] recvNonBlocking() throws CommException;
}
