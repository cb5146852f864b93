/*
 * Wraps ISystemUIManager so that a RemoteException during a navigation key check is not thrown. It
 * is reported as false, the same answer as a disabled key.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager;

public final class SystemUiManagerWrapper {
    public final ISystemUIManager systemUiManager;

    public SystemUiManagerWrapper(ISystemUIManager systemUiManager) {
        this.systemUiManager = systemUiManager;
    }

    public final boolean isNavigationKeyEnabled(int navigationKey) {
        try {
            return systemUiManager.isNavigationKeyEnabled(navigationKey);
        } catch (RemoteException e) {
            return false;
        }
    }
}
