/*
 * Reads a binary file byte by byte and cuts it into numbered packets for sending, while counting
 * the bytes and summing their unsigned values. Packets are grouped into bucks of
 * buckOtaFilePackageSize bytes. Each packet holds dataSendPacketSize minus the 5-byte index
 * length, except the last packet of a buck, which takes the remainder so that a buck never spills
 * into the next. The packets, keyed from 0, are returned with the count and the sum in a
 * BinFlashDataSource, and null means the file was missing or reading failed.
 */
package yqy.yichip.yc_lib_ota_2_gen.bin_flash;

import android.util.Log;

import com.example.bluetoothlibrary.utils.TypeConversion;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class _2GenOtaBinFlashFileUtil {
    private static final String TAG = "_2GenOtaBinFlash";
    private static final int DATA_WRITE_PACKET_INDEX_LEN = 5;

    public static BinFlashDataSource getDataByBuckSize(String filePath, int buckOtaFilePackageSize, int dataSendPacketSize) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        FileInputStream fis = null;
        BinFlashDataSource binFlashDataSource = new BinFlashDataSource();
        //每包数据体长度，去掉包序号部分
        int bodyDataLength = dataSendPacketSize - DATA_WRITE_PACKET_INDEX_LEN;
        //计算每个数据包的大小，如果小于包大小，则最后不足包大小以剩余为包大小
        byte[] buf = null;
        int bufIndex = 0;

        // dataSendPacketSize must exceed 5, because a zero body length makes these modulo steps
        // throw to the caller. Example: buck 1000 and packet 245 give a body of 240, surplus true,
        // 5 packets per buck and a 40-byte tail, so each buck is 240 × 4 + 40 = 1000.
        boolean surplus = buckOtaFilePackageSize % bodyDataLength > 0;//buck末尾是否有不足一包的数据
        int perBuckPackNum = buckOtaFilePackageSize / bodyDataLength + (surplus ? 1 : 0);//每个buck包含的包数（含尾部不完整的包）
        int tackSurplus = buckOtaFilePackageSize % bodyDataLength;//每个buck的包尾包大小
        Log.d(TAG, "perBuckPackNum = " + perBuckPackNum + ",tackSurplus:" + tackSurplus);
        Map<Integer, byte[]> sendDataMap = new HashMap<>();
        try {
            fis = new FileInputStream(file);

            long total = 0;
            int countNum = 0;
            List<Integer> list = new ArrayList<>();
            long checkSum = 0;
            int dataTempInt;
            // The labeled outer loop restarts after each full packet, which resets len to 0; it
            // exits only through the break once the file is exhausted.
            readLoop:
            while (true) {
                int len = 0;
                while ((dataTempInt = fis.read()) != -1) {
                    total++;
                    checkSum += dataTempInt;//校验计数
                    // countNum counts finished packets, so (countNum + 1) % perBuckPackNum == 0
                    // picks the last packet of a buck; in the example above, indexes 4, 9 and 14
                    // get 40 bytes.
                    int buckSize = (surplus && ((countNum + 1) % perBuckPackNum == 0)) ? tackSurplus : bodyDataLength;//如果是buck的最后一个包，则使用包尾大小

                    // A new buffer is made only at a packet's first byte and is handed to the map
                    // once full, so no two stored packets share an array.
                    if (buf == null) {
                        buf = new byte[buckSize];
                    }

                    buf[len] = (byte) dataTempInt;
                    //存储当前包内的数据
                    list.add(dataTempInt);
                    len++;
                    //判断当前包是否已满
                    if (len >= buckSize) {
                        Log.d(TAG, "第" + countNum + "包数据，长度 = " + list.size() + ",内容 = " + TypeConversion.bytes2HexString(buf));
                        countNum++;
                        sendDataMap.put(countNum - 1, buf);//存储包数据
                        list.clear();//清空列表
                        buf = null;
                        continue readLoop;
                    }
                }
                //如果末尾还有剩余数据
                if (len > 0) {
                    // When the file ends partway through a packet, the tail buffer is shrunk to
                    // the bytes actually read.
                    if (len != buf.length) {//最后一个包小于包大小时，截取实际长度
                        byte[] byteTemp = new byte[len];
                        //复制当前数组内容，保证接下来的数组复制完整
                        System.arraycopy(buf, 0, byteTemp, 0, len);
                        buf = new byte[len];
                        System.arraycopy(byteTemp, 0, buf, 0, len);
                    }
                    Log.d(TAG, "第" + countNum + "包数据，长度 = " + list.size() + ",内容 = " + Arrays.toString(buf));
                    countNum++;
                    sendDataMap.put(countNum - 1, buf);
                    list.clear();
                }

                // An empty file adds no packet, so the result holds an empty map with total and
                // checkSum both 0.
                Log.d(TAG, "packetNum = " + countNum);
                int buckTotal = 0;
                int dataNum = 0;
                // This pass and the next only log: buck totals, reset at each buck boundary and at
                // the last packet, and the summed packet lengths, which equal total because every
                // byte read lands in exactly one packet.
                for (Integer integer : sendDataMap.keySet()) {
                    byte[] bytes = sendDataMap.get(integer);
                    buckTotal += bytes.length;
                    if ((integer + 1) % perBuckPackNum == 0) {
                        Log.d(TAG, integer + "：buck = " + buckTotal);
                        buckTotal = 0;
                    }
                    if (integer + 1 == sendDataMap.size()) {
                        Log.d(TAG, integer + "：buck = " + buckTotal);
                        buckTotal = 0;
                    }
                    dataNum += bytes.length;
                }
                Log.d(TAG, "dataNum = " + dataNum);
                fis.close();

                int finalTotal = 0;
                // Indexing from 0 to size - 1 works because keys are assigned consecutively from
                // 0.
                for (int i = 0; i < sendDataMap.size(); i++) {
                    finalTotal += sendDataMap.get(i).length;
                }
                Log.d(TAG, "finalTotal = " + finalTotal);

                Log.d(TAG, "sendDataMap.size() = " + sendDataMap.size() + ", total = " + total + ", checkSum = " + checkSum);

                binFlashDataSource.setPacketDataMap(sendDataMap);
                binFlashDataSource.setDataTotalLength(total);
                binFlashDataSource.setDataCheckSum(checkSum);
                break;
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // A failure on close also makes the method return null, overriding the result built in
            // the try.
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        return binFlashDataSource;
    }
}
