/*
 * Sets the preferred network mode for the SIM slot that is currently active. It combines two
 * remote services: the network manager supplies the slot, and the basic options service applies
 * the mode to it.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.phonemanager.SPPhoneException;
import br.com.calmeza.phonemanager.enums.EPhoneManagerReturnsSP;

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;

public final class NetworkModeSetter {

    public final BasicOptV2 basicOpt;
    public final INetworkManager networkManager;

    public NetworkModeSetter(final BasicOptV2 basicOpt, final INetworkManager networkManager) {
        this.basicOpt = basicOpt;
        this.networkManager = networkManager;
    }

    /**
     * The slot is read on every call, so a slot change between calls is followed. Only return code
     * 0 gives true; any other code gives false rather than an exception.
     */
    public final boolean setNetworkMode(final int mode) throws SPPhoneException {
        try {
            final int currentNetworkSlot = networkManager.getCurrentNetworkSlot();
            final int returnCode = basicOpt.setPreferredNetworkMode(currentNetworkSlot, mode);
            return returnCode == 0;
        } catch (RemoteException remoteException) {
            // A remote failure in either call becomes GENERIC_ERROR, and the RemoteException is
            // not attached.
            throw new SPPhoneException(EPhoneManagerReturnsSP.GENERIC_ERROR);
        }
    }
}
