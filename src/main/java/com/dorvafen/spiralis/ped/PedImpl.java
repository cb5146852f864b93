/*
 * Implements the PIN entry device interface over a per-index key store. Each index holds one
 * PedKey record whose fields keep clear keys as hex strings by key type. Records are read and
 * written whole through ReadKeyUtil, so changing one key rewrites the others at that index. Key
 * loading decrypts under a stored transport key when a source index is given, checks an optional
 * check value, then saves. PIN entry posts a dialog to the main thread and blocks the caller on a
 * latch until a result or a timeout. DUKPT calls leave key derivation and KSN state to DukptUtil.
 */
package com.dorvafen.spiralis.ped;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.hardware.ipc.MfManager;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.ped.enums.EAesCheckModeSP;
import com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP;
import com.dorvafen.spiralis.ped.enums.ECheckModeSP;
import com.dorvafen.spiralis.ped.enums.ECryptOperateSP;
import com.dorvafen.spiralis.ped.enums.ECryptOptSP;
import com.dorvafen.spiralis.ped.enums.EDUKPTDesModeSP;
import com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP;
import com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP;
import com.dorvafen.spiralis.ped.enums.EFuncKeyModeSP;
import com.dorvafen.spiralis.ped.enums.EIdKeycCalcModeSP;
import com.dorvafen.spiralis.ped.enums.EKeyCodeSP;
import com.dorvafen.spiralis.ped.enums.EPedDesModeSP;
import com.dorvafen.spiralis.ped.enums.EPedKeyTypeSP;
import com.dorvafen.spiralis.ped.enums.EPedMacModeSP;
import com.dorvafen.spiralis.ped.enums.EPinBlockModeSP;
import com.dorvafen.spiralis.ped.utils.DukptMacUtil;
import com.dorvafen.spiralis.ped.utils.DukptUtil;
import com.dorvafen.spiralis.sdk.R;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Log;

import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SPIPed the DAL hands out. Keys live in the MFFramework key store (one PedKey record per
 * index, through ReadKeyUtil); PINs are taken on the PinPadDialog and turned into PIN blocks by
 * PinKey/PinEncryptUtils; MACs by MacManager; DUKPT through DukptUtil and DukptMacUtil. What the
 * terminal does not offer throws METHOD_UNAVAILABLE.
 */
public class PedImpl implements SPIPed {
    private static final String TAG = "PedImpl";
    /**
     * The single shared instance. The Context from the first getInstance call is kept for every
     * later dialog, and contexts passed later are ignored.
     */
    private static PedImpl pedImpl;
    private static Context mContext;

    private SPIPedInputPinListener inputPinListener;
    /**
     * PIN pad settings kept between calls and read each time a pad opens: the amount, the keyboard
     * type, random digits, orientation and delete-key mode. The delete-key mode starts at 2, which
     * clears the last digit.
     */
    private String amount = "";
    private int keyBoardType = 0;
    private boolean randomKeyboard = false;
    private boolean landscape = true;
    private int funcKeyMode = 2;
    /**
     * volatile because the main thread sets it when the dialog is built, while cancelInputSP and
     * pinPad read or clear it from other threads.
     */
    private volatile PinPadDialog pinPadDialog;

    private PedImpl() {
    }

    /**
     * Synchronized so that two first callers cannot create two instances or store two contexts.
     */
    public static synchronized PedImpl getInstance(Context context) {
        if (pedImpl == null) {
            mContext = context;
            pedImpl = new PedImpl();
        }
        return pedImpl;
    }

    private static SPPedException unavailable() {
        return new SPPedException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    private static SPPedException invalid() {
        return new SPPedException(EGenericsReturnsSP.INVALID_PARAMETER.getCode());
    }

    // ---- key store ----

    /** The hex key stored under type in the record, or null. */
    private static String keyOf(PedKey k, EPedKeyTypeSP type) {
        // An enum value with no matching field returns null, the same as a key that was never
        // stored.
        switch (type) {
            case TMK: return k.getTMK();
            case TPK: return k.getTPK();
            case TAK: return k.getTAK();
            case TDK: return k.getTDK();
            case TLK: return k.getTLK();
            case TIK: return k.getTIK();
            case TAESK: return k.getTAESK();
            case PPAD_TPK: return k.getPPADTPK();
            case SM4_TAK: return k.getSM4TAK();
            case SM4_TPK: return k.getSM4TPK();
            case SM4_TMK: return k.getSM4TMK();
            case SM4_TDK: return k.getSM4TDK();
            case AES_TMK: return k.getAesTMK();
            case AES_TPK: return k.getAesTPK();
            case AES_TAK: return k.getAesTAK();
            case AES_TIK: return k.getAesTIK();
            case AES_TLK: return k.getAesTLK();
            case AES_TCHDK: return k.getAesTCHDK();
            default: return null;
        }
    }

    /**
     * Writes the hex key into the field for the type; null erases it. A type with no field throws
     * INVALID_PARAMETER before anything is saved.
     */
    private static void setKey(PedKey k, EPedKeyTypeSP type, String hex) throws SPPedException {
        switch (type) {
            case TMK: k.setTMK(hex); break;
            case TPK: k.setTPK(hex); break;
            case TAK: k.setTAK(hex); break;
            case TDK: k.setTDK(hex); break;
            case TLK: k.setTLK(hex); break;
            case TIK: k.setTIK(hex); break;
            case TAESK: k.setTAESK(hex); break;
            case PPAD_TPK: k.setPPADTPK(hex); break;
            case SM4_TAK: k.setSM4TAK(hex); break;
            case SM4_TPK: k.setSM4TPK(hex); break;
            case SM4_TMK: k.setSM4TMK(hex); break;
            case SM4_TDK: k.setSM4TDK(hex); break;
            case AES_TMK: k.setAesTMK(hex); break;
            case AES_TPK: k.setAesTPK(hex); break;
            case AES_TAK: k.setAesTAK(hex); break;
            case AES_TIK: k.setAesTIK(hex); break;
            case AES_TLK: k.setAesTLK(hex); break;
            case AES_TCHDK: k.setAesTCHDK(hex); break;
            default: throw invalid();
        }
    }

    /**
     * Encrypts or decrypts with DES in ECB mode without padding, so data must already be whole
     * 8-byte blocks. An 8-byte key runs single DES, and any longer key runs triple DES. Every
     * failure inside, from an unusable key length to unaligned data, becomes INVALID_PARAMETER
     * instead of being passed on.
     */
    private static byte[] des(int mode, byte[] key, byte[] data) throws SPPedException {
        try {
            Cipher cipher;
            if (key.length == 8) {
                cipher = Cipher.getInstance("DES/ECB/NoPadding");
                cipher.init(mode, new SecretKeySpec(key, "DES"));
            } else {
                byte[] k = new byte[24];
                System.arraycopy(key, 0, k, 0, 16);
                // Builds the 24-byte triple-DES key. The first 16 bytes are copied, and the last 8
                // come from offset 16 of a 24-byte key or from offset 0 of a 16-byte key, which
                // gives K1 K2 K1. A key shorter than 16 bytes makes the first copy throw, which
                // ends as INVALID_PARAMETER.
                System.arraycopy(key, key.length == 24 ? 16 : 0, k, 16, 8);
                cipher = Cipher.getInstance("DESede/ECB/NoPadding");
                cipher.init(mode, new SecretKeySpec(k, "DESede"));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw invalid();
        }
    }

    /** Key check value: the first three bytes of the key's encryption of eight zero bytes. */
    private static byte[] kcv(byte[] key) throws SPPedException {
        // Eight zero bytes are exactly one block, so the no-padding cipher accepts them for any
        // usable key length.
        byte[] block = des(Cipher.ENCRYPT_MODE, key, new byte[8]);
        byte[] out = new byte[3];
        System.arraycopy(block, 0, out, 0, 3);
        return out;
    }

    @Override
    public boolean eraseSP() throws SPPedException {
        // keyClear signals success with 1. Any other value comes back as false rather than being
        // thrown.
        return ApKeyStore.keyClear() == 1;
    }

    @Override
    public void writeKeySP(EPedKeyTypeSP gSrcKeyType, byte gSrcKeyIdx, EPedKeyTypeSP gDstKeyType, byte gDstKeyIdx,
                           byte[] aKeyValue, ECheckModeSP gCheckMode, byte[] aCheckValue) throws SPPedException {
        // The key must be whole 8-byte blocks because des runs without padding. A null destination
        // type has no field to store into.
        if (gDstKeyType == null || aKeyValue == null || (aKeyValue.length % 8) != 0) {
            throw invalid();
        }
        byte[] plain = aKeyValue;
        // A key sent under a transport key (a TMK under the TLK, a working key under the TMK) is
        // decrypted with it first; index 0 or no source type means the key comes in clear.
        if (gSrcKeyType != null && gSrcKeyIdx != 0) {
            PedKey src = ReadKeyUtil.readKey(gSrcKeyIdx);
            String srcHex = src == null ? null : keyOf(src, gSrcKeyType);
            if (srcHex == null) {
                // -3 marks a missing key: either no record at the source index, or no key of the
                // source type in that record.
                throw new SPPedException(-3);
            }
            plain = des(Cipher.DECRYPT_MODE, BytesUtil.hexString2Bytes(srcHex), aKeyValue);
        }
        // The check runs only in KCV_ENCRYPT_0 mode with a non-null value. It compares the key's
        // encryption of zeros byte by byte over at most 8 bytes, so a 3-byte check value tests 3
        // bytes. Any mismatch throws -4 before anything is stored.
        if (gCheckMode == ECheckModeSP.KCV_ENCRYPT_0 && aCheckValue != null) {
            byte[] kcv = des(Cipher.ENCRYPT_MODE, plain, new byte[8]);
            for (int i = 0; i < aCheckValue.length && i < 8; i++) {
                if (kcv[i] != aCheckValue[i]) {
                    throw new SPPedException(-4);
                }
            }
        }
        // The existing record is read and only one field changed, so keys of other types at the
        // same index are kept. An index with no record starts from an empty one.
        PedKey record = ReadKeyUtil.readKey(gDstKeyIdx);
        if (record == null) {
            record = new PedKey();
        }
        // The clear key, after any transport decryption, is what gets stored, as hex text.
        setKey(record, gDstKeyType, BytesUtil.bytes2HexString(plain));
        if (!ReadKeyUtil.writeKey(gDstKeyIdx, record)) {
            throw new SPPedException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
        }
    }

    @Override
    public void eraseKeySP(EPedKeyTypeSP gKeyType, byte gKeyIdx) throws SPPedException {
        // Erasing an absent key throws -3. Otherwise its field is set to null and the whole record
        // is written back.
        PedKey record = ReadKeyUtil.readKey(gKeyIdx);
        if (record == null || keyOf(record, gKeyType) == null) {
            throw new SPPedException(-3);
        }
        setKey(record, gKeyType, null);
        ReadKeyUtil.writeKey(gKeyIdx, record);
    }

    @Override
    public byte[] getKcvSP(EPedKeyTypeSP gKeyType, byte gKeyIdx, byte gMode, byte[] aData) throws SPPedException {
        // The check value is recomputed from the stored hex key on each call, so it always matches
        // the key currently saved at that index.
        PedKey record = ReadKeyUtil.readKey(gKeyIdx);
        String hex = record == null || gKeyType == null ? null : keyOf(record, gKeyType);
        if (hex == null) {
            throw new SPPedException(-3);
        }
        return kcv(BytesUtil.hexString2Bytes(hex));
    }

    @Override
    public byte[] calcDesSP(byte gKeyIdx, byte[] aData, EPedDesModeSP gFlags) throws SPPedException {
        PedKey record = ReadKeyUtil.readKey(gKeyIdx);
        // Only the record's TDK is used. A record without one throws -3 before the data is
        // checked.
        if (record == null || record.getTDK() == null) {
            throw new SPPedException(-3);
        }
        if (aData == null || aData.length % 8 != 0) {
            throw invalid();
        }
        // Any mode other than DECRYPT encrypts, and each 8-byte block is processed on its own in
        // ECB mode.
        return des(gFlags == EPedDesModeSP.DECRYPT ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
                BytesUtil.hexString2Bytes(record.getTDK()), aData);
    }

    @Override
    public byte[] getMacSP(byte gKeyIdx, byte[] aData, EPedMacModeSP gMode) throws SPPedException {
        // A null result from MacManager is reported as GENERIC_ERROR rather than returned to the
        // caller.
        byte[] mac = MacManager.getMac(gKeyIdx, gMode, aData);
        if (mac == null) {
            throw new SPPedException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
        }
        return mac;
    }

    // ---- PIN entry ----

    @Override
    public void setInputPinListenerSP(SPIPedInputPinListener listener) {
        // The field is read again on each pad key press, so a listener set during entry takes
        // effect from the next key.
        inputPinListener = listener;
    }

    @Override
    public void setAmountSP(String aAmount) {
        // Null becomes an empty string, so the pad parameters always get a non-null amount.
        amount = aAmount == null ? "" : aAmount;
    }

    @Override
    public int getKeyBoardTypeSP() {
        return keyBoardType;
    }

    @Override
    public void setKeyBoardTypeSP(int keyBoardType) {
        this.keyBoardType = keyBoardType;
        // Kept here for getKeyBoardTypeSP and also passed to PinPadDialog through its static
        // setter.
        PinPadDialog.setKeyBoardType(keyBoardType);
    }

    @Override
    public void setKeyboardRandomSP(boolean random) {
        // Read when the next pad opens; a pad already showing does not change.
        randomKeyboard = random;
    }

    @Override
    public void setKeyboardLayoutLandscapeSP(boolean isLandscape) {
        landscape = isLandscape;
    }

    /** CLEAR_ALL makes the delete key clear the whole PIN (mode 1), CLEAR_LAST the last digit (2). */
    @Override
    public void setFunctionKeySP(EFuncKeyModeSP mode) throws SPPedException {
        if (mode == null) {
            throw invalid();
        }
        // Any mode other than CLEAR_ALL maps to 2.
        funcKeyMode = mode == EFuncKeyModeSP.CLEAR_ALL ? 1 : 2;
    }

    @Override
    public void setFunctionKeySP(byte type) throws SPPedException {
        // Only the raw codes 1 and 2 are accepted, the same values the enum overload stores.
        if (type != 1 && type != 2) {
            throw invalid();
        }
        funcKeyMode = type;
    }

    @Override
    public void cancelInputSP() {
        // Copied to a local so that pinPad clearing the field between the check and the post
        // cannot make the posted call hit null.
        final PinPadDialog dialog = pinPadDialog;
        if (dialog != null) {
            // Dismissal is posted to the main thread, which owns the dialog's views; this call
            // returns without waiting for it.
            new Handler(Looper.getMainLooper()).post(dialog::dismissDialog);
        }
    }

    /**
     * Maps the raw PIN block format code. 0x20 selects HKEPS, while 2 and every other unlisted
     * code throw INVALID_PARAMETER.
     */
    private static EPinBlockModeSP pinBlockMode(byte mode) throws SPPedException {
        switch (mode) {
            case 0: return EPinBlockModeSP.ISO9564_0;
            case 1: return EPinBlockModeSP.ISO9564_1;
            case 3: return EPinBlockModeSP.ISO9564_3;
            case 0x20: return EPinBlockModeSP.HKEPS;
            default: throw invalid();
        }
    }

    /**
     * Opens the PIN pad for key index keyIdx and waits for the cardholder. expPinLen lists the
     * lengths allowed ("0,4,6": 0 lets an empty PIN pass). desType 2 gives a DES PIN block, 3 an
     * SM4 one. Must not be called on the main thread, which runs the dialog.
     */
    private byte[] pinPad(int keyIdx, String expPinLen, byte[] pan, EPinBlockModeSP format, int desType, int timeoutMs)
            throws SPPedException {
        // The dialog is built on the main thread, and this thread then blocks on the latch. Called
        // from the main thread, the post could never run before the wait ended, so the call is
        // refused instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw invalid();
        }
        // min starts at 12 and max at 0 so the loop narrows them to the smallest and largest
        // listed lengths. For example, "4,6,8" gives 4 to 8, and "0,4,6" gives 4 to 6 with bypass
        // on.
        int min = 12, max = 0;
        boolean bypass = false;
        // A null or empty list means 4 to 12 digits. Spaces around entries are trimmed, and any
        // non-numeric entry throws INVALID_PARAMETER.
        for (String s : (expPinLen == null || expPinLen.isEmpty() ? "4,12" : expPinLen).split(",")) {
            int n;
            try {
                n = Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                throw invalid();
            }
            if (n == 0) {
                bypass = true;
            } else {
                min = Math.min(min, n);
                max = Math.max(max, n);
            }
        }
        // A list holding only 0 allows an empty PIN and falls back to 4 to 12 digits for a typed
        // one.
        if (max == 0) {
            min = 4;
            max = 12;
        }
        // The pad gets the timeout in whole seconds, so 30500 ms becomes 30, and anything under
        // 1000 ms becomes 0.
        final PinPadParams params = new PinPadParams("PIN", amount, pan, 0, min, max, timeoutMs / 1000,
                keyIdx, desType, bypass, false, randomKeyboard, format, landscape, funcKeyMode);
        final CountDownLatch done = new CountDownLatch(1);
        // A one-slot array lets the main-thread callback hand the result to this thread. The
        // latch's countDown makes the write visible once await returns.
        final PinPadResult[] result = new PinPadResult[1];
        new Handler(Looper.getMainLooper()).post(() -> {
            PinPadDialog dialog = new PinPadDialog(mContext, params,
                    landscape ? R.layout.spiralis_pin_pad_dialog : R.layout.spiralis_pin_pad_dialog_vertical);
            dialog.setOnPinPadResultListener(new PinPadDialog.OnPinPadResultListener() {
                @Override
                public void onPinPadPress(int value) {
                    SPIPedInputPinListener l = inputPinListener;
                    if (l != null) {
                        // Pad codes map to key events: 1 is clear, 2 is enter, 4 is cancel, and
                        // any other value is reported as star.
                        l.onKeyEventSP(value == 1 ? EKeyCodeSP.KEY_CLEAR : value == 2 ? EKeyCodeSP.KEY_ENTER
                                : value == 4 ? EKeyCodeSP.KEY_CANCEL : EKeyCodeSP.KEY_STAR);
                    }
                }

                @Override
                public void onPinPadResult(PinPadResult pinPadResult) {
                    result[0] = pinPadResult;
                    done.countDown();
                }
            });
            // Published only after the dialog is built, so a cancelInputSP before this point finds
            // nothing to dismiss.
            pinPadDialog = dialog;
            dialog.showDialog();
        });
        try {
            // Waits 5 seconds beyond the timeout given to the pad before giving up. If no result
            // arrives by then, result stays null.
            done.await(timeoutMs + 5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The call then ends as a timeout unless a result had
            // already arrived.
            Thread.currentThread().interrupt();
        }
        // Cleared whatever the outcome, so a later cancelInputSP does not act on a pad from a
        // finished call.
        pinPadDialog = null;
        if (result[0] == null) {
            // No result within the wait is reported as PED_TIMEOUT_ERROR.
            throw new SPPedException(PinPadResult.PED_TIMEOUT_ERROR);
        }
        if (result[0].getRet() != PinPadResult.PED_OK) {
            // Any pad return code other than PED_OK is thrown with the code unchanged.
            throw new SPPedException(result[0].getRet());
        }
        return result[0].getPinblock();
    }

    @Override
    public byte[] getPinBlockSP(byte gKeyIndex, String aPin, byte[] aCardNo, byte modePinBlock, int timeoutMs)
            throws SPPedException {
        // The raw format code is mapped first, so an unknown code throws before any pad opens.
        // desType 2 asks the pad for a DES-encrypted PIN block under the key at gKeyIndex.
        return pinPad(gKeyIndex, aPin, aCardNo, pinBlockMode(modePinBlock), 2, timeoutMs);
    }

    @Override
    public byte[] getPinBlockSP(byte gKeyIndex, String aPin, byte[] aCardNo, byte modePinBlock, int timeOutMs,
                                int timeoutMsOnce) throws SPPedException {
        // Takes the same path as the overload above, with timeOutMs as the pad's timeout.
        return pinPad(gKeyIndex, aPin, aCardNo, pinBlockMode(modePinBlock), 2, timeOutMs);
    }

    @Override
    public byte[] getPinBlockSM4SP(byte gKeyIndex, String aPin, byte[] aCardNo, EPinBlockModeSP modePinBlock,
                                   int timeoutMs) throws SPPedException {
        // desType 3 asks the same pad for an SM4-encrypted block. The enum format is passed as
        // given.
        return pinPad(gKeyIndex, aPin, aCardNo, modePinBlock, 3, timeoutMs);
    }

    @Override
    public byte[] getPinBlockSP(byte gKeyIndex, String aPin, byte[] aCardNo, EPinBlockModeSP modePinBlock,
                                int timeoutMs) throws SPPedException {
        if (modePinBlock == null) {
            throw invalid();
        }
        return pinPad(gKeyIndex, aPin, aCardNo, modePinBlock, 2, timeoutMs);
    }

    // ---- DUKPT ----

    @Override
    public void writeTIKSP(byte gKeyIdx, byte gSrcKeyIdx, byte[] aKeyValue, byte[] aKsn, ECheckModeSP gCheckMode,
                           byte[] aCheckValue) throws SPPedException {
        // Both the key and the KSN are required. Only a TLK is accepted as the transport key for
        // an IPEK.
        if (aKeyValue == null || aKsn == null) {
            throw invalid();
        }
        byte[] plain = aKeyValue;
        // An IPEK sent under the TLK at gSrcKeyIdx is decrypted first; index 0 means it comes in clear.
        if (gSrcKeyIdx != 0) {
            PedKey src = ReadKeyUtil.readKey(gSrcKeyIdx);
            if (src == null || src.getTLK() == null) {
                throw new SPPedException(-3);
            }
            plain = des(Cipher.DECRYPT_MODE, BytesUtil.hexString2Bytes(src.getTLK()), aKeyValue);
        }
        // The same check as in writeKeySP: up to 8 bytes of the zero-block encryption must match,
        // or -4 is thrown before loading.
        if (gCheckMode == ECheckModeSP.KCV_ENCRYPT_0 && aCheckValue != null) {
            byte[] kcv = des(Cipher.ENCRYPT_MODE, plain, new byte[8]);
            for (int i = 0; i < aCheckValue.length && i < 8; i++) {
                if (kcv[i] != aCheckValue[i]) {
                    throw new SPPedException(-4);
                }
            }
        }
        // The clear IPEK and the KSN go to DukptUtil as hex, for triple-DES IPEK loading. A
        // nonzero return is thrown as the error code, and the current KSN is then left unset by
        // this call.
        int ret = DukptUtil.dukptLoad(gKeyIdx, BytesUtil.bytes2HexString(plain), BytesUtil.bytes2HexString(aKsn),
                DukptUtil.DukptLoadModeEnum.DUKPT_FUNC_IPEK.toInt(), DukptUtil.DukptLoadKeyTypeEnum.DUKPT_FUNC_TDES.toInt());
        if (ret != 0) {
            throw new SPPedException(ret);
        }
        // The given KSN becomes the current one for this index, the point later derivations and
        // increases start from.
        DukptUtil.setCurrentKSN(gKeyIdx, BytesUtil.bytes2HexString(aKsn));
    }

    @Override
    public void writeTIKSP(byte gKeyIdx, byte gSrcKeyIdx, byte gMode, byte[] aKeyValue) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] getDUKPTKsnSP(byte gKeyIndex) throws SPPedException {
        // A null KSN means none is held for the index, which is reported as -3.
        String ksn = DukptUtil.getCurrentKSN(gKeyIndex);
        if (ksn == null) {
            throw new SPPedException(-3);
        }
        return BytesUtil.hexString2Bytes(ksn);
    }

    @Override
    public void incDUKPTKsnSP(byte gKeyIndex) throws SPPedException {
        // DukptUtil returns null when the index has no KSN to increase, which is reported as -3.
        if (DukptUtil.increaseKSN(gKeyIndex) == null) {
            throw new SPPedException(-3);
        }
    }

    /**
     * Packs an output together with the index's current KSN, read after the operation has run. An
     * increase done before the operation therefore shows in the result, and one done afterwards
     * does not. A null output becomes GENERIC_ERROR.
     */
    private SPDUKPTResult dukptResult(byte gKeyIndex, byte[] data) throws SPPedException {
        if (data == null) {
            throw new SPPedException(EGenericsReturnsSP.GENERIC_ERROR.getCode());
        }
        SPDUKPTResult result = new SPDUKPTResult();
        result.setResultSP(data);
        result.setKsnSP(getDUKPTKsnSP(gKeyIndex));
        return result;
    }

    @Override
    public SPDUKPTResult getDUKPTMacSP(byte gKeyIndex, byte[] aData, EDUKPTMacModeSP modeIn) throws SPPedException {
        if (aData == null || modeIn == null) {
            throw invalid();
        }
        // MODE_2x increase the KSN before the MAC, MODE_4x after it; the last digit picks the
        // algorithm (0: DES of the first block, 1: XOR then DES, 2: ANSI X9.19).
        String name = modeIn.name();
        // Reads the two characters after the five-character prefix. For example, MODE_21 increases
        // first and then uses algorithm 1, while MODE_40 uses algorithm 0 and increases
        // afterwards.
        if (name.charAt(5) == '2') {
            incDUKPTKsnSP(gKeyIndex);
        }
        byte[] mac;
        switch (name.charAt(6)) {
            case '0': mac = DukptMacUtil.mode00(gKeyIndex, aData); break;
            case '1': mac = DukptMacUtil.mode01(gKeyIndex, aData); break;
            // Any digit other than 0 or 1 runs mode02.
            default: mac = DukptMacUtil.mode02(gKeyIndex, aData); break;
        }
        SPDUKPTResult result = dukptResult(gKeyIndex, mac);
        // The increase comes after dukptResult has read the KSN, so the result carries the KSN the
        // MAC was made under.
        if (name.charAt(5) == '4') {
            incDUKPTKsnSP(gKeyIndex);
        }
        return result;
    }

    @Override
    public SPDUKPTResult getDUKPTMacSP(byte gKeyIndex, byte[] aData, byte modeIn) throws SPPedException {
        // Matches the raw code to the enum whose name suffix, read as hex, equals it, so 0x21
        // selects MODE_21. An unmatched code throws INVALID_PARAMETER.
        for (EDUKPTMacModeSP m : EDUKPTMacModeSP.values()) {
            if (Integer.parseInt(m.name().substring(5), 16) == (modeIn & 0xFF)) {
                return getDUKPTMacSP(gKeyIndex, aData, m);
            }
        }
        throw invalid();
    }

    @Override
    public SPDUKPTResult getDUKPTPinSP(byte gKeyIndex, String aPin, byte[] aData, EDUKPTPinModeSP pinMode, int timeoutMs)
            throws SPPedException {
        if (pinMode == null) {
            throw invalid();
        }
        // Modes whose names end in _INC increase the KSN before the PIN is taken, so the block and
        // the result both use the new KSN.
        if (pinMode.name().endsWith("_INC")) {
            incDUKPTKsnSP(gKeyIndex);
        }
        // Names starting with ISO9564_1 or HKEPS pick those formats; every other mode uses
        // ISO9564_0.
        EPinBlockModeSP format = pinMode.name().startsWith("ISO9564_1") ? EPinBlockModeSP.ISO9564_1
                : pinMode.name().startsWith("HKEPS") ? EPinBlockModeSP.HKEPS : EPinBlockModeSP.ISO9564_0;
        // The PIN pad gives the clear PIN (desType 0); it is formatted and then encrypted under
        // the DUKPT PIN key of the current KSN.
        byte[] pin = pinPad(gKeyIndex, aPin, aData, format, 0, timeoutMs);
        // A null PIN from the pad gives an empty result that still carries the current KSN,
        // instead of an error.
        if (pin == null) {
            return dukptResult(gKeyIndex, new byte[0]);
        }
        byte[] block = PinEncryptUtils.format0(new String(pin), new String(aData == null ? new byte[0] : aData));
        if (format == EPinBlockModeSP.ISO9564_1) {
            block = PinEncryptUtils.format1(new String(pin), aData);
        }
        // The PIN key comes from DukptUtil for the index's current KSN. A null key is reported as
        // -3.
        byte[] key = DukptUtil.dukptGetKey(gKeyIndex, DukptUtil.DukptTypeEnum.DUKPT_FUNC_AES_KEY_TYPE_TDES3.toInt(),
                DukptUtil.DukptDesEnum.DUKPT_FUNC_TDES_USAGE_KEY_PIN.toInt());
        if (key == null) {
            throw new SPPedException(-3);
        }
        // The formatted block is encrypted in ECB mode under that key, and the result carries the
        // KSN it was made under.
        return dukptResult(gKeyIndex, des(Cipher.ENCRYPT_MODE, key, block));
    }

    @Override
    public SPDUKPTResult calcDUKPTDesSP(byte gKeyIndex, byte gKeyType, byte[] aKsn, byte[] aDukptIn,
                                       EDUKPTDesModeSP gMode) throws SPPedException {
        // Data must be whole 8-byte blocks for both the ECB path and the block-by-block CBC below.
        if (aDukptIn == null || gMode == null || aDukptIn.length % 8 != 0) {
            throw invalid();
        }
        // Uses the data key that DukptUtil returns for the index's current KSN. A null key is
        // reported as -3.
        byte[] key = DukptUtil.dukptGetKey(gKeyIndex, DukptUtil.DukptTypeEnum.DUKPT_FUNC_AES_KEY_TYPE_TDES3.toInt(),
                DukptUtil.DukptDesEnum.DUKPT_FUNC_TDES_USAGE_KEY_DATA1.toInt());
        if (key == null) {
            throw new SPPedException(-3);
        }
        boolean encrypt = gMode == EDUKPTDesModeSP.ECB_ENCRYPTION || gMode == EDUKPTDesModeSP.CBC_ENCRYPTION;
        byte[] out;
        if (gMode == EDUKPTDesModeSP.ECB_ENCRYPTION || gMode == EDUKPTDesModeSP.ECB_DECRYPTION) {
            out = des(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, aDukptIn);
        } else {
            out = new byte[aDukptIn.length];
            byte[] chain = new byte[8];
            for (int off = 0; off < aDukptIn.length; off += 8) {
                byte[] block = BytesUtil.subBytes(aDukptIn, off, 8);
                if (encrypt) {
                    for (int i = 0; i < 8; i++) {
                        block[i] ^= chain[i];
                    }
                    // The new ciphertext is both this block's output and the value the next block
                    // is XORed with.
                    chain = des(Cipher.ENCRYPT_MODE, key, block);
                    System.arraycopy(chain, 0, out, off, 8);
                } else {
                    byte[] plain = des(Cipher.DECRYPT_MODE, key, block);
                    for (int i = 0; i < 8; i++) {
                        out[off + i] = (byte) (plain[i] ^ chain[i]);
                    }
                    // chain keeps this block's ciphertext, the value the next decrypted block is
                    // XORed with.
                    chain = block;
                }
            }
        }
        // The result carries the current KSN; this call does not increase it.
        return dukptResult(gKeyIndex, out);
    }

    // ---- terminal ----

    @Override
    public String getSnSP() throws SPPedException {
        // A new MfManager is made per call, and the serial number comes straight from it without
        // caching.
        return new MfManager().getSn();
    }

    @Override
    public String getVersionSP() throws SPPedException {
        return new MfManager().getVersion2();
    }

    // ---- not offered by this PED ----

    @Override
    public void setExModeSP(int isEnable) throws SPPedException {
        // This and each of the following stubs only throw METHOD_UNAVAILABLE, and none of them
        // touches the PIN pad settings or the key store.
        throw unavailable();
    }

    @Override
    public byte[] getAesDUKPTKsnSP(byte gKeyIndex) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void inputPinSP(String aPin, long timeoutMs, byte modePinBlock) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] pinEndGetPinBlockSP(byte aKeyIdx, byte[] dataCard, byte pinBlockMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] pinEndVerifyCipherPinSP(byte type, SPRSAPinKey pinKey, byte gMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] pinEndVerifyPlainPinSP(byte type, byte gMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void setIntervalTimeSP(int intervalTime, int intervalTimeOnce) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] verifyCipherPinSP(byte type, String aPin, SPRSAPinKey pinKey, byte gMode, int timeOutMs)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] verifyCipherPinSP(byte type, String aPin, SPRSAPinKey pinKey, byte gMode, int timeOutMs,
                                    int timeOutMsOnce) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] verifyPlainPinSP(byte type, String aPin, byte gMode, int timeOutMs) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] verifyPlainPinSP(byte type, String aPin, byte gMode, int timeOutMs, int timeOutMsOnce)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeSaltKeySP(byte[] aSaltArray) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void setKeyboardSP(byte keyboardMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPDUKPTResult getDUKPTPinSP(byte gKeyIndex, String aPin, byte[] aData, boolean randomIn, String dataCard,
                                      String aSource, int timeoutMs) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPDUKPTResult getAesDUKPTPinSP(byte gKeyIndex, String aPin, byte[] aData, EAlgorithmTypeSP gKeyLen,
                                         byte pinMode, long timeoutMs) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPDUKPTResult getAesDUKPTMacSP(byte gKeyIndex, byte[] aData, EAlgorithmTypeSP gKeyLen, byte gMode)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPDUKPTResult calcDUKPTDataSP(byte gKeyIndex, byte gKeyType, byte[] aKsn, byte[] aIn, byte gMode)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPDUKPTResult calcAesDUKPTDataSP(byte gKeyIndex, byte gKeyType, byte[] aKsn, byte[] aIn,
                                           EAlgorithmTypeSP gKeyLen, byte gMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void incAesDUKPTKsnSP(byte gKeyIndex) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPDUKPTResult pinEndGetDUKPTPinSP(byte gKeyIndex, byte[] aData, byte pinMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPDUKPTResult pinEndGetAesDUKPTPinSP(byte gKeyIndex, byte[] aData, EAlgorithmTypeSP gKeyLen, byte pinMode)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public void genRSAKeySP(byte gKeyIndex, byte gKeyType, short gKeyLen, byte gMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeRSAKeySP(byte gKeyIndex, SPRSAKeyInfo aRsaKeyInfo) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPRSARecoverInfo RSARecoverSP(byte gKeyIndex, byte[] aData) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPRSAKeyInfo readRSAKeySP(byte gKeyIndex) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] readCASP(byte gKeyIndex) {
        // This PED holds no CA keys.
        return null;
    }

    @Override
    public void setDoubleTapKeyboardLanguageSP(byte isAllow) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void setPortSP(EUartPortSP port) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeCipherKeySP(byte gCipherKeyIndex, byte gKeyType, byte[] aKey, byte[] aData, byte gKeyMode)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] CARecoverSP(byte gKeyIndex, byte gCAIndex, byte[] aData) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPSM2KeyPair genSM2KeyPairSP(int gKeyIndex) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] SM2RecoverSP(byte gKeyIndex, byte[] aData, ECryptOperateSP aOp) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] SM2SignSP(byte gKeyType, byte gKeyIndex, byte[] aHash, byte[] aId) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void SM2VerifySP(byte gKeyIndex, byte[] aHash, byte[] aSign, byte[] aId) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void clearScreenSP() throws SPPedException {
        throw unavailable();
    }

    @Override
    public void showStrSP(byte gLine, byte gColumn, String aMsg) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] setKeyBoardLayoutSP(boolean aHorizontal, String aMsg) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] setKeyBoardLayoutSP(boolean aHorizontal, LinkedHashMap<View, String> keyboardViews)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public void showInputBoxSP(boolean isShow, String aMessage) throws SPPedException {
        throw unavailable();
    }

    @Override
    public String inputStrSP(byte gMinLen, byte gMaxLen, byte gMode, int aTimeout) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeKeyVarSP(EPedKeyTypeSP varKey, byte keyIndex, byte gSrcKeyIdx, byte[] aKeyValue,
                              ECheckModeSP gCheckMode, byte[] aCheckValue) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeAesDUKPTTIKSP(byte gKeyIdx, byte gSrcKeyIdx, byte[] aKeyValue, byte[] aKsn, byte gMode,
                                   byte[] aCheckValue) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeTR31KeySP(byte gSrcKeyIdx, byte gDstKeyIdx, byte gMode, byte[] aKeyBlock) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeSM2KeySP(byte gKeyIdx, EPedKeyTypeSP gKeyType, byte[] aData) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeSM2CipherKeySP(EPedKeyTypeSP srcKeyType, byte srcKeyIndex, EPedKeyTypeSP dstKeyType,
                                    byte dstKeyIndex, byte[] aData) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeKeyExSP(EPedKeyTypeSP gSrcKeyType, byte gSrcKeyIdx, EPedKeyTypeSP gDstKeyType, byte gDstKeyIdx,
                             byte[] aKeyValue, ECheckModeSP gCheckMode, byte[] aCheckValue, byte[] aExpand, byte gFlag)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public void eraseKeyExSP(byte gKeyIdx) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeAesKeySP(EPedKeyTypeSP aDstKeyType, byte aDstKeyIndex, byte aDstKeyUsage, byte[] aKeyValue,
                              EAesCheckModeSP aCheckMode, byte[] aCheckValue) throws SPPedException {
        throw unavailable();
    }

    @Override
    public void writeAesKeySP(byte gSrcKeyType, byte gSrcKeyIdx, byte gDstKeyType, byte gDstKeyIdx, byte[] aKeyValue,
                              EAesCheckModeSP aCheckMode, byte[] aCheckValue) throws SPPedException {
        throw unavailable();
    }

    @Override
    public SPKeyInfo querySPKeyInfoSP(byte gKeyType, byte gKeyIdx) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] readKeyInfoSP(byte gKeyType, byte gKeyIdx, byte gMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] calcDesSP(byte gKeyIdx, byte[] aData, byte[] aIv, byte gFlags) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] getMacSMSP(byte gKeyIdx, byte[] aData, byte[] aIv, byte gMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] keyCalcMacSP(byte gKeyIdx, byte gKeyType, byte[] aData, byte gMode) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] calcAesSP(byte gKeyIndex, byte[] aIn, byte[] aIv, ECryptOperateSP aOp, ECryptOptSP aMode)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] idKeyCalcSP(byte gKeyIndex, byte[] aData, byte[] aIv, EIdKeycCalcModeSP gMode)
            throws SPPedException {
        throw unavailable();
    }

    /** SM3 digest of the data. */
    @Override
    public byte[] SM3SP(byte[] aData, byte gMode) throws SPPedException {
        // A fixed 32-byte buffer, the size of an SM3 digest, is filled by MacUtil.getMacSM3 and
        // returned. A null input throws INVALID_PARAMETER first.
        if (aData == null) {
            throw invalid();
        }
        byte[] digest = new byte[32];
        com.dorvafen.spiralis.ped.utils.MacUtil.getMacSM3(aData, digest);
        return digest;
    }

    @Override
    public byte[] SM4SP(byte gKeyIndex, byte[] aIn, byte[] aIv, ECryptOperateSP aOp, ECryptOptSP aMode)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] calcDesfireAuthSP(byte gKeyIdx, byte gKeyType, byte[] aRndB, byte[] aRndA, byte[] aIv, byte gMode)
            throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] calcHMACSP(int gAlgorithm, byte[] aData, int gKeyIdx) throws SPPedException {
        throw unavailable();
    }

    @Override
    public byte[] challengeWICKeySP(byte gKeyIdx, byte gMode, byte[] aData, byte[] aIv) throws SPPedException {
        throw unavailable();
    }

    @Override
    public String genCSRSP(byte gKeyIdx, byte gMode, String aSubject) throws SPPedException {
        throw unavailable();
    }
}
