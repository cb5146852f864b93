/*
 * Lets code written against the calmeza SPIComm drive a sunmi SPIComm channel, with every call
 * going to one wrapped instance. No exception translation happens here, so only the status mapping
 * and the send check can raise SPCommException. Anything unchecked thrown by the wrapped channel
 * reaches the caller unchanged.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.comm.SPCommException;
import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.comm.enums.ECommReturnsSP;
import br.com.calmeza.comm.enums.EConnectStatusSP;

/**
 * Adapts the sunmi SPIComm to the calmeza SPIComm; apart from the status conversion and the null
 * check on send, calls go straight through.
 */
public final class SunmiCommAdapter implements SPIComm {

    /**
     * Written fully qualified to avoid a clash with the calmeza SPIComm that this class
     * implements.
     */
    public final sunmi.paylib.adapter.spicomm.SPIComm spiComm;

    public SunmiCommAdapter(final sunmi.paylib.adapter.spicomm.SPIComm spiComm) {
        this.spiComm = spiComm;
    }

    /**
     * Declares no checked exception, which compiles only because the wrapped call throws none; any
     * failure reaches the caller as an unchecked exception.
     */
    @Override
    public void connectSP() {
        spiComm.connectSP();
    }

    @Override
    public void disconnectSP() {
        spiComm.disconnectSP();
    }

    @Override
    public void setConnectTimeoutSP(int millis) {
        spiComm.setConnectTimeoutSP(millis);
    }

    @Override
    public int getConnectTimeoutSP() {
        return spiComm.getConnectTimeoutSP();
    }

    @Override
    public void setSendTimeoutSP(int millis) {
        spiComm.setSendTimeoutSP(millis);
    }

    @Override
    public int getSendTimeoutSP() {
        return spiComm.getSendTimeoutSP();
    }

    @Override
    public void setRecvTimeoutSP(int millis) {
        spiComm.setRecvTimeoutSP(millis);
    }

    @Override
    public int getRecvTimeoutSP() {
        return spiComm.getRecvTimeoutSP();
    }

    @Override
    public EConnectStatusSP getConnectStatusSP() throws SPCommException {
        // A null status makes the switch throw NullPointerException; only a non-null status
        // outside the three handled reaches the default branch.
        final sunmi.paylib.adapter.bean.EConnectStatusSP sunmiEConnectStatus = spiComm.getConnectStatusSP();

        final EConnectStatusSP eConnectStatusSP;
        switch (sunmiEConnectStatus) {
            case CONNECTED:
                eConnectStatusSP = EConnectStatusSP.CONNECTED;
                break;
            case CONNECTING:
                eConnectStatusSP = EConnectStatusSP.CONNECTING;
                break;
            case DISCONNECTED:
                eConnectStatusSP = EConnectStatusSP.DISCONNECTED;
                break;
            default:
                throw new SPCommException(ECommReturnsSP.INVALID_PARAMETER);
        }
        return eConnectStatusSP;
    }

    @Override
    public void cancelRecvSP() {
        spiComm.cancelRecvSP();
    }

    @Override
    public void resetSP() {
        spiComm.resetSP();
    }

    @Override
    public void sendSP(byte[] data) throws SPCommException {
        // Null is rejected before the wrapped channel sees it and is reported as
        // INVALID_PARAMETER.
        if (data == null) {
            throw new SPCommException(ECommReturnsSP.INVALID_PARAMETER);
        }
        spiComm.sendSP(data);
    }

    @Override
    public byte[] recvSP(int millis) {
        // The timeout is forwarded unchanged, and the wrapped channel's array is returned as is.
        return spiComm.recvSP(millis);
    }

    @Override
    public byte[] recvNonBlockingSP() {
        return spiComm.recvNonBlockingSP();
    }
}
