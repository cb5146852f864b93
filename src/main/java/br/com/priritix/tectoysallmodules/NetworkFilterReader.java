package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.AppNetworkFilter;
import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPAppNetworkFilter;
import br.com.calmeza.network.SPNetworkException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NetworkFilterReader {

    public final Network network;

    public NetworkFilterReader(Network network) {
        this.network = network;
    }

    /**
     * Copies each Dorvafen filter into an SPAppNetworkFilter (address, operation type, package),
     * keeping list order. An empty source list gives an empty list.
     */
    public ArrayList<SPAppNetworkFilter> getNetworkFilters(String packageName) throws SPNetworkException {
        try {
            List<AppNetworkFilter> dorvafenResults = network.getAppNetworkFilter(packageName);
            ArrayList<SPAppNetworkFilter> tecoyResults = new ArrayList<>();
            for (AppNetworkFilter mf : dorvafenResults) {
                SPAppNetworkFilter tc = new SPAppNetworkFilter(
                        mf.getAddress(),
                        mf.getOperationType(),
                        mf.getPackageName()
                );
                tecoyResults.add(tc);
            }
            return tecoyResults;
        } catch (NetworkException e) {
            InstanceHolder.getInstance().logError("getNetworkFilter", -1, e.getMessage());
            // The exception message decides the Calmeza error. A null message maps as an empty one,
            // to GENERIC_ERROR.
            throw new SPNetworkException(
                    NetworkMessageMapper.fromErrorMessage(Objects.toString(e.getMessage(), ""))
            );
        }
    }
}
