// Stand-in for a serial line of the SUNMI pay kernel, to a device that echoes (standin.serial.EchoLine).
package sunmi.paylib.adapter.spicomm;

import standin.serial.EchoLine;
import sunmi.paylib.adapter.bean.EConnectStatusSP;

public class StandInUartComm implements SPIComm {
    private final EchoLine line = new EchoLine();
    private EConnectStatusSP status = EConnectStatusSP.DISCONNECTED;
    private int connectTimeout = 20000;
    private int sendTimeout = 20000;
    private int recvTimeout = 20000;

    @Override
    public void connectSP() {
        status = EConnectStatusSP.CONNECTED;
    }

    @Override
    public void disconnectSP() {
        status = EConnectStatusSP.DISCONNECTED;
    }

    @Override
    public void setConnectTimeoutSP(int millis) {
        connectTimeout = millis;
    }

    @Override
    public int getConnectTimeoutSP() {
        return connectTimeout;
    }

    @Override
    public void setSendTimeoutSP(int millis) {
        sendTimeout = millis;
    }

    @Override
    public int getSendTimeoutSP() {
        return sendTimeout;
    }

    @Override
    public void setRecvTimeoutSP(int millis) {
        recvTimeout = millis;
    }

    @Override
    public int getRecvTimeoutSP() {
        return recvTimeout;
    }

    @Override
    public EConnectStatusSP getConnectStatusSP() {
        return status;
    }

    @Override
    public void cancelRecvSP() {
        line.cancel();
    }

    @Override
    public void resetSP() {
        line.clear();
    }

    /** Bytes sent while disconnected are lost. */
    @Override
    public void sendSP(byte[] data) {
        if (status == EConnectStatusSP.CONNECTED) {
            line.send(data);
        }
    }

    /** Up to maxLength bytes of the echo, waiting up to the receive timeout; empty when nothing came. */
    @Override
    public byte[] recvSP(int maxLength) {
        return line.recv(maxLength, recvTimeout);
    }

    @Override
    public byte[] recvNonBlockingSP() {
        return line.recv(Integer.MAX_VALUE, 0);
    }
}
