package com.selravel.transireservice;

import android.content.Context;
import android.os.IBinder;
import android.os.ServiceManager;

import br.com.brariren.ConnectCallback;

import com.calmeza.pos.sdk.printer.POIPrinterManager;
import com.printer.printerservice.IPrinterService;

/**
 * Entry to the terminal's system services: looks each one up in ServiceManager by its interface
 * name and hands out the client interfaces; also holds the length of the last print job.
 */
public class SelravelServiceManager {
    private static final String TAG = "SelravelServiceManager";
    private static SelravelServiceManager sInstance;

    /** Length in dots of the last print job. */
    public static double currentPrintLength;
    /** Font size of the last text line built. */
    public static int TextSize;

    private Context mContext;
    private POIPrinterManager mPOIPrinterManager;
    private boolean mPrinterServiceEnabled = true;

    private SelravelServiceManager() {
    }

    public static synchronized void init(Context context, ConnectCallback callback) {
        if (sInstance == null) sInstance = new SelravelServiceManager();
        sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sInstance.setPOIPrinterService();
        if (callback != null) {
            if (sInstance.isServiceConnected()) callback.onConnectSDK(TAG);
            else callback.onDisconnectSDK(TAG);
        }
    }

    public static synchronized SelravelServiceManager getInstance() {
        if (sInstance == null) sInstance = new SelravelServiceManager();
        return sInstance;
    }

    private static IBinder service(String name) {
        return ServiceManager.getService(name);
    }

    public boolean isServiceConnected() {
        return service(ISysService.class.getName()) != null;
    }

    public IPrinterService getPrinterService() {
        return mPrinterServiceEnabled ? IPrinterService.Stub.asInterface(service(IPrinterService.class.getName())) : null;
    }

    public void startPrinterService() {
        mPrinterServiceEnabled = true;
    }

    public void stopPrinterService() {
        mPrinterServiceEnabled = false;
    }

    public POIPrinterManager getPOIPrinterService() {
        return mPOIPrinterManager;
    }

    /** A fresh POS SDK printer manager for the next job. */
    public void setPOIPrinterService() {
        mPOIPrinterManager = mContext == null ? null : new POIPrinterManager(mContext);
    }

    public ICommService getCommService() {
        return ICommService.Stub.asInterface(service(ICommService.class.getName()));
    }

    public INetworkService getNetworkService() {
        return INetworkService.Stub.asInterface(service(INetworkService.class.getName()));
    }

    public ISysService getSysService() {
        return ISysService.Stub.asInterface(service(ISysService.class.getName()));
    }

    public IBootService getBootService() {
        return IBootService.Stub.asInterface(service(IBootService.class.getName()));
    }

    public IPhonemanagerService getPhonemanagerService() {
        return IPhonemanagerService.Stub.asInterface(service(IPhonemanagerService.class.getName()));
    }

    public IScanService getScanService() {
        return IScanService.Stub.asInterface(service(IScanService.class.getName()));
    }
}
