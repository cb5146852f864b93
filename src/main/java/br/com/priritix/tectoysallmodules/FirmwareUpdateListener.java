package br.com.priritix.tectoysallmodules;

import android.util.Log;

import br.com.calmeza.EGenericsReturnsSP;

import com.sunmi.tmsmaster.aidl.systemmanager.listener.OnSystemUpdateListener;

/**
 * Simple listener for firmware update events:
 * prints progress, and records a generic error code and
 * prints details when something fails.
 */
public final class FirmwareUpdateListener extends OnSystemUpdateListener.Stub {
    @Override
    public final void progress(int updateProgress) {
        Log.d("UPDATE FIRMWARE: ", "Progress: " + updateProgress + "%");
    }

    @Override
    public final void verifyPackageFail(String verifyFailDetails) {

        // A failed verification records GENERIC_ERROR in the shared static result code before the
        // details are logged.
        SentinelValues.invalidValue = EGenericsReturnsSP.GENERIC_ERROR.getCode();

        Log.d("UPDATE FIRMWARE: ", verifyFailDetails);
    }

    @Override
    public final void updateSystemFail(String updateFailDetails) {

        // A failed update records the same shared result code as a failed verification.
        SentinelValues.invalidValue = EGenericsReturnsSP.GENERIC_ERROR.getCode();

        Log.d("UPDATE FIRMWARE: ", updateFailDetails);
    }
}
