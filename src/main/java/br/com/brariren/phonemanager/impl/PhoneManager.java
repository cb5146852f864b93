/*
 * Implements IPhoneManager by forwarding most calls to a remote phone-manager service, which the
 * constructor obtains once from a singleton service manager. Each forwarded method first throws
 * PhoneException with SERVICE_UNAVAILABLE if that reference is null. It then calls the service
 * and, on RemoteException, prints the stack trace and returns a default: false, an empty list or
 * array, or nothing. Phone state listening goes through the platform TelephonyManager instead, and
 * the three VSim methods always throw METHOD_UNAVAILABLE.
 */
package br.com.brariren.phonemanager.impl;

import android.content.Context;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import br.com.brariren.phonemanager.IPhoneManager;
import br.com.brariren.phonemanager.OperatorInfo;
import br.com.brariren.phonemanager.PhoneException;
import br.com.brariren.phonemanager.PhoneManagerErrorCode;

import com.selravel.transireservice.IPhonemanagerService;
import com.selravel.transireservice.OperatorInfoBean;
import com.selravel.transireservice.SelravelServiceManager;

import java.util.ArrayList;
import java.util.List;

public class PhoneManager implements IPhoneManager {
    private static final String TAG = "PhoneManager";
    private Context mContext;
    /**
     * This is assigned only in the constructor. If the service was not available then, it stays
     * null and every service-backed method throws for the life of the object.
     */
    private IPhonemanagerService mService;
    /**
     * These are the integer state codes the service puts in OperatorInfoBean.
     * getCellNetworkScanResults translates them to OperatorInfo.State.
     */
    private final int UNKNOWN = 0;
    private final int AVAILABLE = 1;
    private final int CURRENT = 2;
    private final int FORBIDDEN = 3;

    public PhoneManager(Context ctx) {
        mService = SelravelServiceManager.getInstance().getPhonemanagerService();
        // The context is used only by listenPhoneState.
        mContext = ctx;
    }

    @Override
    public boolean setPreferredNetworkType(int subId, int networkType) throws PhoneException {
        if (mService == null)
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        boolean setSuccess = false;
        // Maps the caller's values 1, 2 and 3 to the service values 9, 0 and 1. Any other input,
        // including 0, falls back to 9, the same as 1. For example, networkType 3 sends 1 to the
        // service.
        int netType = 9;
        if (networkType == 1)
            netType = 9;
        else if (networkType == 2)
            netType = 0;
        else if (networkType == 3)
            netType = 1;
        try {
            setSuccess = mService.setPreferredNetworkType(subId, netType);
        } catch (RemoteException e) {
            // A remote failure is swallowed and the result stays false, so callers cannot tell a
            // failed call from a setting the service refused.
            e.printStackTrace();
        }
        return setSuccess;
    }

    @Override
    public List<OperatorInfo> getCellNetworkScanResults(int subId) throws PhoneException {
        if (mService == null)
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        // The list is created before the remote call, so a RemoteException still yields an empty,
        // non-null list.
        List<OperatorInfo> operatorInfoArrayList = new ArrayList<>();
        try {
            List<OperatorInfoBean> operatorInfoBeans = mService.getCellNetworkScanResults(subId);
            // A null list from the service would throw here, because size() is called without a
            // null check.
            Log.i(TAG, "operatorInfoBeans.size = " + operatorInfoBeans.size());
            for (int i = 0; i < operatorInfoBeans.size(); i++) {
                OperatorInfo operatorInfo = new OperatorInfo();
                operatorInfo.setmOperatorAlphaLong(operatorInfoBeans.get(i).getmOperatorAlphaLong());
                operatorInfo.setmOperatorAlphaShort(operatorInfoBeans.get(i).getmOperatorAlphaShort());
                operatorInfo.setmOperatorNumeric(operatorInfoBeans.get(i).getmOperatorNumeric());
                // States are compared against the private constants. For example, a bean state of
                // 2 becomes CURRENT, while 0, 4 or -1 all become UNKNOWN.
                if (operatorInfoBeans.get(i).getmState() == AVAILABLE)
                    operatorInfo.setState(OperatorInfo.State.AVAILABLE);
                else if (operatorInfoBeans.get(i).getmState() == CURRENT)
                    operatorInfo.setState(OperatorInfo.State.CURRENT);
                else if (operatorInfoBeans.get(i).getmState() == FORBIDDEN)
                    operatorInfo.setState(OperatorInfo.State.FORBIDDEN);
                else
                    operatorInfo.setState(OperatorInfo.State.UNKNOWN);

                operatorInfoArrayList.add(operatorInfo);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return operatorInfoArrayList;
    }

    @Override
    public void setDefaultDataSubId(int subId) throws PhoneException {
        if (mService == null)
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        try {
            mService.setDefaultDataSubId(subId);
        } catch (RemoteException e) {
            // The method returns void, so after a remote failure the caller gets no signal that
            // the subscription was not changed.
            e.printStackTrace();
        }
    }

    @Override
    public void setDataRoamingEnabled(int subId, boolean enabled) throws PhoneException {
        if (mService == null)
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        try {
            mService.setDataRoamingEnabled(subId, enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getDataRoamingEnabled(int subId) throws PhoneException {
        if (mService == null)
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        // Callers also see false when the remote call fails, the same as "roaming disabled".
        boolean getSuccess = false;
        try {
            getSuccess = mService.getDataRoamingEnabled(subId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return getSuccess;
    }

    @Override
    public int[] getSubId(int slotId) throws PhoneException {
        if (mService == null)
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        // The array starts empty, so a failed remote call returns zero ids rather than null. On
        // success, the service's array is returned as is.
        int[] subIds = new int[0];
        try {
            subIds = mService.getSubId(slotId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return subIds;
    }

    @Override
    public void listenPhoneState(PhoneStateListener listener, int events, int subId) throws PhoneException {
        // Unlike the other methods, this does not use mService, so it never throws
        // SERVICE_UNAVAILABLE. It builds a TelephonyManager bound to subId and registers the
        // listener there for the events bit mask. Passing LISTEN_NONE as events unregisters the
        // listener.
        TelephonyManager telephonyManager = mContext.getSystemService(TelephonyManager.class);
        TelephonyManager subIdTelephonyManager = telephonyManager.createForSubscriptionId(subId);
        subIdTelephonyManager.listen(listener, events);
    }

    @Override
    public void forgetSavedWifi() throws PhoneException {
        if (mService == null) {
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        }
        try {
            mService.forgetSavedWifi();
        } catch (RemoteException e) {
            // After a remote failure the saved networks are left untouched, with no signal to the
            // caller.
            e.printStackTrace();
        }
    }

    @Override
    public void enableAirplaneMode(boolean enableAirplane) throws PhoneException {
        if (mService == null) {
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        }
        try {
            mService.enableAirplaneMode(enableAirplane);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAirplaneModeEnable() throws PhoneException {
        if (mService == null) {
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        }
        // A remote failure reads as airplane mode being off.
        boolean isEnable = false;
        try {
            isEnable = mService.isAirplaneModeEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isEnable;
    }

    @Override
    public boolean isVSimDataInUse() throws PhoneException {
        // This always throws, so callers must catch PhoneException with METHOD_UNAVAILABLE_CODE
        // rather than expect a false result.
        throw new PhoneException(PhoneManagerErrorCode.METHOD_UNAVAILABLE_CODE, PhoneManagerErrorCode.METHOD_UNAVAILABLE_MSG);
    }

    @Override
    public void turnOnVSimData() throws PhoneException {
        throw new PhoneException(PhoneManagerErrorCode.METHOD_UNAVAILABLE_CODE, PhoneManagerErrorCode.METHOD_UNAVAILABLE_MSG);
    }

    @Override
    public void turnOffVSimData() throws PhoneException {
        throw new PhoneException(PhoneManagerErrorCode.METHOD_UNAVAILABLE_CODE, PhoneManagerErrorCode.METHOD_UNAVAILABLE_MSG);
    }

    @Override
    public boolean isSimCardLock(int slotId) throws PhoneException {
        if (mService == null) {
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        }
        // The default is false, so a remote failure reads as an unlocked SIM in that slot.
        boolean locked = false;
        try {
            locked = mService.isSimCardLock(slotId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return locked;
    }

    @Override
    public boolean isDualSim() throws PhoneException {
        if (mService == null) {
            throw new PhoneException(PhoneManagerErrorCode.SERVICE_UNAVAILABLE_CODE, PhoneManagerErrorCode.SERVICE_UNAVAILABLE_MSG);
        }
        // A remote failure reads as a single-SIM device.
        boolean isDualSim = false;
        try {
            isDualSim = mService.isDualSim();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isDualSim;
    }
}
