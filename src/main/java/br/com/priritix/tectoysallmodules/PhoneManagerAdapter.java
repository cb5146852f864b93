/*
 * Implements SPIPhoneManager on top of an IPhoneManager device service. Calls forward their
 * arguments unchanged and turn a PhoneDevException into an SPPhoneException through
 * PhoneExceptionMapper. The cell network scan is the one call that transforms data: it turns each
 * OperatorInfo into the interface's entry through OperatorInfoMapper. forgetSavedWifiSP has no
 * counterpart here and always fails with METHOD_UNAVAILABLE. The adapter keeps no state besides
 * the service.
 */
package br.com.priritix.tectoysallmodules;

import android.telephony.PhoneStateListener;

import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.phonemanager.SPPhoneException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

import com.pax.dal.IPhoneManager;
import com.pax.dal.entity.OperatorInfo;
import com.pax.dal.exceptions.PhoneDevException;

import java.util.ArrayList;
import java.util.List;

public final class PhoneManagerAdapter implements SPIPhoneManager {

    /**
     * Used by every method except forgetSavedWifiSP, so a null service fails on first use with
     * NullPointerException.
     */
    public final IPhoneManager phoneManager;

    public PhoneManagerAdapter(IPhoneManager phoneManager) {
        this.phoneManager = phoneManager;
    }

    @Override
    public final void enableAirplaneModeSP(boolean enabled) throws SPPhoneException {
        try {
            this.phoneManager.enableAirplaneMode(enabled);
        } catch (PhoneDevException e) {
            throw PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    /**
     * Fails at once without touching the service.
     */
    @Override
    public final void forgetSavedWifiSP() throws SPPhoneException {
        throw new SPPhoneException(EPhoneManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Returns a raw List whose elements are whatever OperatorInfoMapper.convertOperatorInfo
     * yields, in the service's order. A scan of 3 operators gives a 3-element list, and an empty
     * scan gives an empty list.
     */
    @Override
    public final List getCellNetworkScanResultsSP(int slot) throws SPPhoneException {
        List<Object> list = new ArrayList<Object>();
        try {
            List<OperatorInfo> scan = this.phoneManager.getCellNetworkScanResults(slot);
            // A null scan is reported as GENERIC_ERROR rather than as an empty result, so "no
            // answer" stays distinct from "no operators".
            if (scan == null) {
                throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
            }
            for (OperatorInfo op : scan) {
                list.add(OperatorInfoMapper.convertOperatorInfo(op));
            }
            return list;

        } catch (PhoneDevException e) {
            throw PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    @Override
    public final boolean getDataRoamingEnabledSP(int slot) throws SPPhoneException {
        try {
            return this.phoneManager.getDataRoamingEnabled(slot);
        } catch (PhoneDevException e) {
            throw  PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    /**
     * The service's own array is returned without copying.
     */
    @Override
    public final int[] getSubIdSP(int slot) throws SPPhoneException {
        try {
            return this.phoneManager.getSubId(slot);
        } catch (PhoneDevException e) {
            throw PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    @Override
    public final boolean isAirplaneModeEnableSP() throws SPPhoneException {
        try {
            return this.phoneManager.isAirplaneModeEnable();
        } catch (PhoneDevException e) {
            throw PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    @Override
    public final boolean isDualSimSP() throws SPPhoneException {
        try {
            return this.phoneManager.isDualSim();
        } catch (PhoneDevException e) {
            throw PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    @Override
    public final boolean isSimCardLockSP(int slot) throws SPPhoneException {
        try {
            return this.phoneManager.isSimCardLock(slot);
        } catch (PhoneDevException e) {
            throw PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    /**
     * listener, events and simSlot reach the service unchanged, so registration follows the
     * service's rules.
     */
    @Override
    public final void listenPhoneStateSP(PhoneStateListener listener, int events, int simSlot) throws SPPhoneException {
        try {
            this.phoneManager.listenPhoneState(listener, events, simSlot);
        } catch (PhoneDevException e) {
            throw  PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    @Override
    public final void setDataRoamingEnabledSP(int slot, boolean enabled) throws SPPhoneException {
        try {
            this.phoneManager.setDataRoamingEnabled(slot, enabled);
        } catch (PhoneDevException e) {
            throw  PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    @Override
    public final void setDefaultDataSubIdSP(int subId) throws SPPhoneException {
        try {
            this.phoneManager.setDefaultDataSubId(subId);
        } catch (PhoneDevException e) {
            throw  PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

    /**
     * The type code is forwarded without mapping, unlike SunmiPhoneManager, which translates it to
     * its own mode numbers.
     */
    @Override
    public final boolean setPreferredNetworkTypeSP(int type) throws SPPhoneException {
        try {
            return this.phoneManager.setPreferredNetworkType(type);
        } catch (PhoneDevException e) {
            throw PhoneExceptionMapper.toSpPhoneException(e);
        }
    }

}
