// Stand-in for the PAX terminal's card readers: a contactless card and a magnetic stripe the test presents, answering from the data it gives.
package com.pax.dal;

import com.pax.dal.entity.EM1KeyType;
import com.pax.dal.entity.PiccCardInfo;
import com.pax.dal.entity.TrackData;
import com.pax.dal.exceptions.MagDevException;
import com.pax.dal.exceptions.PiccDevException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInCardReader {
    /** The reader's error codes: no card in the field, Mifare authentication failed, not authenticated. */
    public static final int ERR_NO_CARD = 3;
    public static final int ERR_AUTH = 5;
    public static final int ERR_NOT_AUTH = 6;

    private byte[] serial;
    /** The card's answers by command (hex), the Mifare blocks and the sector keys (key A). */
    public final Map<String, byte[]> apdus = new HashMap<>();
    public final Map<Integer, byte[]> blocks = new HashMap<>();
    public final Map<Integer, byte[]> sectorKeys = new HashMap<>();
    private int authenticatedSector = -1;
    private String[] tracks;

    public void presentCard(byte[] serial) {
        this.serial = serial;
        authenticatedSector = -1;
    }

    public void swipe(String track1, String track2, String track3) {
        tracks = new String[]{track1, track2, track3};
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    // contactless

    public void open() {
    }

    public void close() {
        serial = null;
    }

    public PiccCardInfo detect(byte mode) throws PiccDevException {
        if (serial == null) {
            throw new PiccDevException(ERR_NO_CARD, "no card");
        }
        return new PiccCardInfo((byte) 'A', (byte) 0, serial.clone(), new byte[0]);
    }

    /** The card's answer to the command, or status 6D00 for a command it does not know. */
    public byte[] isoCommand(byte cid, byte[] apdu) throws PiccDevException {
        if (serial == null) {
            throw new PiccDevException(ERR_NO_CARD, "no card");
        }
        byte[] answer = apdus.get(hex(apdu));
        return answer != null ? answer.clone() : new byte[]{0x6D, 0x00};
    }

    /**
     * The key type is ignored here and each sector has a single key, whereas a Mifare Classic
     * sector holds key A and key B and checks whichever the type names.
     */
    public void m1Auth(EM1KeyType type, byte block, byte[] key, byte[] serialNo) throws PiccDevException {
        int sector = block / 4;
        if (serial == null || !Arrays.equals(sectorKeys.get(sector), key)) {
            throw new PiccDevException(ERR_AUTH, "authentication failed");
        }
        authenticatedSector = sector;
    }

    public byte[] m1Read(byte block) throws PiccDevException {
        if (block / 4 != authenticatedSector) {
            throw new PiccDevException(ERR_NOT_AUTH, "sector not authenticated");
        }
        byte[] data = blocks.get((int) block);
        return data != null ? data.clone() : new byte[16];
    }

    /**
     * Writing a sector trailer here only stores the 16 bytes, and the sector still answers to its
     * key in sectorKeys, whereas a Mifare Classic card takes its new keys and access bits from the
     * trailer.
     */
    public void m1Write(byte block, byte[] data) throws PiccDevException {
        if (block / 4 != authenticatedSector) {
            throw new PiccDevException(ERR_NOT_AUTH, "sector not authenticated");
        }
        blocks.put((int) block, Arrays.copyOf(data, 16));
    }

    // magnetic stripe

    public void reset() {
        tracks = null;
    }

    public boolean isSwiped() throws MagDevException {
        return tracks != null;
    }

    public TrackData read() throws MagDevException {
        String[] t = tracks;
        tracks = null;
        return t == null ? new TrackData(0, null, null, null) : new TrackData(0, t[0], t[1], t[2]);
    }
}
