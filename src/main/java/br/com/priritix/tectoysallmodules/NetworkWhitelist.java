package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.List;
import java.util.Objects;

/**
 * Wraps a Network so that its NetworkException is reported as an SPNetworkException.
 */
public final class NetworkWhitelist {

    public final Network network;

    public NetworkWhitelist(Network network) {
        this.network = network;
    }

    /**
     * getWhitelist obtains the system network whitelist.
     * @return the networks on the whitelist
     * @throws SPNetworkException when the underlying network call fails
     */
    public final List getWhitelist() throws SPNetworkException{
        try {
            // The list is returned as given by the Network, with no copy or filtering here.
            return network.getSysNetworkWhitelist();
        } catch(NetworkException ne) {
            InstanceHolder.getInstance();
            // If the caught exception has no message, it maps as an empty message, to GENERIC_ERROR.
            throw new SPNetworkException(NetworkMessageMapper.fromErrorMessage(Objects.toString(ne.getMessage(), "")));
        }
    }
}
