/*
 * Runnable that asks the reader's readCardOpt to check for an NFC card, with a new
 * CheckCardListener bound to that reader on each run.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants;

public final class NfcCardCheckTask implements Runnable {
    public final PiccCardReader controller;

    public NfcCardCheckTask(PiccCardReader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            controller.readCardOpt.checkCard(AidlConstants.CardType.NFC.getValue(), controller.new CheckCardListener(), 30);
        } catch (RemoteException e) {
            // Wrapped as unchecked because run cannot declare RemoteException.
            throw new RuntimeException(e);
        }
    }
}
