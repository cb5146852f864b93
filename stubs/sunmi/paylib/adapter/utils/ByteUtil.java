// Stand-in for the SUNMI pay kernel library (not in the tree): byte helpers.
package sunmi.paylib.adapter.utils;

public class ByteUtil {

    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
