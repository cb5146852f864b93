/*
 * Handles bind callbacks for an Android service. When a non-null binder arrives, it stores the
 * resulting FactoryInterface proxy on the shared GediBridge. Disconnection is only logged, and
 * factoryInterface keeps its previous value.
 */
package gedi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class WposServiceConnection implements ServiceConnection {

    final GediBridge wpos;

    WposServiceConnection(GediBridge wpos) {
        this.wpos = wpos;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        GediBridge.log.debug("[onServiceConnected]");

        if (service != null) {
            GediBridge.log.debug("[onServiceConnected] binder={}", service.toString());
            this.wpos.factoryInterface = FactoryInterface.FactoryInterfaceStub.asInterface(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        GediBridge.log.debug("[onServiceDisconnected]");
    }
}
