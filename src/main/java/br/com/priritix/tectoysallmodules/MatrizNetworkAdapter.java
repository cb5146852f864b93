package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.Objects;

/**
 * Wraps the Matriz Network so that its NetworkException is logged and rethrown as an
 * SPNetworkException.
 */
public final class MatrizNetworkAdapter {
    public final Network matrizNetwork;

    public MatrizNetworkAdapter(Network matrizNetwork) {
        this.matrizNetwork = matrizNetwork;
    }

    public final void clearAllFilters() throws SPNetworkException {
        try {
            matrizNetwork.deleteAllFilter();
        } catch (NetworkException e) {
            InstanceHolder.getInstance().getLoggingProvider()
                    .logError("Matriz deleteAllFilter error: " + e.getMessage());
            // The SP error is picked from the exception message text; a null message maps as an
            // empty one, to GENERIC_ERROR.
            throw new SPNetworkException(NetworkMessageMapper.fromErrorMessage(Objects.toString(e.getMessage(), "")));
        }
    }
}
