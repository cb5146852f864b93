/*
 * Broadcast receiver that only writes a debug log line for each broadcast it gets; it keeps the
 * manager reference but does not change it.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CardReceiver extends BroadcastReceiver {
    final SmartCardImpl manager;

    CardReceiver(SmartCardImpl pGediSmartCard) {
        this.manager = pGediSmartCard;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmartCardImpl.LOG.debug("Received card broadcast.");
    }
}
