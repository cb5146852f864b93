/*
 * Records Sunmi uninstall results in the static ResultCodes.DEFAULT_ERROR: 0 on success and the
 * reported code on failure or error. All instances write that one field, so the last callback
 * wins.
 */
package br.com.priritix.tectoysallmodules;

import com.sunmi.tmsmaster.aidl.softwaremanager.OnUninstallAppListener;

public final class UninstallAppListener
        extends OnUninstallAppListener.Stub {

    /**
     * A finished callback on its own leaves the stored code untouched.
     */
    @Override
    public void onUnInstallFinished() {

    }

    @Override
    public void onUnInstallFail(
            String fileName,
            int errorCode) {

        ResultCodes.DEFAULT_ERROR = errorCode;
    }

    @Override
    public void onUnInstallSuccess(
            String fileName) {

        ResultCodes.DEFAULT_ERROR = 0;
    }

    @Override
    public void onUnInstallError(
            int errorCode) {

        ResultCodes.DEFAULT_ERROR = errorCode;
    }
}
