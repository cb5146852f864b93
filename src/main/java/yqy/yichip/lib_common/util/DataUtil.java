/*
 * Adds up the byte values of a hex string read two digits at a time ("0A1F" gives 10 + 31 = 41),
 * and returns -1 for null or empty input.
 */
package yqy.yichip.lib_common.util;

public class DataUtil {
    public static int makeChecksum(String cmd) {
        if (null == cmd || cmd.equals("")) {
            return -1;
        }

        int sum = 0;

        int length = cmd.length();

        for (int start = 0; start < length; start += 2) {
            String item = cmd.substring(start, start + 2);
            int i = Integer.parseInt(item, 16);
            sum += i;
        }
        return sum;
    }
}
