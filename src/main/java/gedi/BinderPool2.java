/*
 * Keeps one process-wide binding to a remote pool service and returns binders from it by integer
 * code. The constructor binds and then blocks on a latch. BinderPoolConnection fills the static
 * service field and releases that latch. BinderDeathRecipient clears the field and calls
 * connectService again when the remote process dies.
 */
package gedi;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

/**
 * Holds one process-wide connection to the jalrarix key manager BinderPoolService and hands out
 * binders by code.
 */
public class BinderPool2 {
    private static BinderPool2 instance;
    private Context context;
    /**
     * Shared with the connection callback and the death recipient, and null while unbound;
     * getInstance tests this field rather than instance, so it builds a new pool whenever the
     * service is null.
     */
    static BinderPoolInterface service;
    protected boolean connected = false;
    /**
     * Replaced on each connectService call, so a reconnect waits on a fresh latch, which
     * onServiceConnected then counts down.
     */
    CountDownLatch connectedLatch;
    private ServiceConnection connection = new BinderPoolConnection(this);
    IBinder.DeathRecipient deathRecipient = new BinderDeathRecipient(this);


    public BinderPool2() {}


    private BinderPool2(Context context) {
        this.context = context;
        service = null;
        connectService();
    }

    static BinderPool2 getInstance(Context context) {
        if (service == null) {
            synchronized (BinderPool2.class) {
                if (service == null)
                    instance = new BinderPool2(context);
            }
        }
        return instance;
    }

    /**
     * Blocks the calling thread until onServiceConnected releases the latch; an interrupt only
     * prints the trace and returns.
     */
    synchronized void connectService() {
        connectedLatch = new CountDownLatch(1);
        Intent intent = new Intent("jalrarix.sdk4.keymanager.service.BinderPoolService");
        intent.setPackage("jalrarix.sdk4.keymanager");
        this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        Log.e("BaseBinder", "mBinderPoolConnection connectBinderPoolService start 1 --->>>");
        try {
            Log.e("BaseBinder", "mBinderPoolConnection connectBinderPoolService start 2 --->>>");
            this.connectedLatch.await();
            Log.e("BaseBinder", "mBinderPoolConnection connectBinderPoolService start 3 --->>>");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    IBinder getBinder(int binderCode) {
        IBinder binder = null;
        // Read once into a local so that a clear by the death recipient cannot change it between
        // the null test and the call; the result stays null while unbound or after a
        // RemoteException.
        BinderPoolInterface pool = service;
        if (pool != null) {
            try {
                binder = pool.getBinder(binderCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return binder;
    }
}
