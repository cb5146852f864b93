/*
 * Tries to join a Wi-Fi network once per entry in securityTypes, in order, through the
 * SunmiCustomApi held by apiHolder. Each attempt registers a WifiConnectCallback that shares the
 * connected flag, then waits one second and posts a WifiConnectCheck to the handler. The loop
 * stops as soon as the flag reads true, and an empty securityTypes array does nothing.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Handler;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

import sunmi.paylib.SunmiCustomApi;

public final class WifiConnectTask implements Runnable {
    public final SunmiApiHolder apiHolder;
    public final int[] securityTypes;
    public final String ssid;
    public final String password;
    public final AtomicBoolean connected;
    public final Handler handler;

    public WifiConnectTask(SunmiApiHolder apiHolder, int[] securityTypes, String ssid, String password,
					AtomicBoolean connected, Handler handler) {
		this.apiHolder = apiHolder;
		this.securityTypes = securityTypes;
        this.ssid = ssid;
        this.password = password;
        this.connected = connected;
        this.handler = handler;
	}

    @Override
    public final void run() {
        for (int stype : securityTypes) {
            InstanceHolder.getInstance().getClass();
            // The api is re-read on every iteration, so a null api marks the flag false for that
            // type and the loop moves on.
            final SunmiCustomApi sunmi = this.apiHolder.api;
            final AtomicBoolean conn = this.connected;
            if (sunmi == null) {
                InstanceHolder.getInstance().getClass();
                conn.set(false);
            } else {
                try {
                    sunmi.connectToWifiNetwork(this.ssid, this.password, stype, new WifiConnectCallback(conn, stype));
                } catch (RemoteException e) {
                    InstanceHolder holder = InstanceHolder.getInstance();
                    e.getMessage();
                    holder.getClass();
                    conn.set(false);
                }
            }

            try {
                // The flag is read only after this pause; an interrupt is printed and the loop
                // continues.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            handler.post(new WifiConnectCheck(this));

            // Read on this thread right after posting, so this check may happen before the posted
            // WifiConnectCheck runs.
            if (connected.get()) {
                InstanceHolder.getInstance().getClass();
                break;
            }
        }
    }
}
