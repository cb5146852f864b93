package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.Objects;

/**
 * Wraps the network whitelist call and turns its exceptions into SPNetworkException.
 */
public final class NetworkWhitelistAdapter {

    public final Network network;

    public NetworkWhitelistAdapter(Network network) {
        this.network = network;
    }

    public final void deleteSysNetworkWhitelist(String rule) throws SPNetworkException {
        try {
            this.network.deleteSysNetworkWhitelist(rule);
        } catch (NetworkException e) {
            InstanceHolder.getInstance().getClass();
            // The error is mapped from its message text; a null message maps as an empty one, to
            // GENERIC_ERROR.
            throw new SPNetworkException(NetworkMessageMapper.fromErrorMessage(Objects.toString(e.getMessage(), "")));
        }
    }

}
