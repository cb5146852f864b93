/*
 * Wraps a PAX IChannel as an SPIChannel. Each ChannelException from enable or disable is turned
 * into an SPChannelException that carries the matching EChannelReturnsSP status. Both methods use
 * the same code-to-status table, so a change to one switch has to be made in the other too.
 * isEnabledSP passes the query through with no translation.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.SPChannelException;
import br.com.calmeza.commmanager.SPIChannel;
import br.com.calmeza.commmanager.enums.EChannelReturnsSP;

import com.pax.dal.IChannel;
import com.pax.dal.exceptions.ChannelException;

public final class ChannelAdapter implements SPIChannel {

    /**
     * The wrapped PAX channel, which receives every call made on this adapter.
     */
    public final IChannel channel;

    public ChannelAdapter(IChannel channel) {
        this.channel = channel;
    }

    @Override
    public void enableSP() throws SPChannelException {
        InstanceHolder.getInstance();
        try {
            channel.enable();
        } catch (ChannelException e) {
            EChannelReturnsSP status;
            // Known codes map one to one: for example, code 5 becomes CHANNEL_ERR_ETH_LINK and
            // code 99 becomes CONN_ERR. Any code outside 1 to 5 and 98 to 100 falls to
            // GENERIC_ERROR.
            switch (e.getErrCode()) {
                case 1:
                    status = EChannelReturnsSP.CHANNEL_ERR_INVALID;
                    break;

                case 2:
                    status = EChannelReturnsSP.CHANNEL_ERR_NOT_READY;
                    break;

                case 3:
                    status = EChannelReturnsSP.CHANNEL_ERR_ENABLE;
                    break;

                case 4:
                    status = EChannelReturnsSP.DISABLED_ERR;
                    break;

                case 5:
                    status = EChannelReturnsSP.CHANNEL_ERR_ETH_LINK;
                    break;

                case 98:
                    status = EChannelReturnsSP.DEVICES_ERR_NULL_POINT;
                    break;

                case 99:
                    status = EChannelReturnsSP.CONN_ERR;
                    break;

                case 100:
                    status = EChannelReturnsSP.METHOD_UNAVAILABLE;
                    break;

                default:
                    status = EChannelReturnsSP.GENERIC_ERROR;
                    break;
            }
            // The exception is thrown after the switch, so every enable failure leaves this method
            // as an SPChannelException rather than the PAX exception.
            throw new SPChannelException(status);
        }
    }

    @Override
    public void disableSP() throws SPChannelException {
        try {
            channel.disable();
        } catch (ChannelException e) {
            EChannelReturnsSP status;
            // This is the same table as in enableSP. The default case needs no break because it
            // comes last.
            switch (e.getErrCode()) {
                case 1:
                    status = EChannelReturnsSP.CHANNEL_ERR_INVALID;
                    break;
                case 2:
                    status = EChannelReturnsSP.CHANNEL_ERR_NOT_READY;
                    break;
                case 3:
                    status = EChannelReturnsSP.CHANNEL_ERR_ENABLE;
                    break;
                case 4:
                    status = EChannelReturnsSP.DISABLED_ERR;
                    break;
                case 5:
                    status = EChannelReturnsSP.CHANNEL_ERR_ETH_LINK;
                    break;
                case 98:
                    status = EChannelReturnsSP.DEVICES_ERR_NULL_POINT;
                    break;
                case 99:
                    status = EChannelReturnsSP.CONN_ERR;
                    break;
                case 100:
                    status = EChannelReturnsSP.METHOD_UNAVAILABLE;
                    break;
                default:
                    status = EChannelReturnsSP.GENERIC_ERROR;
            }
            throw new SPChannelException(status);
        }
    }

    @Override
    public boolean isEnabledSP() {
        // There is no catch here, so whatever the channel reports is returned directly.
        return channel.isEnabled();
    }
}
