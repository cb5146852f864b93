/*
 * Power-cycles the contactless reader each time the screen turns on, using the argument pairs of
 * PowerOff and then PowerOn. A RemoteException is only printed. Any other exception also
 * unregisters this receiver through the reader's field, so later screen-on broadcasts no longer
 * reach it.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

class ScreenOnReceiver extends BroadcastReceiver {

    final GediCardReader reader;

    ScreenOnReceiver(GediCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        GediCardReader.log.debug("Received Screen On broadcast.");

        try {
            // Close and reopen the card reader once the screen is back on.
            reader.device.openCloseCardReader(2, 2);
            reader.device.openCloseCardReader(2, 1);
        } catch(RemoteException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();

            try {
                GediCardReader.log.error("Error opening/Close card reader.");
                context.unregisterReceiver(reader.screenOnReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
                GediCardReader.log.error("Error unregisterReceiver");
            }
        }
    }
}
