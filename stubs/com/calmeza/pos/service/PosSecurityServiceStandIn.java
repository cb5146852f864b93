// Stand-in for the POS SDK security processor ("com.pos.service.security"): a key store with 3DES KCVs, MACs, ISO 9564-0 PIN blocks and ANSI X9.24 DUKPT, on javax.crypto.
package com.calmeza.pos.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.calmeza.pos.sdk.security.IPosSecurity;
import com.calmeza.pos.sdk.security.IPosSecurityListener;
import com.calmeza.pos.sdk.security.PedKcvInfo;
import com.calmeza.pos.sdk.security.PedKeyInfo;
import com.calmeza.pos.sdk.security.PedRsaPinKey;
import com.calmeza.pos.sdk.utils.PosByteArray;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys are kept by (type, index). PedWriteKey loads dstKeyData in clear when srcKeyIdx is 0, else
 * decrypts it (3DES ECB) under key (srcKeyType, srcKeyIdx); a KCV given with checkMode 1 must match
 * the first bytes of 3DES(key, 00..00). PedWriteTIK loads a DUKPT slot: tdkId is the slot, tpk the
 * 16-byte initial key and tdk its 10-byte KSN. PIN entry: PedGetPinBlock(keyId, format, retType, pan)
 * takes the digits typed with {@link #typePin}; format 0x20..0x23 uses the DUKPT slot keyId, other
 * formats the PIN key (type 3) keyId; the block goes to the listeners' onPedPinBlockRet.
 */
public class PosSecurityServiceStandIn extends IPosSecurity.Stub {
    public static final int KEY_TYPE_PIN = 3;
    public static final int ERR_NO_KEY = -3;
    public static final int ERR_KCV = -4;
    public static final int ERR_CANCEL = -5;

    private final Map<Long, byte[]> keys = new HashMap<>();
    private final Map<Integer, byte[]> dukptIpek = new HashMap<>();
    private final Map<Integer, byte[]> dukptKsn = new HashMap<>();
    private final Map<String, byte[]> entries = new HashMap<>();
    private IPosSecurityListener listener;
    private int[] pendingPin;
    private byte[] pendingPan;
    /** The KSN used by the last DUKPT PIN block. */

    private static long slot(int type, int idx) {
        return ((long) type << 32) | (idx & 0xFFFFFFFFL);
    }

    private static byte[] tdes(byte[] key, byte[] data, int mode) throws GeneralSecurityException {
        byte[] k24 = key.length == 24 ? key : key.length == 16 ? concat(key, Arrays.copyOf(key, 8)) : concat(concat(key, key), key);
        Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
        c.init(mode, new SecretKeySpec(k24, "DESede"));
        return c.doFinal(data);
    }

    private static byte[] des(byte[] key8, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("DES/ECB/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key8, "DES"));
        return c.doFinal(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] r = a.clone();
        for (int i = 0; i < r.length; i++) r[i] ^= b[i % b.length];
        return r;
    }

    private static void put(PosByteArray out, byte[] data) {
        if (out == null) return;
        out.buffer = data;
        out.len = data == null ? 0 : data.length;
    }

    private static byte[] pad8(byte[] data) {
        return Arrays.copyOf(data, (data.length + 7) / 8 * 8 == 0 ? 8 : (data.length + 7) / 8 * 8);
    }

    /** 3DES encryption of a block of zeros: the key check value, first 3 bytes usually shown. */
    public static byte[] kcv(byte[] key) throws GeneralSecurityException {
        return tdes(key, new byte[8], Cipher.ENCRYPT_MODE);
    }

    /** ISO 9564 format 0: (0, length, PIN digits, F padding) XOR (0000, 12 rightmost PAN digits without check digit). */
    public static byte[] iso0(String pin, String pan) {
        StringBuilder p = new StringBuilder(String.format("0%X", pin.length())).append(pin);
        while (p.length() < 16) p.append('F');
        String digits = pan.replaceAll("[^0-9]", "");
        String pan12 = digits.length() >= 13 ? digits.substring(digits.length() - 13, digits.length() - 1) : String.format("%12s", digits).replace(' ', '0');
        return xor(hex(p.toString()), hex("0000" + pan12));
    }

    public static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** ANSI X9.24-1 (TDES) non-reversible key generation. */
    private static byte[] nrkgp(byte[] key, byte[] data) throws GeneralSecurityException {
        byte[] kl = Arrays.copyOfRange(key, 0, 8), kr = Arrays.copyOfRange(key, 8, 16);
        byte[] right = xor(des(kl, xor(data, kr)), kr);
        byte[] key2 = xor(key, hex("C0C0C0C000000000C0C0C0C000000000"));
        byte[] kl2 = Arrays.copyOfRange(key2, 0, 8), kr2 = Arrays.copyOfRange(key2, 8, 16);
        byte[] left = xor(des(kl2, xor(data, kr2)), kr2);
        return concat(left, right);
    }

    /** The DUKPT transaction key of ipek for the KSN's counter (21 low bits). */
    public static byte[] dukptKey(byte[] ipek, byte[] ksn) throws GeneralSecurityException {
        byte[] reg = Arrays.copyOfRange(ksn, 2, 10);
        reg[5] &= (byte) 0xE0;
        reg[6] = 0;
        reg[7] = 0;
        int counter = ((ksn[7] & 0x1F) << 16) | ((ksn[8] & 0xFF) << 8) | (ksn[9] & 0xFF);
        byte[] key = ipek.clone();
        for (int bit = 1 << 20; bit != 0; bit >>>= 1) {
            if ((counter & bit) == 0) continue;
            reg[5] |= (byte) (bit >> 16);
            reg[6] |= (byte) (bit >> 8);
            reg[7] |= (byte) bit;
            key = nrkgp(key, reg);
        }
        return key;
    }

    /** Digits typed on the PIN pad: completes a pending PIN entry. */
    public void typePin(String digits) throws RemoteException {
        int[] req = pendingPin;
        if (req == null) return;
        pendingPin = null;
        byte[] block = null;
        int ret;
        try {
            String pan = new String(pendingPan == null ? new byte[0] : pendingPan);
            byte[] clear = iso0(digits, pan);
            if (req[1] >= 0x20 && req[1] <= 0x23) {
                byte[] ipek = dukptIpek.get(req[0]);
                if (ipek == null) throw new IllegalStateException();
                byte[] ksn = dukptKsn.get(req[0]);
                block = tdes(xor(dukptKey(ipek, ksn), hex("00000000000000FF00000000000000FF")), clear, Cipher.ENCRYPT_MODE);
            } else {
                byte[] key = keys.get(slot(KEY_TYPE_PIN, req[0]));
                if (key == null) throw new IllegalStateException();
                block = tdes(key, clear, Cipher.ENCRYPT_MODE);
            }
            ret = 0;
        } catch (IllegalStateException | GeneralSecurityException e) {
            ret = ERR_NO_KEY;
        }
        if (listener != null) listener.onPedPinBlockRet(ret, block);
    }

    @Override public void registerListener(IPosSecurityListener l) { listener = l; }
    @Override public void unregisterListener(IPosSecurityListener l) { if (listener != null && l != null && listener.asBinder() == l.asBinder()) listener = null; }

    @Override
    public int PedCalDes(int keyType, int mode, byte[] data, PosByteArray out) {
        byte[] key = keys.get(slot(keyType, mode >> 8));
        if (key == null || data == null) return ERR_NO_KEY;
        try {
            put(out, tdes(key, pad8(data), (mode & 1) == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE));
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    @Override
    public int PedWriteKey(PedKeyInfo info, PedKcvInfo kcv) {
        if (info == null || info.dstKeyData == null) return -1;
        try {
            byte[] key = Arrays.copyOf(info.dstKeyData, info.dstKeyLen > 0 ? info.dstKeyLen : info.dstKeyData.length);
            if (info.srcKeyIdx != 0) {
                byte[] kek = keys.get(slot(info.srcKeyType, info.srcKeyIdx));
                if (kek == null) return ERR_NO_KEY;
                key = tdes(kek, key, Cipher.DECRYPT_MODE);
            }
            if (kcv != null && kcv.checkMode == 1 && kcv.checkBuf != null) {
                byte[] want = kcv(key);
                int n = Math.min(kcv.checkBuf.length, 8);
                if (!Arrays.equals(Arrays.copyOf(want, n), Arrays.copyOf(kcv.checkBuf, n))) return ERR_KCV;
            }
            keys.put(slot(info.dstKeyType, info.dstKeyIdx), key);
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    @Override
    public int PedWriteTIK(int tikIndex, int encryptMode, int slotId, byte[] ipek, byte[] ksn, PedKcvInfo kcvInfo) {
        if (ipek == null || ipek.length != 16 || ksn == null || ksn.length != 10) return -1;
        dukptIpek.put(slotId, ipek.clone());
        dukptKsn.put(slotId, ksn.clone());
        return 0;
    }

    @Override
    public int PedGetPinBlock(int keyId, int format, int retType, byte[] pan, String psamData, IBinder cb) {
        pendingPin = new int[]{keyId, format, retType};
        pendingPan = pan;
        return 0;
    }

    @Override public int PedTestPinBlock(IBinder cb) { return 0; }

    @Override
    public int PedGetMac(int keyId, int macMode, byte[] data, PosByteArray out) {
        byte[] key = keys.get(slot(macMode >> 8 == 0 ? 2 : macMode >> 8, keyId));
        if (key == null || data == null) return ERR_NO_KEY;
        try {
            Cipher c = Cipher.getInstance("DESede/CBC/NoPadding");
            byte[] k24 = concat(key, Arrays.copyOf(key, 8));
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k24, "DESede"), new IvParameterSpec(new byte[8]));
            byte[] all = c.doFinal(pad8(data));
            put(out, Arrays.copyOfRange(all, all.length - 8, all.length));
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    @Override public int PedGetMacDukpt(int macMode, int len, byte[] data, PosByteArray macKsn, PosByteArray out) { return -1; }

    @Override
    public int PedGetKcv(int keyType, int keyId, PedKcvInfo kcvInfo, PosByteArray out) {
        byte[] key = keys.get(slot(keyType, keyId));
        if (key == null) return ERR_NO_KEY;
        try {
            put(out, Arrays.copyOf(kcv(key), 4));
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    @Override public int PedVerifyPlainPin(int mode, int retry, int rand, String pin, IBinder cb) { return -1; }
    @Override public int PedVerifyCipherPin(int mode, int retry, int rand, String info, PedRsaPinKey key, IBinder cb) { return -1; }
    @Override public int PedWriteKeyVar(int keyType, int keyId, byte[] keyData) {
        byte[] key = keys.get(slot(keyType, keyId));
        if (key == null || keyData == null) return ERR_NO_KEY;
        keys.put(slot(keyType, keyId), xor(key, keyData));
        return 0;
    }
    @Override public int PedSetIntervalTime(int start, int stop) { return 0; }
    @Override public int PedSetKeyTag(byte[] tag) { return 0; }
    @Override public int PedErase() { keys.clear(); dukptIpek.clear(); dukptKsn.clear(); entries.clear(); return 0; }
    @Override public int PedGetRsaKey(int type, int id, int index) { return -1; }
    @Override public int PedWriteRsaKey(int len, byte[] st, byte[] crc) { return -1; }
    @Override public int PedReadRsaKey(int id, PosByteArray m, PosByteArray e, PosByteArray crc) { return -1; }
    @Override public int PedCalcRsa(int type, int id, byte[] in, PosByteArray out) { return -1; }
    @Override public int PedWriteProtectKey(int keyType, int tpkId, int tdkType, byte[] tpk, int tdkId, int tdkIndex) { return -1; }

    @Override
    public int PedDukptDes(int slotId, int keyId, byte[] ksnIn, int mode, byte[] data, PosByteArray out, PosByteArray ksnOut) {
        byte[] ipek = dukptIpek.get(slotId);
        if (ipek == null || data == null) return ERR_NO_KEY;
        try {
            byte[] ksn = dukptKsn.get(slotId);
            byte[] key = xor(dukptKey(ipek, ksn), hex("0000000000FF00000000000000FF0000"));
            put(out, tdes(key, pad8(data), (mode & 1) == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE));
            put(ksnOut, ksn.clone());
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }

    @Override
    public int PedGetDukptKsn(int slotId, PosByteArray out) {
        byte[] ksn = dukptKsn.get(slotId);
        if (ksn == null) return ERR_NO_KEY;
        put(out, ksn.clone());
        return 0;
    }

    @Override
    public int PedDukptIncreaseKsn(int slotId) {
        byte[] ksn = dukptKsn.get(slotId);
        if (ksn == null) return ERR_NO_KEY;
        int counter = (((ksn[7] & 0x1F) << 16) | ((ksn[8] & 0xFF) << 8) | (ksn[9] & 0xFF)) + 1;
        if (counter > 0x1FFFFF) return -1;
        ksn[7] = (byte) ((ksn[7] & 0xE0) | (counter >> 16));
        ksn[8] = (byte) (counter >> 8);
        ksn[9] = (byte) counter;
        return 0;
    }

    @Override public int PedGetRandom(int len, PosByteArray out) { byte[] r = new byte[Math.max(0, len)]; new SecureRandom().nextBytes(r); put(out, r); return 0; }
    @Override public int PedGetPsamPinBlock(int type, int id, int panLen, byte[] pan, String info, byte[] pinOut, IBinder cb) { return -1; }
    @Override public int PedKeyManage(int op) { return -1; }

    @Override
    public int PedCancelPinBlock(IBinder cb) throws RemoteException {
        if (pendingPin == null) return -1;
        pendingPin = null;
        if (listener != null) listener.onPedPinBlockRet(ERR_CANCEL, null);
        return 0;
    }

    @Override public int PedDeleteKeyEntry(String alias) { return entries.remove(alias) == null ? -1 : 0; }
    @Override public String[] PedListKeyEntry(String alias) { return entries.keySet().stream().filter(a -> alias == null || a.startsWith(alias)).toArray(String[]::new); }
    @Override public long PedGetKeyEntrySize(String alias) { byte[] e = entries.get(alias); return e == null ? -1 : e.length; }
    @Override public int PedSetKeyLayout(byte[] in, int len) { return 0; }
    @Override public int SysSensorCheck(byte[] flags, PosByteArray status) { put(status, new byte[flags == null ? 0 : flags.length]); return 0; }
    @Override public int SysActSecurityFun(byte[] data, PosByteArray len) { return -1; }
    @Override public int SysHwSelfCheck(int index, IBinder cb) throws RemoteException { if (listener != null) listener.onHwSelfCheckRet(0, index); return 0; }
    private boolean appServiceState;
    private int writeKeyResult;
    @Override public void SysSetAppServiceState(boolean on, IBinder cb) { appServiceState = on; }
    @Override public boolean SysGetAppServiceState() { return appServiceState; }
    @Override public void SysSetWriteKeyResult(int v) { writeKeyResult = v; }
    @Override public int SysGetWriteKeyResult() { return writeKeyResult; }
    @Override public int GmTransmitData(byte[] req, PosByteArray res) { return -1; }
    @Override public int GmSM2Encrypt(byte[] p, byte[] pwd, PosByteArray c) { return -1; }
    @Override public int GmSM2Decrypt(byte[] c, byte[] pwd, PosByteArray p) { return -1; }
    @Override public int GmSM2Sign(byte[] id, byte[] d, PosByteArray s) { return -1; }
    @Override public int GmSM2Verify(byte[] k, byte[] d, byte[] s) { return -1; }
    @Override public int GmSM2Digest(byte[] p, byte[] id, byte[] k, PosByteArray d) { return -1; }
    @Override public int GmSM3Digest(byte[] p, PosByteArray d) { return -1; }
    @Override public String GmGetVersion() { return null; }
    @Override public int PedSetKeyEntry(String alias, byte[] data) { entries.put(alias, data); return 0; }
    @Override public int PedGetKeyEntry(String alias, PosByteArray data) { byte[] e = entries.get(alias); if (e == null) return -1; put(data, e); return 0; }
    @Override public int SysUnlock() { return 0; }
    @Override public int SysRemoteUnlockReq(int type, PosByteArray data) { return -1; }
    @Override public int SysRemoteUnlockRsp(int size, byte[] data) { return -1; }
    private final Map<Integer, Integer> writeKeyResults = new HashMap<>();
    @Override public void PedSetWriteKeyResult(int dst, int result) { writeKeyResults.put(dst, result); }
    @Override public int PedGetWriteKeyResult(int dst) { Integer r = writeKeyResults.get(dst); return r == null ? -1 : r; }
    @Override public PedKeyInfo[] PedGetWriteKeyInfo() { return new PedKeyInfo[0]; }
    @Override public int PedCalcDesEx(int mode, byte[] key, byte[] data, byte[] iv, PosByteArray out) {
        try {
            put(out, tdes(key, pad8(data), (mode & 1) == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE));
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }
    @Override public int GmGetInfo(byte[] in, PosByteArray out) { return -1; }
    @Override public int KeyboardSwitchClearFunction(int on) { return 0; }
    @Override public int KeyboardSwitchEscFunction(int on) { return 0; }
}
