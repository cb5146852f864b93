/*
 * Asks the service for the devices' version text and stores the first length bytes as a string in
 * the installer's cachedState, but only when the call returns 0; failures leave cachedState
 * unchanged.
 */
package gedi;

import java.util.Arrays;

class TextLoader implements Runnable {
    final GediAppInstaller source;

    TextLoader(GediAppInstaller source) {
        this.source = source;
    }

    public void run() {
        try {
            byte[] buffer = new byte[256];
            int[] length = new int[1];
            int ret = this.source.service.getDevicesVersion(buffer, length);
            if(ret == 0) {
                this.source.cachedState = new String(Arrays.copyOf(buffer, length[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
