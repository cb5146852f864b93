// Stand-in for the SUNMI pay kernel library (not in the tree): prints a Bundle for the log.
package sunmi.paylib.adapter.utils;

import android.os.Bundle;

public class GUtil {

    public static String printBundle(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            sb.append(key).append('=').append(value instanceof byte[] ? ByteUtil.bytes2HexStr((byte[]) value) : value).append(", ");
        }
        return sb.append('}').toString();
    }
}
