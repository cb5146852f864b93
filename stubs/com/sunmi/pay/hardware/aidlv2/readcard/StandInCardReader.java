// Stand-in for the SUNMI terminal's card reader service: a contactless card (UID, APDU answers, Mifare blocks), a chip or memory card in the slot (ATR, APDU answers, memory behind a PSC) and a magnetic stripe the test presents.
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants.CardType;
import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInCardReader {
    /** The reader's answers: done, no card, Mifare authentication failed, sector not authenticated. */
    public static final int OK = 0;
    public static final int ERR_NO_CARD = -2001;
    public static final int ERR_AUTH = -2002;
    public static final int ERR_NOT_AUTH = -2003;

    private static final int CONTACTLESS = CardType.NFC.getValue() | CardType.MIFARE.getValue();

    /** The card's answers by command (hex of header, Lc and data), the Mifare blocks and the sector keys. */
    public final Map<String, byte[]> apdus = new HashMap<>();
    public final Map<Integer, byte[]> blocks = new HashMap<>();
    public final Map<Integer, byte[]> sectorKeys = new HashMap<>();
    /** The memory of the card in the slot (memory cards: SLE44x2, AT24Cxx, AT88SC1608 zones of 256 bytes). */
    public final byte[] memory = new byte[2048];
    private String uid;
    private String atr;
    private byte[] psc;
    private boolean pscVerified;
    private int pscTries;
    private int authenticatedSector = -1;
    private Bundle stripe;
    private CheckCardCallbackV2 waiting;
    private int waitingTypes;

    public void presentContactless(byte[] serial) throws RemoteException {
        uid = hex(serial);
        authenticatedSector = -1;
        answer();
    }

    /** The contactless card leaves the field. */
    public void removeContactless() {
        uid = null;
        authenticatedSector = -1;
    }

    /** A card in the slot: a chip card (psc null) or a memory card whose writes need the PSC. */
    public void insertCard(String atr, byte[] psc) throws RemoteException {
        this.atr = atr;
        this.psc = psc;
        pscVerified = psc == null;
        pscTries = 3;
        answer();
    }

    public void swipe(String track1, String track2, String track3) throws RemoteException {
        stripe = new Bundle();
        stripe.putString("TRACK1", track1);
        stripe.putString("TRACK2", track2);
        stripe.putString("TRACK3", track3);
        answer();
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    /** Tells the waiting search about a card of the types it looks for; a swiped stripe is read once. */
    private void answer() throws RemoteException {
        CheckCardCallbackV2 callback = waiting;
        if (callback == null) {
            return;
        }
        if ((waitingTypes & CardType.MAGNETIC.getValue()) != 0 && stripe != null) {
            waiting = null;
            Bundle read = stripe;
            stripe = null;
            callback.findMagCard(read);
        } else if ((waitingTypes & CONTACTLESS) != 0 && uid != null) {
            waiting = null;
            callback.findRFCard(uid);
        } else if ((waitingTypes & ~CONTACTLESS & ~CardType.MAGNETIC.getValue()) != 0 && atr != null) {
            waiting = null;
            callback.findICCard(atr);
        }
    }

    /** When set, a search finds a card already there after this many ms, on the reader's own thread, as the service does. */
    public long searchMillis;

    public void checkCard(int types, CheckCardCallbackV2 callback, int timeout) throws RemoteException {
        waiting = callback;
        waitingTypes = types;
        if (searchMillis == 0) {
            answer();
            return;
        }
        new Thread(() -> {
            try {
                Thread.sleep(searchMillis);
                answer();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    public void checkCard(int types, CheckCardCallbackV2.Stub callback, int timeout) throws RemoteException {
        checkCard(types, (CheckCardCallbackV2) callback, timeout);
    }

    public void cancelCheckCard() {
        waiting = null;
    }

    /** Powering a card off ends its session (Mifare authentication, PSC); the card stays where it is. */
    public void cardOff(int type) {
        authenticatedSector = -1;
        pscVerified = psc == null;
    }

    public void cardOff(byte type) {
        cardOff((int) type);
    }

    /** 2 when a card of the type is there, 1 when not. */
    public int getCardExistStatus(int type) {
        return ((type & CONTACTLESS) != 0 ? uid : atr) != null ? 2 : 1;
    }

    // APDUs

    private byte[] exchange(int type, byte[] apdu) {
        if (((type & CONTACTLESS) != 0 ? uid : atr) == null) {
            return null;
        }
        int n = apdu.length;
        if (n == 5) {
            n = 4;
        } else if (n > 5 && n == 6 + (apdu[4] & 0xFF)) {
            n--;
        }
        byte[] answer = apdus.get(hex(Arrays.copyOf(apdu, n)));
        return answer != null ? answer.clone() : new byte[]{0x6D, 0x00};
    }

    /** The card's answer (data and status word) written into out; its length, or an error. */
    public int smartCardExchange(int type, byte[] apdu, byte[] out) {
        byte[] answer = exchange(type, apdu);
        if (answer == null) {
            return ERR_NO_CARD;
        }
        System.arraycopy(answer, 0, out, 0, Math.min(answer.length, out.length));
        return answer.length;
    }

    public int apduCommand(int type, ApduSendV2 send, ApduRecvV2 recv) {
        byte[] apdu = Arrays.copyOf(send.command, 4);
        if (send.lc > 0) {
            apdu = Arrays.copyOf(apdu, 5 + send.lc);
            apdu[4] = (byte) send.lc;
            System.arraycopy(send.dataIn, 0, apdu, 5, send.lc);
        }
        byte[] answer = exchange(type, apdu);
        if (answer == null) {
            return ERR_NO_CARD;
        }
        recv.outData = Arrays.copyOf(answer, answer.length - 2);
        recv.swa = answer[answer.length - 2];
        recv.swb = answer[answer.length - 1];
        return OK;
    }

    // Mifare

    public int mifareAuth(int keyType, byte block, byte[] key) {
        int sector = block / 4;
        if (uid == null || !Arrays.equals(sectorKeys.get(sector), key)) {
            authenticatedSector = -1;
            return ERR_AUTH;
        }
        authenticatedSector = sector;
        return OK;
    }

    public int mifareReadBlock(byte block, byte[] out) {
        if (block / 4 != authenticatedSector) {
            return ERR_NOT_AUTH;
        }
        byte[] data = blocks.getOrDefault((int) block, new byte[16]);
        System.arraycopy(data, 0, out, 0, 16);
        return 16;
    }

    public int mifareWriteBlock(byte block, byte[] data) {
        if (block / 4 != authenticatedSector) {
            return ERR_NOT_AUTH;
        }
        blocks.put((int) block, Arrays.copyOf(data, 16));
        return OK;
    }

    // memory cards: reads are free, writes and PSC changes need the PSC verified

    public void sleAuthKey(byte[] key) {
        if (pscTries > 0 && Arrays.equals(key, psc)) {
            pscVerified = true;
            pscTries = 3;
        } else if (pscTries > 0) {
            pscTries--;
        }
    }

    public int sleGetRemainAuthCount() {
        return pscTries;
    }

    public void sleChangeKey(byte[] key) {
        if (pscVerified) {
            psc = key.clone();
        }
    }

    private void write(int offset, byte[] data, boolean allowed) {
        if (allowed && atr != null) {
            System.arraycopy(data, 0, memory, offset, data.length);
        }
    }

    private void read(int offset, int length, byte[] out) {
        System.arraycopy(memory, offset, out, 0, Math.min(length, out.length));
    }

    public void sleWriteData(int offset, byte[] data) {
        write(offset, data, pscVerified);
    }

    public void sleWriteData(short offset, byte[] data) {
        write(offset, data, pscVerified);
    }

    public void sleReadData(int offset, int length, byte[] out) {
        read(offset, length, out);
    }

    public void sleReadData(short offset, short length, byte[] out) {
        read(offset, length, out);
    }

    public void at24cWriteData(int offset, byte[] data) {
        write(offset, data, true);
    }

    public void at24cReadData(int offset, int length, byte[] out) {
        read(offset, length, out);
    }

    /** AT88SC1608: the security code (offset flag 0: write code) opens the user zones for writing. */
    public void at88scAuthKey(byte[] code, int flag, int zone) {
        sleAuthKey(code);
    }

    public void at88scWriteData(int offset, int zone, byte[] data) {
        write(zone * 256 + offset, data, pscVerified);
    }

    public void at88scReadData(int offset, int length, int zone, byte[] out) {
        read(zone * 256 + offset, length, out);
    }
}
