// Stand-in for a terminal binder pool service: getBinder(-1) hands out the service binder it was built with.
package jalrarix.sdk4.base;

import android.os.IBinder;

import gedi.BinderPoolInterface;

public class StandInBinderPool extends BinderPoolInterface.BinderPoolStub {
    private final IBinder service;

    public StandInBinderPool(IBinder service) {
        this.service = service;
        attachInterface(this, "jalrarix.sdk4.base.IBinderPool");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public IBinder getBinder(int deviceIndex) {
        return deviceIndex == -1 ? service : null;
    }
}
