package gedi;

import android.content.Context;
import android.os.RemoteException;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.KmsBase;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_CapturePINBlockInfo;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Control;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Data;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_PINBlock;

import java.util.Arrays;
import java.util.List;
import repackage.br.com.alvonia.easylayer.utils.Ret;

/**
 * The KMS over the terminal's key manager and PIN pad: key presence, KCV, DUKPT KSN and PIN block
 * capture with the on-screen keypad (PinCallback reports the PIN pad's progress here).
 */
class PinPadKms extends KmsBase {
    static final Logger logger = Logger.getLogger(PinPadKms.class.getName());

    private final GediBridge bridge;
    private final Context context;
    private final VirtualKeypad keypad;
    /** Digits entered so far, as the PIN pad last reported. */
    int retryCount;
    /** 0 when the PIN pad returned an encrypted PIN block, else the error code. */
    int lastError;
    final byte[] pinBuffer = new byte[64];
    int resultLength;
    /** The control of the capture in progress; its callbacks get the key presses. */
    GEDI_KMS_st_Control control2 = new GEDI_KMS_st_Control();

    PinPadKms(GediBridge bridge, Context context, VirtualKeypad keypad) {
        this.bridge = bridge;
        this.context = context;
        this.keypad = keypad;
    }

    /** The key manager's group name of a key: type, purpose and index, e.g. "DUKPT_TDES.PIN.1". */
    private static String group(GEDI_KMS_e_KEYTYPE type, GEDI_KMS_e_KEYPURPOSE purpose, int index) {
        return type + "." + purpose + "." + index;
    }

    @Override
    public boolean KeyPresenceTest(GEDI_KMS_e_KEYTYPE type, GEDI_KMS_e_KEYPURPOSE purpose, int index) throws GediException {
        try {
            return bridge.getKeyStatus(group(type, purpose, index), index) == 0;
        } catch (RemoteException e) {
            throw new GediException(Ret.KMS_ERROR, "[KeyPresenceTest] Error.", e);
        }
    }

    /** The 10-byte KSN of a DUKPT key. */
    @Override
    public byte[] DUKPTKSNGet(GEDI_KMS_e_KEYTYPE type, GEDI_KMS_e_KEYPURPOSE purpose, int index) throws GediException {
        byte[] ksn = new byte[10];
        int ret;
        try {
            ret = bridge.getKsn(group(type, purpose, index), ksn);
        } catch (RemoteException e) {
            throw new GediException(Ret.KMS_ERROR, "[DUKPTKSNGet] Error.", e);
        }
        if (ret != 0) {
            throw new GediException(Ret.KMS_INVALID_KEY, "[DUKPTKSNGet] getKsn ret=" + ret);
        }
        return ksn;
    }

    private static boolean dukpt(GEDI_KMS_e_KEYTYPE type) {
        return type == GEDI_KMS_e_KEYTYPE.DUKPT_DES || type == GEDI_KMS_e_KEYTYPE.DUKPT_TDES;
    }

    /** The key's check value, as the key manager computes it. */
    @Override
    public byte[] KCVGet(GEDI_KMS_e_KEYTYPE type, GEDI_KMS_e_KEYPURPOSE purpose, int index) throws GediException {
        byte[] kcv = new byte[16];
        int[] kcvLen = new int[1];
        int ret;
        try {
            ret = bridge.getPinData(group(type, purpose, index), index, type.getValue(), kcv, kcvLen);
        } catch (RemoteException e) {
            throw new GediException(Ret.KMS_ERROR, "[KCVGet] Error.", e);
        }
        if (ret != 0) {
            throw new GediException(Ret.KMS_INVALID_KEY, "[KCVGet] getKeyKcv ret=" + ret);
        }
        return Arrays.copyOf(kcv, kcvLen[0]);
    }

    /**
     * Enciphers (or deciphers) the input under the data key of the request's type and index;
     * DUKPT keys go through the IPEK call and return their KSN too.
     */
    @Override
    public GEDI_KMS_st_Data EncryptData(GEDI_KMS_st_Data data) throws GediException {
        byte[] out = new byte[data.abInput.length + 16];
        int[] outLen = new int[1];
        String group = group(data.eKeyType, GEDI_KMS_e_KEYPURPOSE.DATA, data.uiKeyIndex);
        int keyLen = data.eKeyType == GEDI_KMS_e_KEYTYPE.DES || data.eKeyType == GEDI_KMS_e_KEYTYPE.DUKPT_DES ? 8 : 16;
        try {
            // The bridge's parameters are named otherwise; they go by position to Core's: operation,
            // key type, key group, key length, key index, data, data length, output, mode, IV, output length.
            if (dukpt(data.eKeyType)) {
                bridge.dataEnDecryptForIpek(data.eOperation.getValue(), data.eKeyType.getValue(), group, keyLen, data.uiKeyIndex,
                        data.abInput, data.abInput.length, out, data.eMode.getValue(), data.abICV, outLen);
            } else {
                bridge.dataEnDecryptEx(data.eOperation.getValue(), data.eKeyType.getValue(), group, keyLen, data.uiKeyIndex,
                        data.abInput, data.abInput.length, out, data.eMode.getValue(), data.abICV, outLen);
            }
        } catch (RemoteException e) {
            throw new GediException(Ret.KMS_ERROR, "[EncryptData] Error.", e);
        }
        data.abOutput = Arrays.copyOf(out, outLen[0]);
        if (dukpt(data.eKeyType)) {
            data.abKSN = DUKPTKSNGet(data.eKeyType, GEDI_KMS_e_KEYPURPOSE.DATA, data.uiKeyIndex);
        }
        return data;
    }

    /**
     * Captures the PIN on the PIN pad, laid out on the keypad last Set on KBD, once per block asked;
     * the PAN comes in pstData's ICV (as KmsBase passes it). PinCallback reports the key presses to
     * pstControl's callbacks and leaves the enciphered block in pinBuffer, or the error in lastError.
     */
    @Override
    public GEDI_KMS_st_CapturePINBlockInfo CapturePINBlock(GEDI_KMS_st_Control pstControl, boolean boOnline, GEDI_KMS_st_Data pstData,
            List<GEDI_KMS_st_PINBlock> astPBInfo) throws GediException {
        control2 = pstControl;
        String pan = pstData.abICV == null ? "" : new String(pstData.abICV);
        int minLen = pstControl.boNullPIN ? 0 : pstControl.uiMinPINLen;
        for (GEDI_KMS_st_PINBlock block : astPBInfo) {
            retryCount = 0;
            lastError = 12200;
            int ret;
            try {
                CallbackListener callback = new PinCallback(this);
                // Core's order: timeout (s), card number, flag, lengths, key index, working key (none), PIN.
                ret = dukpt(pstData.eKeyType)
                        ? bridge.startPinInputForIpek(pstControl.uiGlobalTimeout / 1000, pan, 4, minLen, pstControl.uiMaxPINLen,
                                pstData.uiKeyIndex, new byte[8], 0, new byte[16], callback)
                        : bridge.startPinInput(pstControl.uiGlobalTimeout / 1000, pan, 4, minLen, pstControl.uiMaxPINLen,
                                pstData.uiKeyIndex, new byte[8], 0, new byte[16], callback);
            } catch (RemoteException e) {
                throw new GediException(Ret.KMS_ERROR, "[CapturePINBlock] Error.", e);
            }
            if (ret != 0 || lastError != 0) {
                throw new GediException(ret != 0 ? 12200 : lastError, "[CapturePINBlock] ret=" + ret + "; error=" + lastError);
            }
            block.abEncPINBlock = Arrays.copyOf(pinBuffer, resultLength);
        }
        if (dukpt(pstData.eKeyType)) {
            pstData.abKSN = DUKPTKSNGet(pstData.eKeyType, GEDI_KMS_e_KEYPURPOSE.PIN, pstData.uiKeyIndex);
        }
        return new GEDI_KMS_st_CapturePINBlockInfo(astPBInfo);
    }

    /** PIN_CMD_PREPARE: answers with the positions of the keypad's buttons on screen. */
    void preparePin(byte[] data, byte[] result, int[] resultLen) {
        br.com.alvonia.gedi.KeypadButtons keys = keypad.getKeyboard();
        int ret = bridge.generatePinPrepareData(result, keys.btn0, keys.btn1, keys.btn2, keys.btn3, keys.btn4, keys.btn5, keys.btn6,
                keys.btn7, keys.btn8, keys.btn9, keys.btnCancel, keys.btnClear, keys.btnEnter, keys.activity);
        resultLen[0] = ret == 0 ? 105 : 0;
    }
}
