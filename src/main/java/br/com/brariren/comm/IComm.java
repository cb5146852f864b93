package br.com.brariren.comm;

import br.com.brariren.comm.enums.EConnectStatus;

/**
 * Contract for one communication channel: connect, then send and receive, then disconnect. Each
 * timeout can be set apart from the others.
 */
public interface IComm {
    /**
     * Comm device connect.
     * @throws CommException CommException
     */
    void connect() throws CommException;

    /**
     * Set connect time out.
     *
     * @param connectTimeout int
     */
    void setConnectTimeout(int connectTimeout);

    /**
     * Set send time out.
     *
     * @param sendTimeout int
     */
    void setSendTimeout(int sendTimeout);

    /**
     * Set receive time out.
     *
     * @param recvTimeout int
     */
    void setRecvTimeout(int recvTimeout);

    /**
     * Send data to comm device.
     * @param data is data
     * @throws CommException CommException
     */
    void send(byte[] data) throws CommException;

    /**
     * Get Comm connect time out.
     *
     * @return the connect time out.
     */
    int getConnectTimeout();

    /**
     * Get Comm send time out.
     *
     * @return the send time out.
     */
    int getSendTimeout();

    /**
     * Get Comm receive time out.
     *
     * @return the receive time out.
     */
    int getRecvTimeout();

    /**
     * Receive data from comm device.
     * @param timeout is timeout
     * @return the data
     * @throws CommException CommException
     */
    byte[] recv(int timeout) throws CommException;


    /**
     * Not block, get received content from the input stream.
     *
     * @return received content.
     * @throws CommException CommException
     */
    byte[] recvNonBlocking() throws CommException;



    /**
     * Close communication.
     *
     * @throws CommException commErrCode
     */
    void disconnect() throws CommException;

    /**
     * Cancel receiving data.
     *
     * @throws CommException commErrCode
     */
    void cancelRecv() throws CommException;



    /**
     * get connect status
     * @return connect status
     */
    EConnectStatus getConnectStatus();

    /**
     * Reset all the parameters
     */
    void reset();
}
