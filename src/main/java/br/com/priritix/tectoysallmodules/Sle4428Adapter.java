/*
 * Implements the SLE4428 memory-card interface on top of a ReadCardOptV2 reader, turning each
 * RemoteException into GENERIC_ERROR. openSP starts a card check whose callback adapter is given
 * this object. resetSP closes, reopens and checks card presence, then blocks on this object's
 * monitor for cardData, which closeSP clears. PIN verify and change take exactly two bytes, and
 * reads and plain writes forward address and length. iccInitSP returns an empty array, two
 * operations do nothing, and writing with protection bits is unavailable.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.icc.SPICardSle4428;
import br.com.calmeza.icc.SPSle4428Exception;
import br.com.calmeza.icc.enums.ESle4428SP;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Sle4428Adapter implements SPICardSle4428 {

    public final ReadCardOptV2 cardReader;
    /**
     * Card answer text that is set outside this class; it starts empty, closeSP empties it, and
     * resetSP waits only while it is empty and then returns it encoded.
     */
    public String cardData;

    public Sle4428Adapter(ReadCardOptV2 cardReader) {
        this.cardReader = cardReader;
        this.cardData = "";
    }

    @Override
    public void editPinCounterSP(byte dataIn) {
       // Not implemented in Sunmi
   }

    @Override
    public void closeSP() throws SPSle4428Exception {
        try {
            cardReader.cardOff(AidlConstants.CardType.SLE4428.getValue());
            cardReader.cancelCheckCard();
            cardData = "";
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }

    @Override
    public void editPinSP(byte[] dataIn) throws SPSle4428Exception {
        // A 2-byte PIN passes; any other length, such as 3, fails with INVALID_PARAMETER, and a
        // null array throws NullPointerException when its length is read.
        if (dataIn.length != 2) {
            throw new SPSle4428Exception(ESle4428SP.INVALID_PARAMETER);
        }
        try {
            cardReader.sleChangeKey(dataIn);
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }

    @Override
    public void openSP() throws SPSle4428Exception {
        try {
            // This returns as soon as the check has started; the card's answer arrives later
            // through the callback adapter.
            cardReader.checkCard(AidlConstants.CardType.SLE4428.getValue(), new CheckCardCallbackAdapter(this), 120);
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }

    @Override
    public byte readPinCounterSP() throws SPSle4428Exception {
        try {
            // The int count is narrowed to its low 8 bits, so 3 stays 3 but 200 reads as -56.
            return (byte) cardReader.sleGetRemainAuthCount();
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] iccInitSP() {
        return new byte[0];
    }

    @Override
    public void setPBSP(short addr, short len, byte[] dataIn) {
        // Not implemented in Sunmi
    }

    @Override
    public void verifyPinSP(byte[] dataIn) throws SPSle4428Exception {
        if (dataIn.length != 2) {
            throw new SPSle4428Exception(ESle4428SP.INVALID_PARAMETER);
        }
        try {
            cardReader.sleAuthKey(dataIn);
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] resetSP() throws SPSle4428Exception {
        closeSP();
        openSP();
        int status;
        try {
            status = cardReader.getCardExistStatus(AidlConstants.CardType.IC.getValue());
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
        // Any presence status other than 2 fails with GENERIC_ERROR before any waiting, leaving
        // the check that openSP just started running.
        if(status != 2){
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
        // The check answers on the reader's thread: waits for the callback to fill cardData, up to
        // the check's 120 s, and returns it as UTF-8 bytes (empty if the check failed or timed out).
        synchronized (this) {
            try {
                if (cardData.isEmpty()) wait(120_000);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and whatever cardData holds, possibly empty, is
                // returned.
                Thread.currentThread().interrupt();
            }
            return cardData.getBytes(StandardCharsets.UTF_8);
        }
    }

    @Override
    public void writeWithPBSP(short addr, short len, byte[] dataIn) throws SPSle4428Exception {
        throw new SPSle4428Exception(ESle4428SP.METHOD_UNAVAILABLE);
    }

    @Override
    public void writeWithoutPBSP(short addr, short len, byte[] dataIn) throws SPSle4428Exception {
        // When len is at least the buffer length the array goes unchanged, e.g. len 8 with 5 bytes
        // writes 5 bytes; a smaller len, e.g. 3, sends a 3-byte copy.
        try {
            // Only the first s2 bytes of the buffer are written.
            cardReader.sleWriteData(addr, len < dataIn.length ? Arrays.copyOf(dataIn, len) : dataIn);
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] readWithPBSP(short addr, short len) throws SPSle4428Exception {
        // The output buffer is sized to the requested length and is returned as the reader left it.
        byte[] result = new byte[Math.max(len, 0)];
        try {
            cardReader.sleReadMemoryProtectionStatus(addr,len,result);
            return result;
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] readWithoutPBSP(short addr, short len) throws SPSle4428Exception {
        // A negative len gives an empty buffer instead of an exception, while len itself still
        // goes to the reader unchanged.
        byte[] result = new byte[Math.max(len, 0)];
        try {
            cardReader.sleReadData(addr,len,result);
            return result;
        } catch (RemoteException e) {
            throw new SPSle4428Exception(ESle4428SP.GENERIC_ERROR);
        }
    }
}
