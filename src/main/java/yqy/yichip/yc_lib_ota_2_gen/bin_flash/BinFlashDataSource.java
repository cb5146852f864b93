/*
 * Carries the result of splitting a binary file: packets keyed by their order, the file's total
 * byte count and its byte sum. It is a plain holder, filled through setters after the no-argument
 * constructor or all at once through the three-argument one.
 */
package yqy.yichip.yc_lib_ota_2_gen.bin_flash;

import java.util.Map;

public class BinFlashDataSource {
    /**
     * 序号为数据包序号，键值为数据包
     */
    private Map<Integer, byte[]> packetDataMap;
    private long dataTotalLength;
    /**
     * Sum of all unsigned byte values read, not a CRC.
     */
    private long dataCheckSum;

    public BinFlashDataSource() {
    }

    public BinFlashDataSource(Map<Integer, byte[]> packetDataMap, long dataTotalLength, long dataCheckSum) {
        this.packetDataMap = packetDataMap;
        this.dataTotalLength = dataTotalLength;
        this.dataCheckSum = dataCheckSum;
    }

    public Map<Integer, byte[]> getPacketDataMap() {
        return packetDataMap;
    }

    public void setPacketDataMap(Map<Integer, byte[]> packetDataMap) {
        this.packetDataMap = packetDataMap;
    }

    public long getDataTotalLength() {
        return dataTotalLength;
    }

    public void setDataTotalLength(long dataTotalLength) {
        this.dataTotalLength = dataTotalLength;
    }

    public long getDataCheckSum() {
        return dataCheckSum;
    }

    public void setDataCheckSum(long dataCheckSum) {
        this.dataCheckSum = dataCheckSum;
    }
}
