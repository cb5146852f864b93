// Stand-in for the SUNMI pay kernel library (not in the tree): the calls the adapters make.
package sunmi.paylib.adapter.spicomm;

public interface SPIComm {

    void connectSP();

    void disconnectSP();

    void setConnectTimeoutSP(int p0);

    int getConnectTimeoutSP();

    void setSendTimeoutSP(int p0);

    int getSendTimeoutSP();

    void setRecvTimeoutSP(int p0);

    int getRecvTimeoutSP();

    sunmi.paylib.adapter.bean.EConnectStatusSP getConnectStatusSP();

    void cancelRecvSP();

    void resetSP();

    void sendSP(byte[] p0);

    byte[] recvSP(int p0);

    byte[] recvNonBlockingSP();
}
