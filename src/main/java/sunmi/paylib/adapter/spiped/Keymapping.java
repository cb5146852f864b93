/*
 * Adds 100 to a byte key index, so 5 becomes 105.
 */
package sunmi.paylib.adapter.spiped;

public class Keymapping {
    private static final String TAG = "Keymapping";
    static int targetIndex(byte keyIndex) {
        return keyIndex+100;
    }
}
