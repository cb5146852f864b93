// Stand-in for the PAX terminal's contact card reader: one card in the slot, a chip card answering APDUs from test data or a memory card (memory, PSC) seen as SLE4442, AT24Cxx or AT88SC1608; reads are free, SLE4442 and AT88SC1608 writes need the PSC verified.
package com.pax.dal;

import com.pax.dal.exceptions.AT24CxxDevException;
import com.pax.dal.exceptions.AT88SC1608DevException;
import com.pax.dal.exceptions.Sle4442DevException;
import com.pax.dal.memorycard.ICardAT24Cxx;
import com.pax.dal.memorycard.ICardAT88SC1608;
import com.pax.dal.memorycard.ICardSle4442;

import com.pax.dal.exceptions.IccDevException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInIccReader {
    /** The reader's and cards' errors: card pulled out 2; SLE4442 no card -3 and PSC refused -11; AT24Cxx no card 1; AT88SC1608 no card -3 and security code refused -9. */
    public static final int ERR_NO_CARD = 2;
    public static final int SLE4442_NO_CARD = -3;
    public static final int SLE4442_VER_SC_ERR = -11;
    public static final int AT24CXX_NO_CARD = 1;
    public static final int AT88SC1608_NO_CARD = -3;
    public static final int AT88SC1608_VER_SC_ERR = -9;

    /** The chip card's answers by command (hex), and the memory card's memory. */
    public final Map<String, byte[]> apdus = new HashMap<>();
    public final byte[] memory = new byte[2048];
    private String atr;
    private byte[] psc;
    private boolean verified;
    private int zone;

    public void insert(String atr, byte[] psc) {
        this.atr = atr;
        this.psc = psc;
        verified = false;
    }

    // the chip card

    public boolean detect(byte slot) {
        return atr != null;
    }

    /** The ATR of the card, powered on. */
    public byte[] init(byte slot) throws IccDevException {
        if (atr == null) {
            throw new IccDevException(ERR_NO_CARD, "no card");
        }
        return atr.getBytes();
    }

    public void close(byte slot) {
    }

    /** The card's answer to the command, or status 6D00 for a command it does not know. */
    public byte[] isoCommand(byte slot, byte[] apdu) throws IccDevException {
        init(slot);
        StringBuilder hex = new StringBuilder();
        for (byte b : apdu) hex.append(String.format("%02X", b));
        byte[] answer = apdus.get(hex.toString());
        return answer != null ? answer.clone() : new byte[]{0x6D, 0x00};
    }

    // the memory cards

    public ICardSle4442 getCardSle4442() {
        PaxTerminal.modules.put(ICardSle4442.class, new Sle4442());
        return PaxTerminal.module(ICardSle4442.class);
    }

    public ICardAT24Cxx getCardAT24Cxx() {
        PaxTerminal.modules.put(ICardAT24Cxx.class, new At24Cxx());
        return PaxTerminal.module(ICardAT24Cxx.class);
    }

    public ICardAT88SC1608 getCardAT88SC1608() {
        PaxTerminal.modules.put(ICardAT88SC1608.class, new At88sc1608());
        return PaxTerminal.module(ICardAT88SC1608.class);
    }

    private byte[] read(int offset, int length) {
        return Arrays.copyOfRange(memory, offset, offset + length);
    }

    private void write(int offset, byte[] data) {
        System.arraycopy(data, 0, memory, offset, data.length);
    }

    public class Sle4442 {
        private void present() throws Sle4442DevException {
            if (atr == null) {
                throw new Sle4442DevException(SLE4442_NO_CARD, "no card");
            }
        }

        public void open() throws Sle4442DevException {
            present();
        }

        public void close() {
            verified = false;
        }

        /** The answer to reset: the ATR. */
        public byte[] reset() throws Sle4442DevException {
            present();
            verified = false;
            return atr.getBytes();
        }

        public void verifySc(byte[] code) throws Sle4442DevException {
            present();
            verified = Arrays.equals(code, psc);
            if (!verified) {
                throw new Sle4442DevException(SLE4442_VER_SC_ERR, "PSC refused");
            }
        }

        public byte[] readMMem(int offset, int length) throws Sle4442DevException {
            present();
            return read(offset, length);
        }

        public void writeMMem(int offset, int length, byte[] data) throws Sle4442DevException {
            present();
            if (!verified) {
                throw new Sle4442DevException(SLE4442_VER_SC_ERR, "PSC not verified");
            }
            write(offset, Arrays.copyOf(data, length));
        }
    }

    public class At24Cxx {
        public void open(int type, byte size) throws AT24CxxDevException {
            if (atr == null) {
                throw new AT24CxxDevException(AT24CXX_NO_CARD, "no card");
            }
        }

        public void close() {
        }

        public byte[] read(int offset, int length) {
            return StandInIccReader.this.read(offset, length);
        }

        public void write(int offset, byte[] data) {
            StandInIccReader.this.write(offset, data);
        }
    }

    /** AT88SC1608: user zones of 256 bytes; the write code opens them. */
    public class At88sc1608 {
        public byte[] open() throws AT88SC1608DevException {
            if (atr == null) {
                throw new AT88SC1608DevException(AT88SC1608_NO_CARD, "no card");
            }
            verified = false;
            return atr.getBytes();
        }

        public void close() {
            verified = false;
        }

        public void setUserZone(int index) {
            zone = index;
        }

        public void verifySC(int zoneId, int offset, byte[] code) throws AT88SC1608DevException {
            verified = Arrays.equals(code, psc);
            if (!verified) {
                throw new AT88SC1608DevException(AT88SC1608_VER_SC_ERR, "security code refused");
            }
        }

        public byte[] readUserZone(int offset, int length) {
            return read(zone * 256 + offset, length);
        }

        public void progUserZone(int offset, byte[] data) throws AT88SC1608DevException {
            if (!verified) {
                throw new AT88SC1608DevException(AT88SC1608_VER_SC_ERR, "security code not verified");
            }
            write(zone * 256 + offset, data);
        }
    }
}
