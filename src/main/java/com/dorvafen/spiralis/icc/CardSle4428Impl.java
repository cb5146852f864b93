/*
 * Drives an SLE4428 memory card through Hardware.callOnce, with IccCardUtils framing each command
 * from a hex prefix plus offset, length and data. Every read and write opens and powers the card,
 * sends its command, then closes and powers it off. A PIN accepted by verifyPinSP is kept in
 * pwdRestore. Write calls resend it after openSP while the verified flag is clear. The fields rst,
 * tmp and rstLen are overwritten by each call, so they hold only the latest exchange.
 */
package com.dorvafen.spiralis.icc;

import android.util.Log;

import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Hardware;

import java.util.Arrays;

public class CardSle4428Impl implements SPICardSle4428 {
    private final String TAG = getClass().getSimpleName();
    private static CardSle4428Impl cardSle4428 = null;
    private static final short USER_CODE_ADDR = 0x0015;
    private static final short USER_CODE_LENGTH = 0x0006;
    private static final short PWDCOUNTER_ADDR = 0x03FD;
    private static final short PWD_ADDR = 0x03FE;
    private static final short PWD_LENGTH = 0x0002;
    /**
     * Static; set only by a successful verifyPinSP and cleared by every closeSP, so after any read
     * or write finishes it is false again.
     */
    private static boolean isVerified = false;//records whether the card has been verified;
    /**
     * pwdRestore holds the last PIN the card accepted; rst and tmp are the reply buffer and the
     * command of the most recent exchange.
     */
    private byte[] rst, tmp, pwdRestore;
    private int rstLen;

    private CardSle4428Impl() {
    }

    public static synchronized CardSle4428Impl getInstance() {
        if (cardSle4428 == null) {
            cardSle4428 = new CardSle4428Impl();
        }
        return cardSle4428;
    }

    /**
     * A negative resultLength makes Arrays.copyOfRange throw IllegalArgumentException, and one
     * above the buffer size pads the logged hex with zeros.
     */
    private void showResultFormat(CharSequence cmdName, String cmdStr, int resultLength, byte[] rst) {
        Log.d(TAG, String.format("----%s----", cmdName));
        Log.d(TAG, String.format("cmd : %s", cmdStr));
        Log.d(TAG, String.format("result len : %d", resultLength));
        Log.d(TAG, String.format("result  : %s", BytesUtil.bytes2HexString(Arrays.copyOfRange(rst, 0, resultLength))));
        Log.d(TAG, "----Split Lines----");
    }

    @Override
    public void editPinCounterSP(byte cardData) throws SPSle4428Exception {
        // Writes one byte at PWDCOUNTER_ADDR through the unprotected write, so it inherits that
        // method's open, optional re-verify and close.
        writeWithoutPBSP(PWDCOUNTER_ADDR, (short) 1, new byte[]{cardData});
    }

    @Override
    public void editPinSP(byte[] newPin) throws SPSle4428Exception {
        // Length is fixed at PWD_LENGTH (2) whatever newPin holds; newPin is passed through
        // unchecked.
        writeWithoutPBSP(PWD_ADDR, PWD_LENGTH, newPin);
    }

    @Override
    public byte[] iccInitSP() throws SPSle4428Exception {
        // Reads USER_CODE_LENGTH (6) bytes from USER_CODE_ADDR and returns the full reply buffer,
        // which is also left in rst.
        return rst = readWithoutPBSP(USER_CODE_ADDR, USER_CODE_LENGTH);
    }

    @Override
    public byte readPinCounterSP() throws SPSle4428Exception {
        // Takes index 0 of the raw 2048-byte reply buffer returned by readWithoutPBSP.
        return readWithoutPBSP(PWDCOUNTER_ADDR, (short) 1)[0];
    }

    @Override
    public byte[] readWithPBSP(short nOffset, short length) throws SPSle4428Exception {
        openSP();
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.readCmd("05000000", BytesUtil.int2Bytes(nOffset), BytesUtil.int2Bytes(length));
        rstLen = IccCardUtils.read(tmp, rst);
        showResultFormat("readWithPB", BytesUtil.bytes2HexString(tmp), rstLen, rst);
        closeSP();
        return new byte[0];
    }

    @Override
    public byte[] readWithoutPBSP(short nOffset, short nLength) throws SPSle4428Exception {
        openSP();
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.readCmd("03000000", BytesUtil.int2Bytes(nOffset), BytesUtil.int2Bytes(nLength));
        rstLen = IccCardUtils.read(tmp, rst);
        showResultFormat("readWithoutPB", BytesUtil.bytes2HexString(tmp), rstLen, rst); //rst keep un-changed, should be handle with rstLen
        closeSP();
        // The returned array is the 2048-byte buffer itself, not a copy cut to rstLen.
        return rst;
    }

    @Override
    public void verifyPinSP(byte[] pwdRestored) throws SPSle4428Exception {
        // Leaves the card open afterwards; isVerified then stays true until the next closeSP.
        openSP();
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.writeCmd("09000000", BytesUtil.int2Bytes(PWD_ADDR), BytesUtil.int2Bytes(PWD_LENGTH), pwdRestored);
        rstLen = Hardware.callOnce(tmp, rst);
        showResultFormat("verifyPin", BytesUtil.bytes2HexString(tmp), rstLen, rst);
        // A reply of 8 bytes or more counts as success. With rstLen 10 the PIN is stored and
        // isVerified is set; with rstLen 4, error code 1 is thrown and pwdRestore is unchanged.
        if (rstLen >= 8) {
            Log.d(TAG, "verifyPinSP: succeeded");
            pwdRestore = pwdRestored;//keeps the pwd if it was verified successfully;
            isVerified = true;
        } else {
            throw new SPSle4428Exception(1);
        }
    }

    @Override
    public void writeWithPBSP(short nOffset, short nLength, byte[] bytData) throws SPSle4428Exception {
        openSP();
        // Re-sends the stored PIN only when one exists and isVerified is false. Otherwise the
        // branch just logs and the write is still sent. A failing re-verify throws before the
        // write command is built.
        if (pwdRestore != null && !isVerified) {
            verifyPinSP(pwdRestore);
        } else {
            Log.e(TAG, "Please auth first");
        }
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.writeCmd("06000000", BytesUtil.int2Bytes(nOffset), BytesUtil.int2Bytes(nLength), bytData);
        rstLen = Hardware.callOnce(tmp, rst);
        closeSP();
        // Checked after closeSP, so the card is powered off before error 1 is thrown for a reply
        // under 8 bytes.
        if (rstLen < 8) {
            throw new SPSle4428Exception(1);
        }
    }

    @Override
    public void writeWithoutPBSP(short nOffset, short nLength, byte[] bytData) throws SPSle4428Exception {
        openSP();
        if (pwdRestore != null && !isVerified) {
            verifyPinSP(pwdRestore);
        } else {
            Log.e(TAG, "Please auth first");
        }
        rst = new byte[1024 * 2];
        tmp = IccCardUtils.writeCmd("04000000", BytesUtil.int2Bytes(nOffset), BytesUtil.int2Bytes(nLength), bytData);
        rstLen = Hardware.callOnce(tmp, rst);
        closeSP();
        if (rstLen < 8) {
            throw new SPSle4428Exception(1);
        }
    }

    @Override
    public void closeSP() throws SPSle4428Exception {
        //ICC close
        byte[] closeCmd = BytesUtil.hexString2Bytes("0B000000");
        byte[] close = new byte[1024 * 2];
        int closeLen = Hardware.callOnce(closeCmd, close);
        showResultFormat("close", "0B000000", closeLen, close);

        //power off
        byte[] powerOff = new byte[1024 * 2];
        byte[] powerOffCmd = BytesUtil.hexString2Bytes("02000000");
        int powerOffLen = Hardware.callOnce(powerOffCmd, powerOff);
        showResultFormat("powerOff", "02000000", powerOffLen, powerOff);

        //set the flag
        isVerified = false;
    }

    @Override
    public void openSP() throws SPSle4428Exception {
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

    @Override
    public byte[] resetSP() throws SPSle4428Exception {
        return new byte[0];
    }

    @Override
    public void setPBSP(short address18, short osel18, byte[] baHiddenRange) throws SPSle4428Exception {
    }
}
