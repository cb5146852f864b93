package br.com.priritix.tectoysallmodules;

import android.os.Bundle;
import android.os.IBinder;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

/**
 * Sunmi card-check callback that records IC card data on its owner and wakes it on an error; all
 * other events are ignored.
 */
public final class CheckCardCallbackAdapter implements CheckCardCallbackV2 {

    public final Sle4428Adapter owner;

    public CheckCardCallbackAdapter(Sle4428Adapter owner) {
        this.owner = owner;
    }

    @Override
    public void findMagCard(Bundle bundle) {

    }

    @Override
    public void findICCard(String atr) {
        // Stores the string reported for a found IC card on the owning adapter and wakes a resetSP
        // waiting for it.
        synchronized (owner) {
            owner.cardData = atr;
            owner.notifyAll();
        }
    }

    @Override
    public void findRFCard(String uuid) {

    }

    @Override
    public void onError(int code, String message) {
        // No card will be reported: wakes a resetSP waiting for one.
        synchronized (owner) {
            owner.notifyAll();
        }
    }

    @Override
    public void findICCardEx(Bundle info) {

    }

    @Override
    public void findRFCardEx(Bundle info) {

    }

    @Override
    public void onErrorEx(Bundle info) {

    }

    @Override
    public IBinder asBinder() {
        // Returns no binder, so this instance is never exposed as a remote IPC object.
        return null;
    }
}
