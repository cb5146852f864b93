/*
 * Switches Wi-Fi on and off through the INetworkManager service and reads its state from the
 * ConnectivityManager network list. Because these are two sources, isEnabledSP reports whether a
 * Wi-Fi network is connected, not whether enableSP was called.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import br.com.calmeza.commmanager.SPIChannel;

import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;

public final class WifiChannel2 implements SPIChannel {
    public final INetworkManager networkManager;
    public final ConnectivityManager connectivityManager;

    public WifiChannel2(INetworkManager networkManager, Context context) {
        this.networkManager = networkManager;
        // The connectivity service is looked up once, from the given context, when the channel is
        // built.
        this.connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Desabilita Wifi
     */
    @Override
    public final void disableSP() {
        // A RemoteException is caught, so the caller gets no sign that the call failed.
        try {
            this.networkManager.enableWifi(false);
        } catch (RemoteException e) {
            // A falha é ignorada; o Wi-Fi permanece no estado atual.
            InstanceHolder.getInstance();
            e.getMessage();
        }
    }

    /**
     * Habilita Wifi
     */
    @Override
    public final void enableSP() {
        try {
            this.networkManager.enableWifi(true);
        } catch (RemoteException e) {
            // A falha é ignorada; o Wi-Fi permanece no estado atual.
            InstanceHolder.getInstance();
            e.getMessage();
        }
    }

    @Override
    public final boolean isEnabledSP() {
        var isEnabled = false;
        // True only if some network whose type name is WIFI, in any letter case, is connected; a
        // radio that is on but not connected gives false.
        for (var info : this.connectivityManager.getAllNetworkInfo()) {
            if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                isEnabled = true;
            }
        }
        return isEnabled;
    }
}
