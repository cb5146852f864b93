// Stand-in for the terminal's key manager service (gedi.KeyManagerService, served through the key manager binder pool): keeps keys by group name and index, and DUKPT KSNs by group.
package jalrarix.sdk4.keymanager;

import java.util.HashMap;
import java.util.Map;

public class StandInKeyManagerService {
    public String caller;
    /** Keys by "group/index". */
    public final Map<String, byte[]> keys = new HashMap<>();

    public int getKeyStatus(int what) {
        return 0;
    }

    public void storeKseed(String packageName) {
        caller = packageName;
    }

    /** DUKPT key serial numbers (10 bytes) by group name. */
    public final Map<String, byte[]> ksns = new HashMap<>();

    /** Answers with a 2-byte header (type 1, length) and the KSN; 2 when the group has none. */
    public int queryKeyInfo(String group, byte[] ksn, int[] ksnLen) {
        byte[] k = ksns.get(group);
        if (k == null) {
            return 2;
        }
        ksn[0] = 1;
        ksn[1] = (byte) k.length;
        System.arraycopy(k, 0, ksn, 2, k.length);
        ksnLen[0] = k.length + 2;
        return 0;
    }

    /** 0 when the key is present, else 2. */
    public int checkKeyExist(String group, int index) {
        return keys.containsKey(group + "/" + index) ? 0 : 2;
    }
}
