// Stand-in for the terminal's key manager service (gedi.KeyManagerService, served through the key manager binder pool): keeps keys by group name and index.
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

    /** 0 when the key is present, else 2. */
    public int checkKeyExist(String group, int index) {
        return keys.containsKey(group + "/" + index) ? 0 : 2;
    }
}
