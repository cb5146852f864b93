// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.CommException;

public interface IComm {

    enum EConnectStatus {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    void connect() throws CommException;

    void disconnect() throws CommException;

    void setConnectTimeout(int p0) throws CommException;

    int getConnectTimeout() throws CommException;

    void setSendTimeout(int p0) throws CommException;

    int getSendTimeout() throws CommException;

    void setRecvTimeout(int p0) throws CommException;

    int getRecvTimeout() throws CommException;

    EConnectStatus getConnectStatus() throws CommException;

    void cancelRecv() throws CommException;

    void reset() throws CommException;

    void send(byte[] p0) throws CommException;

    byte[] recv(int p0) throws CommException;

    byte[] recvNonBlocking() throws CommException;
}
