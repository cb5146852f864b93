/*
 * Logs the calling app's package name at info level under the tag "Version". A null context is
 * skipped silently.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.util.Log;

/**
 * 实现打印日志
 */
public class PackageLogger {
    static String logTag = "Version";
    public static void logPackageName(Context context) {
        if (context != null) {
            Log.i(logTag, "PachageName = " +  context.getPackageName());
        }
    }
}
