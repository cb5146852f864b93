/*
 * Implements the SPINetwork operations on a PAX INetwork: whitelist, blacklist and per-app filter
 * edits and lookups, and visit-item queries. It also provides a Wi-Fi connect that picks a
 * WifiHelper routine by the device's SDK level. SP filter objects are rebuilt as PAX
 * AppNetworkFilter objects on the way in, and PAX filters and visit items are copied into new SP
 * objects on the way out. A PAX NetworkException becomes an SPNetworkException whose code
 * WifiHelper.toNetworkReturnsSP derives from the PAX error code. Only the Wi-Fi path logs, and any
 * failure there surfaces as GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;

import br.com.calmeza.network.SPAppNetworkFilter;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.network.SPNetworkException;
import br.com.calmeza.network.SPVisitItem;
import br.com.calmeza.network.enums.ENetworkReturnsSP;

import com.pax.dal.INetwork;
import com.pax.dal.entity.AppNetworkFilter;
import com.pax.dal.entity.VisitItem;
import com.pax.dal.exceptions.NetworkException;

import java.util.ArrayList;
import java.util.List;

public final class PaxNetworkAdapter implements SPINetwork {

    /**
     * Target of every call except connectToWifiNetwork.
     */
    public final INetwork paxNetwork;
    /**
     * Used only by connectToWifiNetwork, which wraps it in a DeviceEnv.
     */
    public final Context context;

    public PaxNetworkAdapter(INetwork paxNetwork, Context context) {
        this.paxNetwork = paxNetwork;
        this.context = context;
    }

    @Override
    public final boolean connectToWifiNetwork(String ssid, String password) throws SPNetworkException {
        // Built fresh on each call. Its sdkVersion chooses the branch below, and its context,
        // rather than this.context directly, is what the helpers receive.
        DeviceEnv deviceEnv = new DeviceEnv(context);

        try {
            // The connection strategy depends on the device's Android SDK level
            switch (deviceEnv.sdkVersion) {
                // SDK 22 and 23 share connectBlocking with SDK 27, while 25 uses
                // connectNewNetwork. In every branch the helper's boolean is the method's result.
                case 23:
                case 22:
                    return WifiHelper.connectBlocking(ssid, password, deviceEnv.context);

                case 25:
                    return WifiHelper.connectNewNetwork(ssid, password, deviceEnv.context);

                case 27:
                    return WifiHelper.connectBlocking(ssid, password, deviceEnv.context);

                case 29: // Android 10
                case 31: // Android 12
                    return WifiHelper.connectOrSaveNetwork(ssid, password, deviceEnv.context);

                // Any level not listed, such as 24, 26, 28, 30 or anything above 31, lands here.
                // Because this throw is inside the try, the catch below logs it and throws a fresh
                // GENERIC_ERROR in its place.
                default:
                    throw new SPNetworkException(ENetworkReturnsSP.GENERIC_ERROR);
            }
        } catch (Exception e) {
            // Every exception from the try ends here, helper failures included. Callers only ever
            // see GENERIC_ERROR, and the original type and message survive only in the log.
            InstanceHolder.getInstance().getLoggingProvider().logError("connectToWifiNetwork error: " + e.getMessage());
            throw new SPNetworkException(ENetworkReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void addSysNetworkWhitelistSP(String ipAddress) throws SPNetworkException {
        try {
            paxNetwork.addSysNetworkWhitelist(ipAddress);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            // Unlike the Wi-Fi path, nothing is logged here; the SP code is derived from the PAX
            // error code.
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void deleteSysNetworkWhitelistSP(String ipAddress) throws SPNetworkException {
        try {
            paxNetwork.deleteSysNetworkWhitelist(ipAddress);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void addSysNetworkBlacklistSP(String ipAddress) throws SPNetworkException {
        try {
            paxNetwork.addSysNetworkBlacklist(ipAddress);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void deleteSysNetworkBlacklistSP(String ipAddress) throws SPNetworkException {
        try {
            paxNetwork.deleteSysNetworkBlacklist(ipAddress);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final List<String> getSysNetworkWhitelistSP() throws SPNetworkException {
        try {
            // The PAX list is returned directly, not copied into a new list as the filter and
            // visit-item queries do.
            return paxNetwork.getSysNetworkWhitelist();
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final List<String> getSysNetworkBlacklistSP() throws SPNetworkException {
        try {
            return paxNetwork.getSysNetworkBlacklist();
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void addAppNetworkFilterSP(SPAppNetworkFilter filter) throws SPNetworkException {
        try {
            // Operation type, package address and address go to the PAX constructor in that order.
            // The reverse copy in getAppNetworkFilterSP uses a different order, so both places
            // must change together. A null filter throws before the PAX call and is not
            // translated.
            AppNetworkFilter filter2 = new AppNetworkFilter(filter.getOperationTypeSP(),filter.getPackageAddress(),filter.getAddressSP());
            paxNetwork.addAppNetworkFilter(filter2);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void deleteAppNetworkFilterSP(SPAppNetworkFilter filter) throws SPNetworkException {
        try {
            AppNetworkFilter filter2 = new AppNetworkFilter(filter.getOperationTypeSP(),filter.getPackageAddress(),filter.getAddressSP());
            paxNetwork.deleteAppNetworkFilter(filter2);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void deleteAppNetworkFilterSP(String packageAddress) throws SPNetworkException {
        try {
            // This overload removes filters by package alone; the next one also narrows by
            // operationType, passed through as a long.
            paxNetwork.deleteAppNetworkFilter(packageAddress);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void deleteAppNetworkFilterSP(String packageAddress, long operationType) throws SPNetworkException {
        try {
            paxNetwork.deleteAppNetworkFilter(packageAddress,operationType);
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final void deleteAllFilterSP() throws SPNetworkException {
        try {
            paxNetwork.deleteAllFilter();
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final List<SPAppNetworkFilter> getAppNetworkFilterSP(String packageAddress) throws SPNetworkException {
        try {
            List<SPAppNetworkFilter> result = new ArrayList<>();
            List<AppNetworkFilter> list = paxNetwork.getAppNetworkFilter(packageAddress);
            // A null PAX result becomes GENERIC_ERROR. This SPNetworkException is not a PAX
            // NetworkException, so it passes the catch below untouched. An empty list yields an
            // empty result.
            if (list == null) {
                throw new SPNetworkException(ENetworkReturnsSP.GENERIC_ERROR);
            }
            for (AppNetworkFilter item : list) {
                // SPAppNetworkFilter takes address, operation type and package name in that order,
                // unlike the PAX constructor used when adding.
                result.add(new SPAppNetworkFilter(item.getAddress(), item.getOperationType(), item.getPackageName()));
            }
            return result;
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final List<SPVisitItem> getVisitItemsSP(String packageName, String address, String redirectAddress, int limitCount) throws SPNetworkException{
        try {
            List<SPVisitItem> result = new ArrayList<>();
            // All four arguments, limitCount included, go to PAX unchanged. Each returned item is
            // copied as IP address, package name and count into a new list.
            List<VisitItem> list = paxNetwork.getVisitItems(packageName,address,redirectAddress,limitCount);
            for (VisitItem item : list) {
                result.add(new SPVisitItem(item.getIpAddr(),item.getPkgName(),item.getCount()));
            }
            return result;
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }

    @Override
    public final List<SPVisitItem> getAllVisitItemsSP(String packageAddress, String address, int limitCount) throws SPNetworkException {
        try {
            List<SPVisitItem> result = new ArrayList<>();
            // Same copy as getVisitItemsSP, for the PAX query that takes no redirect address.
            List<VisitItem> list = paxNetwork.getAllVisitItems(packageAddress,address,limitCount);
            for (VisitItem item : list) {
                result.add(new SPVisitItem(item.getIpAddr(),item.getPkgName(),item.getCount()));
            }
            return result;
        } catch (com.pax.dal.exceptions.NetworkException e) {
            throw new SPNetworkException(WifiHelper.toNetworkReturnsSP(e.getErrCode()));
        }
    }
}
