// Stand-in for the MFFramework binder service (MFService over the terminal's native runtime): card slots answering APDUs, Mifare blocks served once their sector is authenticated with its trailer's key, an SLE4442 memory card (ATR, reads, writes once the PSC is verified), a stripe a test swipes, key store and DUKPT TLV commands (ANSI X9.24-1 keys by standin.ped.PedCrypto), LEDs, beeper, loopback UART.
package com.dorvafen.server;

import android.os.Build;
import android.os.Parcel;

import app.hardware.ipc.HardwareService;

import dorvafen.hardware.MFComm8583;
import dorvafen.hardware.MFData;
import dorvafen.hardware.MFDataData;
import dorvafen.hardware.MFGetKey;
import dorvafen.hardware.MFHandwrite;
import dorvafen.hardware.MFLLstr;
import dorvafen.hardware.MFReadStatus;
import dorvafen.hardware.MFUpgradeResult;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ped.PedCrypto;

public class MFFrameworkStandIn extends HardwareService.Stub {
    // ---- what a test sets up: the cards, the magnetic stripe, the terminal ----

    /** Serial number the terminal reports. */
    public String serialNumber = "SPR0000000001";
    /** Contact chip in the slot: its ATR and the AIDs its applications answer to; null = no card. */
    public byte[] chipAtr;
    public final List<String> chipAids = new ArrayList<>();
    /** Contactless card in the field: its UID and whether it is a Mifare Classic; null = none. */
    public byte[] rfUid;
    public boolean rfMifare;
    /** Tracks of the next swipe (null tracks stay empty); a read consumes the swipe. */
    public String[] swipedTracks;
    /** What the terminal did: beeps (before/after ms), LED states (red, blue, green, yellow). */
    public final List<int[]> beeps = new ArrayList<>();
    public boolean[] leds = new boolean[4];
    public String time;

    private boolean chipPowered;
    private boolean rfPowered;
    private final Map<Integer, byte[]> keyStore = new HashMap<>();
    /**
     * Mifare Classic blocks of the card in the field, by block number. The last block of each
     * sector is its trailer: key A in bytes 0-5, key B in bytes 10-15.
     */
    public final Map<Integer, byte[]> mifareBlocks = new HashMap<>();
    private byte[] loadedMifareKey;
    /** The sector the last authentication opened, -1 after a failed one or a new session. */
    private int mifareSector = -1;
    /** SLE4442 memory card in the slot: its ATR (null = none), main memory and PSC. */
    public byte[] memoryCardAtr;
    public final byte[] memoryCard = new byte[256];
    public byte[] memoryCardPsc = hex("FFFFFF");
    private boolean memoryCardPowered;
    private boolean pscVerified;
    private final Map<Integer, byte[][]> dukpt = new HashMap<>();   // group -> {ipek, ksn}
    private final Map<String, byte[]> sysSettings = new HashMap<>();
    private final Map<Integer, ByteArrayOutputStream> uarts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public MFFrameworkStandIn() {
        for (int b = 0; b < 64; b++) {
            mifareBlocks.put(b, b % 4 == 3 ? hex("FFFFFFFFFFFFFF078069FFFFFFFFFFFF") : new byte[16]);
        }
    }

    private static int le(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    private static int putLe(byte[] b, int off, int v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
        return off + 4;
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /**
     * The SLE4442's answer to a 1206 command [command LE 4][address LE 4][length LE 4][data]: 0A/0B
     * open and close the reader, 01 powers the card on (its ATR) and 02 off, 03 reads main memory,
     * 09 compares the PSC in the data, 04 writes main memory once it matched. The answer is
     * [command][length LE 4][data]; none (0) when there is no card, it is off, the PSC does not
     * match or a write is not allowed.
     */
    private int memoryCardCommand(byte[] out, byte[] in, int len) {
        int address = len >= 12 ? le(in, 4) : 0;
        int n = len >= 12 ? le(in, 8) : 0;
        byte[] data = new byte[0];
        switch (in[0]) {
            case 0x01:
                memoryCardPowered = memoryCardAtr != null;
                pscVerified = false;
                data = memoryCardAtr;
                break;
            case 0x02:
                memoryCardPowered = false;
                pscVerified = false;
                break;
            case 0x03:
                if (!memoryCardPowered || address + n > memoryCard.length) {
                    return 0;
                }
                data = Arrays.copyOfRange(memoryCard, address, address + n);
                break;
            case 0x09:
                pscVerified = memoryCardPowered && Arrays.equals(Arrays.copyOfRange(in, 12, len), memoryCardPsc);
                if (!pscVerified) {
                    return 0;
                }
                break;
            case 0x04:
                n = Math.min(n, len - 12);
                if (!pscVerified || address + n > memoryCard.length) {
                    return 0;
                }
                System.arraycopy(in, 12, memoryCard, address, n);
                break;
            default:
                break;
        }
        if (data == null) {
            return 0;
        }
        System.arraycopy(in, 0, out, 0, 4);
        putLe(out, 4, data.length);
        System.arraycopy(data, 0, out, 8, data.length);
        return 8 + data.length;
    }

    /** The card's answer to one APDU: SELECT by name, GET CHALLENGE, else "instruction not supported". */
    private byte[] answerApdu(byte[] apdu, int len) {
        if (len >= 5 && apdu[1] == (byte) 0xA4 && apdu[2] == 0x04) {
            int lc = apdu[4] & 0xFF;
            byte[] aid = Arrays.copyOfRange(apdu, 5, 5 + lc);
            StringBuilder sb = new StringBuilder();
            for (byte b : aid) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            if (!chipAids.contains(sb.toString()) && rfUid == null) {
                return new byte[]{0x6A, (byte) 0x82};
            }
            ByteArrayOutputStream fci = new ByteArrayOutputStream();
            fci.write(0x6F);
            fci.write(aid.length + 2);
            fci.write(0x84);
            fci.write(aid.length);
            fci.write(aid, 0, aid.length);
            fci.write(0x90);
            fci.write(0x00);
            return fci.toByteArray();
        }
        if (len >= 5 && apdu[1] == (byte) 0x84) {
            byte[] rsp = new byte[(apdu[4] & 0xFF) + 2];
            random.nextBytes(rsp);
            rsp[rsp.length - 2] = (byte) 0x90;
            rsp[rsp.length - 1] = 0x00;
            return rsp;
        }
        return new byte[]{0x6D, 0x00};
    }

    @Override
    public String getVersion() {
        return "MFSDK-V1.11";
    }

    @Override
    public boolean testFun(int type) {
        return true;
    }

    @Override
    public String get_sn() {
        return serialNumber;
    }

    @Override
    public String getUbootVer() {
        return "uboot-" + Build.VERSION.INCREMENTAL;
    }

    @Override
    public String getKernelVer() {
        return System.getProperty("os.version");
    }

    @Override
    public String getHardwareVer() {
        return Build.HARDWARE;
    }

    @Override
    public String getSystemVer() {
        return Build.DISPLAY;
    }

    @Override
    public boolean beep(int before, int after) {
        beeps.add(new int[]{before, after});
        return true;
    }

    @Override
    public boolean power_led(boolean led1, boolean led2, boolean led3, boolean led4) {
        leds = new boolean[]{led1, led2, led3, led4};
        return true;
    }

    @Override
    public boolean set_time(String t) {
        time = t;
        return true;
    }

    @Override
    public String get_time() {
        return time;
    }

    @Override
    public boolean reboot() {
        return true;
    }

    @Override
    public boolean readStatus(MFReadStatus st) {
        fill(st, 1, null, chipAtr != null, rfUid != null, swipedTracks != null);
        return true;
    }

    @Override
    public boolean readMagcard(MFReadStatus st) {
        String[] tracks = swipedTracks;
        swipedTracks = null;
        fill(st, tracks == null ? 0 : 1, tracks, chipAtr != null, rfUid != null, tracks != null);
        return tracks != null;
    }

    /** Fills the status the way the framework's parcel carries it. */
    private void fill(MFReadStatus st, int result, String[] tracks, boolean chip, boolean rf, boolean swipe) {
        Parcel p = Parcel.obtain();
        p.writeInt(result);
        for (int i = 0; i < 3; i++) {
            String t = tracks == null || tracks.length <= i ? null : tracks[i];
            if (t == null || t.isEmpty()) {
                p.writeInt(0);
            } else {
                byte[] b = t.getBytes(StandardCharsets.ISO_8859_1);
                p.writeInt(b.length);
                p.writeByteArray(b);
            }
        }
        p.writeInt(chip ? 1 : 0);
        p.writeInt(rf ? 1 : 0);
        p.writeInt(swipe ? 1 : 0);
        p.writeInt(0);
        if (chipAtr != null) {
            p.writeInt(chipAtr.length);
            p.writeByteArray(chipAtr);
        } else {
            p.writeInt(0);
        }
        p.writeInt(0);
        p.setDataPosition(0);
        st.readFromParcel(p);
        p.recycle();
    }

    @Override
    public int power_card(byte type, byte order) {
        if (type == 0) {
            chipPowered = order == 0 && chipAtr != null;
            return chipPowered || order != 0 ? 0 : -1;
        }
        rfPowered = order == 0 && rfUid != null;
        return rfPowered || order != 0 ? 0 : -1;
    }

    @Override
    public int exchange_card(byte[] out, byte type, byte[] in, int in_len) {
        if ((type == 0 && !chipPowered) || (type != 0 && !rfPowered)) {
            return 0;
        }
        byte[] rsp = answerApdu(in, in_len);
        System.arraycopy(rsp, 0, out, 0, rsp.length);
        return rsp.length;
    }

    @Override
    public int tlv_cmd(byte[] out, String cmd, byte[] in, int len) {
        switch (cmd) {
            // key store: 1001 write [index][length LE 2][data], 1003 read [index], 1005 clear
            case "1001": {
                int n = (in[1] & 0xFF) | (in[2] & 0xFF) << 8;
                keyStore.put(in[0] & 0xFF, Arrays.copyOfRange(in, 3, 3 + n));
                out[0] = 1;
                return 1;
            }
            case "1003": {
                byte[] data = keyStore.get(in[0] & 0xFF);
                if (data == null) {
                    out[0] = 0;
                    return 1;
                }
                out[0] = 1;
                out[1] = (byte) data.length;
                out[2] = (byte) (data.length >> 8);
                System.arraycopy(data, 0, out, 3, data.length);
                return 3 + data.length;
            }
            case "1005":
                keyStore.clear();
                out[0] = 1;
                return 1;
            // DUKPT: 20C0 load [group][mode][type][KSN 12][key 32], 20C2 next KSN, 20C4 key of the
            // current KSN for [group][type][usage LE 4], 00C2 current KSN
            case "20C0":
                dukpt.put(in[0] & 0xFF, new byte[][]{Arrays.copyOfRange(in, 15, 31), Arrays.copyOfRange(in, 3, 13)});
                return putLe(out, 0, 0);
            case "20C2":
            case "00C2": {
                byte[][] g = dukpt.get(in[0] & 0xFF);
                if (g == null) {
                    putLe(out, 0, -1);
                    return 4;
                }
                if (cmd.equals("20C2")) {
                    g[1] = PedCrypto.nextKsn(g[1]);
                    out[0] = 10;
                } else {
                    putLe(out, 0, 0);
                }
                System.arraycopy(g[1], 0, out, 4, 10);
                return 14;
            }
            case "20C4": {
                byte[][] g = dukpt.get(in[0] & 0xFF);
                if (g == null) {
                    return 0;
                }
                // ANSI X9.24-1: the IPEK's transaction key at the current KSN with the variant of
                // the key usage [LE 4]: PIN 0, MAC (request) 1, data (request) 3
                int usage = le(in, 2);
                byte[] key = PedCrypto.dukptKey(g[0], g[1]);
                if (usage == 0) {
                    key = PedCrypto.xor(key, PedCrypto.PIN_VARIANT);
                } else if (usage == 1) {
                    key = PedCrypto.xor(key, PedCrypto.MAC_VARIANT);
                } else if (usage == 3) {
                    key = PedCrypto.dukptDataKey(key);
                } else {
                    return 0;
                }
                out[0] = 16;
                System.arraycopy(key, 0, out, 4, 16);
                return 20;
            }
            case "00CA":
                return putLe(out, 0, 0);
            // contactless: 003A UID, 0076 SAK, 0078 ATQA, 01xx Mifare Classic
            case "003A":
            case "111A":
                if (rfUid == null) {
                    return 0;
                }
                System.arraycopy(rfUid, 0, out, 0, rfUid.length);
                return rfUid.length;
            case "0076":
                if (rfUid == null) {
                    return 0;
                }
                System.arraycopy(rfMifare ? hex("08000000") : hex("20000000"), 0, out, 0, 4);
                return 4;
            case "0078":
                if (rfUid == null) {
                    return 0;
                }
                System.arraycopy(hex("020400"), 0, out, 0, 3);
                return 3;
            // Mifare Classic: 0100 open, 0102 close, 0106 load key, 0108 authenticate
            // [key type LE 4: 0x60 A, 0x61 B][block LE 4] with the loaded key against the sector
            // trailer's; 010A read and 010C write [block LE 4] only in the sector it opened
            case "0100":
                mifareSector = -1;
                return putLe(out, 0, rfUid != null && rfMifare ? 0 : -1);
            case "0102":
                mifareSector = -1;
                return putLe(out, 0, 0);
            case "0106":
                loadedMifareKey = Arrays.copyOf(in, len);
                return putLe(out, 0, rfUid != null && rfMifare ? 0 : -1);
            case "0108": {
                int sector = le(in, 4) / 4;
                int at = le(in, 0) == 0x60 ? 0 : 10;
                byte[] trailer = mifareBlocks.get(sector * 4 + 3);
                mifareSector = rfUid != null && rfMifare && trailer != null
                        && Arrays.equals(loadedMifareKey, Arrays.copyOfRange(trailer, at, at + 6)) ? sector : -1;
                return putLe(out, 0, mifareSector >= 0 ? 0 : -1);
            }
            case "010A": {
                byte[] block = mifareBlocks.get(le(in, 0));
                if (block == null || le(in, 0) / 4 != mifareSector) {
                    return putLe(out, 0, -1);
                }
                putLe(out, 0, 16);
                System.arraycopy(block, 0, out, 4, 16);
                return 20;
            }
            case "010C":
                if (le(in, 0) / 4 != mifareSector) {
                    return putLe(out, 0, -1);
                }
                mifareBlocks.put(le(in, 0), Arrays.copyOfRange(in, 4, 20));
                return putLe(out, 0, 0);
            case "1206":
                return memoryCardCommand(out, in, len);
            default:
                // system settings (0000xx): a set is remembered and answered by its get
                if (cmd.startsWith("0000")) {
                    sysSettings.put(cmd, Arrays.copyOf(in, len));
                    String set = SETTING_OF.get(cmd);
                    byte[] v = set == null ? null : sysSettings.get(set);
                    if (v != null) {
                        System.arraycopy(v, 0, out, 0, Math.min(v.length, out.length));
                        return Math.max(v.length, 1);
                    }
                    return 1;
                }
                return 0;
        }
    }

    /** Which set command answers each get: USB mode, status bar enabled, navigation bar shown. */
    private static final Map<String, String> SETTING_OF = new HashMap<>();

    static {
        SETTING_OF.put("000060", "000061");
        SETTING_OF.put("000063", "000064");
        SETTING_OF.put("000066", "000049");
    }

    @Override
    public int openUart(String dev_name, int data_bit, int odd_even_bit, int stop_bit, int baudrate) {
        int port = uarts.size() + 1;
        uarts.put(port, new ByteArrayOutputStream());
        return port;
    }

    @Override
    public int sendbyteUart(int port, byte[] buffer, int len) {
        ByteArrayOutputStream line = uarts.get(port);
        if (line == null) {
            return -1;
        }
        line.write(buffer, 0, len);
        return len;
    }

    /** The line loops back: what was sent is read back. */
    @Override
    public int recvbyteUart(int port, byte[] buffer, int len) {
        ByteArrayOutputStream line = uarts.get(port);
        if (line == null) {
            return -1;
        }
        byte[] data = line.toByteArray();
        int n = Math.min(len, data.length);
        System.arraycopy(data, 0, buffer, 0, n);
        line.reset();
        line.write(data, n, data.length - n);
        return n;
    }

    @Override
    public int getUartInputCount(int port) {
        ByteArrayOutputStream line = uarts.get(port);
        return line == null ? -1 : line.size();
    }

    @Override
    public int closeUart(int port) {
        return uarts.remove(port) == null ? -1 : 0;
    }

    // ---- the rest of the framework: nothing attached ----

    @Override
    public boolean check_sign(String sign_file_path) {
        return false;
    }

    @Override
    public boolean file_sign(String cert_path, String common_name) {
        return false;
    }

    @Override
    public int update_zip() {
        return 0;
    }

    @Override
    public boolean get_ictrack(MFData mfData) {
        return false;
    }

    @Override
    public boolean ictrack_encrypt(String index) {
        return false;
    }

    @Override
    public boolean mac_encrypt(MFData mfData, String filename) {
        return false;
    }

    @Override
    public boolean get_screen_data(MFData data) {
        return false;
    }

    @Override
    public boolean open_scanner() {
        return false;
    }

    @Override
    public boolean close_scanner() {
        return false;
    }

    @Override
    public int read_scanner(byte[] data) {
        return 0;
    }

    @Override
    public boolean upgrade(MFUpgradeResult rst, byte state, int percent, byte[] errmsg, int errmsg_len) {
        return false;
    }

    @Override
    public boolean set_logon(byte flag) {
        return false;
    }

    @Override
    public boolean poweroff() {
        return false;
    }

    @Override
    public int ctrlhw(byte led1, byte led2, byte led3, byte led4, int before, int after, byte close) {
        return 0;
    }

    @Override
    public boolean get_comm(MFComm8583 comm) {
        return false;
    }

    @Override
    public boolean resp_comm(int status, byte ret, byte[] data, int data_len, byte[] package_index, int package_no) {
        return false;
    }

    @Override
    public boolean get_key(MFGetKey info, int pin_index) {
        return false;
    }

    @Override
    public boolean get_param(MFDataData cookies) {
        return false;
    }

    @Override
    public boolean modify_pcipwd(byte flag, String old_filename, String sNew_filename, String comm_filename, String hash_filename) {
        return false;
    }

    @Override
    public boolean resp_serial(byte[] rsp, int len) {
        return false;
    }

    @Override
    public boolean get_serial(MFLLstr rsp) {
        return false;
    }

    @Override
    public int setUartParam(int port, int data_bit, int odd_even_bit, int stop_bit) {
        return 0;
    }

    @Override
    public int setUartBaudrate(int port, int baudrate) {
        return 0;
    }

    @Override
    public int sendUart(int port, String buffer) {
        return 0;
    }

    @Override
    public String recvUart(int port) {
        return null;
    }

    @Override
    public int getUartOutputCount(int port) {
        return 0;
    }

    @Override
    public int clearUartInputCount(int port) {
        return 0;
    }

    @Override
    public boolean set_pin_key(int key_index, byte[] key, int key_len) {
        return false;
    }

    @Override
    public boolean set_track_key(int key_index, byte[] key, int key_len) {
        return false;
    }

    @Override
    public boolean set_mac_key(int key_index, byte[] key, int key_len) {
        return false;
    }

    @Override
    public boolean set_trans_key(int key_index, byte[] key, int key_len) {
        return false;
    }

    @Override
    public boolean set_main_key(int key_index, byte[] key, int key_len) {
        return false;
    }

    @Override
    public boolean set_keyindex(byte pin_mode, String index_type, String index_value) {
        return false;
    }

    @Override
    public boolean set_pubkey(byte[] pubkey, int pubkey_len) {
        return false;
    }

    @Override
    public int get_pubkey(byte[] pubkey) {
        return 0;
    }

    @Override
    public int get_switch() {
        return 0;
    }

    @Override
    public boolean reset_switch() {
        return false;
    }

    @Override
    public boolean set_sn(String sn) {
        return false;
    }

    @Override
    public int test_comm(byte[] outData, byte[] inData, int in_len) {
        return 0;
    }

    @Override
    public int send_key(byte[] pin, byte[] mac) {
        return 0;
    }

    @Override
    public boolean resp_handwrite(int status, byte ret, byte[] data, int total_len) {
        return false;
    }

    @Override
    public boolean get_handwrite(MFHandwrite info) {
        return false;
    }

    @Override
    public boolean refresh_screen() {
        return false;
    }

    @Override
    public boolean save_workkey(String filePath, String sPIN_filename, String sPIN_filename2, String sData_filename, String sTrack_filename, String password) {
        return false;
    }

    @Override
    public boolean save_mainkey(String sMainTDK_filename, String sSubTDK_filename, String sMainTEK_filename, String sSubTEK_filename) {
        return false;
    }

    @Override
    public boolean reset_key() {
        return false;
    }

    @Override
    public int osl_print_paper() {
        return 0;
    }

    @Override
    public String osl_print_line_space(int height) {
        return null;
    }

    @Override
    public String osl_print_col_space(int width) {
        return null;
    }

    @Override
    public String osl_print_row_space(int width) {
        return null;
    }

    @Override
    public String osl_print_heat_factor(int heat) {
        return null;
    }

    @Override
    public String osl_print_img(String filepath) {
        return null;
    }

    @Override
    public String osl_print_align(int align) {
        return null;
    }

    @Override
    public String osl_print_block(String text) {
        return null;
    }

    @Override
    public String osl_print_block_width(int blk_width) {
        return null;
    }

    @Override
    public String osl_cn_font_size(int size) {
        return null;
    }

    @Override
    public String osl_en_font_size(int size) {
        return null;
    }

    @Override
    public String osl_cn_font_zoom(int width, int height) {
        return null;
    }

    @Override
    public String osl_en_font_zoom(int width, int height) {
        return null;
    }

    @Override
    public int osl_print_write(String buffer) {
        return 0;
    }

    @Override
    public boolean osl_print_init() {
        return false;
    }

    @Override
    public String getAppVer() {
        return null;
    }

    @Override
    public String getDataVer() {
        return null;
    }

    @Override
    public int doActionTlvCmd(byte[] cmd, String cmd_class, byte[] tlvValue, int cmd_len) {
        return 0;
    }

    @Override
    public boolean get_random(MFLLstr rand, int rand_len) {
        return false;
    }

    @Override
    public boolean set_led(int color, boolean on) {
        return false;
    }

    @Override
    public boolean pin_encrypt(MFData mfData, String PAN_filename, String filename) {
        return false;
    }
}
