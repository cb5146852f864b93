package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.Objects;

/**
 * Wraps a Network so that its NetworkException is reported as an SPNetworkException.
 */
public final class NetworkBlacklist {

    public final Network network;

    public NetworkBlacklist(Network network) {
        this.network = network;
    }

    /**
     * removeFromBlacklist removes the given network from the system blacklist
     * @param bssid identifier of the network to remove
     * @throws SPNetworkException when the underlying network call fails
     */
    public final void removeFromBlacklist(String bssid) throws SPNetworkException{
        try {
            network.deleteSysNetworkBlacklist(bssid);
        } catch(NetworkException ne) {
            // This call's return value is discarded. Only its side effect, if any, is kept before
            // the mapper is used.
            InstanceHolder.getInstance();
            // An exception with no message maps as an empty message, to GENERIC_ERROR.
            throw new SPNetworkException(NetworkMessageMapper.fromErrorMessage(Objects.toString(ne.getMessage(), "")));
        }
    }
}
