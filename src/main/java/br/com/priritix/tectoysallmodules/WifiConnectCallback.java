/*
 * Records the result of a Sunmi Wi-Fi connect request in a shared AtomicBoolean. success sets it
 * to true and failure sets it to false, for a waiting thread to read.
 */
package br.com.priritix.tectoysallmodules;

import java.util.concurrent.atomic.AtomicBoolean;

import sunmi.paylib.SunmiCustomApi;

public final class WifiConnectCallback implements SunmiCustomApi.onConnectWifiCallback {
    /**
     * The caller creates and owns this flag. The callback only writes to it.
     */
    public final AtomicBoolean flag;

    public WifiConnectCallback(AtomicBoolean flag, int i) {
        this.flag = flag;
    }

    @Override
    public final void failure() {
        InstanceHolder.getInstance().getClass();
        flag.set(false);
    }

    @Override
    public final void success() {
        InstanceHolder.getInstance().getClass();
        flag.set(true);
    }
}
