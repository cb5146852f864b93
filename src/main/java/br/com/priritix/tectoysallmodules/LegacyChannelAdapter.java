/*
 * Adapts a legacy IChannel to SPIChannel. Enable, disable and the enabled query each convert a
 * CommException into an SPChannelException with GENERIC_ERROR, so the original failure detail is
 * not carried over.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.comm.CommException;
import br.com.brariren.commmanager.IChannel;
import br.com.calmeza.commmanager.SPChannelException;
import br.com.calmeza.commmanager.SPIChannel;
import br.com.calmeza.commmanager.enums.EChannelReturnsSP;

public final class LegacyChannelAdapter implements SPIChannel {
    public final IChannel legacyChannel;

    public LegacyChannelAdapter(IChannel channel) {
        this.legacyChannel = channel;
    }

    @Override
    public void enableSP() throws SPChannelException {
        try {
            legacyChannel.enable();
        } catch (CommException exc) {
            // Unlike ChannelAdapter, there is no per-code mapping here: every CommException
            // becomes the same status.
            throw new SPChannelException(EChannelReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public void disableSP() throws SPChannelException {
        try {
            legacyChannel.disable();
        } catch (CommException exc) {
            throw new SPChannelException(EChannelReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public boolean isEnabledSP() throws SPChannelException {
        try {
            return legacyChannel.isEnabled();
        } catch (CommException exc) {
            throw new SPChannelException(EChannelReturnsSP.GENERIC_ERROR);
        }
    }
}
