/*
 * Copies the battery level from each battery-changed broadcast into the reader's batteryLevel,
 * which ISO_Polling checks before it polls.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver{

    final GediCardReader reader;

    BatteryReceiver(GediCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the level extra sets 0, which blocks polling.
        reader.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }

}
