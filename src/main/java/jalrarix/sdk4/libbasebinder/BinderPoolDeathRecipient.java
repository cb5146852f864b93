/*
 * On the death of the pool process, unregisters itself, clears the shared pool and rebinds. It
 * stays blocked inside binderDied until the new connection arrives.
 */
package jalrarix.sdk4.libbasebinder;

import android.os.IBinder;

class BinderPoolDeathRecipient implements IBinder.DeathRecipient {
    final BinderClient owner;

    BinderPoolDeathRecipient(BinderClient client) {
        owner = client;
    }

    @Override
    public void binderDied() {
        BinderClient.mBinderPool.asBinder().unlinkToDeath(owner.mBinderPoolDeathRecipient, 0);
        BinderClient.mBinderPool = null;
        owner.connectBinderPoolService();
    }
}
