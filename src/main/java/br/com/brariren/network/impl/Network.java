/*
 * Keeps a per-package cache of app network filters in step with a remote network service. The
 * constructor fetches the service and seeds the cache from its rule list. Each add or delete calls
 * the service first, then edits the cache only as the returned NetworkRetCode allows. System
 * blacklist and whitelist calls and visit queries pass straight through without local state; every
 * RemoteException becomes a NetworkException with REMOTE_SERVICE_EXCEPTION, and Wi-Fi goes through
 * a separately fetched comm service.
 */
package br.com.brariren.network.impl;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import br.com.brariren.network.AppNetworkFilter;
import br.com.brariren.network.INetwork;
import br.com.brariren.network.NetworkException;
import br.com.brariren.network.VisitItem;

import com.selravel.transireservice.ICommService;
import com.selravel.transireservice.INetworkService;
import com.selravel.transireservice.SelravelServiceManager;
import com.obnovia.server.network.XCAppNetVisitRecord;
import com.obnovia.server.network.XCAppNetworkRule;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Network implements INetwork {
    private static final String TAG = "Network";

    /**
     * Cache keyed by package name; each list keeps that package's filters in insertion order, and
     * replacements take the old entry's index. A package stays mapped to an empty list after its
     * last filter is deleted; only deleteAllFilter removes keys.
     */
    Map<String,List<AppNetworkFilter>> mAppNetFilterMap = new HashMap<>();
    INetworkService mNetworkService;

    public Network(Context context){
        mNetworkService = SelravelServiceManager.getInstance().getNetworkService();
        // Must run after mNetworkService is assigned, since init reads the existing rules from it.
        init();
    }

    /**
     * Resolves a host name or literal address to all its InetAddress values; on
     * UnknownHostException it prints the stack trace and returns null.
     */
    public InetAddress[] getServerIP(String address) {
        InetAddress[] addrs = null;
        try {
            addrs = InetAddress.getAllByName(address);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return addrs;
    }

    /**
     * Seeds the cache from the service's current rules. A RemoteException is printed and
     * swallowed, so construction still succeeds with the cache empty or partly filled.
     */
    private void init(){
        //get app net filter list
        try {
            List<XCAppNetworkRule> ruleList = mNetworkService.getAppNetworkRuleList();
            for(XCAppNetworkRule item : ruleList){
                // The service's allow flag becomes "A" or "F", so isAllow on the new filter
                // returns the same flag.
                AppNetworkFilter filter = new AppNetworkFilter(
                        item.getIpAddress(),
                        item.isAllow()?"A":"F",
                        item.getAppPkgName()
                );
                List<AppNetworkFilter> filterList = mAppNetFilterMap.get(
                        filter.getPackageName()
                );
                // The first rule for a package creates its list; later rules for that package
                // append to it.
                if(filterList == null){
                    filterList = new ArrayList<>();
                    mAppNetFilterMap.put(filter.getPackageName(), filterList);
                }

                filterList.add(filter);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes address, package name and allow flag in that order, unlike AppNetworkFilter's
     * address, type, package order; the operation type text is reduced to the isAllow result.
     */
    private XCAppNetworkRule parserToXCAppNetRule(AppNetworkFilter filter){
        return new XCAppNetworkRule(
                filter.getAddress(),
                filter.getPackageName(),
                filter.isAllow()
        );
    }

    /**
     * add an app net filter to filter map
     * @param newFilter  app net filter
     */
    private void addAppNetFilterToMap(AppNetworkFilter newFilter){
        // Appends without looking for an existing entry. addAppNetworkFilter calls this only on
        // SUCCESS or APP_UN_EXIST_NOW, so rules the service rejects with EXIST_SAME_RULE never
        // reach here.
        List<AppNetworkFilter> filterList = mAppNetFilterMap.get(
                newFilter.getPackageName()
        );
        if(filterList == null){
            filterList = new ArrayList<>();
            mAppNetFilterMap.put(newFilter.getPackageName(),filterList);
        }

        filterList.add(newFilter);
    }

    /**
     * modify an app net filter to filter map
     * @param newFilter  app net filter
     */
    private void modifyAppNetFilter(AppNetworkFilter newFilter){
        List<AppNetworkFilter> filterList = mAppNetFilterMap.get(
                newFilter.getPackageName()
        );
        boolean findInList = false;
        if(filterList != null){
            for(int i = 0; i < filterList.size(); ++i){
                AppNetworkFilter filter = filterList.get(i);
                // Lists are keyed by package, so the package test always holds here and the
                // address decides the match; only the first match is replaced.
                if(filter.getPackageName().equals(newFilter.getPackageName()) &&
                        filter.getAddress().equals(newFilter.getAddress())
                ){
                    findInList = true;
                    filterList.set(i, newFilter);
                    break;
                }
            }

            // The service reported an existing rule that the cache lacks, so the filter is
            // appended to bring the cache in line.
            if(!findInList){
                Log.w(TAG, "modify app net filter not found in map, add to list");
                filterList.add(newFilter);
            }
        }else{
            // No list exists for the package, so the result is the same as a fresh add: a new list
            // holding only this filter.
            Log.w(TAG, "modify app net filter not exist in filter map, pay attention");
            filterList = new ArrayList<>();
            mAppNetFilterMap.put(newFilter.getPackageName(),filterList);
            filterList.add(newFilter);
        }

    }

    /**
     * Removes the first entry with the same package and address, whatever its operation type. A
     * missing list or entry is only logged, so callers never fail because of the cache.
     */
    private void deleteAppNetFilterFromMap(AppNetworkFilter newFilter){
        List<AppNetworkFilter> filterList = mAppNetFilterMap.get(
                newFilter.getPackageName()
        );
        boolean findInList = false;
        if(filterList != null){
            for(int i = 0; i < filterList.size(); ++i){
                AppNetworkFilter filter = filterList.get(i);
                if(filter.getPackageName().equals(newFilter.getPackageName()) &&
                        filter.getAddress().equals(newFilter.getAddress())
                        ){
                    findInList = true;
                    // Only the first match is removed; any later entry with the same address
                    // stays.
                    filterList.remove(i);
                    break;
                }
            }

            if(!findInList){
                Log.w(TAG, "delete app net filter not found in map, do nothing");
            }
        }else{
            Log.w(TAG, "delete app net filter not exist in filter map, do nothing");
        }

    }

    /**
     * Asks the service to add the rule, then updates the cache by return code. SUCCESS and
     * APP_UN_EXIST_NOW append the filter, and MODIFY_EXIST_RULE replaces the matching entry.
     * EXIST_SAME_RULE throws with that code and leaves the cache alone; any other code throws with
     * the unexpected value in the message.
     */
    @Override
    public void addAppNetworkFilter(AppNetworkFilter filter) throws NetworkException {
        XCAppNetworkRule rule = parserToXCAppNetRule(filter);
        int ret = 0;

        try {
            ret = mNetworkService.addAppNetworkRule(rule);
            switch (ret){
                case NetworkRetCode.SUCCESS:
                    Log.i(TAG, "add app net filter success");
                    addAppNetFilterToMap(filter);
                    break;
                case NetworkRetCode.EXIST_SAME_RULE:
                    Log.i(TAG, "add app net filter, exist same one, do nothing");
                    // Thrown inside the try, but it is not a RemoteException, so it reaches the
                    // caller unchanged.
                    throw new NetworkException(NetworkRetCode.EXIST_SAME_RULE,
                            "exist same app net filter");
                case NetworkRetCode.MODIFY_EXIST_RULE:
                    Log.i(TAG, "add app net filter, exist same one with diff rule, modify it");
                    modifyAppNetFilter(filter);
                    break;
                // The service accepted the rule even though the package is not installed, so the
                // cache records it as well.
                case NetworkRetCode.APP_UN_EXIST_NOW:
                    Log.i(TAG, "add app net filter success, but the app is not installed now, can't set to iptable");
                    addAppNetFilterToMap(filter);
                    break;
                default:
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "un-handler ret="+ret);

            }
        } catch (RemoteException e) {
            // The cache is untouched here because the remote call failed before any return code
            // arrived.
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }

    }

    /**
     * Calls the service first, then the cache. SUCCESS removes the cached entry;
     * DELETE_RULE_UN_EXIST also removes it and then throws. Any other code throws and keeps the
     * cached entry.
     */
    @Override
    public void deleteAppNetworkFilter(AppNetworkFilter filter) throws NetworkException {
        XCAppNetworkRule rule = parserToXCAppNetRule(filter);
        int ret = 0;
        try {
            ret = mNetworkService.deleteAppNetworkRule(rule);
            switch (ret){
                case NetworkRetCode.SUCCESS:
                    deleteAppNetFilterFromMap(filter);
                    break;
                case NetworkRetCode.DELETE_RULE_UN_EXIST:
                    // The cached copy is dropped before throwing, so the cache matches a service
                    // that no longer holds the rule.
                    deleteAppNetFilterFromMap(filter);
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "can't delete un-exist rule");
                default:
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "un-handler ret="+ret);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }

    }


    /**
     * Deletes each cached filter of the package through the single-filter delete, so every filter
     * gets its own service call and cache update. It throws DELETE_RULE_UN_EXIST only when the
     * package was never cached; an empty list returns quietly.
     */
    @Override
    public void deleteAppNetworkFilter(String pkgname) throws NetworkException {
        List<AppNetworkFilter> filterList = mAppNetFilterMap.get(
                pkgname
        );
        if(filterList == null){
            throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                    "can't delete un-exist rule");
        }

        // Walks backward because each successful call removes from this same list object. With
        // size 3, i=2 removes the last entry and i=1 and i=0 still point at live entries, while a
        // forward walk would skip one. The first exception stops the loop and leaves the
        // lower-indexed filters in place.
        for(int i = filterList.size() - 1; i >= 0; --i){
            AppNetworkFilter filter = filterList.get(i);
            deleteAppNetworkFilter(filter);
        }
    }

    /**
     * Delegates to the package-wide delete, with the same results and exceptions.
     */
    @Override
    public void deleteAppNetworkFilter(String pkgname, long type) throws NetworkException {
        deleteAppNetworkFilter(pkgname);
    }

    /**
     * The whole cache is cleared only when the service reports SUCCESS; any other code throws and
     * keeps every cached filter and package key.
     */
    @Override
    public void deleteAllFilter() throws NetworkException {
        int ret = 0;
        try {
            ret = mNetworkService.deleteAllAppNetRules();
            switch (ret) {
                case NetworkRetCode.SUCCESS:
                    mAppNetFilterMap.clear();
                    break;
                default:
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "un-handler ret=" + ret);
            }
        }catch (RemoteException e){
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }
    }

    /**
     * Sends the rule string to the service with false as the second argument; the whitelist
     * variant passes true. SUCCESS and MODIFY_EXIST_RULE both return normally, and EXIST_SAME_RULE
     * throws with that code. Nothing is cached locally.
     */
    @Override
    public void addSysNetworkBlacklist(String rule) throws NetworkException {
        int ret = 0;
        try {
            ret = mNetworkService.addSysNetworkRule(rule, false);
            switch (ret){
                case NetworkRetCode.SUCCESS:
                    Log.i(TAG, "add sys black rule success:"+rule);
                    break;
                case NetworkRetCode.EXIST_SAME_RULE:
                    Log.i(TAG, "add sys black rule exist same rule:"+rule);
                    throw new NetworkException(NetworkRetCode.EXIST_SAME_RULE,
                            "exist same rule in system");
                case NetworkRetCode.MODIFY_EXIST_RULE:
                    Log.i(TAG, "add sys black rule modify exist rule:"+rule);
                    break;
                default:
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "un-handler ret="+ret);

            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }
    }

    /**
     * Same flow as addSysNetworkBlacklist, but passes true instead of false.
     */
    @Override
    public void addSysNetworkWhitelist(String rule) throws NetworkException {
        int ret = 0;
        try {
            ret = mNetworkService.addSysNetworkRule(rule, true);
            switch (ret){
                case NetworkRetCode.SUCCESS:
                    Log.i(TAG, "add sys white rule success:"+rule);
                    break;
                case NetworkRetCode.EXIST_SAME_RULE:
                    Log.i(TAG, "add sys white rule exist same rule:"+rule);
                    throw new NetworkException(NetworkRetCode.EXIST_SAME_RULE,
                            "exist same rule in system");
                case NetworkRetCode.MODIFY_EXIST_RULE:
                    Log.i(TAG, "add sys white rule modify exist rule:"+rule);
                    break;
                default:
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "un-handler ret="+ret);

            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }
    }

    /**
     * Only SUCCESS returns normally; DELETE_RULE_UN_EXIST and any other code throw, and no local
     * state changes.
     */
    @Override
    public void deleteSysNetworkBlacklist(String rule) throws NetworkException {
        int ret = 0;
        try {
            ret = mNetworkService.deleteSysNetworkRule(rule, false);
            switch (ret){
                case NetworkRetCode.SUCCESS:
                    Log.i(TAG, "delete sys black rule success:"+rule);
                    break;
                case NetworkRetCode.DELETE_RULE_UN_EXIST:
                    Log.i(TAG, "delete sys black rule un-exist:"+rule);
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "can't delete un-exist rule");
                default:
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "un-handler ret="+ret);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }
    }

    /**
     * Same flow as deleteSysNetworkBlacklist, with true as the service's second argument.
     */
    @Override
    public void deleteSysNetworkWhitelist(String rule) throws NetworkException {
        int ret = 0;
        try {
            ret = mNetworkService.deleteSysNetworkRule(rule, true);
            switch (ret){
                case NetworkRetCode.SUCCESS:
                    Log.i(TAG, "delete sys black rule success:"+rule);
                    break;
                case NetworkRetCode.DELETE_RULE_UN_EXIST:
                    Log.i(TAG, "delete sys black rule un-exist:"+rule);
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "can't delete un-exist rule");
                default:
                    throw new NetworkException(NetworkRetCode.DELETE_RULE_UN_EXIST,
                            "un-handler ret="+ret);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }
    }

    /**
     * Returns the list exactly as the service gives it; nothing is cached, so each call is a fresh
     * remote query.
     */
    @Override
    public List<String> getSysNetworkBlacklist() throws NetworkException {
        List<String> ruleList = null;
        try{
            ruleList = mNetworkService.getSysBlackNetworkRuleList();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }

        return ruleList;
    }

    /**
     * Same as getSysNetworkBlacklist, but queries the service's white rule list.
     */
    @Override
    public List<String> getSysNetworkWhitelist() throws NetworkException {
        List<String> ruleList = null;
        try {
            ruleList = mNetworkService.getSysWhiteNetworkRuleList();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "iptables service remote exception");
        }

        return ruleList;
    }

    /**
     * Answers from the cache, not the service. It returns null for a package never seen, an empty
     * list once all its filters are deleted, and otherwise the cache's own list object, so a
     * caller that changes it changes the cache.
     */
    @Override
    public List<AppNetworkFilter> getAppNetworkFilter(String pkgname) throws NetworkException {
        return mAppNetFilterMap.get(pkgname);
    }

    /**
     * Turns each visit record's map into VisitItem entries, with the key as the IP address and the
     * value as the count, tags them with the record's package name, and stops once maxCount items
     * are collected.
     */
    @Override
    public List<VisitItem> getAllVisitItems(String start, String end, int maxCount) throws NetworkException {
        List<VisitItem> visitItemList = new ArrayList<>();

        List<XCAppNetVisitRecord> appNetVisitList = null;
        try {
            appNetVisitList = mNetworkService.getAppNetVisitRecordList(start, end);
            for(XCAppNetVisitRecord ifc_item : appNetVisitList){
                String pkgname = ifc_item.getPkgName();
                for(Map.Entry<String, Integer> entry : ifc_item.getVisitMap().entrySet()){
                    visitItemList.add(new VisitItem(entry.getKey(),
                            pkgname,
                            entry.getValue()));
                    // Checked after each add, so the cap is exact. With maxCount 3 and two records
                    // of two entries each, the first entry of the second record is the last one
                    // returned. A maxCount of 0 or less still returns one item when any entry
                    // exists.
                    if(visitItemList.size() >= maxCount){
                        return visitItemList;
                    }

                }

            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "app net service remote exception");
        }

        return visitItemList;
    }

    /**
     * Same flattening and maxCount cap as getAllVisitItems, but it queries by package and labels
     * every item with the pkgname argument instead of reading it from each record.
     */
    @Override
    public List<VisitItem> getVisitItems(String pkgname, String start, String end, int maxCount) throws NetworkException {
        List<VisitItem> visitItemList = new ArrayList<>();

        List<XCAppNetVisitRecord> appNetVisitList = null;
        try {
            appNetVisitList = mNetworkService.getAppNetVisitRecordListByPkg(
                    pkgname, start, end
            );
            for(XCAppNetVisitRecord ifc_item : appNetVisitList){
                for(Map.Entry<String, Integer> entry : ifc_item.getVisitMap().entrySet()){
                    visitItemList.add(new VisitItem(entry.getKey(),
                            pkgname,
                            entry.getValue()));
                    if(visitItemList.size() >= maxCount){
                        return visitItemList;
                    }

                }

            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new NetworkException(NetworkRetCode.REMOTE_SERVICE_EXCEPTION,
                    "app net service remote exception");
        }
        return visitItemList;
    }

    /**
     * Looks up the comm service on every call, separately from mNetworkService. It throws code 300
     * when no service is available and 405 when the call throws or returns a negative result.
     */
    @Override
    public boolean connectToWifiNetwork(String ssid, String password) throws NetworkException {

        ICommService commService = SelravelServiceManager.getInstance().getCommService();
        if (commService == null) {
            throw new NetworkException(300, "ICommService bind failed");
        }

        int result = -1;
        try {
            result = commService.connectToWifiNetwork(ssid, password);
        } catch (Exception e) {
            // Catches any Exception, not only RemoteException; the cause is not attached, so only
            // the fixed message remains.
            throw new NetworkException(405, "connectToWifiNetwork failed");
        }

        // Negative results throw; for example, -2 gives the message "connectToWifiNetwork result
        // == -2".
        if (result <= -1) {
            throw new NetworkException(405, "connectToWifiNetwork result == " + result);
        }

        // Only 1 gives true; 0 or any value above 1 gives false.
        return result == 1;

    }
}
