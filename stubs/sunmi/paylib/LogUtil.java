// Stand-in for the SUNMI pay kernel library (not in the tree): writes to the Android log.
package sunmi.paylib;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
