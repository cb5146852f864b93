/*
 * Receives card-search callbacks and records magnetic-stripe results in the MagneticCardReader
 * given to it: the three track strings and a result code go into its trackData, then its
 * state.ready flag is set. A read where every track error code is 0 or -1 stores the tracks with
 * result 0. Any other code, onError or onErrorEx stores result -1 and leaves the earlier track
 * values in place. The IC and RF callbacks do nothing and leave ready unset.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Bundle;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

public final class MagCardCallback extends CheckCardCallbackV2.Stub {
    public final MagneticCardReader reader;

    public MagCardCallback(final MagneticCardReader reader) {
        this.reader = reader;
    }

    @Override
    public final void findMagCard(final Bundle info) {
        final String track1 = info.getString("TRACK1");
        final String track2 = info.getString("TRACK2");
        final String track3 = info.getString("TRACK3");
        final int track1Err = info.getInt("track1ErrorCode");
        final int track2Err = info.getInt("track2ErrorCode");
        final int track3Err = info.getInt("track3ErrorCode");

        // Bundle.getInt gives 0 for a missing key, so an absent error code passes this test.
        // Example: codes 0, -1, 0 store the tracks with result 0, while codes 0, 3, 0 give result
        // -1.
        if ((track1Err == 0 || track1Err == -1)
                && (track2Err == 0 || track2Err == -1)
                && (track3Err == 0 || track3Err == -1)) {
            InstanceHolder.getInstance().getClass();
            this.reader.trackData.setTrack1SP(track1);
            this.reader.trackData.setTrack2SP(track2);
            this.reader.trackData.setTrack3SP(track3);
            this.reader.trackData.setResultCodeSP(0);
        } else {
            this.reader.trackData.setResultCodeSP(-1);
        }
        this.reader.state.ready = true;
    }

    @Override
    public final void findICCard(final String atr) {
    }

    @Override
    public final void findICCardEx(final Bundle info) {
    }

    @Override
    public final void findRFCard(final String uuid) {
    }

    @Override
    public final void findRFCardEx(final Bundle info) {
    }

    @Override
    public final void onError(final int code, final String message) {
        this.reader.trackData.setResultCodeSP(-1);
        this.reader.state.ready = true;
    }

    /**
     * Marks the read as failed and sets the ready flag, as onError does.
     */
    @Override
    public final void onErrorEx(final Bundle info) {
        InstanceHolder.getInstance().getClass();
        this.reader.trackData.setResultCodeSP(-1);
        this.reader.state.ready = true;
    }
}
