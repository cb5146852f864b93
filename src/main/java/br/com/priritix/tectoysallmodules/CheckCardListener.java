package br.com.priritix.tectoysallmodules;

import android.os.Bundle;

import br.com.calmeza.picc.SPPiccCardInfo;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

/**
 * Receives the result of a contactless card search and publishes the card found in the shared
 * {@link PiccCardReader#cardInfo}, which detectSP returns once the search has ended.
 */
public class CheckCardListener extends CheckCardCallbackV2.Stub {

    @Override
    public void findMagCard(Bundle bundle) {
        InstanceHolder.getInstance().w("CheckCardListener", "magnetic card found while waiting for a contactless card");
    }

    @Override
    public void findICCard(String atr) {
        InstanceHolder.getInstance().w("CheckCardListener", "contact card found while waiting for a contactless card");
    }

    /** The uuid is the card's serial number in hexadecimal. */
    @Override
    public void findRFCard(String uuid) {
        SPPiccCardInfo info = new SPPiccCardInfo();
        byte[] serial = new byte[uuid.length() / 2];
        for (int i = 0; i < serial.length; i++) {
            serial[i] = (byte) Integer.parseInt(uuid.substring(2 * i, 2 * i + 2), 16);
        }
        info.setSerialInfoSP(serial);
        PiccCardReader.cardInfo = info;
        PiccCardReader.detection.countDown();
    }

    @Override
    public void onError(int code, String message) {
        PiccCardReader.cardInfo = null;
        PiccCardReader.detection.countDown();
        InstanceHolder.getInstance().logError("checkCard", code, message);
    }

    @Override
    public void findICCardEx(Bundle info) {
        findICCard(info.getString("atr"));
    }

    @Override
    public void findRFCardEx(Bundle info) {
        findRFCard(info.getString("uuid"));
    }

    @Override
    public void onErrorEx(Bundle info) {
        onError(info.getInt("code"), info.getString("message"));
    }
}
