/*
 * Implements SPIPhoneManager by spreading calls over three services and Android settings. Airplane
 * mode and roaming go to BasicOptV2, and forgetting Wifi goes to INetworkManager. The default data
 * subscription goes to paylibPhoneManager. The preferred network type goes to a NetworkModeSetter
 * built from BasicOptV2 and INetworkManager, while airplane state is read from Settings.Global.
 * Calls with no backing here fail at once with METHOD_UNAVAILABLE, and service failures become
 * GENERIC_ERROR without their cause.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.PhoneStateListener;

import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.phonemanager.SPPhoneException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;

import java.util.List;

public final class SunmiPhoneManager implements SPIPhoneManager {

    public final BasicOptV2 basicOpt;
    public final INetworkManager networkManager;
    public final sunmi.paylib.adapter.spiphonemanager.SPIPhoneManager paylibPhoneManager;
    public final Context context;

    /**
     * All four references are stored before init is called on paylibPhoneManager with context, so
     * that manager is initialised before any method can reach it. A null paylibPhoneManager makes
     * construction fail.
     */
    public SunmiPhoneManager(
            BasicOptV2 basicOpt, INetworkManager networkManager,
            sunmi.paylib.adapter.spiphonemanager.SPIPhoneManager paylibPhoneManager, Context context
    ) {
        this.basicOpt = basicOpt;
        this.networkManager = networkManager;
        this.context = context;
        this.paylibPhoneManager = paylibPhoneManager;
        this.paylibPhoneManager.init(context);
    }

    /**
     * A nonzero status from setAirplaneMode counts as failure. For example, a return of 1 throws
     * GENERIC_ERROR just as a RemoteException does.
     */
    @Override
    public final void enableAirplaneModeSP(boolean enabled) throws SPPhoneException {
        try {
            int result = basicOpt.setAirplaneMode(enabled);
            if(result != 0){
                throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (RemoteException e) {
            throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void forgetSavedWifiSP() throws SPPhoneException {
        try {
            this.networkManager.forgetSavedWifi();
        } catch (RemoteException e) {
            throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Like getDataRoamingEnabledSP, getSubIdSP, isDualSimSP, isSimCardLockSP and
     * listenPhoneStateSP, this fails at once with METHOD_UNAVAILABLE without using its arguments.
     */
    @Override
    public final List getCellNetworkScanResultsSP(int subId) throws SPPhoneException {
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean getDataRoamingEnabledSP(int subId) throws SPPhoneException {
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int[] getSubIdSP(int subId) throws SPPhoneException {
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Reads the global airplane setting with 0 as the default, so a missing setting means off. Any
     * nonzero value, such as 1, means on, and any exception becomes GENERIC_ERROR.
     */
    @Override
    public final boolean isAirplaneModeEnableSP() throws SPPhoneException {
        try {
            int result = Settings.Global.getInt(this.context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
            return (result != 0);
        } catch (Exception e){
            throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean isDualSimSP() throws SPPhoneException {
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isSimCardLockSP(int subId) throws SPPhoneException {
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void listenPhoneStateSP(PhoneStateListener listener, int events, int simSlot) throws SPPhoneException {
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setDataRoamingEnabledSP(int subId, boolean enabled) throws SPPhoneException {
        try {
            this.basicOpt.setDataRoamingEnable(subId, enabled);
        } catch (RemoteException e) {
            throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Every Exception is caught, so any failure of paylibPhoneManager, whatever its type, is
     * reported as GENERIC_ERROR.
     */
    @Override
    public final void setDefaultDataSubIdSP(int subId) throws SPPhoneException {
        try {
            this.paylibPhoneManager.setDefaultDataSubIdSP(subId);
        } catch (Exception e) {
            throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean setPreferredNetworkTypeSP(int type) throws SPPhoneException {
        boolean success = false;
        NetworkModeSetter modeSetter = new NetworkModeSetter(this.basicOpt, this.networkManager);

        // Translates the interface's type codes 1 to 5 into mode numbers for NetworkModeSetter and
        // returns the setter's result. For example, type 1 sends mode 22 and type 4 sends mode 2.
        // Any other type throws INVALID_PARAMETER without calling the setter.
        switch (type) {
            case 1:
                success = modeSetter.setNetworkMode(22);
                break;
            case 2:
                success = modeSetter.setNetworkMode(3);
                break;
            case 3:
                success = modeSetter.setNetworkMode(1);
                break;
            case 4:
                success = modeSetter.setNetworkMode(2);
                break;
            case 5:
                success = modeSetter.setNetworkMode(11);
                break;
            default:
                throw new SPPhoneException(EPhoneManagerReturnsSP.INVALID_PARAMETER);

        }
        return success;
    }
}
