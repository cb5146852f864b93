/*
 * Receives one success flag, as used by SPIDeviceInfo.cleanAppCache when the purge completes.
 */
package br.com.calmeza.deviceinfo;

public interface ResultCallback {
        void onResult(boolean success);
    }
