/*
 * Host-based NFC card emulation that answers APDUs from a reader. processCommandApdu reads the
 * first four bytes as the command header. A select header (00A40400) goes to selectFileAndAid, a
 * get-challenge header (00840000) goes to getChallenge, and every other header gets 6300.
 * setHandler stores a static Handler shared by all service instances, and onDeactivated sends
 * DISCONNECT through it, so setHandler has to be called before the reader disconnects.
 */
package com.dorvafen.spiralis.picc;

import android.content.Context;
import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.os.Handler;

import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Log;
import com.dorvafen.spiralis.util.Misc;

import java.util.Arrays;

public class CardEmulateService extends HostApduService {
    public static final int MESSAGE_UPDATE_PROGRESS = 0;
    public static final int READ_CARD = 1;
    public static final int DISCONNECT = 2;
    private static final String TAG = CardEmulateService.class.getSimpleName();
    private static Handler mHandler;
    private static StringBuilder mStrBuilder;
    private static int timeout;
    private static int revMax;
    private static String dataStr;

    private boolean IS_EX_AUTH = false;
    private boolean IS_IN_AUTH = false;

    /**
     * Sizes the result to the sum of all lengths, copies first into it, then appends each array of
     * rest in order. For example, 4 random bytes plus the 2-byte 9000 gives 6 bytes.
     */
    public static byte[] concatArrays(byte[] first, byte[]... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }


    /**
     * Only a 5-byte command, the header plus one length byte, is served. A length of 4 or 8
     * returns that many random bytes followed by 9000, so 08 yields 10 bytes. Any other length
     * gives 6700, and any other command size gives 6A81.
     */
    private byte[] getChallenge(byte[] cmdApdu) {
        byte[] rsp = ApduCommands.SW_6A81;
        if (cmdApdu.length == 5) {
            // Masking reads the length byte as unsigned, in the range 0 to 255.
            int mLen = cmdApdu[4] & 0xff;
            if (mLen == 4 || mLen == 8) {
                byte[] random = Misc.getRandomBytes(mLen);
                rsp = concatArrays(random, ApduCommands.SW_9000);
            } else {
                rsp = ApduCommands.SW_6700;
            }
        }
        return rsp;
    }

    public static Intent newHCEServiceIntent(Context context) {
        return new Intent(context, CardEmulateService.class);
    }

    private byte[] selectFileAndAid(byte[] cmdApdu) {
        return ApduCommands.SW_9000;
    }

    public static void setHandler(Handler handler, StringBuilder strBuilder) {
        mHandler = handler;
        mStrBuilder = strBuilder;
    }

    @Override
    public void onDeactivated(int reason) {
        Log.i(TAG, "onDeactivated(). Reason: " + reason);
        IS_EX_AUTH = false;
        IS_IN_AUTH = false;
        // Notifies the handler from setHandler; the message carries no data.
        mHandler.sendEmptyMessage(DISCONNECT);
    }

    @Override
    public byte[] processCommandApdu(byte[] cmdApdu, Bundle extras) {

        Log.d(TAG, "processCommandApdu: Received APDU: " + Misc.BytesToStr(cmdApdu));
        // Anything shorter than five bytes is rejected with 6300 before the header copy.
        if (cmdApdu.length < 5) return ApduCommands.SW_6300;
        byte[] cmdApduHd = new byte[4];
        System.arraycopy(cmdApdu, 0, cmdApduHd, 0, 4);
        Log.d(TAG, "cmdApdu header: " + Misc.BytesToStr(cmdApduHd));
        // The hex constants are converted on every call, and Arrays.equals compares them by
        // content rather than by reference.
        if (Arrays.equals(cmdApduHd, BytesUtil.hexString2Bytes(ApduCommands.CMD_00A40400))) {
            return selectFileAndAid(cmdApdu);
        } else if (Arrays.equals(cmdApduHd, BytesUtil.hexString2Bytes(ApduCommands.CMD_00840000))) {
            return getChallenge(cmdApdu);
        }
        return ApduCommands.SW_6300;
    }
}
