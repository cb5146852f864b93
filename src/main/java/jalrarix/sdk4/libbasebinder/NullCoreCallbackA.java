package jalrarix.sdk4.libbasebinder;

import android.os.RemoteException;

import gedi.CallbackListener;

/**
 * Callback that ignores every result and always reports 0.
 */
class NullCoreCallbackA extends CallbackListener.CallbackListenerStub {
    final Core core;
    NullCoreCallbackA(Core _core) {
        core = _core;
    }

    @Override
    public int onResult(int arg0, byte[] arg1, byte[] arg2, int[] arg3)
            throws RemoteException {
        return 0;
    }

}
