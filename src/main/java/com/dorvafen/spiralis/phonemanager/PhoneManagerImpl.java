/*
 * Implements the phone-manager interface as a lazily created singleton that forwards most calls to
 * the remote service from ServiceHelper.getSpPhonemanager(), logging each call first. A
 * RemoteException is printed and swallowed, so callers get false, an empty array, an empty list or
 * a normal return instead of an exception. The network scan runs its remote call on a worker
 * thread and waits for it, turning the returned string map into an SPOperatorInfo through
 * PhoneMagUtils.getSPState. Phone state listening uses the Context kept by the latest getInstance
 * call, so getInstance must run first. Four methods only log and throw SPPhoneException with the
 * METHOD_UNAVAILABLE code.
 */
package com.dorvafen.spiralis.phonemanager;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.util.Log;
import com.dorvafen.spiralis.util.ServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneManagerImpl implements SPIPhoneManager {
    private final String TAG = this.getClass().getSimpleName();
    private static PhoneManagerImpl phoneManager;
    /**
     * Static and replaced on every getInstance call; only listenPhoneStateSP reads it, to reach
     * the telephony system service.
     */
    private static Context mContext;
    private int mDefaultSubId;

    private PhoneManagerImpl() {
    }

    /**
     * Synchronized so concurrent first calls create one instance; the given context is stored on
     * every call, even when the instance already exists, so the latest caller's context is the one
     * used.
     */
    public static synchronized PhoneManagerImpl getInstance(Context ctx) {
        if (phoneManager == null) {  //懒汉式
            phoneManager = new PhoneManagerImpl();
        }
        mContext = ctx;
        return phoneManager;
    }

    /**
     * A failed remote toggle is only printed, so the caller returns normally with no sign of the
     * failure.
     */
    @Override
    public void enableAirplaneModeSP(boolean enableMode) {
        Log.d(TAG, "######enableAirplaneModeSP######");
        Log.d(TAG, "toggleAirplaneMode: " + enableMode);
        try {
            ServiceHelper.getSpPhonemanager().enableAirplaneMode(enableMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forgetSavedWifiSP() throws SPPhoneException {
        Log.d(TAG, "######forgetSavedWifiSP######");
        try {
            ServiceHelper.getSpPhonemanager().forgetSavedWifi();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the caller: the remote scan runs on a new thread and join waits for it to end. The
     * list holds at most one entry and is empty when the remote call throws. With SPState "2" the
     * entry is CURRENT and carries the three operator fields; with "6" it is UNKNOWN and they stay
     * null; a missing SPState key gives null, which maps to AVAILABLE.
     */
    @Override
    public List<SPOperatorInfo> getCellNetworkScanResultsSP(int subId) throws SPPhoneException {
        Log.d(TAG, "######getCellNetworkScanResultsSP######");
        Log.d(TAG, "######subId: " + subId);
        final List<SPOperatorInfo> operatorInfos = new ArrayList<>();
        Thread thread = new Thread(() -> {
            Map<String, String> resultMap;
            try {
                resultMap = new HashMap<>();
                resultMap = ServiceHelper.getSpPhonemanager().getCellNetworkScanResults(subId);
                SPOperatorInfo operatorInfo = new SPOperatorInfo();
                operatorInfo.setStateSP(PhoneMagUtils.getSPState(resultMap.get("SPState")));
                // Operator names are copied only when the state is not UNKNOWN.
                if (PhoneMagUtils.getSPState(resultMap.get("SPState")) != SPOperatorInfo.SPState.UNKNOWN){
                    operatorInfo.setmOperatorAlphaLongSP(resultMap.get("mOperatorAlphaLong"));
                    operatorInfo.setmOperatorAlphaShortSP(resultMap.get("mOperatorAlphaShort"));
                    operatorInfo.setmOperatorNumericSP(resultMap.get("mOperatorNumeric"));
                }
                operatorInfos.add(operatorInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return operatorInfos;
    }

    /**
     * Returns false both when roaming is off and when the remote call throws, so false alone does
     * not tell the two apart.
     */
    @Override
    public boolean getDataRoamingEnabledSP(int subId) throws SPPhoneException {
        Log.d(TAG, "######getDataRoamingEnabledSP######");
        Log.d(TAG, "######subId: " + subId);
        try {
            return ServiceHelper.getSpPhonemanager().getDataRoamingEnabled(subId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The remote array is returned as is; an empty array stands in only when the remote call
     * throws.
     */
    @Override
    public int[] getSubIdSP(int slotId) throws SPPhoneException {
        Log.d(TAG, "######getSubIdSP######");
        Log.d(TAG, "######slotId: " + slotId);
        try {
            return ServiceHelper.getSpPhonemanager().getSubId(slotId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new int[]{};
    }

    @Override
    public boolean isAirplaneModeEnableSP() throws SPPhoneException {
        Log.d(TAG, "######isAirplaneModeEnableSP######");
        try {
            return ServiceHelper.getSpPhonemanager().isAirPlaneModeEnabel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isDualSimSP() throws SPPhoneException {
        Log.d(TAG, "######isDualSimSP######");
        try {
            return ServiceHelper.getSpPhonemanager().isDualSim();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same false fallback on RemoteException as getDataRoamingEnabledSP, so a failed query reads
     * as an unlocked card.
     */
    @Override
    public boolean isSimCardLockSP(int subId) throws SPPhoneException {
        Log.d(TAG, "######isSimCardLockSP######");
        Log.d(TAG, "######subId: " + subId);
        try {
            return ServiceHelper.getSpPhonemanager().isSimCardLock(subId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Always throws METHOD_UNAVAILABLE without touching the remote service.
     */
    @Override
    public boolean isVSimDataInUseSP() throws SPPhoneException {
        Log.d(TAG, "######isVSimDataInUseSP######");
        throw new SPPhoneException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Does not go through the remote service; it registers directly with the platform
     * TelephonyManager.
     */
    @Override
    public void listenPhoneStateSP(PhoneStateListener listener, int events, int subId) throws SPPhoneException {
        Log.d(TAG, "######listenPhoneStateSP######");
        Log.d(TAG, "######events: " + events);
        Log.d(TAG, "######subId: " + subId);
        TelephonyManager manger;
        // TelephonyManager.createForSubscriptionId exists from API 24, so there the listener is
        // bound to subId; below it subId is only logged and the default manager is used.
        if (Build.VERSION.SDK_INT >= 24) {
            // mContext must have been set by getInstance beforehand, or this call fails with a
            // NullPointerException.
            manger = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            manger = manger.createForSubscriptionId(subId);
        } else {
            manger = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        }
        manger.listen(listener, events);
    }

    /**
     * Like the other setters here, a RemoteException is printed and the caller sees no error.
     */
    @Override
    public void setDataRoamingEnabledSP(int subId, boolean enable) throws SPPhoneException {
        Log.d(TAG, "######setDataRoamingEnabledSP######");
        Log.d(TAG, "######subId: " + subId);
        Log.d(TAG, "######enable: " + enable);
        try {
            ServiceHelper.getSpPhonemanager().setDataRoamingEnabled(subId, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDefaultDataSubIdSP(int subId) throws SPPhoneException {
        Log.d(TAG, "######setDefaultDataSubIdSP######");
        Log.d(TAG, "######subId: " + subId);
        // Recorded before the remote call, so the field holds the requested subId even when that
        // call fails.
        this.mDefaultSubId = subId;
        try {
            ServiceHelper.getSpPhonemanager().setDefaultDataSubId(subId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * networkType is only logged; the method never returns a value because it always throws
     * METHOD_UNAVAILABLE.
     */
    @Override
    public boolean setPreferredNetworkTypeSP(int networkType) throws SPPhoneException {
        Log.d(TAG, "######setPreferredNetworkTypeSP######");
        Log.d(TAG, "######networkType: " + networkType);
        throw new SPPhoneException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Always throws METHOD_UNAVAILABLE; no remote call is made.
     */
    @Override
    public void turnOffVSimDataSP() throws SPPhoneException {
        Log.d(TAG, "######turnOffVSimDataSP######");
        throw new SPPhoneException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    /**
     * Always throws METHOD_UNAVAILABLE; no remote call is made.
     */
    @Override
    public void turnOnVSimDataSP() throws SPPhoneException {
        Log.d(TAG, "######turnOnVSimDataSP######");
        throw new SPPhoneException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }
}
