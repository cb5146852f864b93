/*
 * Adds an entry to the system network whitelist through the brariren Network. A NetworkException
 * is rethrown as SPNetworkException, with its code taken from the error message.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.Objects;

public final class SysNetworkWhitelist {

    public final Network network;

    public SysNetworkWhitelist(Network network) {
        this.network = network;
    }

    public void addWhitelist(String value)
            throws SPNetworkException {

        try {
            network.addSysNetworkWhitelist(value);

        } catch (NetworkException exception) {

            InstanceHolder.getInstance();

            exception.getMessage();

            // Objects.toString turns a null message into an empty string so the mapper always
            // receives text. Other exception types pass through unwrapped.
            throw new SPNetworkException(
                    NetworkMessageMapper.fromErrorMessage(
                            Objects.toString(
                                    exception.getMessage(), "")
                    )
            );
        }
    }
}
