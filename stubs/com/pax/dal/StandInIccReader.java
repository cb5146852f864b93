// Stand-in for the PAX terminal's contact card reader: one card in the slot, a chip card answering APDUs from test data or a memory card (memory, PSC) seen as SLE4442, SLE4428, AT24Cxx, AT88SC1608, AT88SC102 or AT88SC153; reads are free, SLE44x2 and AT88SC writes need the PSC verified.
package com.pax.dal;

import com.pax.dal.exceptions.AT24CxxDevException;
import com.pax.dal.exceptions.AT88SC102DevException;
import com.pax.dal.exceptions.AT88SC153DevException;
import com.pax.dal.exceptions.AT88SC1608DevException;
import com.pax.dal.exceptions.Sle4428DevException;
import com.pax.dal.exceptions.Sle4442DevException;
import com.pax.dal.memorycard.ICardAT24Cxx;
import com.pax.dal.memorycard.ICardAT88SC102;
import com.pax.dal.memorycard.ICardAT88SC153;
import com.pax.dal.memorycard.ICardAT88SC1608;
import com.pax.dal.memorycard.ICardSle4428;
import com.pax.dal.memorycard.ICardSle4442;

import com.pax.dal.exceptions.IccDevException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.ped.PedCrypto;

public class StandInIccReader {
    /** The reader's and cards' errors: card pulled out 2; SLE4442 no card -3 and PSC refused -11; SLE4428 no card 4 and PSC refused 5; AT24Cxx no card 1; AT88SC1608 no card -3 and security code refused -9; AT88SC102 no card -1, security code refused -6 and write not allowed -9; AT88SC153 no card -3 and security code refused -9. */
    public static final int ERR_NO_CARD = 2;
    public static final int SLE4442_NO_CARD = -3;
    public static final int SLE4442_VER_SC_ERR = -11;
    public static final int SLE4428_NO_CARD = 4;
    public static final int SLE4428_PSC_ERR = 5;
    public static final int AT24CXX_NO_CARD = 1;
    public static final int AT88SC1608_NO_CARD = -3;
    public static final int AT88SC1608_VER_SC_ERR = -9;
    public static final int AT88SC102_NO_CARD = -1;
    public static final int AT88SC102_SCV_ERR = -6;
    public static final int AT88SC102_NO_ALLOW = -9;
    public static final int AT88SC153_NO_CARD = -3;
    public static final int AT88SC153_VER_SC_ERR = -9;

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
        return PedCrypto.hex(atr);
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

    public ICardSle4428 getCardSle4428() {
        PaxTerminal.modules.put(ICardSle4428.class, new Sle4428());
        return PaxTerminal.module(ICardSle4428.class);
    }

    public ICardAT24Cxx getCardAT24Cxx() {
        PaxTerminal.modules.put(ICardAT24Cxx.class, new At24Cxx());
        return PaxTerminal.module(ICardAT24Cxx.class);
    }

    public ICardAT88SC1608 getCardAT88SC1608() {
        PaxTerminal.modules.put(ICardAT88SC1608.class, new At88sc1608());
        return PaxTerminal.module(ICardAT88SC1608.class);
    }

    public ICardAT88SC102 getCardAT88SC102() {
        PaxTerminal.modules.put(ICardAT88SC102.class, new At88sc102());
        return PaxTerminal.module(ICardAT88SC102.class);
    }

    public ICardAT88SC153 getCardAT88SC153() {
        PaxTerminal.modules.put(ICardAT88SC153.class, new At88sc153());
        return PaxTerminal.module(ICardAT88SC153.class);
    }

    private byte[] read(int offset, int length) {
        return Arrays.copyOfRange(memory, offset, offset + length);
    }

    private void write(int offset, byte[] data) {
        System.arraycopy(data, 0, memory, offset, data.length);
    }

    /**
     * No error counter is kept, so a wrong PSC can be tried without end, whereas a real SLE4442
     * locks after three wrong presentations; its 256-byte main memory and protection bits are not
     * modelled either, since reads and writes here run over the shared 2048-byte array, and any
     * offset is writable once the PSC is verified.
     */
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
            return PedCrypto.hex(atr);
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

    /**
     * No error counter or protection bits exist here, so wrong PSCs never lock the card and every
     * byte is writable after verification, unlike a real SLE4428, which allows eight wrong
     * presentations and has 1024 bytes of memory.
     */
    public class Sle4428 {
        private void present() throws Sle4428DevException {
            if (atr == null) {
                throw new Sle4428DevException(SLE4428_NO_CARD, "no card");
            }
        }

        public void open() throws Sle4428DevException {
            present();
        }

        public void close() {
            verified = false;
        }

        public byte[] reset() throws Sle4428DevException {
            present();
            verified = false;
            return PedCrypto.hex(atr);
        }

        public void verifyPin(byte[] pin) throws Sle4428DevException {
            present();
            verified = Arrays.equals(pin, psc);
            if (!verified) {
                throw new Sle4428DevException(SLE4428_PSC_ERR, "PSC refused");
            }
        }

        public byte[] readWithoutPB(short offset, short length) throws Sle4428DevException {
            present();
            return read(offset, length);
        }

        public void writeWithoutPB(short offset, short length, byte[] data) throws Sle4428DevException {
            present();
            if (!verified) {
                throw new Sle4428DevException(SLE4428_PSC_ERR, "PSC not verified");
            }
            write(offset, Arrays.copyOf(data, length));
        }
    }

    public class At24Cxx {
        /**
         * The type and size are ignored, so every AT24Cxx has the same 2048 bytes here, though
         * parts of that family differ in size.
         */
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
            return PedCrypto.hex(atr);
        }

        public void close() {
            verified = false;
        }

        public void setUserZone(int index) {
            zone = index;
        }

        /**
         * The zone and offset are ignored, so one code opens all zones, whereas a real AT88SC1608
         * keeps a separate write password for each of its eight user zones.
         */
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

    /** AT88SC102: the memory read by byte address; the zones IZ 2, CPZ 14, AZ1 22, EZ1 86, AZ2 92, EZ2 156, EC2 160, MTZ 176; every write needs the security code verified. */
    public class At88sc102 {
        private void present() throws AT88SC102DevException {
            if (atr == null) {
                throw new AT88SC102DevException(AT88SC102_NO_CARD, "no card");
            }
        }

        public void powerOn() throws AT88SC102DevException {
            present();
            verified = false;
        }

        public void powerOff() {
            verified = false;
        }

        public void reset() throws AT88SC102DevException {
            powerOn();
        }

        public void verifySC(byte[] code) throws AT88SC102DevException {
            present();
            verified = Arrays.equals(code, psc);
            if (!verified) {
                throw new AT88SC102DevException(AT88SC102_SCV_ERR, "security code refused");
            }
        }

        public void updateSC(byte[] code) throws AT88SC102DevException {
            allowed();
            psc = code.clone();
        }

        public byte[] readString(int addr, int len) throws AT88SC102DevException {
            present();
            return read(addr, len);
        }

        private void allowed() throws AT88SC102DevException {
            present();
            if (!verified) {
                throw new AT88SC102DevException(AT88SC102_NO_ALLOW, "security code not verified");
            }
        }

        public void writeAZSL1(int addr, int len, byte[] data) throws AT88SC102DevException {
            writeAZSL2(addr, len, data);
        }

        public void writeAZSL2(int addr, int len, byte[] data) throws AT88SC102DevException {
            allowed();
            write(addr, Arrays.copyOf(data, len));
        }

        public void writeIZ(byte[] data) throws AT88SC102DevException {
            allowed();
            write(2, Arrays.copyOf(data, 8));
        }

        public void writeCPZ(byte[] data) throws AT88SC102DevException {
            allowed();
            write(14, Arrays.copyOf(data, 8));
        }

        public void writeEZ1(byte[] data) throws AT88SC102DevException {
            allowed();
            write(86, Arrays.copyOf(data, 6));
        }

        public void writeEZ2(byte[] data) throws AT88SC102DevException {
            allowed();
            write(156, Arrays.copyOf(data, 4));
        }

        public void writeEC2(byte[] data) throws AT88SC102DevException {
            allowed();
            write(160, Arrays.copyOf(data, 16));
        }

        public void writeMTZ(byte[] data) throws AT88SC102DevException {
            allowed();
            write(176, Arrays.copyOf(data, 2));
        }
    }

    /** AT88SC153: user zones of 64 bytes chosen by the PH byte; the security code opens them for writing. */
    public class At88sc153 {
        public byte[] open() throws AT88SC153DevException {
            if (atr == null) {
                throw new AT88SC153DevException(AT88SC153_NO_CARD, "no card");
            }
            verified = false;
            return PedCrypto.hex(atr);
        }

        public void close() {
            verified = false;
        }

        public void verifySC(int index, int rw, byte[] code) throws AT88SC153DevException {
            verified = Arrays.equals(code, psc);
            if (!verified) {
                throw new AT88SC153DevException(AT88SC153_VER_SC_ERR, "security code refused");
            }
        }

        public byte[] readEEPROM(byte zone, int offset, int length) {
            return read(zone * 64 + offset, length);
        }

        public void progEEPROM(byte zone, int offset, byte[] data) throws AT88SC153DevException {
            if (!verified) {
                throw new AT88SC153DevException(AT88SC153_VER_SC_ERR, "security code not verified");
            }
            write(zone * 64 + offset, data);
        }
    }
}
