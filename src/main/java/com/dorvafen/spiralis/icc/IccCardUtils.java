/*
 * Turns raw reader buffers into APDU response objects and builds or splits reader commands for
 * memory cards. read splits one request into 256-byte chunks, sends each through
 * Hardware.callOnce, and packs an 8-byte header plus the data into the caller's buffer. IccImpl
 * uses setAdpuRestInfoByRecv to wrap a reply and getResponseMerge to join a GET RESPONSE reply
 * onto the first one.
 */
package com.dorvafen.spiralis.icc;

import com.dorvafen.spiralis.picc.SPApduRespInfo;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Hardware;
import com.dorvafen.spiralis.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class IccCardUtils {
    private static final String TAG = "IccCard";

    /**
     * SW1 value that getResponseMerge compares against.
     */
    private static final byte SUCCESS = (byte) 0x90;

    /**
     * Builds the reply from the new receive buffer. Only when SW1 is 0x90 is the earlier output
     * prepended to the new data. The earlier output's own status bytes are dropped first.
     */
    public static SPApduRespInfo getResponseMerge(SPApduRespInfo spApduRespInfo, byte[] rcvData, int ret) {
        SPApduRespInfo tmpSPApduRespInfo = setAdpuRestInfoByRecv(rcvData, ret);
        if (tmpSPApduRespInfo.getSwaSP() == SUCCESS) {
            byte[] prevOut = spApduRespInfo.getGetDataOutSP();
            // Earlier output shorter than 2 bytes is kept as is. Output of exactly 61 10 becomes
            // empty, so the result is the new data alone.
            if (prevOut != null && prevOut.length >= 2) {
                prevOut = Arrays.copyOf(prevOut, prevOut.length - 2);
            }
            tmpSPApduRespInfo.setGetDataOutSP(BytesUtil.merage(prevOut, tmpSPApduRespInfo.getGetDataOutSP()));
        }
        return tmpSPApduRespInfo ;
    }

    /**
     * Writes the low byte first: 300 becomes 2C 01 00 00.
     */
    private static byte[] intToLittleEndian(int rawValue) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(rawValue);
        return  buffer.array();
    }
    /**
     * cmd is 4 command bytes, a 4-byte little-endian start address, then a 4-byte little-endian
     * length; anything shorter than 12 bytes returns -1. rsp must hold at least 8 bytes and
     * receives the command bytes, the data length and then the data; the result is 8 plus the data
     * bytes copied. For example, length 600 at address 0x10 gives times 2 and remainder 88, so
     * three calls read 256 at 0x10, 256 at 0x110 and 88 at 0x210. Length 0 sends nothing and
     * returns 8.
     */
    public static int read(byte[] cmd, byte[] rsp) {
        if (cmd.length < 12) {
            return -1;
        }
        int status = -1;
        byte[] cmdA = Arrays.copyOfRange(cmd, 4, 8);
        byte[] cmdB = Arrays.copyOfRange(cmd, 8, 12);
        Log.i(TAG, String.format("addStart %s , len %s ", BytesUtil.bytes2HexString(cmdA), BytesUtil.bytes2HexString(cmdB)));
        ByteBuffer byteBufferA = ByteBuffer.allocate(4);
        int addStart = ByteBuffer.wrap(cmdA).order(ByteOrder.LITTLE_ENDIAN).getInt();
        int len = ByteBuffer.wrap(cmdB).order(ByteOrder.LITTLE_ENDIAN).getInt();

        int temLen;
        int rstLen  = 8;
        int times = len/256;
        int reamin = len%256;
        android.util.Log.i(TAG, String.format("times %d , remainder %d ", times, reamin));


        byte[] tmp ;
        byte[] tmpCmdA ;
        byte[] tmpCmdB ;
        byte[] tmpCmd ;

        System.arraycopy(Arrays.copyOfRange(cmd, 0, 4), 0, rsp, 0, 4);
        byte[] tmpRst;
        int count= reamin != 0 ? times + 1 : times ;
        for (int i = 0; i < count; i++) {
            tmp = new byte[264];
            tmpCmdA = intToLittleEndian(256*i + addStart);
            // Only the last pass of a request with a remainder asks for fewer than 256 bytes; with
            // length 512, count is 2 and both passes ask for 256.
            if (i == times) {
                tmpCmdB = intToLittleEndian(reamin);
            } else {
                tmpCmdB = intToLittleEndian(256);
            }
            tmpCmd = mkCmd(Arrays.copyOfRange(cmd, 0, 4), tmpCmdA, tmpCmdB);
            temLen = Hardware.callOnce(tmpCmd, tmp);
            // Clamps the reported length to 8..264 so a negative or oversized count cannot break
            // the copy; the first 8 bytes of each reply are header and are skipped.
            temLen = Math.max(8, Math.min(temLen, tmp.length));
            tmpRst = Arrays.copyOfRange(tmp, 8, temLen);
            Log.i(TAG, String.format("tmpRst %s", BytesUtil.bytes2HexString(tmpRst)));
            Log.i(TAG, String.format("temLen %d ", temLen));
            if (temLen >= 8) temLen -= 8;
            else temLen = 0;
            // Copies only what still fits in rsp, so a short rsp gets a prefix of the data instead
            // of an exception.
            temLen = Math.max(0, Math.min(temLen, rsp.length - rstLen));
            System.arraycopy(tmp, 8, rsp, rstLen, temLen);
            rstLen += temLen;
            Log.i(TAG, String.format("rstLen %d , tmpLen %d",rstLen , temLen));

        }

        // The length field is the number of data bytes collected, excluding the 8-byte header.
        System.arraycopy(intToLittleEndian(rstLen - 8), 0, rsp, 4, 4);

        tmpRst = Arrays.copyOfRange(rsp, 0 ,rstLen);
        android.util.Log.i(TAG, String.format("rst %s", BytesUtil.bytes2HexString(tmpRst)));
        status = rstLen;
        return status;
    }

   /**
    * cmd must be a hex string; the hex of the address and length bytes is appended and the whole
    * string is converted back to bytes.
    */
   public static byte[] readCmd(String cmd, byte[] addBytes, byte[] lenBytes) {
        cmd += BytesUtil.bytes2HexString(addBytes) + BytesUtil.bytes2HexString(lenBytes);
        Log.i(TAG, "readCmd gen - " + cmd);
        return BytesUtil.hexString2Bytes(cmd);
    }

    /**
     * Returns an empty object when the buffer is null or ret falls outside 2..length. Otherwise
     * SW1 and SW2 are the last two of the first ret bytes, and the data keeps all ret bytes,
     * status included. For example, ret 4 over 6F 00 90 00 gives SW1 0x90, SW2 0x00 and data 6F 00
     * 90 00.
     */
    public static SPApduRespInfo setAdpuRestInfoByRecv(byte[] recvBuffer, int ret) {

        SPApduRespInfo spApduRespInfo=new SPApduRespInfo();

        if (recvBuffer == null || ret < 2 || ret > recvBuffer.length) {
            return spApduRespInfo;
        }

        byte swSP2, swSP3;
        swSP2 = recvBuffer[ret - 2];
        swSP3 = recvBuffer[ret - 1];
        spApduRespInfo.setSwaSP(swSP2);
        spApduRespInfo.setSwbSP(swSP3);

        byte[] getDataOutSP = new byte[ret];
        System.arraycopy(recvBuffer, 0, getDataOutSP, 0, ret);
        spApduRespInfo.setGetDataOutSP(getDataOutSP);

        return spApduRespInfo;
    }

    /**
     * Same as readCmd with the data hex appended after the length.
     */
    public static byte[] writeCmd(String cmd, byte[] addBytes, byte[] lenBytes, byte[] write) {
        cmd += BytesUtil.bytes2HexString(addBytes) +
                BytesUtil.bytes2HexString(lenBytes) + BytesUtil.bytes2HexString(write);
        Log.i(TAG, "writeCmd gen - " + cmd);
        return BytesUtil.hexString2Bytes(cmd);
    }

    /**
     * Each part must have at least 4 bytes and only the first 4 are used, giving the 12-byte
     * layout that read parses.
     */
    private static byte[] mkCmd(byte[] addFirst, byte[] addBytes, byte[] lenBytes) {
        byte[] result = new byte[12];
        System.arraycopy(addFirst, 0, result, 0, 4);
        System.arraycopy(addBytes, 0, result, 4, 4);
        System.arraycopy(lenBytes, 0, result, 8,4);
        Log.i(TAG,String.format("cmd %s , add %s , len %s , result %s",
                BytesUtil.bytes2HexString(addFirst),
                BytesUtil.bytes2HexString(addBytes),
                BytesUtil.bytes2HexString(lenBytes),
                BytesUtil.bytes2HexString(result)));
        return result;
    }

}
