/*
 * Reads the platform's location-mode setting from secure settings through the held context.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.provider.Settings;

public final class LocationModeReader3 {

    public final Context context;

    public LocationModeReader3(Context context) {
        this.context = context;
    }

    public int getLocationMode() {
        // Starts at 0, so a missing setting, whose message is logged, returns 0, the value Android
        // uses for location off.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            InstanceHolder.getInstance().log(e.getMessage());
        }
        return locationMode;
    }
}
