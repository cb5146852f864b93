/*
 * Opens a font file, walks its table directory to find the name table, then scans the name records
 * for a full name and falls back to the first family name. parse stores the result in a field that
 * getFontName returns, so parse must run first, and each call resets that field to null. All reads
 * are big-endian, which matches how the font format stores numbers.
 */
package br.com.brariren.base;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the font name from the "name" table of a TrueType/OpenType file.
 */
public class TTFParser {
    private static final int NAME_ID_FAMILY = 1;
    private static final int NAME_ID_FULL = 4;

    private String mFontName;

    public void parse(String path) throws IOException {
        mFontName = null;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // Skips the 4-byte sfnt version to reach the table count.
            file.seek(4);
            int numTables = file.readUnsignedShort();
            // Skips searchRange, entrySelector and rangeShift (two bytes each), so the loop starts
            // at the first 16-byte table record.
            file.skipBytes(6);
            long nameOffset = -1;
            for (int i = 0; i < numTables; i++) {
                byte[] tag = new byte[4];
                file.readFully(tag);
                // Skips the checksum; the length after the offset is skipped as well.
                file.skipBytes(4);
                // The mask reads the offset as unsigned, so an offset above 2^31 stays positive
                // instead of wrapping negative.
                long offset = file.readInt() & 0xFFFFFFFFL;
                file.skipBytes(4);
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    nameOffset = offset;
                    break;
                }
            }
            if (nameOffset < 0) throw new IOException("no name table in " + path);
            // Skips the 2-byte format field; count and stringOffset follow it.
            file.seek(nameOffset + 2);
            int count = file.readUnsignedShort();
            int stringOffset = file.readUnsignedShort();
            String family = null;
            for (int i = 0; i < count; i++) {
                // Records are 12 bytes each after a 6-byte header, so record 2 starts at
                // nameOffset + 30.
                file.seek(nameOffset + 6 + i * 12L);
                int platformId = file.readUnsignedShort();
                // Skips the encoding ID and language ID to reach the name ID.
                file.skipBytes(4);
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if (nameId != NAME_ID_FAMILY && nameId != NAME_ID_FULL) continue;
                byte[] raw = new byte[length];
                // String storage starts stringOffset bytes into the table; for example, table at
                // 1000, stringOffset 78 and record offset 10 read from 1088.
                file.seek(nameOffset + stringOffset + offset);
                file.readFully(raw);
                // Windows (3) and Unicode (0) names are UTF-16BE, Macintosh (1) names are single-byte.
                String name = platformId == 1 ? new String(raw, StandardCharsets.ISO_8859_1)
                        : new String(raw, StandardCharsets.UTF_16BE);
                if (nameId == NAME_ID_FULL) {
                    mFontName = name;
                    // A full name returns at once, even when a family name was already seen.
                    return;
                }
                // Only the first family name found is kept as the fallback.
                if (family == null) family = name;
            }
            // Stays null when neither name ID appears in any record.
            mFontName = family;
        }
    }

    public String getFontName() {
        return mFontName;
    }
}
