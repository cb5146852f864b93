/*
 * Polls Hardware.readMagCard in a loop and checks each read with MagCardUtil.cardTrackValid. A
 * valid swipe goes to the listener's onSuccess as an SPTrackData; a bad swipe, a cancel or a
 * timeout goes to onFail. A static volatile cancel flag is shared by all instances, so MagCardImpl
 * can stop the running thread without a reference to it. The loop keeps polling after each swipe,
 * good or bad, and with mTimeout at 0 it ends only on cancel.
 */
package com.dorvafen.spiralis.mag;

import com.dorvafen.spiralis.listener.IMagCardListener;
import com.dorvafen.spiralis.util.Hardware;
import com.dorvafen.spiralis.util.Log;

public class MagCardSearchThread extends Thread {
    private final String TAG = getClass().getSimpleName();

    /**
     * One bit flag per track, each for a correct or an error read.
     */
    private final int TRACK1_CORRECT = 0x0001;
    private final int TRACK2_CORRECT = 0x0002;
    private final int TRACK3_CORRECT = 0x0004;
    private final int TRACK4_CORRECT = 0x0008;
    private final int TRACK1_ERROR = 0x0010;
    private final int TRACK2_ERROR = 0x0020;
    private final int TRACK3_ERROR = 0x0040;
    private final int TRACK4_ERROR = 0x0080;
    private int errCode = 0;

    /**
     * Timeout in seconds; nothing in this class changes it from 0, and 0 means no time limit.
     */
    private int mTimeout = 0;

    private SPTrackData trackData = new SPTrackData();
    private String[] tracks = new String[3];

    /**
     * Static so setUserCancelCheckCard works without a thread instance; volatile so the polling
     * loop sees a write made on another thread.
     */
    private static volatile boolean isUserCancelSearchCard;

    private IMagCardListener onMagCardListener;

    public MagCardSearchThread() {
        super();
    }

    public MagCardSearchThread(IMagCardListener onMagCardListener) {
        super();
        this.onMagCardListener = onMagCardListener;
    }

    private void onFail(String errorMessage) {
        if (null != onMagCardListener) {
            onMagCardListener.onFail(errorMessage);
        }
    }

    private void onSuccess(SPTrackData trackData) {
        if (null != onMagCardListener) {
            onMagCardListener.onSuccess(trackData);
        }
    }

    public static void setUserCancelCheckCard() {
        isUserCancelSearchCard = true;
    }

    @Override
    public void run() {
        // Deadline in whole seconds: for example, a start at 1000 s with mTimeout 30 ends the loop
        // once the clock passes 1030.
        long usetime = System.currentTimeMillis() / 1000 + mTimeout;

        // The result of this first read is ignored, so whatever it returns is never reported.
        Hardware.readMagCard(tracks);
        // A cancel raised before this line is lost, because the flag is cleared here.
        isUserCancelSearchCard = false;
        do {
            Log.d(TAG, "===MagCard Run=======");
            if (isUserCancelSearchCard) {
                isUserCancelSearchCard = false;
                onFail("User cancel");
                return;
            } else {
                // Only a return of 1 counts as a swipe; any other value just goes round the loop
                // again.
                if (Hardware.readMagCard(tracks) == 1) {
                    int code = MagCardUtil.cardTrackValid(tracks);
                    if (code == 0) {
                        trackData = new SPTrackData();
                        // only the lengths are logged, track contents are card data
                        if (!tracks[0].isEmpty()) {
                            trackData.setTrack1SP(tracks[0]);
                            Log.d(TAG, String.format("track1 data length:%d", tracks[0].length()));
                        }
                        if (!tracks[1].isEmpty()) {
                            trackData.setTrack2SP(tracks[1]);
                            Log.d(TAG, String.format("track2 data length:%d", tracks[1].length()));
                        }
                        if (!tracks[2].isEmpty()) {
                            trackData.setTrack3SP(tracks[2]);
                            Log.d(TAG, String.format("track3 data length:%d", tracks[2].length()));
                        }
                        // errCode is set afresh for each swipe, so a second swipe in one run reports
                        // the same value (15).
                        errCode = (TRACK1_CORRECT + TRACK2_CORRECT + TRACK3_CORRECT + TRACK4_CORRECT);
                        trackData.setResultCodeSP(errCode);
                        onSuccess(trackData);
                    } else {
                        Log.e(TAG, "Swipe card error");
                        onFail("Swipe card error");
                    }
                }
            }
        } while (!((System.currentTimeMillis() / 1000) > usetime && mTimeout > 0));
        Log.e(TAG, "MagCard Read timeout");
        onFail("Mag card read timeout");
    }
}
