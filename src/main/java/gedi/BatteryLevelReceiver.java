/*
 * Receives broadcasts and copies each intent's battery level extra into the owning GediPrinter's
 * batteryLevel field; a missing extra stores 0.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {

    final GediPrinter owner;

    BatteryLevelReceiver(GediPrinter owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }
}
