/*
 * Handles bind callbacks for BinderPool2. On connect it wraps the raw binder as the pool interface
 * and stores it in the shared static field. It then registers the pool's death recipient and
 * releases the latch that connectService is waiting on.
 */
package gedi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

class BinderPoolConnection implements ServiceConnection {

    final BinderPool2 poolManager;

    BinderPoolConnection(BinderPool2 poolManager) {
        this.poolManager = poolManager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 1 --->>>");
        BinderPool2.service = BinderPoolInterface.BinderPoolStub.asInterface(service);
        Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 2 --->>>");
        try {
            Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 3 --->>>");
            BinderPool2.service.asBinder().linkToDeath(this.poolManager.deathRecipient, 0);
            Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 4 --->>>");
        } catch (RemoteException e) {
            e.printStackTrace();
        }


        // Reached even when linkToDeath throws, so the waiting connectService call is released in
        // that case too.
        this.poolManager.connectedLatch.countDown();
        this.poolManager.connected = true;
    }

    /**
     * Left empty; in the shown code only the death recipient starts a rebind.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
