/*
 * Produces random test data: an alphanumeric string whose first character is uppercase, and arrays
 * of two-digit hex strings built by repeating one random 255-entry block.
 */
package yqy.yichip.lib_common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class GenerateRandomUtil {

    /**
     * 生成指定个数的随机字符串,并以大写字母起头
     *
     * @param length 字符串位数
     * @return String
     */
    public static String getRandomString(int length) {
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456789";
        Random random = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(35) covers every index of the 35-character pool; digits do not change under
            // case conversion, so only letters differ between the first position and the later
            // ones.
            int num = random.nextInt(35);
            if (i == 0) {
                buf.append(str.toUpperCase().charAt(num));//首字母大写
            } else {
                buf.append(str.toLowerCase().charAt(num));//小写
            }
        }
        return buf.toString();
    }

    /**
     * 产生随机十六进制数组
     */
    public static String[] getRandomHexArrByInput(int dataLength) {

        List<String> hexList = Arrays.asList(getRandomHexNumber());
        List<String> randomData = new ArrayList<>();
        // A single random block is reused: for dataLength 600, count is 2, so 510 entries are
        // copied, then the first 90 entries again, giving exactly 600.
        int count = dataLength / 255;
        int i;
        for (i = 0; i < count; i++) {
            randomData.addAll(hexList.subList(0, hexList.size()));
        }
        if (i * 255 < dataLength) {
            randomData.addAll(hexList.subList(0, dataLength - i * 255));
        }
        return randomData.toArray(new String[dataLength]);
    }

    /**
     * 随机生成255个十六进制数
     *
     * @return 元数组
     */
    private static String[] getRandomHexNumber() {
        Random random = new Random();
        String[] HEX_RADIX_255 = new String[255];
        for (int i = 0; i < HEX_RADIX_255.length; i++) {
            // Values run from 0 to 254, and a one-digit hex such as "a" is padded to "0a".
            int n = random.nextInt(255);
            String hexNum = Integer.toHexString(n);
            if (hexNum.length() <= 1) hexNum = "0" + hexNum;
            HEX_RADIX_255[i] = hexNum;
        }
        return HEX_RADIX_255;
    }

}
