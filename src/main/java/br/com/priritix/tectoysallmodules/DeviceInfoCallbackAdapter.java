package br.com.priritix.tectoysallmodules;

import br.com.calmeza.deviceinfo.ResultCallback;

import com.pax.dal.IDeviceInfo;

/**
 * Recebe o resultado do ResultCallback da Pax e o repassa ao ResultCallback do SP.
 */
public final class DeviceInfoCallbackAdapter implements IDeviceInfo.ResultCallback {

    /**
     * Receives results from the device callback. It must not be null, or onResult will fail.
     */
    public final ResultCallback cb;

    public DeviceInfoCallbackAdapter(ResultCallback cb) {
        this.cb = cb;
    }

    /**
     * Passes the boolean through unchanged on whatever thread the device uses for the callback.
     */
    @Override
    public final void onResult(boolean success) {
        cb.onResult(success);
    }
}
