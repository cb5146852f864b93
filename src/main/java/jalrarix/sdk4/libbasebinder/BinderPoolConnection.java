/*
 * Receives the bind result, turns the binder into the pool proxy and stores it in BinderClient's
 * static field. It then registers the owner's death recipient and fetches the base service through
 * the pool with code BINDER_NONE. Only after that does it release the thread waiting in
 * connectBinderPoolService.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import gedi.BaseService;
import gedi.BinderPoolInterface;

class BinderPoolConnection implements ServiceConnection {
    final BinderClient owner;

    BinderPoolConnection(BinderClient client) {
        owner = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.e("BaseBinder","mBinderPoolConnection onServiceConnected start 1 --->>>");
        BinderClient.mBinderPool = BinderPoolInterface.BinderPoolStub.asInterface(service);
        Log.e("BaseBinder","mBinderPoolConnection onServiceConnected start 2 --->>>");
        try {
            Log.e("BaseBinder","mBinderPoolConnection onServiceConnected start 3 --->>>");
            BinderClient.mBinderPool.asBinder().linkToDeath(owner.mBinderPoolDeathRecipient, 0);
            Log.e("BaseBinder","mBinderPoolConnection onServiceConnected start 4 --->>>");
            BinderClient.mService = BaseService.Stub.asInterface(owner.queryBinder(BinderClient.BINDER_NONE));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Runs even after a RemoteException, so the waiting thread is never left blocked. In that
        // case mService may not have been set.
        owner.mCountDownLatch.countDown();
        owner.mBinderConnected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
