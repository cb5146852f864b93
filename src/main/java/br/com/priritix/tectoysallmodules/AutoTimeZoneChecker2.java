/*
 * Reports whether the device's automatic time zone setting is on by reading the global
 * AUTO_TIME_ZONE setting through the context's content resolver on every call.
 */
package br.com.priritix.tectoysallmodules;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class AutoTimeZoneChecker2 {
    public final Context context;

    public AutoTimeZoneChecker2(final Context context) {
        this.context = context;
    }

    public final boolean isAutoTimeZoneEnabled() {
        final ContentResolver contentResolver = context.getContentResolver();
        final String autoTimeZone = Settings.Global.getString(contentResolver, Settings.Global.AUTO_TIME_ZONE);

        final String enabledValue = "1";

        // Calling equals on the literal means an unset setting (null) cannot throw; null or any
        // value other than "1" yields false.
        return enabledValue.equals(autoTimeZone);
    }
}
