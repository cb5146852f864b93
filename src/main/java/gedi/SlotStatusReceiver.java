/*
 * On each broadcast, stores the int extra "printer_c" (0 when absent) in the manager's wposHandle,
 * then sets cardStatus to ABSENT for 2 or PRESENT for 1; any other value leaves cardStatus
 * unchanged.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.alvonia.gedi.enums.GEDI_SMART_e_Status;

class SlotStatusReceiver extends BroadcastReceiver {
    final SmartCardImpl manager;

    SlotStatusReceiver(SmartCardImpl pGediSmartCard) {
        this.manager = pGediSmartCard;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int handle = intent.getIntExtra("printer_c", 0);
        this.manager.wposHandle = handle;
        if (handle == 2) {
            this.manager.cardStatus = GEDI_SMART_e_Status.ABSENT;
        } else if (handle == 1) {
            this.manager.cardStatus = GEDI_SMART_e_Status.PRESENT;
        }

    }
}
