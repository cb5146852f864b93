package br.com.priritix.tectoysallmodules;

import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.mag.SPMagException;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.mag.enums.EMagReturnsSP;

/**
 * Adapter that wraps the dorvafen SPMag implementation to expose the SPIMag
 * interface used by the application.
 *
 * <p>This adapter:
 * <ul>
 * <li>Tracks the enabled state of the underlying device.</li>
 * <li>Ensures methods requiring a connected device call checkConnected.</li>
 * <li>Converts vendor-specific SPMagException errors into the application's
 * SPMagException domain type.</li>
 * <li>Delegates device operations and returns converted track data.</li>
 * </ul>
 *
 * @see com.dorvafen.spiralis.mag.SPIMag
 */
public final class MagAdapter implements SPIMag {

    /** Underlying vendor-specific magnetic stripe reader implementation. */
    public final com.dorvafen.spiralis.mag.SPIMag magDevice;

    /** Tracks the enabled/ready flags for the device lifecycle. */
    public final StatusFlags state;

    /**
     * Create an adapter instance.
     *
     * @param magDevice the vendor-specific reader instance
     * @param state     the status flags used to track device state
     */
    public MagAdapter(com.dorvafen.spiralis.mag.SPIMag magDevice, StatusFlags state) {
        this.magDevice = magDevice;
        this.state = state;
    }

    // ------------------------------------------------------------------------
    // Device lifecycle
    // ------------------------------------------------------------------------

    /**
     * Close and disable the magnetic stripe device.
     *
     * @throws SPMagException if the device is already closed or a vendor error occurs
     */
    @Override
    public void closeSP() throws SPMagException {
        // Closing twice is an error, not a no-op.
        if (!state.enabled) {
            throw new SPMagException(EMagReturnsSP.ALREADY_CLOSED);
        }
        try {
            // The flag is cleared before the vendor call, so if closeSP fails the adapter still
            // counts as closed.
            state.enabled = false;
            magDevice.closeSP();
        } catch (com.dorvafen.spiralis.mag.SPMagException e) {
            // The returned instance is discarded, so this call has effect only through getInstance
            // itself.
            InstanceHolder.getInstance();
            // The vendor error code goes through MagHelper.fromOrdinal to choose the application's
            // EMagReturnsSP value.
            throw new SPMagException(MagHelper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Open/enable the magnetic stripe device.
     *
     * @throws SPMagException if the device is already opened or a vendor error occurs
     */
    @Override
    public void openSP() throws SPMagException {
        // Opening twice is an error, not a no-op.
        if (state.enabled) {
            throw new SPMagException(EMagReturnsSP.ALREADY_OPENED);
        }
        try {
            // The flag is set only after the vendor call succeeds, so a failed open can be retried.
            magDevice.openSP();
            state.enabled = true;
        } catch (com.dorvafen.spiralis.mag.SPMagException e) {
            InstanceHolder.getInstance();
            throw new SPMagException(MagHelper.fromOrdinal(e.getCodeError()));
        }
    }

    // ------------------------------------------------------------------------
    // Device operations
    // ------------------------------------------------------------------------

    /**
     * Check whether a magnetic card has been swiped.
     *
     * @return {@code true} if a card is present/swiped, otherwise {@code false}
     * @throws SPMagException if the device is not connected or a vendor error occurs
     */
    @Override
    public boolean isSwipedSP() throws SPMagException {
        MagHelper.checkConnected(state);
        try {
            // ready is set whether or not a card turns out to be swiped.
            state.ready = true;
            return magDevice.isSwipedSP();
        } catch (com.dorvafen.spiralis.mag.SPMagException e) {
            InstanceHolder.getInstance();
            throw new SPMagException(MagHelper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Read track data from the currently swiped card.
     *
     * @return the parsed {@link SPTrackData} or {@code null} if no card is available
     * @throws SPMagException if the device is not connected or a vendor error occurs
     */
    @Override
    public SPTrackData readSP() throws SPMagException {
        MagHelper.checkConnected(state);
        try {
            // readSP checks for a swipe itself, so when no card is present it returns null without
            // calling the vendor read.
            if (magDevice.isSwipedSP()) {
                com.dorvafen.spiralis.mag.SPTrackData data = magDevice.readSP();
                if (data != null) return TrackDataConverter.convert(data);
                InstanceHolder.getInstance();
            } else {
                InstanceHolder.getInstance();
            }
            // Null covers two cases here: no swipe, and a swipe whose vendor read returned no
            // data.
            return null;
        } catch (com.dorvafen.spiralis.mag.SPMagException e) {
            InstanceHolder.getInstance();
            throw new SPMagException(MagHelper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Perform a reset operation on the magnetic device.
     *
     * @throws SPMagException if the device is not connected or a vendor error occurs
     */
    @Override
    public void resetSP() throws SPMagException {
        MagHelper.checkConnected(state);
        try {
            magDevice.resetSP();
        } catch (com.dorvafen.spiralis.mag.SPMagException e) {
            InstanceHolder.getInstance();
            throw new SPMagException(MagHelper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Apply setup flags to the magnetic device.
     *
     * @param flags setup value passed to the device
     * @throws SPMagException if the device is not connected or a vendor error occurs
     */
    @Override
    public void setupSP(byte flags) throws SPMagException {
        MagHelper.checkConnected(state);
        try {
            magDevice.setupSP(flags);
        } catch (com.dorvafen.spiralis.mag.SPMagException e) {
            InstanceHolder.getInstance();
            throw new SPMagException(MagHelper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Read extended track data.
     *
     * @return the parsed {@link SPTrackData}
     * @throws SPMagException if the device is not connected, no data is returned or a vendor error occurs
     */
    @Override
    public SPTrackData readExtSP() throws SPMagException {
        MagHelper.checkConnected(state);
        try {
            com.dorvafen.spiralis.mag.SPTrackData data = magDevice.readExtSP();
            // Unlike readSP, a missing result here is reported as GENERIC_ERROR instead of null.
            if (data == null) {
                InstanceHolder.getInstance();
                // This exception is the application type, not the vendor type, so the catch below
                // does not intercept it and it reaches the caller as GENERIC_ERROR.
                throw new SPMagException(EMagReturnsSP.GENERIC_ERROR);
            }
            return TrackDataConverter.convert(data);
        } catch (com.dorvafen.spiralis.mag.SPMagException e) {
            InstanceHolder.getInstance();
            throw new SPMagException(MagHelper.fromOrdinal(e.getCodeError()));
        }
    }
}
