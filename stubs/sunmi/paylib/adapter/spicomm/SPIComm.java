// Stand-in for the SUNMI pay kernel library (not in the tree): the calls the adapters make.
package sunmi.paylib.adapter.spicomm;

public interface SPIComm {

    void connectSP();

    void disconnectSP();

    void setConnectTimeoutSP(int millis);

    int getConnectTimeoutSP();

    void setSendTimeoutSP(int millis);

    int getSendTimeoutSP();

    void setRecvTimeoutSP(int millis);

    int getRecvTimeoutSP();

    sunmi.paylib.adapter.bean.EConnectStatusSP getConnectStatusSP();

    void cancelRecvSP();

    void resetSP();

    void sendSP(byte[] data);

    byte[] recvSP(int maxLength);

    byte[] recvNonBlockingSP();
}
