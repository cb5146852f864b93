/*
 * Binds to the remote preferences service through ServiceBinderHelper: open registers a callback
 * and close removes it. When the binder arrives, the callback wraps it in an IPreferencesService
 * and stores it. From then on, isConnected also asks the remote side whether it is connected.
 * getProxy checks that first, then reads the proxy through the binder and turns any remote failure
 * into IllegalStateException.
 */
package br.com.quaneren.posmp_api.preferences;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import br.com.quaneren.posmp_api.smartposservice.ServiceBinderHelper;
import br.com.quaneren.sytaDexService.preferences.IPreferencesService;
import br.com.quaneren.sytaDexService.preferences.IProxy;

/**
 * Client for the remote preferences service (the proxy the service app hands out). Call open()
 * before use; isConnected() stays false until the service binds.
 */
public class PreferencesService {

    private static final String TAG = "PreferencesService";
    private static final String preferencesAction = "br.com.quaneren.sytaDexService.action.PREFERENCES_SERVICE";
    /**
     * Built from the package plus TAG, so changing TAG changes the service class that is looked
     * up.
     */
    private static final String preferencesServiceClassName = "br.com.quaneren.sytaDexService.preferences." + TAG;
    private final ServiceBinderHelper.BinderCallback connectionCallback;
    private final Context context;
    private final ServiceBinderHelper serviceConnector;
    private IPreferencesService preferencesService;

    public PreferencesService(Context context) {
        this.context = context;
        serviceConnector = new ServiceBinderHelper(preferencesAction, preferencesServiceClassName);
        connectionCallback = new ServiceBinderHelper.BinderCallback() {
            @Override
            public void onBinderAvailable(IBinder binder) {
                // Runs when the helper delivers the binder; preferencesService stays null until
                // then, so isConnected returns false.
                preferencesService = IPreferencesService.Stub.asInterface(binder);
            }
        };
    }

    public void open() {
        serviceConnector.registerCallback(context, connectionCallback);
    }

    public void close() {
        serviceConnector.unregisterCallback(context, connectionCallback);
    }

    public boolean isConnected() {
        try {
            return preferencesService != null && preferencesService.isConnected();
        } catch (RemoteException e) {
            // A remote failure counts as disconnected instead of propagating.
            return false;
        }
    }

    public IProxy getProxy() throws IllegalStateException {
        if (!isConnected()) {
            throw new IllegalStateException("Preferences is not connected!");
        }
        try {
            return preferencesService.getProxy();
        } catch (RemoteException e) {
            // The same exception as in the not-connected case, so callers handle a single error
            // type.
            throw new IllegalStateException("Preferences is not connected!");
        }
    }
}
