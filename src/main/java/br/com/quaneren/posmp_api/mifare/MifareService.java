/*
 * Wraps a remote Mifare card service reached through ServiceBinderHelper. open() registers a
 * callback that stores the binder's interface once the helper hands over a binder, and close()
 * unregisters it. Until then isConnected is false, and detectCard and transceiveAPDU throw
 * IllegalStateException. A RemoteException raised during a call is turned into that same
 * exception.
 */
package br.com.quaneren.posmp_api.mifare;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import br.com.quaneren.posmp_api.smartposservice.ServiceBinderHelper;
import br.com.quaneren.sytaDexService.mifare.IMifareService;
import br.com.quaneren.sytaDexService.mifare.IOnMifareDetected;

public class MifareService {

    private static final String TAG = "MifareService";
    private static final String mifareAction = "br.com.quaneren.sytaDexService.action.MIFARE_SERVICE";
    /**
     * Joins the package with TAG, so renaming TAG changes the service class name that gets bound.
     */
    private static final String mifareServiceClassName = "br.com.quaneren.sytaDexService.mifare." + TAG;
    private final ServiceBinderHelper.BinderCallback connectionCallback;
    private final Context context;
    private final ServiceBinderHelper serviceConnector;
    /**
     * Null until the binder arrives, and not reset by close().
     */
    private IMifareService mifareService;

    public MifareService(Context context) {
        this.context = context;
        serviceConnector = new ServiceBinderHelper(mifareAction, mifareServiceClassName);
        connectionCallback = new ServiceBinderHelper.BinderCallback() {
            @Override
            public void onBinderAvailable(IBinder binder) {
                mifareService = IMifareService.Stub.asInterface(binder);
            }
        };
    }

    public void close() {
        serviceConnector.unregisterCallback(context, connectionCallback);
    }

    public boolean detectCard(IOnMifareDetected observer, int timeout) throws IllegalStateException {
        if (!isConnected()) {
            throw new IllegalStateException("Mifare is not connected!");
        }
        try {
            return mifareService.detectCard(observer, timeout);
        } catch (RemoteException e) {
            throw new IllegalStateException("Mifare is not connected!");
        }
    }

    /**
     * Needs both a binder and the remote side reporting connected, and a failing remote call
     * counts as not connected.
     */
    public boolean isConnected() {
        try {
            return mifareService != null && mifareService.isConnected();
        } catch (RemoteException e) {
            return false;
        }
    }

    public void open() {
        serviceConnector.registerCallback(context, connectionCallback);
    }

    /**
     * Sends the APDU bytes unchanged and returns the remote reply, with the same connection checks
     * as detectCard.
     */
    public byte[] transceiveAPDU(byte[] apdu) throws IllegalStateException {
        if (!isConnected()) {
            throw new IllegalStateException("Mifare is not connected!");
        }
        try {
            return mifareService.transceiveAPDU(apdu);
        } catch (RemoteException e) {
            throw new IllegalStateException("Mifare is not connected!");
        }
    }

}
