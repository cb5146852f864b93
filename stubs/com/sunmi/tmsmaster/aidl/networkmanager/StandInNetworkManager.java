// Stand-in for the SUNMI terminal's network manager service: the APN table in memory (one record per APN, JSON as the service hands it out), Wi-Fi on Android's WifiManager, mobile data switches per SIM slot.
package com.sunmi.tmsmaster.aidl.networkmanager;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInNetworkManager implements INetworkManager {
    private final Context context;
    /** APN records by id, in the order they were added. */
    public final Map<String, JSONObject> apns = new LinkedHashMap<>();
    public String currentApnId;
    public int dataSlot;
    public final Map<Integer, Boolean> mobileData = new HashMap<>();
    private int nextId = 1;

    public StandInNetworkManager(Context context) {
        this.context = context;
    }

    private WifiManager wifi() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    private static RemoteException failed(JSONException e) {
        return new RemoteException(e.getMessage());
    }

    @Override
    public int getCurrentNetworkSlot() {
        return dataSlot;
    }

    /** Adds a new APN; one whose APN name is already in the table is not added again (false). */
    @Override
    public boolean addAPN(APNConfigInfo info) throws RemoteException {
        for (JSONObject record : apns.values()) {
            if (record.optString("apn").equals(info.getApn())) {
                return false;
            }
        }
        try {
            String id = String.valueOf(nextId++);
            apns.put(id, info.toRecord(id));
            return true;
        } catch (JSONException e) {
            throw failed(e);
        }
    }

    @Override
    public List<ApnModel> getApnList() {
        List<ApnModel> list = new ArrayList<>();
        for (JSONObject record : apns.values()) {
            ApnModel model = new ApnModel();
            model.id = record.optString("_id");
            model.apn = record.optString("apn");
            list.add(model);
        }
        return list;
    }

    /** Replaces the record with the info's id; false when there is none. */
    @Override
    public boolean updateAPN(APNConfigInfo info) throws RemoteException {
        try {
            JSONObject record = info.toRecord(null);
            if (!apns.containsKey(record.getString("_id"))) {
                return false;
            }
            apns.put(record.getString("_id"), record);
            return true;
        } catch (JSONException e) {
            throw failed(e);
        }
    }

    @Override
    public boolean setAPN(int id) {
        if (!apns.containsKey(String.valueOf(id))) {
            return false;
        }
        currentApnId = String.valueOf(id);
        return true;
    }

    /** The record of the APN carrying data in that slot, or "" when none is set. */
    @Override
    public String getCurrentAPN(int slot) {
        JSONObject record = slot == dataSlot && currentApnId != null ? apns.get(currentApnId) : null;
        return record == null ? "" : record.toString();
    }

    /** Removes a record by id (the pay kernel's comm manager does this for the same table). */
    public boolean removeApn(String id) {
        if (id.equals(currentApnId)) {
            currentApnId = null;
        }
        return apns.remove(id) != null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void forgetSavedWifi() {
        for (WifiConfiguration saved : wifi().getConfiguredNetworks()) {
            wifi().removeNetwork(saved.networkId);
        }
    }

    @Override
    public void resetNetworkSettings() {
        apns.clear();
        currentApnId = null;
        mobileData.clear();
    }

    @Override
    public void enableMobileNetwork(int slot, boolean enabled) {
        mobileData.put(slot, enabled);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void enableWifi(boolean enabled) {
        wifi().setWifiEnabled(enabled);
    }
}
