/*
 * Exposes a POS magnetic stripe reader through SPIMag using a shared StatusFlags object, whose
 * enabled flag marks the reader open and whose ready flag marks a pending swipe. openSP and
 * closeSP flip enabled and refuse a repeated open or close. isSwipedSP polls the reader and sets
 * ready, and readSP consumes that flag, so each detected swipe yields one SPTrackData.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.mag.SPMagException;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.mag.enums.EMagReturnsSP;

import com.calmeza.pos.sdk.cardreader.POICardManager;
import com.calmeza.pos.sdk.cardreader.PosMagCardReader;

public final class PosMagCardAdapter implements SPIMag {

    public final PosMagCardReader reader;
    public final StatusFlags state;

    public PosMagCardAdapter(POICardManager manager, StatusFlags state) {
        this.reader = manager.getMagCardReader();
        this.state = state;
    }

    @Override
    public final void closeSP() throws SPMagException {
        // enabled is cleared before reader.close(), so the flag reads closed even if close fails.
        if (!state.enabled) throw new SPMagException(EMagReturnsSP.ALREADY_CLOSED);
        state.enabled = false;
        reader.close();
    }

    @Override
    public final boolean isSwipedSP() throws SPMagException {
        // MagHelper checks the connection before the reader is polled; detect() returning 0 counts
        // as a swipe, and any other value clears ready.
        MagHelper.checkConnected(this.state);
        final int retVal = reader.detect();
        boolean swiped = retVal == 0;
        InstanceHolder.getInstance().getClass();
        if (swiped) {
            this.state.ready = true;
        } else {
            this.state.ready = false;
            swiped = false;
        }
        return swiped;
    }

    @Override
    public final void openSP() throws SPMagException {
        if (state.enabled) throw new SPMagException(EMagReturnsSP.ALREADY_OPENED);
        state.enabled = true;
        reader.open();
    }

    @Override
    public final SPTrackData readExtSP() throws SPMagException {
        throw new SPMagException(EMagReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final SPTrackData readSP() {
        SPTrackData mCardData = null;

        // Returns null unless isSwipedSP succeeded first; ready is reset afterwards, so a second
        // read of the same swipe also gets null.
        if (this.state.ready) {
            mCardData = new SPTrackData();
            if (reader.getTraceData(1) == null
                && reader.getTraceData(2) == null
                && reader.getTraceData(3) == null) {
                // The result code is -1 when no track has data; otherwise the tracks are decoded
                // with the platform default charset and the code is 0.
                mCardData.setResultCodeSP(-1);
            } else {
                byte[] trackInfo = reader.getTraceData(1);
                mCardData.setTrack1SP(trackInfo == null ? null : new String(trackInfo));

                trackInfo = reader.getTraceData(2);
                mCardData.setTrack2SP(trackInfo == null ? null : new String(trackInfo));

                trackInfo = reader.getTraceData(3);
                mCardData.setTrack3SP(trackInfo == null ? null : new String(trackInfo));

                mCardData.setResultCodeSP(0);
            }
            this.state.ready = false;
        }
        return mCardData;
    }

    @Override
    public final void resetSP() throws SPMagException {

        // Throws ALREADY_CLOSED if the reader was not open, so reset works only on an open reader.
        closeSP();

        openSP();
    }

    @Override
    public final void setupSP(byte urls) throws SPMagException {
        throw new SPMagException(EMagReturnsSP.METHOD_UNAVAILABLE);
    }
}
