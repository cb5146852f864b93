// Stand-in for the terminal's base service (gedi.BaseService, served through the base binder pool): a printer that draws what it is sent onto a PaperRoll image, the buzzer, LEDs, clock, random numbers, versions, a chip card reader, a contactless reader (StandInContactlessCard), a stripe reader, and the PIN pad and data cipher over the key manager's keys.
package jalrarix.sdk4.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import devicesa.PaperRoll;

public class StandInBaseService {
    /** Status codes the printer reports (printPaperTrade, getPrinterStatus). */
    public static final int OK = 0, OUT_OF_PAPER = 138;

    public final PaperRoll paper = new PaperRoll("gedi", 384);
    public String packageName;
    public int grayLevel;
    private long mileageDots;
    private boolean printing;

    public void setPackageName(String name) {
        packageName = name;
    }

    /** The security processor's firmware version: the build's display id. */
    public int getDevicesVersion(byte[] version, int[] length) {
        byte[] v = android.os.Build.DISPLAY.getBytes();
        System.arraycopy(v, 0, version, 0, v.length);
        length[0] = v.length;
        return OK;
    }

    public int beeps;
    /** LED states by colour index (blue, orange, green, red): 1 on, 0 off. */
    public final int[] leds = new int[4];
    /** The secure clock's offset from the system clock, in ms. */
    private long clockOffset;

    public int buzzer() {
        beeps++;
        return OK;
    }

    /** Each of the four colours given as 1 is switched to mode (1 on, 0 off). */
    public int led(int blue, int orange, int green, int red, int mode) {
        int[] chosen = {blue, orange, green, red};
        for (int i = 0; i < 4; i++) {
            if (chosen[i] == 1) {
                leds[i] = mode;
            }
        }
        return OK;
    }

    /** The secure clock as 14 ASCII digits yyyyMMddHHmmss. */
    public int getDateTime(byte[] data) {
        String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + clockOffset));
        System.arraycopy(now.getBytes(), 0, data, 0, 14);
        return OK;
    }

    public int setDateTime(byte[] data) {
        try {
            java.util.Date d = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).parse(new String(data, 0, 14));
            clockOffset = d.getTime() - System.currentTimeMillis();
            return OK;
        } catch (Exception e) {
            return -1;
        }
    }

    public int generateRandomNum(int length, byte[] out) {
        byte[] r = new byte[length];
        new java.security.SecureRandom().nextBytes(r);
        System.arraycopy(r, 0, out, 0, length);
        return OK;
    }

    /** The key store the secure processor shares with the key manager service. */
    public jalrarix.sdk4.keymanager.StandInKeyManagerService keys = new jalrarix.sdk4.keymanager.StandInKeyManagerService();
    /** Touches on the PIN pad's screen (x, y), read in turn while a PIN is entered; none left is a timeout. */
    public final java.util.Deque<int[]> touches = new java.util.ArrayDeque<>();

    public int dataEnDecryptEx(int operation, int keyType, String group, int keyLength, int index, byte[] data, int length,
            byte[] out, int mode, byte[] iv, int[] outLen) {
        return keys.crypt(operation, group, index, false, data, length, out, mode, iv, outLen);
    }

    public int dataEnDecryptForIPEK(int operation, int keyType, String group, int keyLength, int index, byte[] data, int length,
            byte[] out, int mode, byte[] iv, int[] outLen) {
        return keys.crypt(operation, group, index, true, data, length, out, mode, iv, outLen);
    }

    /** PIN entry under the TDES PIN key "TDES.PIN.<index>" (see enterPin). */
    public int startPinInput(int timeout, String pan, int flag, int minLen, int maxLen, int index, byte[] workKey, int workKeyLen,
            byte[] pin, gedi.CallbackListener callback) throws Exception {
        return enterPin("TDES.PIN." + index, index, false, pan, minLen, maxLen, callback);
    }

    /** PIN entry under the DUKPT initial key "DUKPT_TDES.PIN.<index>" at its next KSN (see enterPin). */
    public int startPinInputForIPEK(int timeout, String pan, int flag, int minLen, int maxLen, int index, byte[] workKey, int workKeyLen,
            byte[] pin, gedi.CallbackListener callback) throws Exception {
        return enterPin("DUKPT_TDES.PIN." + index, index, true, pan, minLen, maxLen, callback);
    }

    /**
     * Asks the app to lay out its keypad (PIN command 1: 13 key rectangles, digits 0-9, cancel,
     * clear, enter), reads the touches against it, reports the digit count (command 2) and quits
     * (command 3) with the ISO 9564-0 block under the key, or cancel (-4), timeout (-5), no key
     * (-10), bypass (-11, enter on no digits when minLen is 0).
     */
    private int enterPin(String group, int index, boolean dukpt, String pan, int minLen, int maxLen, gedi.CallbackListener callback)
            throws Exception {
        byte[] layout = new byte[113];
        callback.onResult(2818, new byte[]{1}, layout, new int[1]);
        StringBuilder digits = new StringBuilder();
        byte[] quit = null;
        while (quit == null) {
            int[] touch = touches.poll();
            int key = -1;
            for (int k = 0; touch != null && k < 13; k++) {
                int at = 1 + 8 * k;
                if (touch[0] >= word(layout, at) && touch[1] >= word(layout, at + 2) && touch[0] < word(layout, at + 4)
                        && touch[1] < word(layout, at + 6)) {
                    key = k;
                }
            }
            if (touch == null) {
                quit = new byte[]{3, -5};
            } else if (key == 10) {
                quit = new byte[]{3, -4};
            } else if (key == 12 && digits.length() == 0 && minLen == 0) {
                quit = new byte[]{3, -11};
            } else if (key == 12 && digits.length() >= minLen) {
                byte[] block = keys.pinBlock(group, index, dukpt, digits.toString(), pan);
                if (block == null) {
                    quit = new byte[]{3, -10};
                } else {
                    quit = java.util.Arrays.copyOf(new byte[]{3, 0, 2, (byte) block.length}, 4 + block.length);
                    System.arraycopy(block, 0, quit, 4, block.length);
                }
            } else if (key == 11 || (key >= 0 && key <= 9 && digits.length() < maxLen)) {
                if (key == 11) {
                    digits.setLength(0);
                } else {
                    digits.append(key);
                }
                callback.onResult(2818, new byte[]{2, (byte) digits.length()}, new byte[1], new int[1]);
            }
        }
        callback.onResult(2818, quit, new byte[1], new int[1]);
        return OK;
    }

    private static int word(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
    }

    public String getFinanCertVersion() {
        return "EMV-L1-" + android.os.Build.VERSION.INCREMENTAL;
    }

    public String getFirmWareNumber() {
        return "SP_" + android.os.Build.ID;
    }

    /** The chip card in the reader (its ATR), or null when none; its records for READ RECORD by number; the files and applications (hex) SELECT finds. */
    public byte[] chipAtr;
    public final java.util.Map<Integer, byte[]> chipRecords = new java.util.HashMap<>();
    public final java.util.Set<String> chipNames = new java.util.HashSet<>(java.util.Collections.singleton("3F00"));

    public int iccDetect() {
        return chipAtr != null ? 1 : 0;
    }

    /** Powers the chip card: 5 and its ATR when present, 0 when the reader is empty. */
    public int cardReaderDetect(int mode, int option, int timeout, byte[] response, int[] length, String caller) {
        if (chipAtr == null) {
            return 0;
        }
        System.arraycopy(chipAtr, 0, response, 0, chipAtr.length);
        length[0] = chipAtr.length;
        return 5;
    }

    /**
     * To the chip card, or to the contactless one for mode 512: SELECT gives 90 00 for a name the card holds (else 6A 82), GET CHALLENGE
     * Le random bytes, READ RECORD the card's record; anything else 6D 00.
     */
    public int sendApdu(int mode, byte[] command, int commandLength, byte[] response, int[] length) {
        StandInContactlessCard card = picc;
        java.util.Map<Integer, byte[]> records = mode == PICC ? (card != null ? card.records : null) : chipAtr != null ? chipRecords : null;
        if (records == null) {
            return -1;
        }
        byte[] answer;
        int ins = commandLength >= 2 ? command[1] & 0xFF : -1;
        if (ins == 0xA4 && commandLength >= 5) {
            java.util.Set<String> names = mode == PICC ? card.names : chipNames;
            byte[] name = java.util.Arrays.copyOfRange(command, 5, Math.min(commandLength, 5 + (command[4] & 0xFF)));
            if (names.stream().noneMatch(n -> java.util.Arrays.equals(standin.ped.PedCrypto.hex(n), name))) {
                response[0] = 0x6A;
                response[1] = (byte) 0x82;
                length[0] = 2;
                return OK;
            }
            answer = new byte[0];
        } else if (ins == 0x84 && commandLength >= 5) {
            answer = new byte[command[4] & 0xFF];
            new java.security.SecureRandom().nextBytes(answer);
        } else if (ins == 0xB2 && commandLength >= 3 && records.containsKey(command[2] & 0xFF)) {
            answer = records.get(command[2] & 0xFF);
        } else {
            response[0] = 0x6D;
            response[1] = 0x00;
            length[0] = 2;
            return OK;
        }
        System.arraycopy(answer, 0, response, 0, answer.length);
        response[answer.length] = (byte) 0x90;
        response[answer.length + 1] = 0x00;
        length[0] = answer.length + 2;
        return OK;
    }

    /** Card modes of the contactless poll (readCardMs) and APDUs, and the reader's poll bytes for a closed reader and no card. */
    static final int PICC = 0x200, READ_CLOSED = 0x02, NO_PICC = 0x07;
    /** The contactless card on the reader, or null. */
    public volatile StandInContactlessCard picc;
    /** The reader interfaces open (openCloseCardReader modes: 1 chip, 2 contactless, 4 stripe, 65/129 SAMs). */
    private final java.util.Set<Integer> openReaders = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** open 1 opens the mode's reader, 2 closes it. */
    public int openCloseCardReader(int mode, int open) {
        if (open == 1) {
            openReaders.add(mode);
        } else if (open == 2) {
            openReaders.remove(mode);
        } else {
            return -1;
        }
        return OK;
    }

    /** Polls the contactless reader (mode 512): response[0] is the card's poll byte, 0x07 without a card, 0x02 when closed. */
    public int readCardMs(byte readType, int cardMode, int timeout, byte[] response, int[] length, String caller) {
        if (cardMode != PICC) {
            return -1;
        }
        StandInContactlessCard card = picc;
        response[0] = (byte) (!openReaders.contains(2) ? READ_CLOSED : card == null ? NO_PICC : card.type);
        length[0] = 1;
        return OK;
    }

    public int getCardSN(byte[] sn, int[] length) {
        StandInContactlessCard card = picc;
        if (card == null) {
            return -1;
        }
        System.arraycopy(card.uid, 0, sn, 0, card.uid.length);
        length[0] = card.uid.length;
        return OK;
    }

    /** The card's 10 info bytes: ATQA in bytes 5-6 and SAK in byte 9 (what the code reads), the rest 0. */
    public int readContactlessInfo(byte[] info, int[] length) {
        StandInContactlessCard card = picc;
        if (card == null) {
            return -1;
        }
        java.util.Arrays.fill(info, 0, 10, (byte) 0);
        info[5] = card.atqa[0];
        info[6] = card.atqa[1];
        info[9] = card.sak;
        length[0] = 10;
        return OK;
    }

    /** keyType 'A' or 'B'; 1 when the card is absent or the key or UID is not the card's. */
    public int m1CardKeyAuth(int keyType, int block, int keyLength, byte[] key, int uidLength, byte[] uid, byte[] response, int[] length) {
        StandInContactlessCard card = picc;
        return card != null && card.authenticate(keyType, block, java.util.Arrays.copyOf(key, keyLength), java.util.Arrays.copyOf(uid, uidLength)) ? OK : 1;
    }

    /** A block of the authenticated sector: a status byte 0, then its 16 bytes. */
    public int m1CardReadBlockData(int block, byte[] data, int[] length) {
        StandInContactlessCard card = picc;
        byte[] b = card != null ? card.read(block) : null;
        if (b == null) {
            return 1;
        }
        data[0] = 0;
        System.arraycopy(b, 0, data, 1, 16);
        length[0] = 17;
        return OK;
    }

    /** Writes a block of the authenticated sector; the reader's caller passes block, data length, data. */
    public int m1CardWriteBlockData(int block, int dataLength, byte[] data, byte[] response, int[] length) {
        StandInContactlessCard card = picc;
        return card != null && card.write(block, java.util.Arrays.copyOf(data, dataLength)) ? OK : 1;
    }

    /**
     * A card swiped through the stripe reader: when the reader is open (mode 4) its tracks go out in
     * the terminal's card broadcast, as hex of 2 (stripe), 0, the three track lengths and the tracks;
     * false when the reader is closed.
     */
    public boolean swipe(android.content.Context context, String tk1, String tk2, String tk3) {
        if (!openReaders.contains(4)) {
            return false;
        }
        byte[][] tracks = {tk1.getBytes(), tk2.getBytes(), tk3.getBytes()};
        StringBuilder hex = new StringBuilder(String.format("0200%02X%02X%02X", tracks[0].length, tracks[1].length, tracks[2].length));
        for (byte[] t : tracks) {
            for (byte b : t) {
                hex.append(String.format("%02X", b));
            }
        }
        context.sendBroadcast(new android.content.Intent("com.wpos.cardinfo.callback").putExtra("cardInfo", hex.toString()));
        return true;
    }

    public int printInit() {
        printing = true;
        return OK;
    }

    public int printFinish() {
        printing = false;
        return OK;
    }

    public int clearPrintDataCache() {
        return OK;
    }

    public int setGrayLevel(int level) {
        grayLevel = level;
        return OK;
    }

    /** Draws the bitmap at width x height, placed by align (0 left, 1 centre, 2 right). */
    public int printImageBase(Bitmap bitmap, int width, int height, int align, int gamma) {
        if (!printing || bitmap == null || width <= 0 || height <= 0) {
            return -1;
        }
        Bitmap line = Bitmap.createBitmap(384, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(line);
        canvas.drawColor(Color.WHITE);
        int w = Math.min(width, 384);
        int left = align == 1 ? (384 - w) / 2 : align == 2 ? 384 - w : 0;
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, w, height, true), left, 0, null);
        paper.add(line);
        return OK;
    }

    /** type is the zxing format's ordinal; width the module width in dots. */
    public int printBarCodeBase(String data, int type, int width, int height, int leftDistance) {
        if (type < 0 || type >= BarcodeFormat.values().length) {
            return -1;
        }
        return drawCode(data, BarcodeFormat.values()[type], width * 100, height, 1);
    }

    public int printPDF417(String data, int width, int height, int align) {
        return drawCode(data, BarcodeFormat.PDF_417, width, height, align);
    }

    public int printPDF417Ext(String data, int width, int height, int align, int gamma) {
        return drawCode(data, BarcodeFormat.PDF_417, width, height, align);
    }

    private int drawCode(String data, BarcodeFormat format, int width, int height, int align) {
        if (!printing) {
            return -1;
        }
        try {
            BitMatrix m = new MultiFormatWriter().encode(data, format, Math.min(width, 384), height);
            Bitmap code = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    code.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return printImageBase(code, Math.min(code.getWidth(), 384), code.getHeight(), align, 0);
        } catch (Exception e) {
            return -2;
        }
    }

    /** Feeds n lines and cuts the job off: the image is saved; 138 when out of paper. */
    public int printPaperTrade(int n, int type) {
        if (paper.outOfPaper) {
            return OUT_OF_PAPER;
        }
        paper.feed(n * 8);
        try {
            int before = paper.pending();
            paper.flush();
            mileageDots += before;
            return OK;
        } catch (Exception e) {
            return -1;
        }
    }

    /** type 1 reads the paper used (mm, 4 bytes big-endian) into result; type 0 clears it. */
    public int getClearPrinterMileage(int type, byte[] result) {
        if (type == 0) {
            mileageDots = 0;
            return OK;
        }
        int mm = (int) (mileageDots / 8);
        result[0] = (byte) (mm >>> 24);
        result[1] = (byte) (mm >>> 16);
        result[2] = (byte) (mm >>> 8);
        result[3] = (byte) mm;
        return OK;
    }

    public int getPrinterStatus(int[] status) {
        status[0] = paper.outOfPaper ? OUT_OF_PAPER : OK;
        return OK;
    }
}
