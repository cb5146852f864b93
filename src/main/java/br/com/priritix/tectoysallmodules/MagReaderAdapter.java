/*
 * Exposes a magnetic-stripe device (IMag) through the SPIMag interface, using the shared
 * StatusFlags to track whether the device is open. openSP and closeSP change enabled only after
 * the device call succeeds. Every other operation except readExtSP requires enabled to be set and
 * fails with DEVICES_ERR_CONNECT otherwise. Device exceptions are logged and rethrown as
 * SPMagException with a code from MagReturnCodeMapper, and readExtSP is not offered.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.mag.SPMagException;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.mag.enums.EMagReturnsSP;

import com.pax.dal.IMag;
import com.pax.dal.entity.TrackData;
import com.pax.dal.exceptions.MagDevException;

public final class MagReaderAdapter implements SPIMag {

    public final IMag magDevice;
    public final StatusFlags state;

    public MagReaderAdapter(IMag magDevice, StatusFlags state) {
        this.magDevice = magDevice;
        this.state = state;
    }

    @Override
    public void closeSP() {
        if (!state.enabled) {
            // A second close fails here with ALREADY_CLOSED; if the device close throws, enabled
            // stays true, so the close can be tried again.
            throw new SPMagException(EMagReturnsSP.ALREADY_CLOSED);
        }
        try {
            magDevice.close();
            state.enabled = false;
        } catch (MagDevException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPMagException(MagReturnCodeMapper.fromErrorCode(e.getErrCode()));
        }
    }

    @Override
    public boolean isSwipedSP() {
        if (!state.enabled) {
            throw new SPMagException(EMagReturnsSP.DEVICES_ERR_CONNECT);
        }
        try {
            // The swipe result is also stored in state.ready so other holders of the same flags
            // can see it; readSP does not update it.
            state.ready = magDevice.isSwiped();
            return state.ready;
        } catch (MagDevException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPMagException(MagReturnCodeMapper.fromErrorCode(e.getErrCode()));
        }
    }

    @Override
    public void openSP() {
        if (state.enabled) {
            // A second open fails with ALREADY_OPENED before the device is touched.
            throw new SPMagException(EMagReturnsSP.ALREADY_OPENED);
        }
        try {
            magDevice.open();
            state.enabled = true;
        } catch (MagDevException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPMagException(MagReturnCodeMapper.fromErrorCode(e.getErrCode()));
        }
    }

    @Override
    public SPTrackData readExtSP() throws SPMagException {
        throw new SPMagException(EMagReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPTrackData readSP() {
        if (!state.enabled) {
            throw new SPMagException(EMagReturnsSP.DEVICES_ERR_CONNECT);
        }
        // Stays null when no card was swiped, so callers get null rather than an empty SPTrackData
        // in that case.
        SPTrackData response = null;
        try {
            if (magDevice.isSwiped()) {
                TrackData data = magDevice.read();
                response = new SPTrackData();
                // A swipe with no data on any of the four tracks still returns an object, marked
                // with result code -1 and no tracks; otherwise all four tracks and the device's
                // result code are copied.
                if (data.getTrack1() == null && data.getTrack2() == null &&
                        data.getTrack3() == null && data.getTrack4() == null) {
                    response.setResultCodeSP(-1);
                } else {
                    response.setTrack1SP(data.getTrack1());
                    response.setTrack2SP(data.getTrack2());
                    response.setTrack3SP(data.getTrack3());
                    response.setTrack4SP(data.getTrack4());
                    response.setResultCodeSP(data.getResultCode());
                    InstanceHolder.getInstance().log("Mag Result Code: " + data.getResultCode());
                }
            } else {
                InstanceHolder.getInstance().log("Mag card not swiped");
            }
        } catch (MagDevException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPMagException(MagReturnCodeMapper.fromErrorCode(e.getErrCode()));
        }
        return response;
    }

    @Override
    public void resetSP() {
        if (!state.enabled) {
            throw new SPMagException(EMagReturnsSP.DEVICES_ERR_CONNECT);
        }
        try {
            // Reset leaves enabled unchanged, so from the adapter's view the device stays open.
            magDevice.reset();
        } catch (MagDevException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPMagException(MagReturnCodeMapper.fromErrorCode(e.getErrCode()));
        }
    }

    @Override
    public void setupSP(byte status) {
        if (!state.enabled) {
            throw new SPMagException(EMagReturnsSP.DEVICES_ERR_CONNECT);
        }
        try {
            magDevice.setup(status);
        } catch (MagDevException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPMagException(MagReturnCodeMapper.fromErrorCode(e.getErrCode()));
        }
    }
}
