/*
 * Receives install callbacks through the OnInstallAppListener binder stub and records the outcome
 * in the shared static ReturnCodes.errorCode: the reported code on error or failure, 0 on success,
 * and no change on finish.
 */
package br.com.priritix.tectoysallmodules;

import com.sunmi.tmsmaster.aidl.softwaremanager.OnInstallAppListener;

public final class AppInstallListener extends OnInstallAppListener.Stub {
    @Override
    public void onInstallError(int errorCode) {
        InstanceHolder.getInstance();
        ReturnCodes.errorCode = errorCode;
    }

    @Override
    public void onInstallFail(String filePath, int errorCode) {
        InstanceHolder.getInstance();
        ReturnCodes.errorCode = errorCode;
    }

    @Override
    public void onInstallFinished() {
        InstanceHolder.getInstance();
    }

    @Override
    public void onInstallSuccess(String filePath) {
        InstanceHolder.getInstance();
        ReturnCodes.errorCode = 0;
    }
}
