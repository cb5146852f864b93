// Stand-in for the terminal's network rule service (INetworkService): per-app and system IP rules, host routes and visit records in memory.
package com.selravel.transireservice;

import com.obnovia.server.network.XCAppNetVisitRecord;
import com.obnovia.server.network.XCAppNetworkRule;
import com.obnovia.server.network.XCIptableReturnCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetworkServiceStandIn extends INetworkService.Stub {
    private final Map<String, XCAppNetworkRule> appRules = new LinkedHashMap<>();
    private final List<String> black = new ArrayList<>();
    private final List<String> white = new ArrayList<>();
    /** Host routes: host -> route (network name). */
    public final Map<String, String> hostRoutes = new HashMap<>();
    /** Visits by package: IP -> count. */
    public final Map<String, Map<String, Integer>> visits = new LinkedHashMap<>();

    @Override
    public int addAppNetworkRule(XCAppNetworkRule rule) {
        XCAppNetworkRule old = appRules.get(rule.getRuleKey());
        if (old != null && old.isAllow().equals(rule.isAllow())) return XCIptableReturnCode.EXIST_SAME_RULE;
        // Rules are only stored in lists; no traffic is filtered here, while the terminal's
        // service enforces them through iptables.
        appRules.put(rule.getRuleKey(), rule);
        return old == null ? XCIptableReturnCode.SUCCESS : XCIptableReturnCode.MODIFY_EXIST_RULE;
    }

    @Override public List<XCAppNetworkRule> getAppNetworkRuleList() { return new ArrayList<>(appRules.values()); }

    @Override
    public int deleteAppNetworkRule(XCAppNetworkRule rule) {
        return appRules.remove(rule.getRuleKey()) != null ? XCIptableReturnCode.SUCCESS : XCIptableReturnCode.DELETE_RULE_UN_EXIST;
    }

    @Override public int deleteAllAppNetRules() { appRules.clear(); return XCIptableReturnCode.SUCCESS; }

    /** ruleType true: the whitelist, false: the blacklist. */
    @Override
    public int addSysNetworkRule(String ip, boolean ruleType) {
        List<String> list = ruleType ? white : black;
        if (list.contains(ip)) return XCIptableReturnCode.EXIST_SAME_RULE;
        list.add(ip);
        return XCIptableReturnCode.SUCCESS;
    }

    @Override
    public int deleteSysNetworkRule(String ip, boolean ruleType) {
        return (ruleType ? white : black).remove(ip) ? XCIptableReturnCode.SUCCESS : XCIptableReturnCode.DELETE_RULE_UN_EXIST;
    }

    @Override public List<String> getSysBlackNetworkRuleList() { return new ArrayList<>(black); }
    @Override public List<String> getSysWhiteNetworkRuleList() { return new ArrayList<>(white); }
    @Override public boolean setHostUseNet(String host, String route) { if (host == null || host.isEmpty()) return false; hostRoutes.put(host, route); return true; }
    @Override public boolean removeHostUseNet(String host, String route) { return hostRoutes.remove(host, route); }

    @Override
    public List<XCAppNetVisitRecord> getAppNetVisitRecordList(String start, String end) {
        List<XCAppNetVisitRecord> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> e : visits.entrySet()) out.add(new XCAppNetVisitRecord(e.getKey(), e.getValue()));
        return out;
    }

    @Override
    public List<XCAppNetVisitRecord> getAppNetVisitRecordListByPkg(String start, String end, String pkg) {
        List<XCAppNetVisitRecord> out = new ArrayList<>();
        if (visits.containsKey(pkg)) out.add(new XCAppNetVisitRecord(pkg, visits.get(pkg)));
        return out;
    }
}
