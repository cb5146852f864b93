/*
 * Static wrappers that drive a card-reader device through one shared MfManager: contact chip power
 * and APDU exchange, contactless power and exchange, MIFARE Classic block operations, FeliCa
 * exchange and timeouts, magnetic-stripe reading, DUKPT KSN lookup, LEDs and RF tuning. Most
 * operations go through tlvCmd, which takes a command code as a hex string, an input buffer and
 * its length, fills the output buffer and returns the number of response bytes. Many replies are a
 * 4-byte status read with bytes2int, optionally followed by a 4-byte length and a payload. The
 * only mutable shared state is lastGroup, which remembers the DUKPT key group last set so that
 * getKSN and setDukptGroup send the group command only when it changes.
 */
package com.dorvafen.spiralis.util;

import app.hardware.ipc.MfManager;

import java.util.Objects;

import dorvafen.hardware.MFReadStatus;

public class Hardware {
    private static final String SL4442Cmd = "1206";
    private static String TAG = "Hardware";
    /**
     * Single reader handle used by every method here, so calls from different threads all share
     * it.
     */
    private static MfManager mfManager = new MfManager();

    /**
     * DUKPT group believed active on the device; it starts at 0 and changes only when
     * setDukptGroup gets a zero status.
     */
    private static int lastGroup = 0;

    public static int IcCardComm( int slot, byte[] in_data, int in_len, byte[] out_data) {
        Log.d(TAG, "IcCardComm index:" + slot);
        Log.d(TAG, "command:" + BytesUtil.bytes2HexString(in_data));
        // The slot is narrowed to a byte and passed through unchanged; the return value is
        // whatever exchangeCard reports.
        int res = mfManager.exchangeCard(out_data,(byte) slot,in_data,in_len);
        Log.i(TAG, "ExchangeCard:" + res);
        return res;
    }

    public static int IcCardPowerOff() {
        int res = mfManager.powerCard((byte) 0, (byte) 1);
        Log.d(TAG, "PowerCardOFF:" + res);
        return res;
    }

    public static int IcCardPowerOn() {
        int res = mfManager.powerCard((byte) 0, (byte) 0);
        Log.d(TAG, "PowerCardON:" + res);
        return res;
    }

    /**
     * Reads four bytes as a little-endian int: bytes[offset] is the lowest byte. For example
     * {0x01,0x02,0x00,0x00} gives 0x0201 = 513. offset+3 must be inside the array, or the access
     * throws.
     */
    public static int bytes2int(byte[] bytes, int offset)
    {
        int value = 0;
        value |= (bytes[offset + 3] & 0xFF);
        value <<= 8;
        value |= (bytes[offset + 2] & 0xFF);
        value <<= 8;
        value |= (bytes[offset + 1] & 0xFF);
        value <<= 8;
        value |= (bytes[offset + 0] & 0xFF);
        return value;
    }

    /**
     * A null funNum is sent with length 0; otherwise the whole array is sent. Returns tlvCmd's
     * response length, which may be negative.
     */
    public static int callOnce(String cmd, byte[] funNum, byte[] outRst) {
        int rstLen = -1;
        Log.i(TAG, "before-tlv---");
        int funNumLen = funNum == null ? 0 : funNum.length;
        rstLen = mfManager.tlvCmd(outRst, cmd, funNum,funNumLen );
        Log.i(TAG, String.format("after-tlv--cmd : %s, funCNum : %s,funCNum len : %d", cmd, BytesUtil.bytes2HexString(funNum), funNumLen));
        Log.i(TAG, String.format("after-tlv--rst : %s,rst len : %d", BytesUtil.bytes2HexString(outRst), rstLen));
        return rstLen;
    }

    /**
     * Returns 1 when the response matches rstExpected, 0 when it differs or the length is
     * negative, and -1 when the length is over 512.
     */
    public static int callOnceWithCompare(String cmd, String input, String rstExpected, byte[] outRst) {
        int rstLen = -1;
        byte[] inputBytes = BytesUtil.hexString2Bytes(input);
        android.util.Log.i("input", input == null ? "null" : input);
        android.util.Log.i("input-bytes-length", inputBytes == null ? "null" : "" + inputBytes.length);
        android.util.Log.i(TAG, "TLV-start");
        int inputLen = inputBytes == null ? 0 : inputBytes.length;
        rstLen = mfManager.tlvCmd(outRst, cmd, inputBytes,inputLen );
        android.util.Log.i(TAG, "TLV-end-rstLength is : " + rstLen);
        if (rstLen > 512) {
            return -1;
        }
        if (rstLen < 0) {
            return 0;
        }
        // Compares only the first rstLen bytes: with rstLen 2 and outRst starting 90 00, the first
        // 4 hex characters are kept and the rest of the buffer is ignored.
        String actual = BytesUtil.bytes2HexString(outRst).substring(0, 2 * rstLen);
        android.util.Log.i(TAG, "rstExpected-" + actual);
        android.util.Log.i(TAG, "cmd:" + cmd + "bytes:" + BytesUtil.bytes2HexString(inputBytes)+"-result:"+BytesUtil.bytes2HexString(outRst));
        return Objects.equals(rstExpected, actual) ? 1 : 0;
    }

    public static int exchange(byte[] out, String cmd, byte[] in, int in_len) {
        int out_len;
        Log.d(TAG,"### command ["+cmd+"] ###");
        // Logs only the first in_len bytes of in, so an oversized buffer is not dumped in full.
        if (in_len > 0) {
            Log.d(TAG,String.format("tlv send len:%d, data:%s", in_len, BytesUtil.bytes2HexString(BytesUtil.subBytes(in,0,in_len))));
        }
        out_len = mfManager.tlvCmd(out, cmd, in,in_len );
        if (out_len>0)
            Log.d(TAG,String.format("tlv receive ret:%d, data:%s", out_len, BytesUtil.bytes2HexString(BytesUtil.subBytes(out, 0, out_len))));
        return out_len;
    }
    /**
     * Key slots are numbered across groups of eight: key_id 13 selects group 1 and index 5.
     * Returns null if the group cannot be set or the reply status is non-zero.
     */
    public static byte[] getKSN(int key_id){

        // The group command is skipped only when key_id is 0..7 and group 0 is already cached; any
        // other case goes through setDukptGroup, which itself skips the command when the group is
        // unchanged.
        if(key_id>7 || lastGroup != 0){
            if(Hardware.setDukptGroup(key_id/8)==false){
                return null;
            }
        }
        Log.d(TAG, "getKSN:"+key_id);

        byte []datas=new byte[48];
        byte []datain=new byte[2];
        int datain_len = 0;

        datain[datain_len++] = (byte)(key_id%8);
        int res=mfManager.tlvCmd(datas,"00C2",datain,datain.length);
        Log.d(TAG, "getKSN ret:" + res);
        // The first bytes of the 48-byte reply are read as a status; only status 0 yields a KSN,
        // taken from the reply starting at index 4.
        if (BytesUtil.bytesToInt(datas)== 0) {
            byte[] ksn = Misc.getByteArray(datas,4,10);
            Log.d(TAG, "ksn:" + BytesUtil.bytes2HexString(ksn));
            return ksn;
        }
        return null;
    }

    /**
     * Uses the private callOnce, which returns fixed-size buffers of 4 and 3 bytes, so the whole
     * buffer including any unfilled zero bytes is compared against the fixed hex strings.
     */
    public static boolean isM1Card(){
        byte[] sak = callOnce("0076", null, 4);
        byte[] atqa = callOnce("0078", new byte[]{0}, 3);
        String sakStr = BytesUtil.bytes2HexString(sak);
        String atqaStr = BytesUtil.bytes2HexString(atqa);
        android.util.Log.i(TAG, String.format("isM1Card-sakStr:%s,atqAStr:%s", sakStr, atqaStr));
        return "08000000".equals(sakStr) && "020400".equals(atqaStr);
    }

    public static boolean isTypeACard(){
        byte[] atq = callOnce("0078", new byte[]{0}, 3);
        String atqStr = BytesUtil.bytes2HexString(atq);
        Log.i(TAG, String.format("atqStr:%s", atqStr));
        if ("020400".equals(atqStr)) return true;
        return false;
    }

    /**
     * Returns 1 when the status reports a chip present and 0 otherwise; the return value of
     * readStatus2 is not checked.
     */
    public static int readCardStatus(){
        MFReadStatus status = new MFReadStatus();
        mfManager.readStatus2(status);
        if(status.isChipPresent()){
            android.util.Log.d(TAG, "readCardStatu: Icc");
            return 1;
        }else {
            return 0;
        }
    }


    /**
     * outTrackStr must hold at least three entries; each track is stored with null replaced by an
     * empty string. When the read fails, the array is left untouched, and any exception while
     * filling it is printed and swallowed. The device result code is returned in every case.
     */
    public static int readMagCard(String[] outTrackStr) {
        int ret = -1;
        MFReadStatus sts = new MFReadStatus();
        mfManager.readMagcard2(sts);
        if (sts.isSuccess()) {
            try {
                outTrackStr[0] = sts.getTrack1Text();
                outTrackStr[1] = sts.getTrack2Text();
                outTrackStr[2] = sts.getTrack3Text();
                outTrackStr[0] = null == outTrackStr[0] ? "" : outTrackStr[0];
                outTrackStr[1] = null == outTrackStr[1] ? "" : outTrackStr[1];
                outTrackStr[2] = null == outTrackStr[2] ? "" : outTrackStr[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ret = sts.getResult();
        return ret;
    }
    public static int rfCardClose(){
        int res = mfManager.powerCard((byte) 1,(byte) 1);
        Log.d(TAG, "PowerRFCardOFF:" + res);
        return res;
    }

    /**
     * Maps the power-on result: 0 becomes 1, 2 stays 2, any other value becomes 0.
     */
    public static int rfCardOpen() {
        int res = mfManager.powerCard((byte) 1, (byte) 0);
        Log.d(TAG, "PowerRFCardON:" + res);
        if (res == 0) return 1;
        if (res == 2) return 2;
        return 0;
    }

    public static int rfidExchangeComm(byte[] in_data, int in_len, byte[] out_data) {
        int resp_len = mfManager.exchangeCard(out_data,(byte) 1,in_data,in_len);
        Log.d(TAG, "RFID ExchangeCard:" + resp_len );
        return resp_len;
    }

    /**
     * Sends int 0 with command 0116; rfidFelicaOpen sends 1 with the same command. A reply of
     * exactly 4 bytes is decoded as the status, and any other length becomes -1.
     */
    public static int rfidFelicaClose() {
        Log.d(TAG, "rfid_felica_close");

        byte[] out = new byte[512];
        byte[] in = new byte[8];
        int len = BytesUtil.int2bytes(0, in, 0);
        int ret = mfManager.tlvCmd(out, "0116", in, len );
        if (ret == 4) {
            ret = BytesUtil.bytes2int(out, 0);
        } else {
            ret = -1;
        }
        return ret;
    }
    public static int rfidFelicaOpen() {
        Log.d(TAG, "rfid_felica_open");

        byte[] out = new byte[512];
        byte[] in = new byte[8];
        int len = BytesUtil.int2bytes(1, in, 0);
        int ret = mfManager.tlvCmd(out, "0116", in, len );

        if (ret == 4) {
            ret = BytesUtil.bytes2int(out, 0);
        } else {
            ret = -1;
        }
        return ret;
    }


    public static void rfidM0ev1Close() {
        String cmdClose = "02000000";
        callOnce("1200", BytesUtil.hexString2Bytes(cmdClose), 8);
    }

    /**
     * Sends key_type and block_no as two packed ints; returns the 4-byte status, or -1 for any
     * other reply length.
     */
    public static int rfidMfclAuth(int key_type, int block_no) {
        Log.d(TAG, String.format("rfid_mfcl_auth: %02X, %d", key_type, block_no));

        byte[] out = new byte[512];
        byte[] in = new byte[512];
        int len = 0;

        len = BytesUtil.int2bytes(key_type, in, len);
        len = BytesUtil.int2bytes(block_no, in, len);

        int ret = mfManager.tlvCmd(out, "0108", in, len);
        if (ret == 4) {
            ret = BytesUtil.bytes2int(out, 0);
        } else {
            ret = -1;
        }
        return ret;
    }
    /**
     * Sends a single byte 1 and copies the reply into data when it is non-null; the 16-byte out
     * buffer bounds how much the device can return.
     */
    public static int rfidMfclCheck(byte[] data) {
        Log.d(TAG, "rfidMfclCheck");
        byte[] out = new byte[16];
        byte[] in = new byte[512];
        int len = 1;
        in[0] = 1;
        int ret = mfManager.tlvCmd(out, "111A", in, len);

        if (ret > 0 && data != null) {
            Misc.memcpy(data, out, ret);
        }
        return ret;
    }
    /**
     * The reply is ignored, so the caller gets no indication of failure.
     */
    public static void rfidMfclClose() {
        Log.d(TAG, "rfid_mfcl_close");
        byte[] out = new byte[512];
        byte[] in = new byte[512];
        mfManager.tlvCmd(out, "0102", in,0);
        return;
    }

    /**
     * Returns 1 only for a 4-byte reply whose status is 0; every other outcome gives -1.
     */
    public static int rfidMfclOpen() {
        Log.d(TAG, "rfid_mfcl_open");
        byte[] out = new byte[512];
        byte[] in = new byte[0];
        int length = mfManager.tlvCmd(out, "0100", in,0);
        if (length == 4) {
            if (BytesUtil.bytes2int(out, 0) != 0) {
                return -1;
            }
            return 1;
        }
        return -1;
    }
    /**
     * When the reply has at least 4 bytes, the first int is taken as the payload length and that
     * many bytes from index 4 are copied into data; that length is returned. Shorter replies
     * return the raw tlvCmd value.
     */
    public static int rfidMfclRead(int block_no, byte[] data, int size) {
        Log.d(TAG, "rfid_mfcl_read");

        byte[] out = new byte[512];
        byte[] in = new byte[512];
        int len = 0;

        len = BytesUtil.int2bytes(block_no, in, len);

        int ret = mfManager.tlvCmd(out, "010A", in,len);
        if (ret >= 4) {
            ret = bytes2int(out, 0);
            Misc.memcpy (data, 0, out, 4, ret);
        }
        return ret;
    }


    /**
     * key must be non-null. Success needs exactly 4 reply bytes with out[0] equal to 0; the other
     * three status bytes are not checked.
     */
    public static boolean rfidMfclSetkey(byte[] key) {
        Log.d(TAG, "rfidMfclSetkey");
        byte[] out = new byte[512];
        int inlen = key.length;
        int ret = mfManager.tlvCmd(out, "0106", key,inlen);

        if (ret != 4) {
            return false;
        }
        if (out[0] != 0) {
            return false;
        }
        return true;
    }
    /**
     * Returns true at once when group matches the cache. lastGroup is updated only after a zero
     * status, so a failed attempt leaves the old group in place and the next call tries again.
     */
    public static boolean setDukptGroup(int group){
        Log.d(TAG, "lastGroup:"+lastGroup);
        Log.d(TAG, "group:"+group);
        if(lastGroup == group)
            return true;
        Log.d(TAG, "Set dukpt group:"+group);

        byte []datas=new byte[48];
        byte[] group_btyes = BytesUtil.intToBytes(group);
        Log.d("Set dukpt data:",BytesUtil.bytes2HexString(group_btyes));
        int res=  mfManager.tlvCmd(datas,"00CA",group_btyes,group_btyes.length);
        Log.d("Set dukpt group ret:",res);
        if (BytesUtil.bytesToInt(datas)== 0) {
            lastGroup = group;
            return true;
        }else{
            return false;
        }
    }

    public static void setLed(boolean red, boolean green, boolean yellow, boolean blue){
        mfManager.powerLed(red, blue, green, yellow);
    }

    /**
     * Builds the request as hex text: 4 bytes of uidLen, then sec, then 4 bytes of timeOut,
     * converted back to bytes. The reply is status at 0, length at 4 and payload from 8. The
     * payload is moved to the start of rbuf and its length returned. The result is -1 for a reply
     * under 8 bytes, a non-zero status or a non-positive length. A single 0x00 payload byte is
     * reported as length 0.
     */
    public static int rfFelicaSetTimeout(
            byte[] rbuf,
            byte[] sec,
            int uidLen, int timeOut ) {

        byte timeOutB[] = new byte[4];
        byte uidLenB[] = new byte[4];
        String cmdTimeout = "";

        BytesUtil.int2bytes(timeOut, timeOutB, 0);
        BytesUtil.int2bytes(uidLen, uidLenB, 0);

        cmdTimeout = BytesUtil.bytes2HexString(uidLenB) +
                BytesUtil.bytes2HexString(sec) +
                BytesUtil.bytes2HexString(timeOutB);
        android.util.Log.i(TAG, "cmdTimeout："+cmdTimeout);
        int l = callOnce("0118",
                BytesUtil.hexString2Bytes(cmdTimeout), rbuf);
        if (l < 8) {
            return -1;
        }
        int rc = BytesUtil.bytes2int(rbuf, 0);
        l = BytesUtil.bytes2int(rbuf, 4);
        if (rc != 0 || l <= 0) {
            return -1;
        }
        // The payload goes through temp because source and destination overlap within rbuf.
        byte[] temp = new byte[l];
        Misc.memcpy(temp, 0, rbuf, 8, l);
        Misc.memcpy(rbuf, 0, temp, 0, l);
        if (l == 1 && temp[0] == 0x00) {
            l = 0;
        }
        return l;
    }

    /**
     * Packs in_len followed by the first in_len bytes of in. callOnce sends data.length, so the
     * full 512-byte buffer with trailing zeros goes out. Returns a copy of the payload, or null
     * when the reply is under 8 bytes, the status is non-zero or the length is not positive.
     */
    public static byte[] rfidFelicaExchange(byte[] in, int in_len) {
        final String tag = "rfid_felica_exchange";

        byte[] out = new byte[512];
        byte[] data = new byte[512];
        int rc = 0;
        int l = 0;

        int off = BytesUtil.int2bytes(in_len, data, 0);

        Misc.memcpy(data, off, in, 0, in_len);
        Log.d(TAG, "felica send: " + Misc.hex2asc(data, in_len*2, 1));
        android.util.Log.i(TAG, "data---" + BytesUtil.bytes2HexString(data) + "---offset---" + (off + in_len));
        l = callOnce("0118", data, out);
        if (l < 8) {
            return null;
        }

        rc = BytesUtil.bytes2int(out, 0);
        l = BytesUtil.bytes2int(out, 4);
        Log.d(TAG, tag + " rc=" + rc + ", rlen=" + l);
        if (rc == 0 && l > 0) {
            byte[] temp = new byte[l];
            Misc.memcpy(temp, 0, out, 8, l);
            Log.d(TAG, "data: " + Misc.hex2asc(temp, l * 2, 1));
            return temp;
        }
        return null;
    }
    /**
     * Copies the returned bytes into uid without a null check, so uid must be non-null and at
     * least as long as the reply, which is at most 16 bytes.
     */
    public static int rfidGetUid(byte[] uid) {
        byte[] out = new byte[16];
        byte[] in = new byte[512];
        int len = 1;

        in[0] = 1;
        int ret = mfManager.tlvCmd(out, "003A", in,len);
        Log.d(TAG, "rfid_getuid" + ret);
        if (ret > 0) {
            Misc.memcpy(uid, out, ret);
        }
        return ret;
    }

    /**
     * A 4-byte reply is replaced by the decoded status; any other length is returned as it is,
     * unlike rfidMfclAuth, which turns it into -1.
     */
    public static int rfidMfclDecrement(int block_no, int num) {
        byte[] out = new byte[512];
        byte[] in = new byte[512];
        int len = 0;

        len = BytesUtil.int2bytes(block_no, in, len);
        len = BytesUtil.int2bytes(num, in, len);

        int ret = mfManager.tlvCmd(out, "0110", in,len);
        if (ret == 4) {
            ret = BytesUtil.bytes2int(out, 0);
        }
        return ret;
    }

    public static int rfidMfclIncrement(int block_no, int num) {
        byte[] out = new byte[512];
        byte[] in = new byte[512];
        int len = 0;

        len = BytesUtil.int2bytes(block_no, in, len);
        len = BytesUtil.int2bytes(num, in, len);

        int ret = mfManager.tlvCmd(out, "010E", in,len);
        if (ret == 4) {
            ret = BytesUtil.bytes2int(out, 0);
        }
        return ret;
    }

    /**
     * Same reply handling as increment and decrement: a 4-byte reply is decoded as status,
     * otherwise the raw length comes back.
     */
    public static int rfidMfclTransfer(int block_no) {
        byte[] out = new byte[512];
        byte[] in = new byte[512];
        int len = 0;

        len = BytesUtil.int2bytes(block_no, in, len);

        int ret = mfManager.tlvCmd(out, "0112", in,len);
        if (ret == 4) {
            ret = BytesUtil.bytes2int(out, 0);
        }
        return ret;
    }
    /**
     * The request is the block number followed by size bytes of data, so the packed int plus size
     * must fit in the 512-byte buffer.
     */
    public static int rfidMfclWrite(int block_no, byte data[], int size) {
        byte[] out = new byte[512];
        byte[] in = new byte[512];
        int len = 0;

        len = BytesUtil.int2bytes(block_no, in, len);
        Misc.memcpy(in, len, data, 0, size);
        len += size;

        int ret = mfManager.tlvCmd(out, "010C", in,len);
        if (ret == 4) {
            ret = bytes2int(out, 0);
        }
        return ret;
    }

    /**
     * Packs the five ints back to back into the 20-byte buffer and always sends all 20 bytes. The
     * reply is only logged, so callers cannot tell whether the configuration was accepted.
     */
    public static void rfLevelConfig(int regRXTRESHOLDA,int regRFCFGA,int regRXTRESHOLDB,int regRFCFGB,int regMODGSP){
        byte[] datas=new byte[48];
        byte[] datain=new byte[20];
        int datain_len;
        datain_len=0;
        datain_len = BytesUtil.int2bytes(regRXTRESHOLDA,datain,datain_len);
        datain_len = BytesUtil.int2bytes(regRFCFGA,datain,datain_len);
        datain_len = BytesUtil.int2bytes(regRXTRESHOLDB,datain,datain_len);
        datain_len = BytesUtil.int2bytes(regRFCFGB,datain,datain_len);
        BytesUtil.int2bytes(regMODGSP,datain,datain_len);
        android.util.Log.i(TAG, String.format("in-param-regRXTRESHOLDA:%d,regRFCFGA:%d,regRXTRESHOLDB:%d,regRFCFGB:%d,regMODGSP:%d",regRXTRESHOLDA,regRFCFGA,regRXTRESHOLDB,regRFCFGB,regMODGSP ));
        android.util.Log.i(TAG, String.format("data is %s",BytesUtil.bytes2HexString(datain)));
        mfManager.tlvCmd(datas, "0074", datain,20);
        android.util.Log.i(TAG, String.format("result is : %s",BytesUtil.bytes2HexString(datas)));
    }

    /**
     * Allocates a reply buffer of exactly rstLength and returns it whatever tlvCmd reports, so a
     * failed or short reply shows up as zero bytes, not as an error.
     */
    private static byte[] callOnce(String cmd, byte[] funNum,int rstLength) {
        int rstLen = -1;
        int funNumLen = funNum == null ? 0 : funNum.length;
        byte[] outRst = new byte[rstLength];
        rstLen = mfManager.tlvCmd(outRst, cmd, funNum,funNumLen );
        android.util.Log.i(TAG, String.format("callOnce--data:%s,rst:%s", BytesUtil.bytes2HexString(funNum),BytesUtil.bytes2HexString(outRst)));
        return outRst;

    }

    /**
     * Always uses command 1206 and sends all of datain, which must be non-null; returns tlvCmd's
     * length.
     */
    public static int callOnce(byte[] datain, byte[] datas) {
        int result_len=-1;
        android.util.Log.i(TAG, "before-tlv---");
        String cmd = "1206";
        result_len = mfManager.tlvCmd(datas, cmd, datain,datain.length );
        android.util.Log.i(TAG, String.format("cmd : %s, data : %s,data len : %d,rst : %s,rst len : %d",cmd, BytesUtil.bytes2HexString(datain),datain.length, BytesUtil.bytes2HexString(datas),result_len));
        return result_len;
    }

    /**
     * Same as the int overload except that timeOut is encoded with long2bytes into the same 4-byte
     * field.
     */
    public static int rfFelicaSetTimeout(byte[] rbuf, byte[] sec, int uidLen, long timeOut) {
        byte timeOutB[] = new byte[4];
        byte uidLenB[] = new byte[4];
        String cmdTimeout = "";

        BytesUtil.long2bytes(timeOut, timeOutB, 0);
        BytesUtil.int2bytes(uidLen, uidLenB, 0);

        cmdTimeout = BytesUtil.bytes2HexString(uidLenB) +
                BytesUtil.bytes2HexString(sec) +
                BytesUtil.bytes2HexString(timeOutB);
        android.util.Log.i(TAG, "cmdTimeout："+cmdTimeout);
        int l = callOnce("0118",
                BytesUtil.hexString2Bytes(cmdTimeout), rbuf);
        if (l < 8) {
            return -1;
        }
        int rc = BytesUtil.bytes2int(rbuf, 0);
        l = BytesUtil.bytes2int(rbuf, 4);
        if (rc != 0 || l <= 0) {
            return -1;
        }
        byte[] temp = new byte[l];
        Misc.memcpy(temp, 0, rbuf, 8, l);
        Misc.memcpy(rbuf, 0, temp, 0, l);
        if (l == 1 && temp[0] == 0x00) {
            l = 0;
        }
        return l;
    }

}
