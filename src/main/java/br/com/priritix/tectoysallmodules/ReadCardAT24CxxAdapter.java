/*
 * Implements the SP AT24Cxx card interface on a Sunmi ReadCardOptV2 reader. Writes and reads go to
 * the reader's AT24C calls, closing calls cardOff for the stored slot, and each RemoteException
 * becomes a GENERIC_ERROR SPAT24CxxException.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.icc.SPAT24CxxException;
import br.com.calmeza.icc.SPICardAT24Cxx;
import br.com.calmeza.icc.enums.EAT24CxxSP;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

public final class ReadCardAT24CxxAdapter implements SPICardAT24Cxx {

    public final ReadCardOptV2 cardReader;
    /**
     * Written only by openSP and read only by closeSP. It stays 0 until openSP runs, so openSP
     * must come first for closeSP to target the right slot.
     */
    public int slot;

    public ReadCardAT24CxxAdapter(ReadCardOptV2 cardReader) {
        this.cardReader = cardReader;
    }

    @Override
    public void openSP(int hand, byte flag) {
        // Nothing is sent to the reader and the flag is ignored; opening only records the slot.
        slot = hand;
    }

    @Override
    public void closeSP() throws SPAT24CxxException {
        try {
            cardReader.cardOff(slot);
        } catch (RemoteException e) {
            throw new SPAT24CxxException(EAT24CxxSP.GENERIC_ERROR);
        }
    }

    @Override
    public void writeSP(int addr, byte[] dataIn) throws SPAT24CxxException {
        try {
            cardReader.at24cWriteData(addr, dataIn);
        } catch (RemoteException e) {
            throw new SPAT24CxxException(EAT24CxxSP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] readSP(int addr, int len) throws SPAT24CxxException {
        // Buffer sized to the requested length so the reader has room to fill it.
        byte[] result = new byte[Math.max(len, 0)];
        try {
            // A negative len gives an empty buffer, and that len still goes to the reader
            // unchanged. For example, len -3 returns a length-0 array.
            cardReader.at24cReadData(addr, len, result);
        } catch (RemoteException e) {
            throw new SPAT24CxxException(EAT24CxxSP.GENERIC_ERROR);
        }

        return result;
    }
}
