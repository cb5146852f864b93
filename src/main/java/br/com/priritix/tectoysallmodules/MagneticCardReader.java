package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.mag.SPMagException;
import br.com.calmeza.mag.SPTrackData;
import br.com.calmeza.mag.enums.EMagReturnsSP;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

/**
 * Starts magnetic card checks and keeps the shared state flags in step with that check.
 */
public final class MagneticCardReader {
    public final SPTrackData trackData;
    public final StatusFlags state;
    public final ReadCardOptV2 readCardOpt; // Internal reference to the read card interface

    /**
     * Creates a magnetic card reader.
     *
     * @param readCardOpt The instance of ReadCardOptV2 for reading magnetic card data.
     */
    public MagneticCardReader(SPTrackData trackData, StatusFlags state, ReadCardOptV2 readCardOpt) {
        this.state = state; // Initialize the state flags
        this.readCardOpt = readCardOpt; // Store the ReadCardOptV2 reference
        this.trackData = trackData;

    }

    /**
     * Starts the magnetic card reading process.
     *
     * @throws SPMagException If there is an error starting magnetic card reading, such as the reader being already enabled.
     */
    public final void readMagneticCard() throws SPMagException {
        InstanceHolder.getInstance();

        // Check if the reader is already enabled
        if (state.enabled) {
            throw new SPMagException(EMagReturnsSP.ALREADY_OPENED); // Throw an exception if already opened
        }

        // Initialize the state variables
        state.enabled = true; // Set the reader state to enabled
        // The flags are set before checkCard so they are already in place when the callback sees
        // this reader.
        state.ready = false; // Set the readiness state to not ready

        try {
            // Check for magnetic card by invoking checkCard with appropriate parameters
            readCardOpt.checkCard(
                    AidlConstants.CardType.MAGNETIC.getValue(), // Specify the card type to be magnetic
                    new MagCardCallback(this), // Provide the callback to handle card check results
                    120 // Set the timeout for the check operation
            );
        } catch (RemoteException e) {
            // If an exception occurs, reset state variables to their initial values
            state.enabled = false; // Set the reader state back to disabled
            // Rolls the flags back so a failed start does not leave enabled true. Otherwise every
            // later call would fail with ALREADY_OPENED.
            state.ready = false; // Reset readiness state
            throw new SPMagException(EMagReturnsSP.GENERIC_ERROR); // Throw an exception indicating a generic error
        }
    }
}
