/*
 * Runs on the handler after each Wi-Fi attempt and, unless the shared connected flag is already
 * true, sets it to false.
 */
package br.com.priritix.tectoysallmodules;

public final class WifiConnectCheck implements Runnable {
    public final WifiConnectTask task;

    public WifiConnectCheck(WifiConnectTask task) { this.task = task; }

    @Override public final void run() {
        if (task.connected.get()) {
            InstanceHolder.getInstance().getClass();
            return;
        }
        task.connected.set(false);
        InstanceHolder.getInstance().getClass();
    }
}
