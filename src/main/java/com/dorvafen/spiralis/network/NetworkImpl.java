/*
 * Keeps app network filters, an address blacklist and an address whitelist in memory, and serves
 * the SPINetwork add, delete and query calls from them. Only the Wi-Fi connection call goes to a
 * remote service, through ServiceHelper. The three sets are static and are created on the first
 * getInstance call, so getInstance must run before any other method or the sets are still null.
 * Nothing is persisted, and this class only stores and returns the rules. Visit-record queries and
 * rule-id deletion always throw METHOD_UNAVAILABLE.
 */
package com.dorvafen.spiralis.network;

import android.content.Context;
import android.os.RemoteException;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.util.Log;
import com.dorvafen.spiralis.util.ServiceHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class NetworkImpl implements SPINetwork {

    private final String TAG = getClass().getSimpleName();

    /**
     * The sets are static, so every caller of getInstance reads and changes the same collections.
     */
    private static HashSet<SPAppNetworkFilter> mSPappNetWorkFilter;
    private static HashSet<String> mNetWorkBlackList;
    private static HashSet<String> mNetWorkWhiteList;
    /**
     * Overwritten on each getInstance call, so it holds the context of the most recent caller.
     */
    private static Context mContext;

    private static NetworkImpl networkImpl;

    private NetworkImpl() {

    }

    /**
     * Synchronized so that two concurrent first calls create only one instance and one group of
     * sets.
     */
    public static synchronized NetworkImpl getInstance(Context context) {
        if(networkImpl == null){
            networkImpl = new NetworkImpl();
            mSPappNetWorkFilter = new HashSet<>();
            mNetWorkBlackList = new HashSet<>();
            mNetWorkWhiteList = new HashSet<>();
        }
        mContext = context;
        return networkImpl;
    }

    @Override
    public void addAppNetworkFilterSP(SPAppNetworkFilter filter) throws SPNetworkException {
        Log.d(TAG, "######addAppNetworkFilterSP######");
        // SPAppNetworkFilter does not override equals or hashCode, so a filter counts as a
        // duplicate only when it is the same object. Two separate filters with identical fields
        // are both kept.
        if (mSPappNetWorkFilter.add(filter)) {
            Log.d(TAG, "Added NetworkFilter successfully");
        } else {
            Log.d(TAG, "Added NetworkFilter unsuccessfully");
        }
    }

    @Override
    public void addSysNetworkBlacklistSP(String address) throws SPNetworkException {
        Log.d(TAG, "######addSysNetworkBlacklistSP######");
        // Matching uses exact, case-sensitive string equality, so addresses that differ only in
        // case are stored as separate entries.
        if (mNetWorkBlackList.add(address)) {
            Log.d(TAG, "Added Blacklist successfully");
        } else {
            Log.d(TAG, "Address already in Blacklist");
        }

    }

    @Override
    public void addSysNetworkWhitelistSP(String address) throws SPNetworkException {
        Log.d(TAG, "######addSysNetworkWhitelistSP######");
        if (mNetWorkWhiteList.add(address)) {
            Log.d(TAG, "Added Whitelist successfully");
        } else {
            Log.d(TAG, "Address already in Whitelist");
        }
    }

    @Override
    public int connectToWifiNewWork(String ssid, String pwd) throws SPNetworkException, RemoteException {
        Log.d(TAG, "######connectToWifiNetwork######");

        // A RemoteException from the service is logged and passed on to the caller; otherwise the
        // service's own result is returned.
        try {

            // Whatever code the service returns is passed to the caller without any interpretation
            // here.
            return ServiceHelper.getSpNetWork().connectToWifiNewWork(ssid, pwd);

        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void deleteAllFilterSP() throws SPNetworkException {
        Log.d(TAG, "######deleteAllFilterSP######");
        // Clears the rules and both address lists together. Calls that delete a single entry each
        // touch only one set.
        mNetWorkBlackList.clear();
        mNetWorkWhiteList.clear();
        mSPappNetWorkFilter.clear();
    }

    @Override
    public void deleteAppNetworkFilterSP(SPAppNetworkFilter spAppNetworkFilter) throws SPNetworkException {
        Log.d(TAG, "######deleteAppNetworkFilterSP######");
        // Because matching is by object identity, this removes a filter only when it is passed the
        // same instance that was added.
        mSPappNetWorkFilter.remove(spAppNetworkFilter);
    }

    @Override
    public void deleteSysNetworkBlacklistSP(String address) throws SPNetworkException {
        Log.d(TAG, "######deleteSysNetworkBlacklistSP######");
        mNetWorkBlackList.remove(address);
    }

    @Override
    public void deleteSysNetworkWhitelistSP(String address) throws SPNetworkException {
        Log.d(TAG, "######deleteSysNetworkWhitelistSP######");
        mNetWorkWhiteList.remove(address);
    }


    @Override
    public List<SPVisitItem> getAllVisitItemsSP(String date, String size, int limit) throws SPNetworkException {
        Log.d(TAG, "######getAllVisitItemsSP######");
        // The arguments are ignored. Every call throws with the generic METHOD_UNAVAILABLE code.
        throw new SPNetworkException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public List<SPAppNetworkFilter> getAppNetworkFilterSP(String address) throws SPNetworkException {
        Log.d(TAG, "######getAppNetworkFilterSP######");
        // Makes a linear scan that calls equals on each filter's package name. Every stored filter
        // must therefore have a non-null package name, and a null address matches nothing.
        Iterator<SPAppNetworkFilter> iterator = mSPappNetWorkFilter.iterator();
        List<SPAppNetworkFilter> arrayList = new ArrayList<>();
        SPAppNetworkFilter networkFilter;
        while (iterator.hasNext()) {
            networkFilter = iterator.next();
            if (networkFilter.getPackageAddress().equals(address)) {
                arrayList.add(networkFilter);
            }
        }

        // Returns a new list, which is empty when nothing matches, so changes the caller makes to
        // it do not affect the stored set.
        return arrayList;
    }

    @Override
    public List<String> getSysNetworkBlacklistSP() throws SPNetworkException {
        Log.d(TAG, "######getSysNetworkBlacklistSP######");
        // Returns a copy as a snapshot. Its order follows HashSet iteration, not insertion order.
        return new ArrayList<>(mNetWorkBlackList);
    }

    @Override
    public List<String> getSysNetworkWhitelistSP() throws SPNetworkException {
        Log.d(TAG, "######getSysNetworkWhitelistSP######");
        return new ArrayList<>(mNetWorkWhiteList);
    }

    @Override
    public List<SPVisitItem> getVisitItemsSP(String date, String size, String identify, int limit) throws SPNetworkException {
        Log.d(TAG, "######getVisitItemsSP######");
        throw new SPNetworkException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());       }

    @Override
    public void deleteAppNetworkFilterSP(String identify) throws SPNetworkException {
        Log.d(TAG, "######deleteAppNetworkFilterSP######");
        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // set.remove inside this loop would throw.
        Iterator<SPAppNetworkFilter> iterator = mSPappNetWorkFilter.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPackageAddress().equals(identify)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void deleteAppNetworkFilterSP(String address, long startRuleId) throws SPNetworkException {
        Log.d(TAG, "######deleteAppNetworkFilterSP######");
        // The arguments are ignored and every call throws METHOD_UNAVAILABLE.
        throw new SPNetworkException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }
}
