package gedi;

import android.os.IBinder;

// Reconnects to the binder pool service when the remote binder dies
class BinderDeathRecipient implements IBinder.DeathRecipient {

    final BinderPool2 poolManager;

    BinderDeathRecipient(BinderPool2 poolManager) {
        this.poolManager = poolManager;
    }

    @Override
    public void binderDied() {
        // Reuses the recipient stored on BinderPool2, which must match the one linked in
        // onServiceConnected.
        BinderPool2.service.asBinder().unlinkToDeath(this.poolManager.deathRecipient, 0);
        BinderPool2.service = null;
        // Blocks this thread until the service reconnects.
        this.poolManager.connectService();
    }
}
