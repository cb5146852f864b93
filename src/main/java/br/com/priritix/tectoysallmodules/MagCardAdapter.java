/*
 * Presents a card reader's magnetic-stripe side through the SPIMag interface, keeping its open and
 * ready status in a StatusFlags object shared with MagneticCardReader. Opening and reading both
 * build a MagneticCardReader over the same track data, flags and reader, and start its magnetic
 * read. Closing clears both flags, powers the magnetic slot off and cancels the pending card
 * check.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.mag.SPMagException;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.mag.enums.EMagReturnsSP;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

public final class MagCardAdapter implements SPIMag {

    public final SPTrackData trackData;
    public final StatusFlags state;
    public final ReadCardOptV2 reader;

    public MagCardAdapter(SPTrackData trackData, StatusFlags state, ReadCardOptV2 reader) {
        this.state = state;
        this.reader = reader;
        this.trackData = trackData;
    }

    @Override
    public void closeSP() throws SPMagException {
        if (!state.enabled) {
            throw new SPMagException(EMagReturnsSP.ALREADY_CLOSED);
        }
        try {
            // The flags are cleared before the remote calls, so the adapter is left marked closed
            // even if those calls fail with RemoteException.
            state.enabled = false;
            state.ready = false;
            reader.cardOff(AidlConstants.CardType.MAGNETIC.getValue());
            reader.cancelCheckCard();
        } catch (RemoteException e) {
            throw new SPMagException(EMagReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public boolean isSwipedSP() throws SPMagException {
        if (!state.enabled) {
            throw new SPMagException(EMagReturnsSP.DEVICES_ERR_CONNECT);
        }
        // Nothing here queries the reader; the value is whatever was last stored in the shared
        // flags.
        return state.ready;
    }

    @Override
    public void openSP() throws SPMagException {
        new MagneticCardReader(trackData, state, reader).readMagneticCard();
    }

    @Override
    public SPTrackData readExtSP() throws SPMagException {
        throw new SPMagException(EMagReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPTrackData readSP() throws SPMagException {
        MagneticCardReader cardReader = new MagneticCardReader(trackData, state, reader);
        InstanceHolder.getInstance().log("Reading mag card...");
        if (!state.enabled || !state.ready) {
            throw new SPMagException(EMagReturnsSP.GENERIC_ERROR);
        }
        // A read needs both flags set. The current check is closed first, which clears them, then
        // a new magnetic read is started, and the shared trackData object is returned as it stands
        // after that call.
        closeSP();
        cardReader.readMagneticCard();
        return trackData;
    }

    @Override
    public void resetSP() throws SPMagException {
        // closeSP throws ALREADY_CLOSED when the adapter is not open, so a reset only proceeds
        // from the open state.
        closeSP();
        openSP();
    }

    @Override
    public void setupSP(byte trackConfig) throws SPMagException {
        throw new SPMagException(EMagReturnsSP.METHOD_UNAVAILABLE);
    }
}
