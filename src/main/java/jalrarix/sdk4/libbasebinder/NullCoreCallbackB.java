/*
 * Result callback that ignores all of its arguments and returns 0 for every result. It holds a
 * Core reference that its shown code never reads.
 */
package jalrarix.sdk4.libbasebinder;

import android.os.RemoteException;

import gedi.CallbackListener;

class NullCoreCallbackB extends CallbackListener.CallbackListenerStub {
    final Core core;
    NullCoreCallbackB(Core core) {
        this.core = core;
    }

    @Override
    public int onResult(int id, byte[] key, byte[] data, int[] type)
            throws RemoteException {
        return 0;
    }

}
