/*
 * Polls the contactless reader on its own thread until a card of the requested kind appears, the
 * timeout passes, the user cancels, or stopSearch is called. Each pass sleeps 10 ms, gives up if
 * the system NFC is on (API 29 and later), and then probes according to mode. Modes 0 and 1 accept
 * any card, 'A' and 'B' accept only that type, and 'M' accepts only M1. Any other mode tries CPU,
 * then M1, then FeliCa. A result goes to the listener through onSearchResult, which closes the
 * reader first.
 */
package com.dorvafen.spiralis.picc;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.dorvafen.spiralis.listener.IPiccCardListener;
import com.dorvafen.spiralis.util.AppUtil;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Hardware;
import com.dorvafen.spiralis.util.Misc;

public class PiccCardSearchThread extends Thread {
    public static final int Success = 0;
    public static final int Fail = -1;
    public static final int Param_In_Invalid = -2;
    public static final int TimeOut = -3;
    /**
     * Reported instead of searching when the phone's own NFC is switched on.
     */
    public static final int NFC_SYSTEM_OPEN = -24001;//检测手机NFC打开时后应该返回的错误码
    public static final String CARDTYPE = "CardType";
    public static final String CARDOTHER = "CardOther";
    private static final String TAG = Thread.currentThread().getName();
    /**
     * Static, so it is shared by every search thread and is never cleared in this class once a
     * card is found.
     */
    private static boolean isDetected = false;
    private static volatile boolean isUserCancelSearchCard = false;//用户是否取消检卡
    private final Context context;
    private final int mTimeout;
    private final IPiccCardListener iPiccCardListener;
    private boolean stop;
    private byte mode;
    private byte[] rst;
    private String piccCardType;
    private NfcAdapter nfcAdapter;
    private byte[] serialInfo = new byte[32];
    private int ret = 0;

    public PiccCardSearchThread(Context mContext, IPiccCardListener piccCardListener, int timeout, byte mode) {
        this.context = mContext;
        this.mTimeout = timeout;
        stop = false;
        rst = new byte[1024];
        iPiccCardListener = piccCardListener;
        this.mode = mode;
    }

    /**
     * Nothing happens without a listener. Both reader channels are closed before the callback, and
     * any exception the listener throws is printed and swallowed, so the loop can always break
     * afterward.
     */
    private void onSearchResult(int result, Bundle bundle) {
        if (iPiccCardListener != null) {
            Hardware.rfidMfclClose();
            Hardware.rfCardClose();
            Log.i(TAG, "onSearchResult: " + result);
            if (bundle == null) {
                bundle = new Bundle();
            }
            try {
                iPiccCardListener.onSearchResult(result, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The flag is volatile so that the polling thread sees the change. run clears it when it
     * starts, so a cancel made before the thread starts has no effect.
     */
    public static void setUserCancelCheckCard() {
        isUserCancelSearchCard = true;
    }

    public String getCardType() {
        return piccCardType;
    }

    public boolean isDetected() {
        return isDetected;
    }

    @Override
    public void run() {
        // The deadline is in whole seconds. With mTimeout 30 and a start at 1000 s, the search
        // times out once the clock reads 1031 s.
        long startSeconds = System.currentTimeMillis() / 1000 + mTimeout;
        Bundle bundle = new Bundle();
        isUserCancelSearchCard = false;
        while (!stop) {
            // && binds tighter than ||, so a timeout of zero or less never expires, while a cancel
            // ends the search at any time.
            if (isUserCancelSearchCard || (System.currentTimeMillis() / 1000 > startSeconds) && (mTimeout > 0)) {
                // A cancelled search ends without any callback to the listener.
                if (isUserCancelSearchCard) {
                    isUserCancelSearchCard = false;
                    break;
                }
                //timeout
                com.dorvafen.spiralis.util.Log.e(TAG, "ICCard Read timeout");
                bundle.putInt(CARDOTHER, 7);
                onSearchResult(TimeOut, bundle);
                break;
            }


            SystemClock.sleep(10);

            // This check is made on every pass, so enabling NFC during the search also ends it.
            if (AppUtil.checkNFC(this.context) && Build.VERSION.SDK_INT >= 29) {
                onSearchResult(NFC_SYSTEM_OPEN, bundle);//nfc打开后的错误码回调
                break;
            }

            // In these modes any card that opens with 1 counts. isTypeACard only splits the report
            // between TYPEA and TYPEB.
            if (0 == mode || 1 == mode) {
                if (Hardware.rfCardOpen() != 1) continue;
                if (Hardware.isTypeACard()) {
                    piccCardType = "TYPEA";
                    bundle.putString(CARDTYPE, "TYPEA");
                    bundle.putInt(CARDOTHER, 7);
                    isDetected = true;
                    onSearchResult(Success, bundle);
                } else {
                    piccCardType = "TYPEB";
                    bundle.putString(CARDTYPE, "TYPEB");
                    bundle.putInt(CARDOTHER, 7);
                    isDetected = true;
                    onSearchResult(Success, bundle);
                }
                break;
            }
            // Mode bytes are compared against the ASCII letters, in either case. A card of the
            // other type is skipped and the polling continues.
            if (mode == BytesUtil.charToByte('A') || mode == BytesUtil.charToByte('a')) {
                if (Hardware.rfCardOpen() != 1) continue;
                if (Hardware.isTypeACard()) {
                    piccCardType = "TYPEA";
                    bundle.putString(CARDTYPE, "TYPEA");
                    bundle.putInt(CARDOTHER, 7);
                    isDetected = true;
                    onSearchResult(Success, bundle);
                    break;
                } else continue;
            } else if (mode == BytesUtil.charToByte('B') || mode == BytesUtil.charToByte('b')) {
                if (Hardware.rfCardOpen() != 1) continue;
                if (Hardware.isTypeACard()) {
                    continue;
                }
                piccCardType = "TYPEB";
                bundle.putString(CARDTYPE, "TYPEB");
                bundle.putInt(CARDOTHER, 7);
                isDetected = true;
                onSearchResult(Success, bundle);
                break;
            } else if (mode == BytesUtil.charToByte('M') || mode == BytesUtil.charToByte('m')) {
                Hardware.rfidMfclClose();
                Hardware.rfCardClose();
                if (Hardware.rfCardOpen() != 0) continue;
                Hardware.rfidMfclOpen();
                if (Hardware.isM1Card()) {
                    piccCardType = "M1CARD";
                    bundle.putString(CARDTYPE, "M1CARD");
                    bundle.putInt(CARDOTHER, 7);
                    isDetected = true;
                    onSearchResult(Success, bundle);
                    break;
                } else continue;
            } else {
                Hardware.rfidMfclClose();
                Hardware.rfCardClose();
                // A result of 1 means a CPU card. A result of 0 leads to the M1 and FeliCa checks.
                // Any other value retries on the next pass.
                int poll = Hardware.rfCardOpen();
                if (poll == 1) {
                    piccCardType = "CPUCARD";
                    bundle.putString(CARDTYPE, "CPUCARD");
                    bundle.putInt(CARDOTHER, 7);
                    isDetected = true;
                    onSearchResult(Success, bundle);
                    break;
                } else if (poll == 0) {
                    Hardware.rfidMfclClose();
                    Hardware.rfCardClose();
                    if (!Hardware.isM1Card()) {
                        Hardware.rfidMfclClose();
                        Hardware.rfidMfclOpen();
                        Hardware.rfidMfclClose();
                        Hardware.rfidFelicaClose();
                        // FeliCa is tried only when isM1Card is false. A null polling response
                        // retries the loop.
                        if (Hardware.rfidFelicaOpen() == 0) {
                            byte[] cmd = {0x06, 0x00, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00};
                            byte[] rsp = Hardware.rfidFelicaExchange(cmd, 6);
                            if (rsp == null) continue;

                            byte[] cmdball = {0x10, 0x06, 0x01, 0x2E, 0x45, 0x76, (byte) 0xBA, (byte) 0xC5, 0x41, 0x2C, 0x01, 0x0B, 0x00, 0x01, (byte) 0x80, (byte) 0x82};
                            // Copies 8 bytes from offset 2 of the polling response into offset 2
                            // of the second command before it is sent.
                            Misc.memcpy(cmdball, 2, rsp, 2, 8);
                            Misc.memcpy(cmdball, 10, cmdball, 10, 6);
                            // The response to this exchange does not change the result: the card
                            // is reported as FELICA once polling has answered.
                            Hardware.rfidFelicaExchange(cmdball, 16);
                            piccCardType = "FELICA";
                            bundle.putString(CARDTYPE, "FELICA");
                            bundle.putInt(CARDOTHER, 7);
                            isDetected = true;
                            onSearchResult(Success, bundle);
                            break;
                        } else continue;
                    }

                    // Reached only when isM1Card is true; a positive rfidMfclCheck result
                    // reports M1CARD.
                    if (Hardware.rfidMfclCheck(serialInfo) > 0) {
                        piccCardType = "M1CARD";
                        bundle.putString(CARDTYPE, "M1CARD");
                        bundle.putInt(CARDOTHER, 7);
                        isDetected = true;
                        onSearchResult(Success, bundle);
                        break;
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Closes the channel that matches the type found. piccCardType only ever holds literals equal
     * to the PiccCardType constants, so the reference comparison matches them. Setting stop and
     * interrupting ends the loop after its current pass.
     */
    public void stopSearch() {
        if (piccCardType == PiccCardType.M1CARD) {
            Hardware.rfidMfclClose();
        } else if (piccCardType == PiccCardType.FELICA) {
            Hardware.rfidFelicaClose();
        } else {
            Hardware.rfCardClose();
        }

        stop = true;
        this.interrupt();
    }

}
