/*
 * Adapts a phone manager from the com.dorvafen.spiralis package to the br.com.calmeza
 * SPIPhoneManager interface by forwarding each call to the wrapped delegate. Every delegate call
 * shares one error path: a delegate SPPhoneException has its code and message passed to
 * InstanceHolder.getInstance().e, then a calmeza SPPhoneException is thrown with the result
 * PhoneManagerResultResolver.fromOrdinal gives for that code. Scan results are rebuilt element by
 * element through OperatorInfoConverter, and listener registration checks its argument before the
 * delegate is reached. Only the delegate is held as state, and the methods need no particular call
 * order.
 */
package br.com.priritix.tectoysallmodules;

import android.telephony.PhoneStateListener;

import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.phonemanager.SPPhoneException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

import com.dorvafen.spiralis.phonemanager.SPOperatorInfo;

import java.util.ArrayList;
import java.util.List;

public final class PhoneManagerWrapper implements SPIPhoneManager {

    /**
     * Every method calls through this field without a null check of its own.
     */
    public final com.dorvafen.spiralis.phonemanager.SPIPhoneManager delegate;

    public PhoneManagerWrapper(com.dorvafen.spiralis.phonemanager.SPIPhoneManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void enableAirplaneModeSP(boolean enabled) throws SPPhoneException {
        // Only the delegate's SPPhoneException is caught here and in each method below; any other
        // exception the delegate throws passes through unchanged.
        try {
            delegate.enableAirplaneModeSP(enabled);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            // The new exception is given only the resolved result, not the delegate's message or
            // the caught exception, so the message text reaches e alone.
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final void forgetSavedWifiSP() throws SPPhoneException {
        try {
            delegate.forgetSavedWifiSP();
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final List getCellNetworkScanResultsSP(int subId) throws SPPhoneException {
        try {
            // A non-null delegate list yields a new list of converted elements in the same order,
            // and an empty delegate list yields a new empty list.
            List<SPOperatorInfo> delegateList = delegate.getCellNetworkScanResultsSP(subId);
            List resultList;
            // A null delegate result is not turned into an exception: e is called with no
            // arguments and null is returned rather than an empty list, so callers must check for
            // null.
            if (delegateList != null) {
                // The returned list is built here, so callers do not hold the delegate's own list;
                // it is a raw List because each element comes back from the converter as an
                // Object.
                resultList = new ArrayList<>();
                for (SPOperatorInfo info : delegateList) {
                    Object converted = OperatorInfoConverter.convert(info);
                    resultList.add(converted);
                }
            } else {
                InstanceHolder.getInstance().e();
                resultList = null;
            }
            return resultList;
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final boolean getDataRoamingEnabledSP(int subId) throws SPPhoneException {
        try {
            return delegate.getDataRoamingEnabledSP(subId);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final int[] getSubIdSP(int simSlot) throws SPPhoneException {
        try {
            // The delegate's array is returned as it stands; this wrapper neither copies nor
            // checks it.
            return delegate.getSubIdSP(simSlot);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final boolean isAirplaneModeEnableSP() throws SPPhoneException {
        try {
            return delegate.isAirplaneModeEnableSP();
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final boolean isDualSimSP() throws SPPhoneException {
        try {
            return delegate.isDualSimSP();
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final boolean isSimCardLockSP(int simSlot) throws SPPhoneException {
        try {
            return delegate.isSimCardLockSP(simSlot);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final void listenPhoneStateSP(PhoneStateListener listener, int events, int simSlot) throws SPPhoneException {
        // A null listener is refused with INVALID_PARAMETER before the delegate is reached, and
        // this refusal skips e, unlike the delegate failures; events and simSlot are passed on
        // unchecked.
        if (listener == null) {
            throw new SPPhoneException(EPhoneManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            delegate.listenPhoneStateSP(listener, events, simSlot);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final void setDataRoamingEnabledSP(int subId, boolean enable) throws SPPhoneException {
        try {
            delegate.setDataRoamingEnabledSP(subId, enable);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final void setDefaultDataSubIdSP(int subId) throws SPPhoneException {
        try {
            delegate.setDefaultDataSubIdSP(subId);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }

    @Override
    public final boolean setPreferredNetworkTypeSP(int type) throws SPPhoneException {
        try {
            // The delegate's boolean is passed back unchanged, so a false result is not turned
            // into an exception here.
            return delegate.setPreferredNetworkTypeSP(type);
        } catch (com.dorvafen.spiralis.phonemanager.SPPhoneException x) {
            InstanceHolder.getInstance().e(x.getCodeError(), x.getMessage());
            throw new SPPhoneException(
                    PhoneManagerResultResolver.fromOrdinal(x.getCodeError())
            );
        }
    }
}
