/*
 * Builds a request frame for each OTA step and decodes the device's replies into ResResult
 * objects. Every request goes through frame, and data packets pass through dataFrame first. Every
 * reply goes through parse, which checks the header and command, before a judge method reads that
 * command's values at fixed offsets. A null result means the bytes were not a reply to that
 * command.
 */
package yqy.yichip.yc_lib_ota_2_gen.protocol;

import com.example.bluetoothlibrary.utils.TypeConversion;

/**
 * Frames of the OTA protocol. A request is [0xAA, payload length, command, payload...]; a reply
 * is [0xAB, payload length, command, status, values...], status 0 meaning success. Data packets
 * carry a 2-byte little-endian packet id after the command, so their header is 5 bytes
 * (_2GenOtaCons.DATA_WRITE_PACKET_INDEX_LEN). Multi-byte values are little-endian.
 */
public final class _2GenOtaDataInteraction {
    public static final int REQ = 0xAA;
    public static final int EVT = 0xAB;
    public static final int CMD_PROTOCOL_VERSION = 0x10;
    public static final int CMD_BUCK_SIZE = 0x11;
    public static final int CMD_OTA_START = 0x15;
    public static final int CMD_OTA_DATA_WRITE_CMD = 0x16;
    public static final int CMD_OTA_DATA_WRITE_REQ = 0x17;
    public static final int CMD_OTA_END = 0x18;

    private _2GenOtaDataInteraction() {
    }

    private static byte[] frame(int cmd, byte[] payload) {
        byte[] out = new byte[3 + payload.length];
        out[0] = (byte) REQ;
        // The length field is one byte, so a payload must be at most 255 bytes.
        out[1] = (byte) payload.length;
        out[2] = (byte) cmd;
        System.arraycopy(payload, 0, out, 3, payload.length);
        return out;
    }

    public static byte[] reqProtocolVersion() {
        return frame(CMD_PROTOCOL_VERSION, new byte[0]);
    }

    public static byte[] reqBuckSize() {
        return frame(CMD_BUCK_SIZE, new byte[0]);
    }

    /** @param updateFlashMode the flash mode as one hex byte, e.g. "00" */
    public static byte[] reqOtaStart(String updateFlashMode) {
        // One hex byte such as "00" gives the frame [0xAA, 0x01, 0x15, 0x00].
        return frame(CMD_OTA_START, TypeConversion.hexString2Bytes(updateFlashMode));
    }

    private static byte[] dataFrame(int cmd, int packetId, String dataHex) {
        byte[] data = TypeConversion.hexString2Bytes(dataHex);
        byte[] payload = new byte[2 + data.length];
        // Low byte first, and only the low 16 bits of packetId are sent. With packetId 0x0102 and
        // data "0A0B", the payload is [0x02, 0x01, 0x0A, 0x0B] and the write-command frame is
        // [0xAA, 0x04, 0x16, 0x02, 0x01, 0x0A, 0x0B].
        payload[0] = (byte) packetId;
        payload[1] = (byte) (packetId >> 8);
        System.arraycopy(data, 0, payload, 2, data.length);
        return frame(cmd, payload);
    }

    /** A data packet the device does not answer. */
    public static byte[] cmdOtaDataWrite(int packetId, String dataHex) {
        return dataFrame(CMD_OTA_DATA_WRITE_CMD, packetId, dataHex);
    }

    /** The last data packet of a buck, which the device answers. */
    public static byte[] reqOtaDataWrite(int packetId, String dataHex) {
        return dataFrame(CMD_OTA_DATA_WRITE_REQ, packetId, dataHex);
    }

    /** @param lengthHex 4-byte hex of the data length, checkSumHex 4-byte hex of the checksum (both big-endian text) */
    public static byte[] reqOtaEnd(String updateFlashMode, String lengthHex, String checkSumHex) {
        // The three texts are joined before conversion, so "00" plus 8 hex digits of length and 8
        // of checksum give a 9-byte payload.
        return frame(CMD_OTA_END, TypeConversion.hexString2Bytes(updateFlashMode + lengthHex + checkSumHex));
    }

    /** The status and values of a reply to cmd, or null when it is not one. */
    private static ResResult parse(byte[] res, int cmd, int valueLen) {
        // Requires the header, length, command and status bytes plus valueLen value bytes, so the
        // judge methods can read up to index 3 + valueLen without going out of bounds.
        if (res == null || res.length < 4 + valueLen || (res[0] & 0xFF) != EVT || (res[2] & 0xFF) != cmd) {
            return null;
        }
        ResResult r = new ResResult();
        r.setCmd(cmd);
        // A failed status still gives a result, with values read from the bytes that follow;
        // callers check isSuccessful.
        r.setStatus(res[3] & 0xFF);
        return r;
    }

    private static long le(byte[] b, int off, int len) {
        byte[] part = new byte[len];
        System.arraycopy(b, off, part, 0, len);
        // For example, the bytes [0x00, 0x02] at the offset give 512.
        return TypeConversion.bytesToUnSignValueLittleEndian(part);
    }

    public static ResResult judgeResProtocolVersion(byte[] res) {
        ResResult r = parse(res, CMD_PROTOCOL_VERSION, 2);
        if (r != null) r.setProtocolVerCode((int) le(res, 4, 2));
        return r;
    }

    public static ResResult judgeResBuckSize(byte[] res) {
        ResResult r = parse(res, CMD_BUCK_SIZE, 6);
        if (r != null) {
            // Bytes 4–7 and 8–9 of the reply, both little-endian.
            r.setBuckSize((int) le(res, 4, 4));
            r.setPacketMaxLen((int) le(res, 8, 2));
        }
        return r;
    }

    public static ResResult judgeResOtaStart(byte[] res) {
        ResResult r = parse(res, CMD_OTA_START, 1);
        if (r != null) r.setUpdateFlashMode(TypeConversion.byte2HexString(res[4]).toLowerCase());
        return r;
    }

    public static ResResult judgeResOtaDataWrite(byte[] res) {
        // Only replies to request packets count, because write-command packets get no reply.
        ResResult r = parse(res, CMD_OTA_DATA_WRITE_REQ, 2);
        if (r != null) r.setPacketId((int) le(res, 4, 2));
        return r;
    }

    public static ResResult judgeResOtaEnd(byte[] res) {
        ResResult r = parse(res, CMD_OTA_END, 9);
        if (r != null) {
            r.setUpdateFlashMode(TypeConversion.byte2HexString(res[4]).toLowerCase());
            // Bytes 5–8 and 9–12 are read big-endian, the same order in which reqOtaEnd sends them
            // as text.
            r.setUpgradeFlashLength(TypeConversion.bytesToUnSignValueBigEndian(java.util.Arrays.copyOfRange(res, 5, 9)));
            r.setUpgradeFlashCheckSum(TypeConversion.bytesToUnSignValueBigEndian(java.util.Arrays.copyOfRange(res, 9, 13)));
        }
        return r;
    }
}
