/*
 * Adapts an IPhoneManager to SPIPhoneManager by forwarding each call with unchanged arguments.
 * Setters and listener registration rethrow a PhoneException as an SPPhoneException, with the
 * error code looked up in EPhoneManagerReturnsSP. Queries swallow the exception and return false,
 * or null for getSubIdSP, so their callers cannot tell a failure from a negative answer. The
 * network-scan call never reaches the wrapped manager.
 */
package br.com.priritix.tectoysallmodules;

import android.telephony.PhoneStateListener;

import br.com.brariren.phonemanager.IPhoneManager;
import br.com.brariren.phonemanager.PhoneException;
import br.com.brariren.phonemanager.impl.PhoneManager;
import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.phonemanager.SPPhoneException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

import java.util.List;

public final class SimPhoneManagerAdapter implements SPIPhoneManager {

    /**
     * Typed as the interface, though the constructor accepts only the concrete PhoneManager. Every
     * method delegates here, and the class keeps no other state.
     */
    public final IPhoneManager phoneManager;

    public SimPhoneManagerAdapter(PhoneManager phoneManager) {
        this.phoneManager = phoneManager;
    }

    @Override
    public final void enableAirplaneModeSP(boolean state) throws SPPhoneException {
        try {
            phoneManager.enableAirplaneMode(state);
            return;
        } catch (PhoneException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            // getEPhoneManagerByCode turns the exception's numeric code into an
            // EPhoneManagerReturnsSP value, so the caller gets the same error category in its own
            // exception type. Only that value is passed on, not the original exception.
            throw new SPPhoneException(EPhoneManagerReturnsSP.getEPhoneManagerByCode(e.getCodeError()));
        }
    }

    @Override
    public final void forgetSavedWifiSP() throws SPPhoneException {
        try {
            phoneManager.forgetSavedWifi();
            return;
        } catch (PhoneException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPPhoneException(EPhoneManagerReturnsSP.getEPhoneManagerByCode(e.getCodeError()));
        }
    }

    @Override
    public final List getCellNetworkScanResultsSP(int slot) throws SPPhoneException {
        // Throws METHOD_UNAVAILABLE on every call, whatever the slot, without consulting the
        // wrapped manager.
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean getDataRoamingEnabledSP(int subId) {
        try {
            return phoneManager.getDataRoamingEnabled(subId);
        } catch (PhoneException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            e.getMessage();
            holder.getClass();
            // A failed lookup reads as roaming disabled, and the error code is dropped.
            return false;
        }
    }

    @Override
    public final int[] getSubIdSP(int slot) {
        try {
            return phoneManager.getSubId(slot);
        } catch (PhoneException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            e.getMessage();
            holder.getClass();
            // Null is returned only when the lookup throws, so callers must check for it before
            // indexing the array.
            return null;
        }
    }

    @Override
    public final boolean isAirplaneModeEnableSP() {
        try {
            return phoneManager.isAirplaneModeEnable();
        } catch (PhoneException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            e.getMessage();
            holder.getClass();
            // A failure reads as airplane mode off.
            return false;
        }
    }

    @Override
    public final boolean isDualSimSP() {
        try {
            return phoneManager.isDualSim();
        } catch (PhoneException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            e.getMessage();
            holder.getClass();
            // A failure reports a single-SIM device.
            return false;
        }
    }

    @Override
    public final boolean isSimCardLockSP(int slot) {
        try {
            return phoneManager.isSimCardLock(slot);
        } catch (PhoneException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            e.getMessage();
            holder.getClass();
            // A failure reports the card as not locked, the same answer as a card that really is
            // unlocked.
            return false;
        }
    }

    @Override
    public final void listenPhoneStateSP(PhoneStateListener callback, int events, int slot)
            throws SPPhoneException {
        try {
            phoneManager.listenPhoneState(callback, events, slot);
            return;
        } catch (PhoneException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPPhoneException(EPhoneManagerReturnsSP.getEPhoneManagerByCode(e.getCodeError()));
        }
    }

    @Override
    public final void setDataRoamingEnabledSP(int subId, boolean enable) throws SPPhoneException {
        try {
            phoneManager.setDataRoamingEnabled(subId, enable);
            return;
        } catch (PhoneException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPPhoneException(EPhoneManagerReturnsSP.getEPhoneManagerByCode(e.getCodeError()));
        }
    }

    @Override
    public final void setDefaultDataSubIdSP(int subId) throws SPPhoneException {
        try {
            phoneManager.setDefaultDataSubId(subId);
            return;
        } catch (PhoneException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPPhoneException(EPhoneManagerReturnsSP.getEPhoneManagerByCode(e.getCodeError()));
        }
    }

    @Override
    public final boolean setPreferredNetworkTypeSP(int networkType) throws SPPhoneException {
        // The manager's boolean result is returned as it is. A PhoneException is rethrown like the
        // other setters, not turned into false.
        try {
            // The same value is passed for both arguments of the underlying call.
            return phoneManager.setPreferredNetworkType(networkType, networkType);
        } catch (PhoneException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPPhoneException(EPhoneManagerReturnsSP.getEPhoneManagerByCode(e.getCodeError()));
        }
    }
}
