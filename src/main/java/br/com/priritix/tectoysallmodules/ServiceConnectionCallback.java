/*
 * Tracks the SDK connection in MatrizDal: each event updates dal.sdkInitialized, tells the
 * optional listener, and then copies the flag to the InstanceHolder singleton.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.ConnectCallback;
import br.com.calmeza.dal.HardwareServiceListenerSP;

/**
 * Implementação de {@link ConnectCallback} que repassa a conexão
 * e a desconexão do SDK ao {@link HardwareServiceListenerSP}
 * registrado no MatrizDal.
 */
public final class ServiceConnectionCallback implements ConnectCallback {

    public final MatrizDal dal;

    public ServiceConnectionCallback(MatrizDal dal) {
        this.dal = dal;
    }

    @Override
    public final void onConnectSDK(String msg) {
        // The flag is set before the listener runs, so a listener that reads it sees true.
        dal.sdkInitialized = true;

        if (dal.listener != null) {
            dal.listener.onServiceConnected(dal.self);
        }

        InstanceHolder.getInstance().setSDKIsInstantiated(dal.sdkInitialized);
    }

    @Override
    public final void onDisconnectSDK(String msg) {
        dal.sdkInitialized = false;

        // When listener is null nothing is notified, but the flag is still cleared and copied to
        // InstanceHolder.
        if (dal.listener != null) {
            dal.listener.onServiceDisconnected();
        }

        InstanceHolder.getInstance().setSDKIsInstantiated(dal.sdkInitialized);
    }
}
