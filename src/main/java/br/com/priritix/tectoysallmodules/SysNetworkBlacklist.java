/*
 * Adds an entry to the system network blacklist through the brariren Network. A NetworkException
 * is converted into an SPNetworkException whose code is derived from the error message.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.Objects;

public final class SysNetworkBlacklist {

    public final Network network;

    public SysNetworkBlacklist(Network network) {

        this.network = network;
    }

    public void addBlacklist(
            String identifier)
            throws SPNetworkException {

        try {

            network.addSysNetworkBlacklist(identifier);

        } catch (NetworkException exception) {

            InstanceHolder.getInstance();

            exception.getMessage();

            // A null message becomes an empty string before NetworkMessageMapper maps it.
            // Exceptions other than NetworkException propagate unchanged.
            throw new SPNetworkException(
                    NetworkMessageMapper.fromErrorMessage(
                            Objects.toString(
                                    exception.getMessage(), "")));
        }
    }
}
