/*
 * Declares app network filter management (add, delete by filter or by package, delete all, list
 * per package), system blacklist and whitelist rules given as plain strings, visit queries bounded
 * by start and end strings and a maxCount, and a Wi-Fi connect call. Every method reports failure
 * through NetworkException; Network implements it on top of a remote service.
 */
package br.com.brariren.network;

import java.util.List;

public interface INetwork {
    public void addAppNetworkFilter(AppNetworkFilter filter) throws NetworkException;

    public void deleteAppNetworkFilter(AppNetworkFilter filter) throws NetworkException;

    public void deleteAllFilter() throws NetworkException;

    public void deleteAppNetworkFilter(String pkgname, long type) throws NetworkException;

    public void deleteAppNetworkFilter(String pkgname) throws NetworkException;

    public void addSysNetworkBlacklist(String rule) throws NetworkException;

    public void addSysNetworkWhitelist(String rule) throws NetworkException;

    public void deleteSysNetworkBlacklist(String rule) throws NetworkException;

    public void deleteSysNetworkWhitelist(String rule) throws NetworkException;

    public List<String> getSysNetworkBlacklist() throws NetworkException;

    public List<String> getSysNetworkWhitelist() throws NetworkException;

    public List<AppNetworkFilter> getAppNetworkFilter(String pkgname) throws NetworkException;

    public List<VisitItem> getAllVisitItems(String start, String end, int maxCount) throws NetworkException;

    public List<VisitItem> getVisitItems(String pkgname, String start, String end, int maxCount) throws NetworkException;

    boolean connectToWifiNetwork(String ssid, String password) throws NetworkException;
}
