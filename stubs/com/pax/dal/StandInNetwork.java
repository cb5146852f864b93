// Stand-in for the PAX terminal's network filter service: system white and black lists and per-app filters kept in memory.
package com.pax.dal;

import com.pax.dal.entity.AppNetworkFilter;
import com.pax.dal.exceptions.NetworkException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class StandInNetwork {
    private final Set<String> whitelist = new LinkedHashSet<>();
    private final Set<String> blacklist = new LinkedHashSet<>();
    private final List<AppNetworkFilter> filters = new ArrayList<>();

    /** An IPv4 address or a host name; anything else is refused with code 98. */
    private static String checked(String address) throws NetworkException {
        if (address == null || !address.matches("[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*")) {
            throw new NetworkException(98, "invalid address: " + address);
        }
        return address;
    }

    /** A list holds an address once; the same address cannot be on both lists (code -1). */
    private static void add(Set<String> list, Set<String> other, String address) throws NetworkException {
        if (other.contains(checked(address))) {
            throw new NetworkException(-1, address + " is on the other list");
        }
        list.add(address);
    }

    private static void delete(Set<String> list, String address) throws NetworkException {
        if (!list.remove(checked(address))) {
            throw new NetworkException(-1, address + " is not on the list");
        }
    }

    public void addSysNetworkWhitelist(String address) throws NetworkException {
        add(whitelist, blacklist, address);
    }

    public void deleteSysNetworkWhitelist(String address) throws NetworkException {
        delete(whitelist, address);
    }

    public void addSysNetworkBlacklist(String address) throws NetworkException {
        add(blacklist, whitelist, address);
    }

    public void deleteSysNetworkBlacklist(String address) throws NetworkException {
        delete(blacklist, address);
    }

    public List<String> getSysNetworkWhitelist() {
        return new ArrayList<>(whitelist);
    }

    public List<String> getSysNetworkBlacklist() {
        return new ArrayList<>(blacklist);
    }

    public void addAppNetworkFilter(AppNetworkFilter filter) throws NetworkException {
        checked(filter.getAddress());
        filters.add(filter);
    }

    public void deleteAppNetworkFilter(AppNetworkFilter filter) {
        filters.removeIf(f -> Objects.equals(f.getAddress(), filter.getAddress()) && Objects.equals(f.getPackageName(), filter.getPackageName())
                && Objects.equals(f.getOperationType(), filter.getOperationType()));
    }

    public void deleteAppNetworkFilter(String packageName) {
        filters.removeIf(f -> packageName.equals(f.getPackageName()));
    }

    public void deleteAllFilter() {
        filters.clear();
    }

    public List<AppNetworkFilter> getAppNetworkFilter(String packageName) {
        List<AppNetworkFilter> own = new ArrayList<>();
        for (AppNetworkFilter f : filters) {
            if (packageName.equals(f.getPackageName())) {
                own.add(f);
            }
        }
        return own;
    }
}
