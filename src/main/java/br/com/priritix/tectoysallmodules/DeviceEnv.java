/*
 * Holds a context together with the platform API level, which is read once at construction, so
 * later checks see a fixed value.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.Build;

public final class DeviceEnv {

    public final Context context;
    public final int sdkVersion;

    public DeviceEnv(Context context) {
        this.context = context;
        this.sdkVersion = Build.VERSION.SDK_INT;
    }
}
