// Stand-in for a contactless card a test lays on the terminal's reader (served by StandInBaseService): its poll type, UID, ATQA and SAK, records for APDUs, and Mifare blocks behind the keys of each sector's trailer.
package jalrarix.sdk4.base;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInContactlessCard {
    /** The reader's poll byte for the card: 0x37 Mifare S50, 0x47 S70, 0x57 Ultralight, 0x87 DESFire. */
    public final int type;
    public final byte[] uid;
    public final byte[] atqa;
    public final byte sak;
    /** The records READ RECORD answers, by number. */
    public final Map<Integer, byte[]> records = new HashMap<>();
    /** The files and applications (hex) SELECT finds. */
    public final java.util.Set<String> names = new java.util.HashSet<>(java.util.Collections.singleton("3F00"));
    /**
     * Mifare blocks of 16 bytes by number (an absent one reads as zeros). The last block of each
     * sector is its trailer: key A in bytes 0-5, key B in bytes 10-15.
     */
    public final Map<Integer, byte[]> blocks = new HashMap<>();
    /** The sector the last authentication opened, -1 after a failed one. */
    private int openSector = -1;

    public StandInContactlessCard(int type, byte[] uid, byte[] atqa, byte sak) {
        this.type = type;
        this.uid = uid;
        this.atqa = atqa;
        this.sak = sak;
    }

    /** Sectors 0-31 have 4 blocks, those above (S70) 16. */
    static int sectorOf(int block) {
        return block < 128 ? block / 4 : 32 + (block - 128) / 16;
    }

    private byte[] block(int block) {
        byte[] b = blocks.get(block);
        return b != null ? b : new byte[16];
    }

    /** keyType 'A' or 'B': opens block's sector when cardUid is this card's and key is the trailer's. */
    synchronized boolean authenticate(int keyType, int block, byte[] key, byte[] cardUid) {
        int sector = sectorOf(block);
        int trailer = sector < 32 ? sector * 4 + 3 : 128 + (sector - 32) * 16 + 15;
        int at = keyType == 'A' ? 0 : keyType == 'B' ? 10 : -1;
        boolean ok = at >= 0 && Arrays.equals(uid, cardUid)
                && Arrays.equals(Arrays.copyOfRange(block(trailer), at, at + 6), key);
        openSector = ok ? sector : -1;
        return ok;
    }

    /** The block, or null when its sector is not open. */
    synchronized byte[] read(int block) {
        return sectorOf(block) == openSector ? block(block).clone() : null;
    }

    /** Stores 16 bytes in a block of the open sector. */
    synchronized boolean write(int block, byte[] data) {
        if (sectorOf(block) != openSector || data.length != 16) {
            return false;
        }
        blocks.put(block, data.clone());
        return true;
    }
}
