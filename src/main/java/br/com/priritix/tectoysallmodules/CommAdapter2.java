/*
 * Implements the SPIComm interface by forwarding every call to a wrapped SPIComm of a second comm
 * library and translating what comes back. Connection status is mapped constant by constant. A
 * checked failure from the delegate in connect, receive or send becomes a new exception carrying a
 * fixed ECommReturnsSP code chosen for that operation. Cancel and disconnect return normally on
 * such failures. Timeouts and reset pass straight through, and the adapter keeps no state besides
 * the delegate.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.comm.enums.ECommReturnsSP;
import br.com.calmeza.comm.enums.EConnectStatusSP;

/**
 * Bridges the dorvafen SPIComm to the calmeza SPIComm. Some of its exceptions are swallowed instead
 * of rethrown.
 */
public final class CommAdapter2 implements SPIComm {
    /**
     * Every method reads this field and none reassigns it, so a null delegate makes the first call
     * fail with NullPointerException.
     */
    public final com.dorvafen.spiralis.comm.SPIComm commDelegate;

    public CommAdapter2(com.dorvafen.spiralis.comm.SPIComm commDelegate) {
        this.commDelegate = commDelegate;
    }

    @Override
    public final void cancelRecvSP() {
        try {
            this.commDelegate.cancelRecvSP();
        } catch (com.dorvafen.spiralis.comm.SPCommException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            String name = e.getMessage();
            holder.getClass();
        }
    }

    /**
     * A delegate failure surfaces as COMM_ERR_CONNECT. The delegate's message and error code are
     * not put into the new exception, so callers see only the fixed code.
     */
    @Override
    public final void connectSP() throws br.com.calmeza.comm.SPCommException {
        try {
            this.commDelegate.connectSP();
        } catch (com.dorvafen.spiralis.comm.SPCommException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            String name = e.getMessage();
            holder.getClass();
            throw new br.com.calmeza.comm.SPCommException(ECommReturnsSP.COMM_ERR_CONNECT);
        }
    }

    @Override
    public final void disconnectSP() {
        try {
            this.commDelegate.disconnectSP();
        } catch (com.dorvafen.spiralis.comm.SPCommException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            String name = e.getMessage();
            holder.getClass();
        }
    }

    /**
     * Maps the three known delegate states by name, e.g. delegate CONNECTING returns CONNECTING.
     * Any other delegate constant is reported as INVALID_PARAMETER, and a null status throws
     * NullPointerException from the switch.
     */
    @Override
    public final EConnectStatusSP getConnectStatusSP() throws br.com.calmeza.comm.SPCommException {
        com.dorvafen.spiralis.comm.enums.EConnectStatusSP status = this.commDelegate.getConnectStatusSP();
        switch (status) {
            case DISCONNECTED:
                return EConnectStatusSP.DISCONNECTED;
            case CONNECTING:
                return EConnectStatusSP.CONNECTING;
            case CONNECTED:
                return EConnectStatusSP.CONNECTED;
            default:
                throw new br.com.calmeza.comm.SPCommException(ECommReturnsSP.INVALID_PARAMETER);
        }
    }

    /**
     * The three timeout getters and their setters pass values through unchanged, with no unit
     * conversion or range check here, so the delegate's own rules apply.
     */
    @Override
    public final int getConnectTimeoutSP() {
        return this.commDelegate.getConnectTimeoutSP();
    }

    @Override
    public final int getRecvTimeoutSP() {
        return this.commDelegate.getRecvTimeoutSP();
    }

    @Override
    public final int getSendTimeoutSP() {
        return this.commDelegate.getSendTimeoutSP();
    }

    /**
     * Both receive methods report any delegate failure as COMM_ERR_RECV, so a caller cannot tell a
     * non-blocking failure from a blocking one by code. The error code read from the exception is
     * not carried over.
     */
    @Override
    public final byte[] recvNonBlockingSP() throws br.com.calmeza.comm.SPCommException {
        try {
            return this.commDelegate.recvNonBlockingSP();
        } catch (com.dorvafen.spiralis.comm.SPCommException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            int code = e.getCodeError();
            String name = e.getMessage();
            holder.getClass();
            throw new br.com.calmeza.comm.SPCommException(ECommReturnsSP.COMM_ERR_RECV);
        }
    }

    /**
     * maxLength goes to the delegate as is, and the delegate's array is returned directly.
     */
    @Override
    public final byte[] recvSP(int maxLength) throws br.com.calmeza.comm.SPCommException {
        try {
            return this.commDelegate.recvSP(maxLength);
        } catch (com.dorvafen.spiralis.comm.SPCommException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            int code = e.getCodeError();
            String name = e.getMessage();
            holder.getClass();
            throw new br.com.calmeza.comm.SPCommException(ECommReturnsSP.COMM_ERR_RECV);
        }
    }

    /**
     * Unlike connect, send and receive, reset has no exception translation here.
     */
    @Override
    public final void resetSP() {
        this.commDelegate.resetSP();
    }

    /**
     * Delegate send failures become COMM_ERR_SEND and, as in the receive methods, lose the
     * original error code.
     */
    @Override
    public final void sendSP(byte[] data) throws br.com.calmeza.comm.SPCommException {
        try {
            this.commDelegate.sendSP(data);
        } catch (com.dorvafen.spiralis.comm.SPCommException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            int code = e.getCodeError();
            String name = e.getMessage();
            holder.getClass();
            throw new br.com.calmeza.comm.SPCommException(ECommReturnsSP.COMM_ERR_SEND);
        }
    }

    @Override
    public final void setConnectTimeoutSP(int connectTimeoutMs) {
        this.commDelegate.setConnectTimeoutSP(connectTimeoutMs);
    }

    @Override
    public final void setRecvTimeoutSP(int recvTimeoutMs) {
        this.commDelegate.setRecvTimeoutSP(recvTimeoutMs);
    }

    @Override
    public final void setSendTimeoutSP(int sendTimeoutMs) {
        this.commDelegate.setSendTimeoutSP(sendTimeoutMs);
    }
}
