/*
 * Polls the card reader on a background thread and reports through a listener when a card is found
 * or the timeout passes. run sets a deadline in whole seconds and then loops until something ends
 * it. Each pass checks the stop flag, then the cancel flag and the deadline, sleeps 10 ms, and for
 * IC slots 1–3 asks Hardware.readCardStatus, where a status of 1 counts as a card. The cancel flag
 * and the detected flag are static, so every instance shares them, and run clears the cancel flag
 * when it starts.
 */
package com.dorvafen.spiralis.icc;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.dorvafen.spiralis.listener.IIccCardListener;
import com.dorvafen.spiralis.util.Hardware;

import java.util.List;

public class IccCardSearchThread extends Thread {
    private final String TAG = getClass().getSimpleName();

    private List<String> mCardTypes;
    private IIccCardListener mIIccCardListner;
    public final static int Success = 0;
    public final static int Fail = -1;
    public final static int Param_In_Invalid = -2;
    public final static int TimeOut = -3;

    /**
     * Static, so a detection made by any instance shows through isDetected() on every instance;
     * only run sets it, to true.
     */
    private static boolean isDetected;
    /**
     * Set by stopSearch and read at the top of each loop pass.
     */
    private boolean stop = false;

    public final static String CARDTYPE = "CardType";
    public final static String CARDOTHER = "CardOther";

    private String mCardType = "";
    private int mTimeout = 0;
    private int ret = 0;
    private int iRet = 0;
    private byte bslot = 0;

    //interrupt key
    private static volatile boolean isUserCancelSearchCard = false;

    /**
     * Leaves timeout 0 and slot 0. With timeout 0 the deadline never fires, and slot 0 matches
     * none of the IC slots, so run loops until stopSearch or a user cancel ends it.
     */
    public IccCardSearchThread(IIccCardListener iccCardListner){
        this.mIIccCardListner = iccCardListner;
    }

    public IccCardSearchThread(IIccCardListener iccCardListner, int timeout, byte slot){
        this.mIIccCardListner = iccCardListner;
        mTimeout = timeout;
        this.bslot = slot;
        stop = false;
    }

    /**
     * Does nothing without a listener, passes an empty bundle in place of null, and catches
     * listener exceptions so they cannot end the search thread.
     */
    private void onSearchResult(int retCode, Bundle bundle) {
        if (mIIccCardListner != null){
            Log.i(TAG, "onSearchResult: " + retCode);
            if(bundle == null){
                bundle = new Bundle();
            }
            try {
                mIIccCardListner.onSearchResult(retCode, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The flag is static, so this cancels the search of every instance; a running search exits on
     * its next pass without calling the listener.
     */
    public static void setUserCancelCheckCard() {//call by user cancel
        isUserCancelSearchCard = true;
    }

    public String getCardType() {
        return mCardType;
    }

    public boolean isDetected() {
        return isDetected;
    }

    @Override
    public void run() {
        // The deadline is in whole seconds and the check uses a strict >. For example, timeout 60
        // started at second 1000 first expires when the clock reads 1061, so the wait is between
        // 60 and 61 seconds.
        long now_time = System.currentTimeMillis()/1000;
        long time_out = now_time + mTimeout;
        Bundle bundle = new Bundle();
        isUserCancelSearchCard = false;
        while (true) {
            if (stop) {
                break;
            }
            // The mTimeout > 0 test turns the deadline off for zero or negative timeouts.
            if (isUserCancelSearchCard || (System.currentTimeMillis()/1000 > time_out && mTimeout > 0)) {
                // Clears the flag so the next search does not stop at once; a cancel reports
                // nothing to the listener.
                if (isUserCancelSearchCard) {
                    isUserCancelSearchCard = false;
                } else {
                    com.dorvafen.spiralis.util.Log.e(TAG, "ICCard Read timeout");
                    bundle.putString(CARDTYPE, IccCardType.CPUCARD);
                    bundle.putInt(CARDOTHER, 1);
                    onSearchResult(TimeOut, bundle);
                }
                break;
            }
            SystemClock.sleep(10);

            // Slots other than 1–3 never poll, so such a search ends only by stop, cancel or
            // timeout.
            if (bslot == IccReaderSlot.ICSlOT1 || bslot == IccReaderSlot.ICSlOT2 || bslot == IccReaderSlot.ICSlOT3) {
                ret = Hardware.readCardStatus();
                if (ret == 1) {
                    bundle.putString(CARDTYPE, IccCardType.CPUCARD);
                    bundle.putInt(CARDOTHER, 1);
                    onSearchResult(Success, bundle);
                    isDetected = true;
                    break;
                }
            }
        }
    }

    /**
     * SystemClock.sleep does not throw when interrupted, so the loop ends at its next stop check,
     * within about one 10 ms poll, and the listener is not called.
     */
    public void stopSearch() {
        Log.i("IccSearchCard stopSearch", String.valueOf(bslot));
        this.stop = true;
        interrupt();
    }
}
