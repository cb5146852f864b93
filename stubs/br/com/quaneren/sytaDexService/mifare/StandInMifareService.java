// Stand-in for the host app's Mifare service (IMifareService): one card on the reader, which answers GET UID and READ BINARY from its own blocks.
package br.com.quaneren.sytaDexService.mifare;

import android.os.RemoteException;

import java.util.Arrays;

public class StandInMifareService extends IMifareService.Stub {
    /** The card on the reader, or null when none. */
    public byte[] uid;
    /** 16-byte blocks of the card. */
    public byte[][] blocks = new byte[64][16];

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean detectCard(IOnMifareDetected observer, int timeout) throws RemoteException {
        if (uid == null) {
            return false;
        }
        observer.onMifareDetected(uid);
        return true;
    }

    /** FF CA 00 00 00 gives the UID, FF B0 00 nn 10 block nn; 90 00 on success, 6A 82 without a card, 6D 00 otherwise. */
    @Override
    public byte[] transceiveAPDU(byte[] apdu) {
        if (uid == null) {
            return new byte[]{0x6A, (byte) 0x82};
        }
        if (apdu.length >= 2 && apdu[0] == (byte) 0xFF && apdu[1] == (byte) 0xCA) {
            return withSw(uid);
        }
        if (apdu.length >= 4 && apdu[0] == (byte) 0xFF && apdu[1] == (byte) 0xB0 && (apdu[3] & 0xFF) < blocks.length) {
            return withSw(blocks[apdu[3] & 0xFF]);
        }
        return new byte[]{0x6D, 0x00};
    }

    private static byte[] withSw(byte[] data) {
        byte[] out = Arrays.copyOf(data, data.length + 2);
        out[data.length] = (byte) 0x90;
        return out;
    }
}
