/*
 * Copies the "level" extra of each received broadcast into the manager's batteryLevel, storing 0
 * when the extra is missing.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryLevelReceiver2 extends BroadcastReceiver {
    final SmartCardImpl manager;

    BatteryLevelReceiver2(SmartCardImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.manager.batteryLevel = intent.getIntExtra("level", 0);
    }
}
