package yqy.yichip.lib_common.util;

public class CRCUtil {
    /**
     * 计算CRC校验数据
     *
     * @param data 计算数组
     * @param len  计算长度
     * @return CRC数
     */
    public static int calculateCRC(int data[], int len) {
        // Each value is folded into a running CRC that starts at 0xffff; only the low byte of each
        // element is used.
        int crcRes = 0xffff;
        if (len <= 0) {
            // An empty or negative length returns -1, which no real result can equal because real
            // results always fit in 16 bits.
            return -1;
        }

        for (int i = 0; i < len; i++) {
            crcRes = crc16_ccitt(crcRes, data[i]);
        }
        return crcRes;
    }

    /**
     * @param crc16    CRC 默认0xffff
     * @param calcByte byte数据
     */
    private static int crc16_ccitt(int crc16, int calcByte) {
        // Swaps the two bytes of the running value; the steps below are the table-free
        // CRC-16/CCITT update.
        crc16 = ((crc16 << 8) | (crc16 >> 8 & 0xff));
        crc16 ^= (calcByte & 0xff);//低字节异或
        //与低字节右移4位异或
        crc16 ^= ((crc16 & 0xff) >> 4);
        //与左移12位后的值异或
        crc16 ^= (crc16 << 12);
        //crc低字节左移5位異或
        crc16 ^= (((crc16 & 0xff) << 5));
        // The shifts above can carry bits past bit 15, so the result is masked back to 16 bits.
        return crc16 &= 0xffff;
    }

}
