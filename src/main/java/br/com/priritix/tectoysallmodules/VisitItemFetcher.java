/*
 * Fetches visit items through the Network and repackages each one as an SPVisitItem, keeping the
 * order and copying its IP address, package name and count. Any NetworkException becomes an
 * SPNetworkException whose status is produced by NetworkMessageMapper from the exception message.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.VisitItem;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;
import br.com.calmeza.network.SPVisitItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VisitItemFetcher {

    public final Network network;

    public VisitItemFetcher(Network network) {
        this.network = network;
    }

    public ArrayList<SPVisitItem> fetchVisitItems(String certificatePassword,
                                                  String certificateAlias,
                                                  String url,
                                                  int visitCount) throws SPNetworkException {
        try {
            List<VisitItem> common = network.getVisitItems(
                    certificatePassword,
                    certificateAlias,
                    url,
                    visitCount
            );
            // A new list is built instead of returning the network's list, because the element
            // type differs.
            ArrayList<SPVisitItem> result = new ArrayList<>();
            for (VisitItem item : common) {
                result.add(new SPVisitItem(
                        item.getIpAddr(),
                        item.getPkgName(),
                        item.getCount()
                ));
            }
            return result;
        } catch (NetworkException e) {
            InstanceHolder.getInstance();
            // A null message is replaced by an empty string before mapping, so fromErrorMessage is
            // never given null.
            throw new SPNetworkException(
                    NetworkMessageMapper.fromErrorMessage(Objects.toString(e.getMessage(), ""))
            );
        }
    }
}
