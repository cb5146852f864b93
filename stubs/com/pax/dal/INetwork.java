// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.NetworkException;

import com.pax.dal.entity.AppNetworkFilter;
import com.pax.dal.entity.VisitItem;
import java.util.List;

public interface INetwork {

    void addSysNetworkWhitelist(String p0) throws NetworkException;

    void deleteSysNetworkWhitelist(String p0) throws NetworkException;

    void addSysNetworkBlacklist(String p0) throws NetworkException;

    void deleteSysNetworkBlacklist(String p0) throws NetworkException;

    List<String> getSysNetworkWhitelist() throws NetworkException;

    List<String> getSysNetworkBlacklist() throws NetworkException;

    void addAppNetworkFilter(AppNetworkFilter p0) throws NetworkException;

    void deleteAppNetworkFilter(AppNetworkFilter p0) throws NetworkException;

    void deleteAppNetworkFilter(String p0) throws NetworkException;

    void deleteAppNetworkFilter(String p0, long p1) throws NetworkException;

    void deleteAllFilter() throws NetworkException;

    List<AppNetworkFilter> getAppNetworkFilter(String p0) throws NetworkException;

    List<VisitItem> getVisitItems(String p0, String p1, String p2, int p3) throws NetworkException;

    List<VisitItem> getAllVisitItems(String p0, String p1, int p2) throws NetworkException;
}
