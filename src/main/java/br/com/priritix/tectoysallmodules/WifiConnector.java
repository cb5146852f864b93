/*
 * Connects to a Wi-Fi network through the Network implementation and returns its boolean result. A
 * NetworkException is logged by message and rethrown as SPNetworkException, with a code that
 * NetworkMessageMapper derives from the exception's message text.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.Objects;

public final class WifiConnector {

    public final Network network;

    public WifiConnector(Network network) {
        this.network = network;
    }

    public boolean connectWifi(String ssid, String password) throws SPNetworkException {
        try {
            return network.connectToWifiNetwork(ssid, password);
        } catch (NetworkException e) {
            InstanceHolder.getInstance().log(e.getMessage());
            // An exception without a message maps as an empty message, to GENERIC_ERROR.
            throw new SPNetworkException(NetworkMessageMapper.fromErrorMessage(Objects.toString(e.getMessage(), "")));
        }
    }
}
