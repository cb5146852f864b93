/*
 * Holds the result of a key scan: the slot indices that hold a master key, and a map from each
 * DUKPT slot index to its current KSN, both set by DeviceInfoImpl.getInjectedKeys.
 */
package com.dorvafen.spiralis.deviceinfo;

import java.util.List;
import java.util.Map;

/**
 * @description 已注入密钥信息
 */
public class InjectedKeysSP {
    private Map<Integer, String> listDUKPT;
    private List<Integer> listMasterKey;

    public Map<Integer, String> getListDUKPT() {
        return listDUKPT;
    }

    public List<Integer> getListMasterKey() {
        return listMasterKey;
    }

    public void setListDUKPT(Map<Integer, String> map) {
        listDUKPT = map;
    }

    public void setListMasterKey(List<Integer> list) {
        listMasterKey = list;
    }
}
