/*
 * Adapts an IComm link to the SPIComm interface, with each ...SP method forwarding to the matching
 * operation on the wrapped comm. Calls that can throw CommException catch it and pass only its
 * message to CommErrorThrower.throwCommException, so callers see that helper's exception in place
 * of the checked one.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.comm.CommException;
import br.com.brariren.comm.IComm;
import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.comm.enums.EConnectStatusSP;

public final class CommAdapter implements SPIComm {

    /**
     * The adapter has no other fields, so all connection state and timeout values live in this
     * object, which callers can also reach directly.
     */
    public final IComm comm;

    public CommAdapter(IComm comm) {
        this.comm = comm;
    }

    @Override
    public final void cancelRecvSP() {
        try {
            comm.cancelRecv();
        } catch (CommException e) {
            // Only the message goes to the helper; the original exception and its stack trace are
            // not passed on.
            CommErrorThrower.throwCommException(e.getMessage());
        }
    }

    @Override
    public final void connectSP() {
        try {
            comm.connect();
        } catch (CommException e) {
            CommErrorThrower.throwCommException(e.getMessage());
        }
    }

    @Override
    public final void disconnectSP() {
        try {
            comm.disconnect();
        } catch (CommException e) {
            CommErrorThrower.throwCommException(e.getMessage());
        }
    }

    @Override
    public final EConnectStatusSP getConnectStatusSP() {
        try {
            // Unlike the other methods, this one catches any Exception, so an unchecked error from
            // getConnectStatus, or the NullPointerException from switching on a null status, also
            // goes through the helper.
            switch (comm.getConnectStatus()) {
                case CONNECTED:
                    return EConnectStatusSP.CONNECTED;
                case CONNECTING:
                    return EConnectStatusSP.CONNECTING;
                // Every status other than CONNECTED and CONNECTING is reported as DISCONNECTED.
                default:
                    return EConnectStatusSP.DISCONNECTED;
            }
        } catch (Exception e) {
            CommErrorThrower.throwCommException(e.getMessage());
        }
        // unreachable: the helper above always throws
        throw null;
    }

    @Override
    public final int getConnectTimeoutSP() {
        // The timeout accessors and reset forward with no try block, so whatever they throw
        // reaches the caller unchanged.
        return comm.getConnectTimeout();
    }

    @Override
    public final int getRecvTimeoutSP() {
        return comm.getRecvTimeout();
    }

    @Override
    public final int getSendTimeoutSP() {
        return comm.getSendTimeout();
    }

    @Override
    public final byte[] recvNonBlockingSP() {
        try {
            return comm.recvNonBlocking();
        } catch (CommException e) {
            CommErrorThrower.throwCommException(e.getMessage());
        }
        // The compiler cannot tell that the helper call ends the method, so this path must still
        // end in a return or a throw.
        throw null;
    }

    @Override
    public final byte[] recvSP(int maxLength) {
        try {
            return comm.recv(maxLength);
        } catch (CommException e) {
            CommErrorThrower.throwCommException(e.getMessage());
        }
        throw null;
    }

    @Override
    public final void resetSP() {
        comm.reset();
    }

    @Override
    public final void sendSP(byte[] data) {
        try {
            comm.send(data);
        } catch (CommException e) {
            CommErrorThrower.throwCommException(e.getMessage());
        }
    }

    @Override
    public final void setConnectTimeoutSP(int timeoutMillis) {
        comm.setConnectTimeout(timeoutMillis);
    }

    @Override
    public final void setRecvTimeoutSP(int timeoutMillis) {
        comm.setRecvTimeout(timeoutMillis);
    }

    @Override
    public final void setSendTimeoutSP(int timeoutMillis) {
        comm.setSendTimeout(timeoutMillis);
    }
}
