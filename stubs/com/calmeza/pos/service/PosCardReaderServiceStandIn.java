// Stand-in for the POS SDK card reader service ("com.pos.service.cardreader"): simulated cards in each reader (contact, SAM, contactless, Mifare, stripe, memory, FeliCa, SID, vicinity).
package com.calmeza.pos.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.cardreader.IPosCardReaderService;
import com.calmeza.pos.sdk.cardreader.IPosFelicaCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosIccCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosMagCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosMemoryCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosMifareCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosPiccCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosPsamCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosSidCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.IPosViccCardReaderImpl;
import com.calmeza.pos.sdk.cardreader.POICardManager;
import com.calmeza.pos.sdk.cardreader.PosCardReaderInfo;
import com.calmeza.pos.sdk.utils.PosByteArray;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosCardReaderServiceStandIn extends IPosCardReaderService.Stub {
    public static final int NO_CARD = -2;
    public static final int NOT_OPEN = -1;
    public static final int AUTH_FAILED = -3;

    /**
     * An ISO 7816-4 card: SELECT by AID answers its FCI, READ RECORD its records, GET CHALLENGE 8
     * random bytes; anything else 6D00.
     */
    public static class Iso7816Card {
        public byte[] atr = SecurityHex.hex("3B6800000073C84013009000");
        public byte[] uid = SecurityHex.hex("04A1B2C3");
        public final Map<String, byte[]> applications = new HashMap<>();
        /** Records by SFI*256+record number. */
        public final Map<Integer, byte[]> records = new HashMap<>();
        private String selected;

        public byte[] process(byte[] apdu) {
            if (apdu == null || apdu.length < 4) return SecurityHex.hex("6700");
            int ins = apdu[1] & 0xFF;
            // Every SELECT is looked up as an AID: P1 and P2 are ignored, so a selection by file
            // identifier or path, which ISO 7816-4 also defines, answers 6A82 here.
            if (ins == 0xA4 && apdu.length >= 5) {
                String aid = SecurityHex.toHex(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)));
                byte[] fci = applications.get(aid);
                if (fci == null) return SecurityHex.hex("6A82");
                selected = aid;
                return concat(fci, SecurityHex.hex("9000"));
            }
            if (ins == 0xB2) {
                // Only the SFI bits of P2 are used and its low three bits are ignored, so P1 is
                // always read as the record number, even when the ISO 7816-4 reference-control
                // bits ask for another mode.
                byte[] rec = records.get(((apdu[3] & 0xFF) >> 3) * 256 + (apdu[2] & 0xFF));
                return selected == null ? SecurityHex.hex("6985") : rec == null ? SecurityHex.hex("6A83") : concat(rec, SecurityHex.hex("9000"));
            }
            // GET CHALLENGE always answers 8 bytes and ignores Le, whereas ISO 7816-4 returns as
            // many bytes as Le asks for.
            if (ins == 0x84) {
                byte[] r = new byte[8];
                new SecureRandom().nextBytes(r);
                return concat(r, SecurityHex.hex("9000"));
            }
            return SecurityHex.hex("6D00");
        }
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static void put(PosByteArray out, byte[] data) {
        if (out == null) return;
        out.buffer = data;
        out.len = data == null ? 0 : data.length;
    }

    /** Splits a response into data and status word. */
    static int answer(byte[] rsp, PosByteArray data, PosByteArray sw) {
        put(data, Arrays.copyOf(rsp, rsp.length - 2));
        put(sw, Arrays.copyOfRange(rsp, rsp.length - 2, rsp.length));
        return 0;
    }

    /** Cards in the readers: null means none. */
    public volatile Iso7816Card iccCard;
    public volatile Iso7816Card samCard = new Iso7816Card();
    public volatile Iso7816Card contactlessCard;
    /** A Mifare Classic 1K: 64 blocks of 16 bytes, key A of every sector FFFFFFFFFFFF. */
    public volatile byte[][] mifareBlocks;
    public final Map<Integer, byte[]> mifareKeyA = new HashMap<>();
    /** Tracks 1-3 of the swiped card, null before a swipe. */
    public volatile String[] magTracks;
    /** A memory card: its bytes and its PIN (PSC). */
    public volatile byte[] memoryCard;
    public byte[] memoryPsc = SecurityHex.hex("FFFFFF");
    /** FeliCa blocks by block number, and its IDm. */
    public volatile Map<Integer, byte[]> felicaBlocks;
    public byte[] felicaIdm = SecurityHex.hex("0102030405060708");
    /** Vicinity (ISO 15693) card blocks of 4 bytes, and its UID. */
    public volatile byte[][] viccBlocks;
    public byte[] viccUid = SecurityHex.hex("E004010012345678");

    public void insertMifareCard() {
        mifareBlocks = new byte[64][16];
        for (int s = 0; s < 16; s++) mifareKeyA.put(s, SecurityHex.hex("FFFFFFFFFFFF"));
        mifareBlocks[0] = SecurityHex.hex("A1B2C3D4E5080400");
        mifareBlocks[0] = java.util.Arrays.copyOf(mifareBlocks[0], 16);
    }

    private final Icc icc = new Icc();
    private final Psam psam = new Psam();
    private final Picc picc = new Picc();
    private final Mifare mifare = new Mifare();
    private final Mag mag = new Mag();
    private final Memory memory = new Memory();
    private final Felica felica = new Felica();
    private final Sid sid = new Sid();
    private final Vicc vicc = new Vicc();

    @Override
    public int getSupportTypes() {
        return POICardManager.CARDREADER_TYPE_PSAM | POICardManager.CARDREADER_TYPE_ICC | POICardManager.CARDREADER_TYPE_MEMORY
                | POICardManager.CARDREADER_TYPE_PICC | POICardManager.CARDREADER_TYPE_MIFARE | POICardManager.CARDREADER_TYPE_VICC
                | POICardManager.CARDREADER_TYPE_SID | POICardManager.CARDREADER_TYPE_MAG | POICardManager.CARDREADER_TYPE_FELICA;
    }

    @Override
    public IBinder getCardReaderByType(int type) {
        switch (type) {
            case POICardManager.CARDREADER_TYPE_PSAM: return psam;
            case POICardManager.CARDREADER_TYPE_ICC: return icc;
            case POICardManager.CARDREADER_TYPE_MEMORY: return memory;
            case POICardManager.CARDREADER_TYPE_PICC: return picc;
            case POICardManager.CARDREADER_TYPE_MIFARE: return mifare;
            case POICardManager.CARDREADER_TYPE_VICC: return vicc;
            case POICardManager.CARDREADER_TYPE_SID: return sid;
            case POICardManager.CARDREADER_TYPE_MAG: return mag;
            case POICardManager.CARDREADER_TYPE_FELICA: return felica;
            default: return null;
        }
    }

    @Override public int getIcCount() { return 1; }
    @Override public int getPiccCount() { return 1; }
    @Override public int getMagCount() { return 1; }

    private class Icc extends IPosIccCardReaderImpl.Stub {
        boolean open;
        boolean powered;
        @Override public int open(byte[] params, IBinder b) { open = true; return 0; }
        @Override public int detect() { return !open ? NOT_OPEN : iccCard == null ? NO_CARD : 0; }
        @Override public int reset() { if (detect() != 0) return detect(); powered = true; return 0; }
        @Override public PosCardReaderInfo getCardReaderInfo() {
            Iso7816Card c = iccCard;
            return c == null ? null : new PosCardReaderInfo(POICardManager.CARDREADER_TYPE_ICC, 0, 0, null, c.atr);
        }
        @Override public void setTransmitApduTimeout(long t) { }
        @Override public void setTransmitApduGetRspType(int t) { }
        @Override public int transmitApdu(byte[] cmd, PosByteArray rsp, PosByteArray sw) {
            Iso7816Card c = iccCard;
            if (!open || !powered) return NOT_OPEN;
            if (c == null) return NO_CARD;
            return answer(c.process(cmd), rsp, sw);
        }
        @Override public int close(IBinder b) { open = false; powered = false; return 0; }
        @Override public int setParameters(byte[] p) { return 0; }
    }

    private class Psam extends IPosPsamCardReaderImpl.Stub {
        boolean open;
        int slot;
        @Override public int getNumberOfSlots() { return 2; }
        @Override public int open(int s, byte[] tlv, IBinder b) { if (s < 0 || s > 1) return -1; slot = s; open = true; return 0; }
        @Override public int detect() { return !open ? NOT_OPEN : samCard == null || slot != 0 ? NO_CARD : 0; }
        @Override public int reset() { return detect(); }
        @Override public PosCardReaderInfo getCardReaderInfo() { return detect() != 0 ? null : new PosCardReaderInfo(POICardManager.CARDREADER_TYPE_PSAM, 0, slot, null, samCard.atr); }
        @Override public void setTransmitApduTimeout(long t) { }
        @Override public void setTransmitApduGetRspType(int t) { }
        @Override public int transmitApdu(byte[] cmd, PosByteArray rsp, PosByteArray sw) { int d = detect(); return d != 0 ? d : answer(samCard.process(cmd), rsp, sw); }
        @Override public int close(IBinder b) { open = false; return 0; }
        @Override public int switchSlot(int s, byte[] tlv) { if (s < 0 || s > 1) return -1; slot = s; return 0; }
    }

    private class Picc extends IPosPiccCardReaderImpl.Stub {
        boolean open;
        @Override public int close(IBinder b) { open = false; return 0; }
        @Override public int detect(String type) { return !open ? NOT_OPEN : contactlessCard == null ? NO_CARD : 0; }
        @Override public PosCardReaderInfo getCardReaderInfo() {
            Iso7816Card c = contactlessCard;
            return c == null ? null : new PosCardReaderInfo(POICardManager.CARDREADER_TYPE_PICC, POICardManager.CARDREADER_PICC_CARD_TYPE_A, 0, c.uid, c.atr);
        }
        @Override public int getCurrentOperation() { return 0; }
        @Override public int open(IBinder b) { open = true; return 0; }
        @Override public int removeCard(int a, int b) { return contactlessCard == null ? 0 : -1; }
        @Override public int transmitApdu(byte[] apdu, PosByteArray rsp, PosByteArray sw) { int d = detect(null); return d != 0 ? d : answer(contactlessCard.process(apdu), rsp, sw); }
        @Override public int transmitRawCmd(byte[] cmd, PosByteArray rsp) { int d = detect(null); if (d != 0) return d; put(rsp, contactlessCard.process(cmd)); return 0; }
    }

    private class Mifare extends IPosMifareCardReaderImpl.Stub {
        boolean open;
        int authedSector = -1;
        @Override public int open(int type, IBinder t) { open = true; return 0; }
        @Override public int detect() { return !open ? NOT_OPEN : mifareBlocks == null ? NO_CARD : 0; }
        @Override public int detectEx(String param) { return detect(); }
        @Override public PosCardReaderInfo getCardReaderInfo() {
            return mifareBlocks == null ? null : new PosCardReaderInfo(POICardManager.CARDREADER_TYPE_MIFARE, POICardManager.CARDREADER_PICC_CARD_TYPE_MIFARE, 0,
                    Arrays.copyOf(mifareBlocks[0], 4), null);
        }
        @Override public int transmitApdu(byte[] c, PosByteArray r) { return -1; }
        @Override public int transmitRawCmd(byte[] c, PosByteArray r) { return -1; }
        /**
         * keyType and uid are ignored, and only the stored key A of the sector is compared,
         * whereas a Mifare Classic card also accepts key B.
         */
        @Override public int auth(int block, int keyType, byte[] key, byte[] uid) {
            int d = detect();
            if (d != 0) return d;
            byte[] want = mifareKeyA.get(block / 4);
            authedSector = want != null && Arrays.equals(want, key) ? block / 4 : -1;
            return authedSector >= 0 ? 0 : AUTH_FAILED;
        }
        private int address(int sector, int block) { return sector * 4 + block; }
        @Override public int read(int sector, int block, int count, PosByteArray data) {
            int a = address(sector, block);
            if (detect() != 0 || a < 0 || a >= 64) return -1;
            if (a / 4 != authedSector) return AUTH_FAILED;
            put(data, Arrays.copyOf(mifareBlocks[a], Math.min(16, count)));
            return 0;
        }
        @Override public int write(int sector, int block, byte[] data) {
            int a = address(sector, block);
            // Access bits in sector trailers are not enforced: any authenticated block except
            // block 0 can be written, trailers included. Writing a trailer does not change
            // mifareKeyA, so later auth calls still expect the old key.
            if (detect() != 0 || a <= 0 || a >= 64 || data == null) return -1;
            if (a / 4 != authedSector) return AUTH_FAILED;
            mifareBlocks[a] = Arrays.copyOf(data, 16);
            return 0;
        }
        @Override public int operate(int op, int block, int value, int target, byte[] data) { return -1; }
        @Override public int removeCard(int mode, int timeout) { return 0; }
        @Override public int close(IBinder t) { open = false; authedSector = -1; return 0; }
        @Override public int setCardType(int t) { return 0; }
    }

    private class Mag extends IPosMagCardReaderImpl.Stub {
        boolean open;
        @Override public int close(IBinder t) { open = false; return 0; }
        @Override public int detect() { return !open ? NOT_OPEN : magTracks == null ? NO_CARD : 0; }
        @Override public PosCardReaderInfo getCardReaderInfo() { return null; }
        @Override public byte[] getTraceData(int track) {
            String[] t = magTracks;
            return t == null || track < 1 || track > t.length || t[track - 1] == null ? null : t[track - 1].getBytes();
        }
        @Override public byte[] getTraceDataKsn(int track) { return null; }
        @Override public byte[] getTraceMaskData(int track) {
            byte[] d = getTraceData(track);
            if (d == null) return null;
            byte[] m = d.clone();
            for (int i = 6; i < m.length - 4; i++) if (m[i] >= '0' && m[i] <= '9') m[i] = '*';
            return m;
        }
        @Override public int open(int o1, int o2, int o3, int o4, byte flag, byte[] data, IBinder t) { open = true; return 0; }
    }

    private class Memory extends IPosMemoryCardReaderImpl.Stub {
        boolean open;
        boolean verified;
        @Override public int close(IBinder b) { open = false; verified = false; return 0; }
        @Override public int getSupportCardType() { return 1; }
        @Override public boolean isSupportCardType(int t) { return t == 1; }
        @Override public int open(int type, PosByteArray data, IBinder b) {
            if (memoryCard == null) return NO_CARD;
            open = true;
            put(data, Arrays.copyOf(memoryCard, Math.min(4, memoryCard.length)));
            return 0;
        }
        @Override public int pac(int a, int b, int c, int d, PosByteArray out) { return -1; }
        @Override public int read(int type, int zone, int offset, int len, int op, int sp, PosByteArray out) {
            if (!open || offset < 0 || offset + len > memoryCard.length) return -1;
            put(out, Arrays.copyOfRange(memoryCard, offset, offset + len));
            return 0;
        }
        @Override public int status() { return open ? 0 : NOT_OPEN; }
        @Override public int transmitRawCmd(byte[] c, PosByteArray out) { return -1; }
        @Override public int update(int type, int zone, int offset, int len, byte[] data) { return write(type, zone, offset, 0, 0, data); }
        @Override public int verify(int type, int zone, int offset, int len, byte[] psc) {
            verified = open && Arrays.equals(memoryPsc, psc);
            return verified ? 0 : -1;
        }
        @Override public int write(int type, int zone, int offset, int opFlag, int spFlag, byte[] data) {
            if (!open || !verified || data == null || offset < 0 || offset + data.length > memoryCard.length) return -1;
            System.arraycopy(data, 0, memoryCard, offset, data.length);
            return 0;
        }
    }

    private class Felica extends IPosFelicaCardReaderImpl.Stub {
        boolean open;
        String params = "";
        @Override public int open(IBinder b) { open = true; return 0; }
        @Override public int setParameters(String p) { params = p; return 0; }
        @Override public String getParameters() { return params; }
        @Override public int detect(byte[] data, int a, int b) { return !open ? NOT_OPEN : felicaBlocks == null ? NO_CARD : 0; }
        @Override public PosCardReaderInfo getCardReaderInfo() {
            return felicaBlocks == null ? null : new PosCardReaderInfo(POICardManager.CARDREADER_TYPE_FELICA, POICardManager.CARDREADER_PICC_CARD_TYPE_FELICA, 0, felicaIdm, null);
        }
        @Override public int requestService(byte[] idm, List<PosByteArray> codes, PosByteArray rsp) {
            if (detect(null, 0, 0) != 0) return -1;
            put(rsp, new byte[codes == null ? 0 : codes.size() * 2]);
            return 0;
        }
        @Override public int readNoSecure(byte[] idm, List<PosByteArray> services, List<PosByteArray> blocks, PosByteArray rsp) {
            if (detect(null, 0, 0) != 0 || !Arrays.equals(idm, felicaIdm)) return -1;
            byte[] all = new byte[0];
            for (PosByteArray b : blocks) {
                byte[] d = felicaBlocks.get(b.buffer[b.buffer.length - 1] & 0xFF);
                all = concat(all, d == null ? new byte[16] : d);
            }
            put(rsp, all);
            return 0;
        }
        @Override public int writeNoSecure(byte[] idm, List<PosByteArray> services, List<PosByteArray> blocks, List<PosByteArray> data, PosByteArray rsp) {
            if (detect(null, 0, 0) != 0 || !Arrays.equals(idm, felicaIdm) || blocks.size() != data.size()) return -1;
            for (int i = 0; i < blocks.size(); i++) felicaBlocks.put(blocks.get(i).buffer[blocks.get(i).buffer.length - 1] & 0xFF, Arrays.copyOf(data.get(i).buffer, 16));
            put(rsp, new byte[]{0, 0});
            return 0;
        }
        @Override public int transmitCmd(byte[] c, PosByteArray r) { return -1; }
        @Override public int transmitRawCmd(byte[] c, PosByteArray r) { return -1; }
        @Override public int removeCard() { return 0; }
        @Override public int close(IBinder b) { open = false; return 0; }
    }

    private class Sid extends IPosSidCardReaderImpl.Stub {
        boolean open;
        String params = "";
        @Override public int open(IBinder t) { open = true; return 0; }
        @Override public int detect() { return !open ? NOT_OPEN : contactlessCard == null ? NO_CARD : 0; }
        @Override public PosCardReaderInfo getCardReaderInfo() { return detect() != 0 ? null : new PosCardReaderInfo(POICardManager.CARDREADER_TYPE_SID, 0, 0, contactlessCard.uid, null); }
        @Override public int transmitCmd(byte[] cmd, PosByteArray rsp) { if (detect() != 0) return -1; put(rsp, contactlessCard.process(cmd)); return 0; }
        @Override public int removeCard(int t, int ms) { return 0; }
        @Override public int close(IBinder t) { open = false; return 0; }
        @Override public int transmitRawCmd(byte[] cmd, PosByteArray rsp) { return transmitCmd(cmd, rsp); }
        @Override public int setParameters(String p) { params = p; return 0; }
        @Override public String getParameters() { return params; }
    }

    private class Vicc extends IPosViccCardReaderImpl.Stub {
        boolean open;
        private boolean present() { return open && viccBlocks != null; }
        private boolean mine(byte[] uid) { return uid == null || Arrays.equals(uid, viccUid); }
        @Override public int open(IBinder b) { open = true; return 0; }
        @Override public int inventory(int mode, int afi, PosByteArray uid) { if (!present()) return NO_CARD; put(uid, viccUid); return 0; }
        @Override public int quiet(int mode, byte[] uid) { return present() && mine(uid) ? 0 : -1; }
        @Override public int readBlock(int mode, byte[] uid, int block, boolean option, PosByteArray data) {
            if (!present() || !mine(uid) || block < 0 || block >= viccBlocks.length) return -1;
            put(data, viccBlocks[block].clone());
            return 0;
        }
        @Override public int writeBlock(int mode, byte[] uid, int block, byte[] data) {
            if (!present() || !mine(uid) || block < 0 || block >= viccBlocks.length || data == null) return -1;
            viccBlocks[block] = Arrays.copyOf(data, 4);
            return 0;
        }
        /**
         * Lock calls only check that a card is present and store nothing, so a block stays
         * writable after lockBlock. Under ISO 15693 a locked block becomes read-only.
         */
        @Override public int lockBlock(int mode, byte[] uid, int block) { return present() ? 0 : -1; }
        @Override public int readMultiBlock(int mode, byte[] uid, int block, int count, boolean option, PosByteArray data) {
            byte[] all = new byte[0];
            PosByteArray one = new PosByteArray();
            for (int i = 0; i < count; i++) {
                if (readBlock(mode, uid, block + i, option, one) != 0) return -1;
                all = concat(all, one.buffer);
            }
            put(data, all);
            return 0;
        }
        @Override public int writeMultiBlock(int mode, byte[] uid, int block, int count, byte[] data) {
            for (int i = 0; i < count; i++) {
                if (writeBlock(mode, uid, block + i, Arrays.copyOfRange(data, 4 * i, 4 * i + 4)) != 0) return -1;
            }
            return 0;
        }
        @Override public int select(int mode, byte[] uid) { return present() && mine(uid) ? 0 : -1; }
        @Override public int reset(int mode, byte[] uid) { return present() ? 0 : -1; }
        /**
         * The AFI and DSFID calls only check that a card is present. The values are not kept and
         * cannot be read back.
         */
        @Override public int writeAFI(int mode, byte[] uid, int afi) { return present() ? 0 : -1; }
        @Override public int lockAFI(int mode, byte[] uid) { return present() ? 0 : -1; }
        @Override public int writeDSFID(int mode, byte[] uid, int dsfid) { return present() ? 0 : -1; }
        @Override public int lockDSFID(int mode, byte[] uid) { return present() ? 0 : -1; }
        @Override public int getSystemInfo(int mode, byte[] uid, PosByteArray info) {
            if (!present()) return -1;
            // Returns only the UID, the block count minus one and the block size minus one (3, for
            // 4-byte blocks). It leaves out the flags, DSFID, AFI and IC reference that an ISO
            // 15693 Get System Information response can carry.
            put(info, concat(viccUid, new byte[]{(byte) (viccBlocks.length - 1), 3}));
            return 0;
        }
        @Override public int getMultiBlockSecurityStatus(int mode, byte[] uid, int block, int count, PosByteArray data) { if (!present()) return -1; put(data, new byte[count]); return 0; }
        @Override public int transmitRawCmd(int flag, byte[] cmd, PosByteArray rsp) { return -1; }
        @Override public int close(IBinder b) { open = false; return 0; }
    }
}
