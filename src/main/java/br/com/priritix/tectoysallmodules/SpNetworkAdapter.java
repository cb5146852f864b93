/*
 * Adapts the br.com.calmeza SPINetwork interface onto the com.dorvafen SPINetwork held in
 * spNetwork. Each method first checks its arguments and throws SPNetworkException with
 * INVALID_PARAMETER before the delegate is called. It then forwards the call and rethrows any
 * delegate SPNetworkException as the calmeza type, passing its numeric code through
 * NetworkReturnsMapper.toNetworkReturnsSp. Filter and visit-item objects are rebuilt field by
 * field when they cross between the two type families, while blacklist and whitelist lists are
 * returned as the delegate gives them.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;
import android.text.TextUtils;

import br.com.calmeza.network.SPAppNetworkFilter;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.network.SPNetworkException;
import br.com.calmeza.network.SPVisitItem;
import br.com.calmeza.network.enums.ENetworkReturnsSP;

import java.util.ArrayList;
import java.util.List;

public final class SpNetworkAdapter implements SPINetwork {

    /**
     * The delegate with matching method names. Every call in this class ends up here, and the
     * adapter holds no other state.
     */
    public final com.dorvafen.spiralis.network.SPINetwork spNetwork;

    public SpNetworkAdapter(com.dorvafen.spiralis.network.SPINetwork spNetwork) {
        this.spNetwork = spNetwork;
    }

    @Override
    public final void addAppNetworkFilterSP(SPAppNetworkFilter filter) throws SPNetworkException {
        // A null filter is rejected here because its getters are read on the next line to build
        // the delegate's filter.
        if (filter == null){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            // Copies address, operation type and package into a new delegate-side filter; the
            // caller's object itself is not passed on.
            this.spNetwork.addAppNetworkFilterSP(new com.dorvafen.spiralis.network.SPAppNetworkFilter(filter.getAddressSP(), filter.getOperationTypeSP(), filter.getPackageAddress()));
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            // The delegate's numeric error code is translated, not its message text, which is
            // where this differs from NetworkMessageMapper.
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final void addSysNetworkBlacklistSP(String ipAddressSP) throws SPNetworkException {
        // TextUtils.isEmpty is true for both null and "", so either form of a missing address is
        // refused as INVALID_PARAMETER. The address format is not checked.
        if (TextUtils.isEmpty(ipAddressSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.spNetwork.addSysNetworkBlacklistSP(ipAddressSP);
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final void addSysNetworkWhitelistSP(String ipAddressSP) throws SPNetworkException {
        if (TextUtils.isEmpty(ipAddressSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.spNetwork.addSysNetworkWhitelistSP(ipAddressSP);
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final boolean connectToWifiNetwork(String ssidSP, String passwordSP) throws SPNetworkException {
        // Both SSID and password must be non-empty, so a network with an empty password is refused
        // here before any connection attempt.
        if (TextUtils.isEmpty(ssidSP) || TextUtils.isEmpty(passwordSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            // The delegate's int result is read as a status: 0 gives true, and any other value
            // gives false rather than an exception.
            return (this.spNetwork.connectToWifiNewWork(ssidSP, passwordSP)) == 0;
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        } catch (RemoteException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(ENetworkReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void deleteAllFilterSP() throws SPNetworkException {
        // Takes no arguments, so there is no validation step and the call goes straight to the
        // delegate.
        try {
            this.spNetwork.deleteAllFilterSP();
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final void deleteAppNetworkFilterSP(SPAppNetworkFilter filter) throws SPNetworkException {
        if (filter == null){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            // Builds the delegate filter the same way as addAppNetworkFilterSP, from address,
            // operation type and package.
            this.spNetwork.deleteAppNetworkFilterSP(new com.dorvafen.spiralis.network.SPAppNetworkFilter(filter.getAddressSP(), filter.getOperationTypeSP(), filter.getPackageAddress()));
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final void deleteSysNetworkBlacklistSP(String ipAddressSP) throws SPNetworkException {
        if (TextUtils.isEmpty(ipAddressSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.spNetwork.deleteSysNetworkBlacklistSP(ipAddressSP);
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final void deleteSysNetworkWhitelistSP(String ipAddressSP) throws SPNetworkException {
        if (TextUtils.isEmpty(ipAddressSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.spNetwork.deleteSysNetworkWhitelistSP(ipAddressSP);
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final List getAllVisitItemsSP(String packageAddressSP, String order, int amount) throws SPNetworkException {
        // amount is passed through unchecked, so zero or negative values reach the delegate as
        // given.
        if (TextUtils.isEmpty(packageAddressSP) || TextUtils.isEmpty(order)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        List<SPVisitItem> list = null;
        try {
            List<com.dorvafen.spiralis.network.SPVisitItem> listSpNetwork = this.spNetwork.getAllVisitItemsSP(packageAddressSP, order, amount);
            // A null list from the delegate leaves list null, so the caller gets null back. An
            // empty delegate list instead yields a new empty ArrayList.
            if (listSpNetwork == null){
                InstanceHolder.getInstance().getClass();
            } else{
                list = new ArrayList<>();
                for (com.dorvafen.spiralis.network.SPVisitItem item : listSpNetwork) {
                    // Each delegate item becomes a new SPVisitItem with the same IP, package name
                    // and count, keeping the delegate's order.
                    list.add(new SPVisitItem(item.getIpAddrSP(), item.getPkgNameSP(), item.getCountSP()));
                }
            }
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
        return list;
    }

    @Override
    public final List getAppNetworkFilterSP(String packageAddressSP) throws SPNetworkException {
        if (TextUtils.isEmpty(packageAddressSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        List<SPAppNetworkFilter> list = null;
        try {
            List<com.dorvafen.spiralis.network.SPAppNetworkFilter> listSpNetwork = this.spNetwork.getAppNetworkFilterSP(packageAddressSP);
            if (listSpNetwork == null){
                InstanceHolder.getInstance().getClass();
            } else{
                list = new ArrayList<>();
                for (com.dorvafen.spiralis.network.SPAppNetworkFilter filter : listSpNetwork) {
                    // Filters from the delegate are rebuilt as calmeza SPAppNetworkFilter objects,
                    // mirroring the conversion used when adding one.
                    list.add(new SPAppNetworkFilter(filter.getAddressSP(), filter.getOperationTypeSP(), filter.getPackageAddress()));
                }
            }
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
        return list;
    }

    @Override
    public final List getSysNetworkBlacklistSP() throws SPNetworkException {
        try {
            // Unlike the visit and filter queries, this list is returned without copying or
            // conversion, even when the delegate returns null; the same holds for the whitelist
            // below.
            return this.spNetwork.getSysNetworkBlacklistSP();
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final List getSysNetworkWhitelistSP() throws SPNetworkException {
        try {
            return this.spNetwork.getSysNetworkWhitelistSP();
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final List getVisitItemsSP(String addressSP, String fromTimeSPtimestamp, String toTimeSPtimestamp, int whiltelistSP) throws SPNetworkException {
        // All three strings must be non-empty, but their content, such as the timestamp format, is
        // not checked. whiltelistSP is passed on without checks.
        if (TextUtils.isEmpty(addressSP) || TextUtils.isEmpty(fromTimeSPtimestamp) || TextUtils.isEmpty(toTimeSPtimestamp)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        List<SPVisitItem> list = null;
        try {
            List<com.dorvafen.spiralis.network.SPVisitItem> listSpNetwork = this.spNetwork.getVisitItemsSP(addressSP, fromTimeSPtimestamp, toTimeSPtimestamp, whiltelistSP);
            // Null and empty results are handled as in getAllVisitItemsSP.
            if (listSpNetwork == null){
                InstanceHolder.getInstance().getClass();
            } else{
                list = new ArrayList<>();
                for (com.dorvafen.spiralis.network.SPVisitItem item : listSpNetwork) {
                    list.add(new SPVisitItem(item.getIpAddrSP(), item.getPkgNameSP(), item.getCountSP()));
                }
            }
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
        return list;
    }

    @Override
    public final void deleteAppNetworkFilterSP(String packageAddressSP) throws SPNetworkException {
        // This overload forwards by package name alone; it needs a non-empty package but no filter
        // object.
        if (TextUtils.isEmpty(packageAddressSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.spNetwork.deleteAppNetworkFilterSP(packageAddressSP);
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

    @Override
    public final void deleteAppNetworkFilterSP(String packageAddressSP, long timeIntervalSP) throws SPNetworkException {
        // Only the package is validated; timeIntervalSP is forwarded as given, including zero or
        // negative values.
        if (TextUtils.isEmpty(packageAddressSP)){
            throw new SPNetworkException(ENetworkReturnsSP.INVALID_PARAMETER);
        }
        try {
            this.spNetwork.deleteAppNetworkFilterSP(packageAddressSP, timeIntervalSP);
        } catch (com.dorvafen.spiralis.network.SPNetworkException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPNetworkException(NetworkReturnsMapper.toNetworkReturnsSp(e.getCodeError()));
        }
    }

}
