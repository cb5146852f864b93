/*
 * Reports true only when the global auto_time_zone setting, read through the held context's
 * content resolver, is exactly "1"; an absent setting reads as false.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.provider.Settings;

public final class AutoTimeZoneChecker
{
    public final Context context;

    public AutoTimeZoneChecker(Context context) {
        this.context = context;
    }

    public final boolean isAutoTimeZone() {
        return "1".equals(Settings.Global.getString(context.getContentResolver(), "auto_time_zone"));
    }
}
