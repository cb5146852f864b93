/*
 * Drives an SLE4442 memory card through Hardware.callOnce, with IccCardUtils building each command
 * from a hex prefix, offset, length and data. Reads and writes each open and power the card, send
 * their command, then close and power it off. verifyScSP stores the security code only after the
 * card replies with at least 8 bytes. Both writes resend that stored code inside their session
 * before writing. resetSP sends only the power-on command and returns the reply past its first 8
 * bytes.
 */
package com.dorvafen.spiralis.icc;

import android.util.Log;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Hardware;

import java.util.Arrays;

public class CardSle4442Impl implements SPICardSle4442 {
    private final String TAG = getClass().getSimpleName();
    private static CardSle4442Impl cardSle4442 = null;
    /**
     * Set only after a verifyScSP call succeeds and never cleared, so writes keep resending it for
     * the life of the singleton.
     */
    private byte pwdRestore[];
    private byte[] rst, tmp;
    private int rstLen;

    private CardSle4442Impl() {
    }

    public static synchronized CardSle4442Impl getInstance() {
        if (cardSle4442 == null) {
            cardSle4442 = new CardSle4442Impl();
        }
        return cardSle4442;
    }

    private void showResultFormat(CharSequence cmdName, String cmdStr, int resultLength, byte[] rst) {
        Log.d(TAG, String.format("----%s----", cmdName));
        Log.d(TAG, String.format("cmd : %s", cmdStr));
        Log.d(TAG, String.format("result len : %d", resultLength));
        Log.d(TAG, String.format("result  : %s", BytesUtil.bytes2HexString(Arrays.copyOfRange(rst, 0, resultLength))));
        Log.d(TAG, "----Split Lines----");
    }

    @Override
    public byte[] readMMemSP(int nOffset, int nLength) throws SPSle4442Exception {
        openSP();
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.readCmd("03000000", BytesUtil.int2Bytes(nOffset), BytesUtil.int2Bytes(nLength));
        rstLen = IccCardUtils.read(tmp, rst);
        showResultFormat("readMM", BytesUtil.bytes2HexString(tmp), rstLen, rst);
        closeSP();
        // Returns the whole 2048-byte reply buffer rather than a slice of nLength bytes.
        return rst;
    }

    @Override
    public byte[] readProMMemSP() throws SPSle4442Exception {
        openSP();
        rst = new byte[1024 * 2];
        // Always asks for 32 bytes from offset 0; the caller passes no range.
        tmp = IccCardUtils.readCmd("05000000", BytesUtil.int2Bytes(0), BytesUtil.int2Bytes(32));
        rstLen = IccCardUtils.read(tmp, rst);
        showResultFormat("readPM", BytesUtil.bytes2HexString(tmp), rstLen, rst);
        closeSP();
        return new byte[0];
    }

    @Override
    public byte[] resetSP() throws SPSle4442Exception {
        rst = new byte[1024 * 2];
        rstLen = Hardware.callOnce(BytesUtil.hexString2Bytes("01000000"), rst);
        // Math.max keeps the start no greater than the end. rstLen 5 gives copyOfRange(rst, 8, 8),
        // an empty array, while rstLen 20 gives the 12 bytes at indexes 8 to 19.
        return Arrays.copyOfRange(rst, 8, Math.max(8, rstLen));
    }

    @Override
    public void setSlotSP(byte slot) {
    }

    @Override
    public void updateScSP(byte[] newPassword) throws SPSle4442Exception {
        throw new SPSle4442Exception(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public void verifyScSP(byte[] rootPassword) throws SPSle4442Exception {
        openSP();
        rst = new byte[1024 * 2];
        // The code is sent with fixed offset 20 and length 3, whatever length rootPassword has.
        tmp = IccCardUtils.writeCmd("09000000", BytesUtil.int2Bytes((int) 20), BytesUtil.int2Bytes((int) 3), rootPassword);
        rstLen = Hardware.callOnce(tmp, rst);
        showResultFormat("verifySc", BytesUtil.bytes2HexString(tmp), rstLen, rst);
        // On this path the card stays open and pwdRestore keeps any earlier accepted code.
        if (rstLen < 8) {
            throw new SPSle4442Exception(1);
        }
        // Kept for later writes only once the card has accepted it.
        pwdRestore = rootPassword;
    }

    @Override
    public void writeMMemSP(int nOffset, int nLength, byte[] bytData) throws SPSle4442Exception {
        openSP();
        // With no stored code only an error is logged and the write is still sent. A failing
        // re-verify throws before the write command is built.
        if (pwdRestore != null) {
            verifyScSP(pwdRestore);
        } else {
            Log.e(TAG, "Please auth first");
        }
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.writeCmd("04000000", BytesUtil.int2Bytes(nOffset), BytesUtil.int2Bytes(nLength), bytData);
        rstLen = Hardware.callOnce(tmp, rst);
        closeSP();
        // Tested after closeSP, so the card is powered down before error 1 is thrown here.
        if (rstLen < 8) {
            throw new SPSle4442Exception(1);
        }
    }

    @Override
    public void writeProMMemSP(int nOffset, int nLength, byte[] bytData) throws SPSle4442Exception {
        openSP();
        // Same re-verify rule as writeMMemSP; only the command prefix differs.
        if (pwdRestore != null) {
            verifyScSP(pwdRestore);
        } else {
            Log.e(TAG, "Please auth first");
        }
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.writeCmd("06000000", BytesUtil.int2Bytes(nOffset), BytesUtil.int2Bytes(nLength), bytData);
        rstLen = Hardware.callOnce(tmp, rst);
        closeSP();
        if (rstLen < 8) {
            throw new SPSle4442Exception(1);
        }
    }

    @Override
    public void closeSP() throws SPSle4442Exception {
        //ICC close
        byte[] closeCmd = BytesUtil.hexString2Bytes("0B000000");
        byte[] close = new byte[1024 * 2];
        // Close is sent before power-off, the reverse of openSP, which opens before powering on.
        int closeLen = Hardware.callOnce(closeCmd, close);
        showResultFormat("close", "0B000000", closeLen, close);

        //power off
        byte[] powerOff = new byte[1024 * 2];
        byte[] powerOffCmd = BytesUtil.hexString2Bytes("02000000");
        int powerOffLen = Hardware.callOnce(powerOffCmd, powerOff);
        showResultFormat("powerOff", "02000000", powerOffLen, powerOff);
    }

    @Override
    public void openSP() throws SPSle4442Exception {
        //ICC open
        byte[] openCmd = BytesUtil.hexString2Bytes("0A000000");
        byte[] open = new byte[1024 * 2];
        int openLen = Hardware.callOnce(openCmd, open);
        showResultFormat("open", "0A000000", openLen, open);

        //power on
        byte[] powerOn = new byte[1024 * 2];
        byte[] powerOnCmd = BytesUtil.hexString2Bytes("01000000");
        int powerOnLen = Hardware.callOnce(powerOnCmd, powerOn);
        showResultFormat("powerOn", "01000000", powerOnLen, powerOn);
    }
}
