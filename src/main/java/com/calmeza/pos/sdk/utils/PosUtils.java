/*
 * Static helpers for a POS SDK that turn bytes into hex, BCD, ASCII text and little- or big-endian
 * integers, and back again. It also holds a few platform helpers: a caller-uid permission gate, an
 * SDK/service version check, JSON-to-Bundle conversion, process-name lookup and system property
 * reads. Every method is stateless, and the only shared value is the log tag. The byte helpers
 * never allocate padding or check bounds beyond what each one states, so callers must size their
 * arrays to match the width they read or write.
 */
package com.calmeza.pos.sdk.utils;

import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.accessory.POIGeneralAPI;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PosUtils {

    /**
     * Log tag used when jsonString2Bundle skips a value type it does not support.
     */
    private static final String TAG = "PosUtils";

    /**
     * Maps one hex digit of either case to 0..15, so 'c' and 'C' both give 12. Any other character
     * throws a RuntimeException, which hexStringToBytes catches and turns into a null result.
     */
    public static int hexCharToInt(char char1) {
        if (char1 >= '0' && char1 <= '9') {
            return char1 - '0';
        } else if (char1 >= 'A' && char1 <= 'F') {
            return (10 + (char1 - 'A'));
        } else if (char1 >= 'a' && char1 <= 'f') {
            return (10 + (char1 - 'a'));
        } else {
            throw new RuntimeException("invalid hex char '" + char1 + "'");
        }
    }

    /**
     * Returns null for a null or empty array, a negative offset, a size of zero or less, or a
     * range running past the end. ISO8859-1 maps every byte to the char of the same value 0..255,
     * so bytes above 0x7F still decode one-to-one rather than failing.
     */
    public static String bytesToAscii(byte[] array, int offset, int size) {
        String ret = null;

        if (null != array && array.length != 0) {
            if (offset < 0 || size <= 0 || (offset >= array.length)
                    || (array.length - offset) < size) {
                return null;
            }

            byte[] data = new byte[size];
            System.arraycopy(array, offset, data, 0, size);
            try {
                ret = new String(data, "ISO8859-1");
            } catch (UnsupportedEncodingException e) {
                return ret;
            }
        }

        return ret;
    }

    /**
     * Reads size bytes starting at index 0, and gives null under the same range rules.
     */
    public static String bytesToAscii(byte[] array, int size) {
        return bytesToAscii(array, 0, size);
    }

    /**
     * Unlike the ranged overloads, a null array throws NullPointerException here, because
     * array.length is read before any check.
     */
    public static String bytesToAscii(byte[] array) {
        return bytesToAscii(array, 0, array.length);
    }

    /**
     * A null array yields the literal marker "null!" rather than null. No range check is done, so
     * offset+size past the end throws ArrayIndexOutOfBoundsException.
     */
    public static String bytesToHexString(byte[] bytes, int offset, int size) {
        if (bytes == null) {
            return "null!";
        }

        // For a byte such as 0xA5 (-91), the shift sign-extends to -6 and the 0x0F mask reduces
        // that to 0xA, so the output is "a5" and never has a stray sign. Output is always
        // lowercase.
        StringBuilder sb = new StringBuilder(size * 2);
        String hexValue = "0123456789abcdef";

        for (int index = 0; index < size; index++) {
            // convert highByte
            sb.append(hexValue.charAt((bytes[offset + index] >> 4) & 0x0F));
            // convert lowByte
            sb.append(hexValue.charAt(bytes[offset + index] & 0x0F));
        }
        return sb.toString();
    }

    public static String bytesToHexString(byte[] bytes, int size) {
        return bytesToHexString(bytes, 0, size);
    }

    /**
     * Checks for null itself, because reading bytes.length before delegating would throw.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "null!";
        }
        return bytesToHexString(bytes, 0, bytes.length);
    }

    // such as "010258ff"
    public static byte[] hexStringToBytes(String hexString) {
        // Each pair of characters becomes one byte, high nibble first, so "010258ff" gives {0x01,
        // 0x02, 0x58, 0xFF}.
        byte[] result = null;

        if (hexString == null) {
            return result;
        }

        int length = hexString.length();

        try {
            // With an odd length such as "abc", the array gets one slot and charAt(3) throws. That
            // exception is caught below, as is any non-hex character from hexCharToInt, and the
            // method returns null.
            result = new byte[length / 2];

            for (int i = 0; i < length; i = i + 2) {
                result[i / 2] = (byte) ((hexCharToInt(hexString.charAt(i)) << 4) | (hexCharToInt(hexString
                        .charAt(i + 1))));
            }
        } catch (RuntimeException e) {
            return null;
        }

        return result;
    }

    // Little Endian
    public static byte[] shortToBytesLe(short n) {
        // Least significant byte first, so 0x1234 becomes {0x34, 0x12}.
        byte[] b = new byte[2];
        for (int i = 0; i < 2; i++) {
            b[i] = (byte) (n >> (8 * i) & 0xff);
        }
        return b;
    }

    // Big Endian
    public static byte[] shortToBytesBe(short n) {
        // Most significant byte first, so 0x1234 becomes {0x12, 0x34}.
        byte[] b = new byte[2];
        for (int i = 0; i < 2; i++) {
            b[2 - i - 1] = (byte) (n >> (8 * i) & 0xff);
        }
        return b;
    }

    // Little Endian
    public static byte[] intToBytesLe(int n) {
        // Least significant byte first, so 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            b[i] = (byte) (n >> (8 * i) & 0xff);
        }
        return b;
    }

    // Big Endian
    public static byte[] intToBytesBe(int n) {
        // Most significant byte first, so 0x01020304 becomes {0x01, 0x02, 0x03, 0x04}.
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            b[4 - i - 1] = (byte) (n >> (8 * i) & 0xff);
        }
        return b;
    }

    // Little Endian
    public static int bytesToIntLe(byte[] bytes) {
        int ret = 0;

        // Accepts 0 to 4 bytes. An empty array gives 0, and a shorter array fills only the low
        // bytes, so {0x34, 0x12} gives 0x1234.
        if (bytes == null || bytes.length > 4) {
            throw new RuntimeException("invalid arg");
        }

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff stops a negative byte from sign-extending into the higher bits.
            // Since each byte lands in its own 8-bit slot, the sum acts as a bitwise OR.
            ret += (bytes[i] & 0xff) << (8 * i);
        }

        return ret;
    }

    // Little Endian
    public static int bytesToIntLe(byte[] bytes, int begin, int end) {
        // Arrays.copyOfRange treats end as exclusive and pads with zeros past the source's length.
        // It throws when begin is greater than end, and the range must cover at most 4 bytes.
        return bytesToIntLe(Arrays.copyOfRange(bytes, begin, end));
    }

    // Big Endian
    public static int bytesToIntBe(byte[] bytes) {
        int ret = 0;

        if (bytes == null || bytes.length > 4) {
            throw new RuntimeException("invalid arg");
        }

        for (int i = 0; i < bytes.length; i++) {
            // The last byte lands in bits 0..7, so {0x12, 0x34} gives 0x1234, and a 3-byte input
            // fills only the low 24 bits.
            ret += (bytes[i] & 0xff) << (8 * (bytes.length - i - 1));
        }

        return ret;
    }

    // Big Endian
    public static int bytesToIntBe(byte[] bytes, int begin, int end) {
        return bytesToIntBe(Arrays.copyOfRange(bytes, begin, end));
    }

    // Little Endian
    public static short bytesToShortLe(byte[] bytes) {
        short ret = 0;

        // Accepts 0 to 2 bytes. The compound += narrows each int sum back to short, so {0xFF,
        // 0xFF} gives 0xFFFF, which reads as -1.
        if (bytes == null || bytes.length > 2) {
            throw new RuntimeException("invalid arg");
        }

        for (int i = 0; i < bytes.length; i++) {
            ret += (bytes[i] & 0xff) << (8 * i);
        }

        return ret;
    }

    // Little Endian
    public static short bytesToShortLe(byte[] bytes, int begin, int end) {
        return bytesToShortLe(Arrays.copyOfRange(bytes, begin, end));
    }

    // Big Endian
    public static short bytesToShortBe(byte[] bytes) {
        short ret = 0;

        if (bytes == null || bytes.length > 2) {
            throw new RuntimeException("invalid arg");
        }

        for (int i = 0; i < bytes.length; i++) {
            ret += (bytes[i] & 0xff) << (8 * (bytes.length - i - 1));
        }

        return ret;
    }

    // Big Endian
    public static short bytesToShortBe(byte[] bytes, int begin, int end) {
        return bytesToShortBe(Arrays.copyOfRange(bytes, begin, end));
    }

    // Little Endian
    public static int bytesToIntLe(byte b0, byte b1, byte b2, byte b3) {
        int ret = 0;

        ret += (b0 & 0xFF);
        ret += (b1 & 0xFF) << 8;
        ret += (b2 & 0xFF) << 16;
        ret += (b3 & 0xFF) << 24;

        return ret;
    }

    // Big Endian
    public static int bytesToIntBe(byte b0, byte b1, byte b2, byte b3) {
        int ret = 0;

        ret += (b0 & 0xFF) << 24;
        ret += (b1 & 0xFF) << 16;
        ret += (b2 & 0xFF) << 8;
        ret += (b3 & 0xFF);

        return ret;
    }

    // Big Endian
    public static short bytesToShortBe(byte b0, byte b1) {
        // Here b0 is the high byte. The += narrows to short, so (0x80, 0x00) gives -32768.
        short ret = 0;

        ret += (b0 & 0xFF) << 8;
        ret += (b1 & 0xFF);

        return ret;
    }

    // Little Endian
    public static short bytesToShortLe(byte b0, byte b1) {
        short ret = 0;

        ret += (b0 & 0xFF);
        ret += ((b1 & 0xFF) << 8) ;

        return ret;
    }

    /**
     * Every setter here writes in place without a bounds check, so index plus the width written
     * must fit in byteArray.
     */
    public static void byteArraySetByte(byte byteArray[], byte data, int index) {
        byteArray[index] = data;
    }

    /**
     * Keeps only the low 8 bits of data, so 0x1FF is stored as 0xFF.
     */
    public static void byteArraySetByte(byte byteArray[], int data, int index) {
        byteArray[index] = (byte) (data & 0xFF);
    }

    public static void byteArraySetBytes(byte byteArray[], byte data[], int index) {
        // Copies all of data starting at index. A null data or an overrun throws from
        // System.arraycopy.
        System.arraycopy(data, 0, byteArray, index, data.length);
    }

    /**
     * Writes the low 16 bits of data low byte first, so 0x1234 gives [index]=0x34 and
     * [index+1]=0x12. Higher bits are dropped.
     */
    public static void byteArraySetWord(byte byteArray[], int data, int index) {
        byteArray[index] = (byte) (data & 0xFF);
        byteArray[index + 1] = (byte) ((data >> 8) & 0xFF);
    }

    /**
     * Writes the same 16 bits as byteArraySetWord, but high byte first.
     */
    public static void byteArraySetWordBe(byte byteArray[], int data, int index) {
        byteArray[index] = (byte) ((data >> 8) & 0xFF);
        byteArray[index + 1] = (byte) (data & 0xFF);
    }

    /**
     * Writes all 32 bits, least significant first, into index..index+3.
     */
    public static void byteArraySetInt(byte byteArray[], int data, int index) {
        byteArray[index] = (byte) (data & 0xFF);
        byteArray[index + 1] = (byte) ((data >> 8) & 0xFF);
        byteArray[index + 2] = (byte) ((data >> 16) & 0xFF);
        byteArray[index + 3] = (byte) ((data >> 24) & 0xFF);
    }

    /**
     * Writes all 32 bits, most significant first, into index..index+3.
     */
    public static void byteArraySetIntBe(byte byteArray[], int data, int index) {
        byteArray[index] = (byte) ((data >> 24) & 0xFF);
        byteArray[index + 1] = (byte) ((data >> 16) & 0xFF);
        byteArray[index + 2] = (byte) ((data >> 8) & 0xFF);
        byteArray[index + 3] = (byte) (data & 0xFF);
    }

    /**
     * True for chars 0x00..0x7F, control characters included.
     */
    public static boolean isAscii(char char1) {
        if (char1 <= '\u007f') {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAscii(String str) {
        // An empty string returns true, and a null string throws NullPointerException.
        for (int i = 0; i < str.length(); i++) {
            if (!isAscii(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasAsciiChar(String str) {
        // True if at least one char is ASCII. An empty string returns false.
        for (int i = 0; i < str.length(); i++) {
            if (isAscii(str.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing for zero or negative ms. An interrupt ends the sleep early without being passed
     * on, and Thread.sleep has already cleared the thread's interrupted status when it throws.
     */
    public static void delayms(int ms) {
        if (ms > 0) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
            }
        }
    }

    public static String bcdToDecString(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // append(byte) writes each nibble as a decimal number, so {0x01, 0x23} builds "0123".
            // A nibble above 9, such as 0xA, writes "10".
            stringBuffer.append((byte) ((data[i] & 0xF0) >>> 4));
            stringBuffer.append((byte) (data[i] & 0x0F));
        }
        // Strips at most one leading '0', so "0123" becomes "123" and "0012" becomes "012". An
        // empty array throws, because substring(0, 1) runs on an empty string.
        return (stringBuffer.toString().substring(0, 1).equalsIgnoreCase("0")) ? stringBuffer
                .toString().substring(1) : stringBuffer.toString();
    }

    public static byte[] decStringToBcd(String data) {
        // length of source data
        int len = data.length();
        // source data
        byte[] sourceBytes;
        // adjust source data: pad odd-length input with a leading zero
        if (len % 2 != 0) {
            // Left-padding an odd-length input keeps the digits right-aligned, so "123" becomes
            // "0123" and then {0x01, 0x23}.
            data = "0" + data;
            len = data.length();
        }
        // dest data
        byte[] destBytes = new byte[len >= 2 ? len / 2 : len];

        // getBytes uses the platform default charset, and one byte per character holds only for
        // ASCII input.
        sourceBytes = data.getBytes();
        for (int j = 0; j < data.length() / 2; j++) {
            int n;
            int m;
            // deal with the high bit
            if (sourceBytes[j * 2] >= '0' && sourceBytes[j * 2] <= '9') {
                n = sourceBytes[j * 2] - '0';
            } else if (sourceBytes[j * 2] >= 'a' && sourceBytes[j * 2] <= 'z') {
                n = sourceBytes[j * 2] - 'a' + 10;
            } else {
                n = sourceBytes[j * 2] - 'A' + 10;
            }

            if (sourceBytes[j * 2 + 1] >= '0' && sourceBytes[j * 2 + 1] <= '9') {
                m = sourceBytes[j * 2 + 1] - '0';
            } else if (sourceBytes[j * 2 + 1] >= 'a'
                    && sourceBytes[j * 2 + 1] <= 'z') {
                m = sourceBytes[j * 2 + 1] - 'a' + 10;
            } else {
                m = sourceBytes[j * 2 + 1] - 'A' + 10;
            }

            int v = (n << 4) + m;
            destBytes[j] = (byte) v;
        }
        return destBytes;
    }

    public static byte[] stringToBcd(String str) {
        return stringToBcd(str, str != null ? str.length() : 0);
    }

    /**
     * Left-pads str with '0' up to maxlen rounded up to even, so ("123", 6) gives "000123" and
     * then {0x00, 0x01, 0x23}. A str already longer than that is not cut down.
     */
    public static byte[] stringToBcd(String str, int maxlen) {
        int alignLength;
        byte[] bytes;
        char[] charArray;

        String tmpStr = str;

        alignLength = maxlen;
        if (alignLength % 2 != 0)
            alignLength++;

        while (tmpStr.length() < alignLength)
            tmpStr = "0" + tmpStr;

        bytes = new byte[tmpStr.length() / 2];
        charArray = tmpStr.toCharArray();

        int bytesIndex = 0;
        for (int i = 0; i < charArray.length; i += 2) {
            if (charArray[i] >= '0' && charArray[i] <= '9') {
                charArray[i] -= '0';
            } else if (charArray[i] >= 'a' && charArray[i] <= 'f') {
                charArray[i] -= 'a';
                charArray[i] += 10;
            } else {
                charArray[i] -= 'A';
                charArray[i] += 10;
            }
            // The high nibble is shifted into place in the char array itself, and the low nibble's
            // value is then added to it.
            charArray[i] <<= 4;

            if (charArray[i + 1] >= '0' && charArray[i + 1] <= '9') {
                charArray[i + 1] -= '0';
            } else if (charArray[i + 1] >= 'a' && charArray[i + 1] <= 'f') {
                charArray[i + 1] -= 'a';
                charArray[i + 1] += 10;
            } else {
                charArray[i + 1] -= 'A';
                charArray[i + 1] += 10;
            }

            bytes[bytesIndex] = (byte) (charArray[i] + charArray[i + 1]);
            bytesIndex++;
        }

        return bytes;
    }


    /**
     * Delegates with size 0 for a null array, and that overload returns null for it.
     */
    public static String bcdToString(byte[] array) {
        return bcdToString(array, 0, (array != null) ? array.length : 0);
    }

    public static String bcdToString(byte[] array, int offset, int size) {
        // Null array, negative offset or size of zero or less give null. The upper bound is not
        // checked.
        if (size <= 0 || offset < 0 || array == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            // Integer.toHexString writes each nibble as one lowercase hex digit, so {0x12, 0xAB}
            // gives "12ab".
            buffer.append(Integer.toHexString(((array[offset + i] & 0xf0) >> 4)));
            buffer.append(Integer.toHexString(array[offset + i] & 0x0f));
        }
        return buffer.toString();
    }

    public static boolean isDigitOrEnCharacter(byte data) {
        // True only for the ASCII letters and digits 0-9, A-Z and a-z.
        return (data >= '0' && data <= '9') || (data >= 'A' && data <= 'Z') || (data >= 'a' && data <= 'z');
    }


    public static void validatePermission(Context context, String s) {
        // The check runs only when the property ro.pos.system.permission is "1", and it defaults
        // to "0" when unset. Binder.getCallingUid gives the uid of the process making the current
        // binder call, and any uid other than 1000 is rejected.
        if (SystemProperties.get("ro.pos.system.permission", "0").equals("1") && Binder.getCallingUid() != 1000){
                throw new SecurityException(String.format("Permission denied, requires android.uid.system."));
        }
    }

    /**
     * Publishes the SDK's built-in version through POIGeneralAPI, then compares it with the
     * version the service has placed in sys.pos.sub_service_version.
     */
    public static void checkVersion(String subTag) {
        String subServiceVersion = SystemProperties.get("sys.pos.sub_service_version");

        String subServiceElve = "2.2.12.20240416";
        if (!TextUtils.isEmpty(subServiceElve)) {
            POIGeneralAPI.getDefault().setProperty("sys.pos.sub_sdk_version", subServiceElve);
        }

        // A mismatch is only logged under the caller's subTag. It never throws or blocks the
        // caller.
        if (!TextUtils.equals(subServiceElve, subServiceVersion)) {
            PosLog.w(subTag, "SDK_VERSION=("+ subServiceElve + ") is not equals with SERVICE_VERSION=("+subServiceVersion+"), may cause compatibility issue!");
        }
    }

    public static Bundle jsonString2Bundle(String json) {
        // Stays null for null or empty input, for an empty object such as "{}" because the Bundle
        // is created only on the first key, and when parsing throws, because the exception is
        // caught below.
        Bundle extras = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    String key = it.next();
                    Object value = jsonObject.get(key);
                    // Only these boxed types get copied. Nested objects, arrays and JSON null are
                    // logged and skipped, and later keys are still processed.
                    if (value instanceof Integer) {
                        extras.putInt(key, (int) value);
                    } else if (value instanceof Long) {
                        extras.putLong(key, (long) value);
                    } else if (value instanceof Float) {
                        extras.putFloat(key, (float) value);
                    } else if (value instanceof Double) {
                        extras.putDouble(key, (double) value);
                    } else if (value instanceof String) {
                        extras.putString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        extras.putBoolean(key, (boolean) value);
                    } else {
                        PosLog.e(TAG, "jsonString2Bundle:: not support object type key= " + key + ", value= " + value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extras;
    }

    public static String getProcessNameByPid(int pid) {
        try {
            // Scans every running app process and returns the name of the first one whose pid
            // matches.
            IActivityManager am = ActivityManagerNative.getDefault();
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> it = list.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = it.next();
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null process list, is printed and ends in null, the same
            // result as finding no matching pid.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns def when the property is not set.
     */
    public static String getProperty(String name, String def) {
        return SystemProperties.get(name, def);
    }
}
