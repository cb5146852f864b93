/*
 * Binds the app to a remote Spiralis service and hands out one shared SPIDal. getSPDal stores the
 * application context, starts the bind once and creates the DAL. The ServiceConnection then fills
 * spiralisService asynchronously, resets and initialises ServiceHelper, and registers a death
 * recipient that clears the proxy and binds again. Until the connection callback has run,
 * getSpiralisService returns null.
 */
package com.dorvafen.spiralis;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorvafen.spiralis.dal.SPIDal;
import com.dorvafen.spiralis.dal.SpiDalImpl;
import com.dorvafen.spiralis.service.ISpiralisService;
import com.dorvafen.spiralis.util.ServiceHelper;

public class SpiralisUser {
    private static SpiralisUser spiralisUser;
    /**
     * Static, so every instance shares one DAL; it is never cleared, so later getSPDal calls skip
     * both binding and creation.
     */
    private static SPIDal spIDal;
    private final String TAG = "SpiralisUser";
    private ISpiralisService spiralisService = null;
    private final String SERVICE_ACTION = "com.dorvafen.spiralis.service.SpiralisService";
    private final String SERVICE_PACKAGE = "com.dorvafen.spiralis.service";
    private Context mContext;


    public SpiralisUser() {
    }

    public static SpiralisUser getInstance() {
        if (spiralisUser == null) {
            spiralisUser = new SpiralisUser();
        }
        return spiralisUser;
    }

    /**
     * Binding goes through the application context so the connection is not tied to an activity;
     * the early return skips the bind while a proxy is already held.
     */
    public void bindSpiralisService(Context context) {
        if (spiralisService != null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The context is stored before binding because onServiceConnected and the death handler both
     * read mContext.
     */
    public SPIDal getSPDal(Context mContext) {
        this.mContext = mContext.getApplicationContext();
        if (spIDal == null) {
            bindSpiralisService(mContext);
            spIDal = SpiDalImpl.getInstance(mContext);
        }
        return spIDal;
    }

    public ISpiralisService getSpiralisService() {
        return spiralisService;
    }

    private ServiceConnection connection = new ServiceConnection() {

        private void linkToDeath(IBinder service) {
            try {
                service.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        Log.d(TAG, "======binderDied======");
                        // Clearing the proxy first lets the null check in bindSpiralisService
                        // pass, so the rebind actually happens.
                        spiralisService = null;
                        bindSpiralisService(mContext);
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            spiralisService = ISpiralisService.Stub.asInterface(service);
            Log.d(TAG, "======onServiceConnected======");
            try {
                // ServiceHelper is reset and then initialised on every connection, including each
                // rebind after the service died.
                ServiceHelper.reset();
                ServiceHelper.initDevices(mContext);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            linkToDeath(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the proxy is cleared here; unlike binderDied, no rebind is started.
            spiralisService = null;
            Log.e(TAG, "======onServiceDisconnected======");
        }
    };
}
