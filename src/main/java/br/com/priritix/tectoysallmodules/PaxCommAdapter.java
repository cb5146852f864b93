/*
 * Exposes a PAX IComm channel through the SPIComm interface, so callers use one contract for
 * connecting, sending, receiving and timeouts. Most methods forward directly to the wrapped IComm.
 * Those that can fail turn a CommException into an SPCommException whose code comes from
 * CommErrorMapper applied to the PAX error code. Connection status is translated enum to enum, and
 * a null or unrecognised status is reported as INVALID_PARAMETER, as is a null send buffer.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.comm.SPCommException;
import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.comm.enums.ECommReturnsSP;
import br.com.calmeza.comm.enums.EConnectStatusSP;

import com.pax.dal.IComm;
import com.pax.dal.exceptions.CommException;

public final class PaxCommAdapter implements SPIComm {

    /**
     * The single wrapped channel; every call goes to this instance, so its timeouts and connection
     * state are shared by all users of the adapter.
     */
    public final IComm comm;

    public PaxCommAdapter(final IComm comm) {
        this.comm = comm;
    }

    @Override
    public void connectSP() throws SPCommException {
        try {
            comm.connect();
        } catch (CommException exception) {
            // Only the numeric error code is carried over; the PAX exception itself is not chained
            // as a cause.
            throw new SPCommException(CommErrorMapper.mapErrorCode(exception.getErrCode()));
        }
    }

    @Override
    public void disconnectSP() throws SPCommException {
        try {
            comm.disconnect();
        } catch (CommException exception) {
            throw new SPCommException(CommErrorMapper.mapErrorCode(exception.getErrCode()));
        }
    }

    /**
     * Timeout values are passed through as given with no range check, and each getter returns
     * whatever IComm reports.
     */
    @Override
    public void setConnectTimeoutSP(int millis) {
        comm.setConnectTimeout(millis);
    }

    @Override
    public int getConnectTimeoutSP() {
        return comm.getConnectTimeout();
    }

    @Override
    public void setSendTimeoutSP(int millis) {
        comm.setSendTimeout(millis);
    }

    @Override
    public int getSendTimeoutSP() {
        return comm.getSendTimeout();
    }

    @Override
    public void setRecvTimeoutSP(int millis) {
        comm.setRecvTimeout(millis);
    }

    @Override
    public int getRecvTimeoutSP() {
        return comm.getRecvTimeout();
    }

    @Override
    public EConnectStatusSP getConnectStatusSP() throws SPCommException {
        final IComm.EConnectStatus paxEConnectStatus = comm.getConnectStatus();

        // A null status cannot be mapped, so it is reported as a bad parameter before the switch,
        // which would otherwise throw NullPointerException.
        if (paxEConnectStatus == null) {
            throw new SPCommException(ECommReturnsSP.INVALID_PARAMETER);
        }

        final EConnectStatusSP eConnectStatusSP;
        switch (paxEConnectStatus) {
            case CONNECTED:
                eConnectStatusSP = EConnectStatusSP.CONNECTED;
                break;
            case CONNECTING:
                eConnectStatusSP = EConnectStatusSP.CONNECTING;
                break;
            case DISCONNECTED:
                eConnectStatusSP = EConnectStatusSP.DISCONNECTED;
                break;
            // Reached by any PAX status other than the three handled above, so such a status
            // surfaces as INVALID_PARAMETER.
            default:
                throw new SPCommException(ECommReturnsSP.INVALID_PARAMETER);
        }
        return eConnectStatusSP;
    }

    @Override
    public void cancelRecvSP() {
        comm.cancelRecv();
    }

    @Override
    public void resetSP() {
        comm.reset();
    }

    @Override
    public void sendSP(byte[] data) throws SPCommException {
        // A null buffer is reported with INVALID_PARAMETER here and is never passed to IComm.
        if (data == null) {
            throw new SPCommException(ECommReturnsSP.INVALID_PARAMETER);
        }

        try {
            comm.send(data);
        } catch (CommException paxException) {
            throw new SPCommException(CommErrorMapper.mapErrorCode(paxException.getErrCode()));
        }
    }

    @Override
    public byte[] recvSP(int millis) throws SPCommException {
        try {
            // The timeout goes to IComm unchanged, and the returned array is handed back as is.
            return comm.recv(millis);
        } catch (CommException exception) {
            throw new SPCommException(CommErrorMapper.mapErrorCode(exception.getErrCode()));
        }
    }

    @Override
    public byte[] recvNonBlockingSP() throws SPCommException {
        try {
            return comm.recvNonBlocking();
        } catch (CommException exception) {
            throw new SPCommException(CommErrorMapper.mapErrorCode(exception.getErrCode()));
        }
    }
}
