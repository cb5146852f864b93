/*
 * Binds to the binder-pool service in the base package and keeps its proxy in the static
 * mBinderPool, from which other binders are fetched by integer code through queryBinder. The
 * private constructor stores the context and then blocks in connectBinderPoolService until
 * BinderPoolConnection installs the pool and counts down the latch. When the remote process dies,
 * BinderPoolDeathRecipient clears the pool and binds again. getInstance builds a new client only
 * while no pool is held.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import gedi.BaseService;
import gedi.BinderPoolInterface;

import java.util.concurrent.CountDownLatch;

//基础类
public class BinderClient {

    /**
     * Set to true by BinderPoolConnection once onServiceConnected has run.
     */
    protected boolean mBinderConnected = false;
    private Context mContext;
    private ServiceConnection mBinderPoolConnection = new BinderPoolConnection(this);
    /**
     * Static, so every client shares it. onServiceConnected sets it, binderDied clears it, and
     * getInstance and queryBinder treat null as not connected.
     */
    static BinderPoolInterface mBinderPool;
    /**
     * A new latch is made on each connect, and onServiceConnected counts it down to release the
     * waiting thread.
     */
    CountDownLatch mCountDownLatch;
    IBinder.DeathRecipient mBinderPoolDeathRecipient = new BinderPoolDeathRecipient(this);


    private static final String TAG = "BaseBinder";
    private static BinderClient mInstance;
    public static final int BINDER_NONE = -1;
    protected static BaseService mService;

    public BinderClient() {
    }


    /**
     * Blocks the calling thread until onServiceConnected runs. If the wait is interrupted, the
     * exception is only printed and the method returns, so mBinderPool may still be null.
     */
    final synchronized void connectBinderPoolService() {
        mCountDownLatch = new CountDownLatch(1);
        Intent service = new Intent("jalrarix.sdk4.base.service.BinderPoolService");
        service.setPackage("jalrarix.sdk4.base");
        mContext.bindService(service, mBinderPoolConnection, Context.BIND_AUTO_CREATE);
        Log.e(TAG,"mBinderPoolConnection connectBinderPoolService start 1 --->>>");
        try {
            Log.e(TAG,"mBinderPoolConnection connectBinderPoolService start 2 --->>>");
            mCountDownLatch.await();
            Log.e(TAG,"mBinderPoolConnection connectBinderPoolService start 3 --->>>");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checked on mBinderPool under the class lock; while a pool exists, the existing
     * instance is returned and the context is ignored.
     */
    static synchronized BinderClient getInstance(Context context) {
        PackageLogger.logPackageName(context);

        // The constructor only returns after the connection callback, so the pool is normally set
        // afterwards. If it stays null, for example after an interrupted wait, the next call
        // creates and binds another client.
        if (mBinderPool == null) {
            synchronized (BinderClient.class) {
                if (mBinderPool == null) {
                    mInstance = new BinderClient(context);
                }
            }
        }
        return mInstance;
    }


    private BinderClient(Context context) {
        mContext = context;
        // Cleared so that getInstance keeps seeing no pool until onServiceConnected stores the new
        // proxy.
        mBinderPool = null;
        connectBinderPoolService();
    }

    IBinder queryBinder(int binderCode) {
        // Copied to a local first so that binderDied nulling the static field between the check
        // and the call cannot cause a NullPointerException. The method returns null when there is
        // no pool or the remote call fails.
        BinderPoolInterface binderPool = mBinderPool;
        if (binderPool != null) {
            try {
                return binderPool.getBinder(binderCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
