package br.com.priritix.tectoysallmodules;

import android.os.Bundle;
import android.os.IBinder;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

/**
 * Check-card callback for the SLE4442 card. Only the IC-card and error events are acted on.
 */
public final class CheckCardCallback implements CheckCardCallbackV2 {

    public final SunmiSle4442Card cardReader;

    public CheckCardCallback(SunmiSle4442Card cardReader) {
        this.cardReader = cardReader;
    }

    @Override
    public void findMagCard(Bundle bundle) {
        // Callback not used in current flow
    }

    @Override
    public void findICCard(String atr) {
        // Stores the ATR string on the card object and wakes a resetSP waiting for it. This is the
        // only path that fills its data.
        synchronized (cardReader) {
            cardReader.data = atr;
            cardReader.notifyAll();
        }
    }

    @Override
    public void findRFCard(String uuid) {
        // Callback not used in current flow
    }

    @Override
    public void onError(int code, String message) {
        // No card will be reported: wakes a resetSP waiting for one.
        synchronized (cardReader) {
            cardReader.notifyAll();
        }
    }

    @Override
    public void findICCardEx(Bundle info) {
        // Callback not used in current flow
    }

    @Override
    public void findRFCardEx(Bundle info) {
        // Callback not used in current flow
    }

    @Override
    public void onErrorEx(Bundle info) {
        // Callback not used in current flow
    }

    @Override
    public IBinder asBinder() {
        // Returns null. This callback is used locally and not passed as a binder.
        return null;
    }
}
