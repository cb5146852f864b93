/*
 * Default key-management layer: every IKMS operation, plus the saveKey, resetState and
 * buildPinBlock hooks, throws NOT_AVAILABLE until a subclass supplies it. Numeric-argument
 * wrappers convert ints to the KMS enums, build the request structs and call those methods. They
 * then copy results into caller arrays and return 0 or an error code. PIN handling is stateful:
 * configurePin stores timeouts, length limits and callbacks in one control object, which
 * capturePinBlock later passes to CapturePINBlock.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_KMS_e_BLOCKTYPE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_EncMode;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_OP;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IKMS;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_CapturePINBlockInfo;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Control;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Data;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_PINBlock;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_SaveKey;

import java.util.ArrayList;
import java.util.List;

public abstract class KmsBase implements IKMS {

    /**
     * Written by configurePin and read by capturePinBlock and buildPinBlock. It keeps its
     * default-constructed values until configurePin first runs.
     */
    private GEDI_KMS_st_Control control = new GEDI_KMS_st_Control();

    @Override
    public GEDI_KMS_st_CapturePINBlockInfo CapturePINBlock(GEDI_KMS_st_Control pstControl, boolean boOnline, GEDI_KMS_st_Data pstData,
            List<GEDI_KMS_st_PINBlock> astPBInfo) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public byte[] DUKPTKSNGet(GEDI_KMS_e_KEYTYPE eKeyType, GEDI_KMS_e_KEYPURPOSE eKeyPurpose, int uiKeyIdx) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public GEDI_KMS_st_Data EncryptData(GEDI_KMS_st_Data data) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public byte[] KCVGet(GEDI_KMS_e_KEYTYPE eKeyType, GEDI_KMS_e_KEYPURPOSE eKeyPurpose, int uiKeyIdx) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public List<GEDI_KMS_st_SaveKey> KeyMapGet() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    protected byte[] buildPinBlock(GEDI_KMS_st_Control control) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public boolean KeyPresenceTest(GEDI_KMS_e_KEYTYPE eKeyType, GEDI_KMS_e_KEYPURPOSE eKeyPurpose, int uiKeyIdx) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    public void resetState() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    public void saveKey(GEDI_KMS_st_SaveKey pstSaveKey) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /**
     * Returns 0 when the key is present, 2 when it is absent, or otherwise the exception's code.
     * Type and purpose are converted with the enums' valueOf(int).
     */
    public final int testKeyPresence(int type, int purpose, int index) {
        boolean retorno;
        try {
            retorno = KeyPresenceTest(GEDI_KMS_e_KEYTYPE.valueOf(type), GEDI_KMS_e_KEYPURPOSE.valueOf(purpose), index);
            return retorno ? 0 : 2;
        } catch (GediException e) {
            e.printStackTrace();
            return e.getErrorCode().getValue();
        }
    }

    /**
     * Always overwrites the stored settings, even when no PIN block is built. Only when
     * boBuildPinBlock is set does it call buildPinBlock, put the block's length in pinSize[0] and
     * copy the bytes to pinOut from index 0. A pinOut shorter than the block gives KMS_ERROR, with
     * pinSize[0] already set.
     */
    public int configurePin(int uiGlobalTimeout, int uiEventTimeout, int uiMinPINLen, int uiMaxPINLen, boolean boNullPIN,
            GEDI_KMS_st_Control.Callbacks cb, boolean boBuildPinBlock, byte[] pinOut, int[] pinSize) {
        control.uiEventTimeout = uiEventTimeout;
        control.uiGlobalTimeout = uiGlobalTimeout;
        control.uiMinPINLen = uiMinPINLen;
        control.uiMaxPINLen = uiMaxPINLen;
        control.boNullPIN = boNullPIN;
        control.cb = cb;

        if (boBuildPinBlock) {
            Ret error;
            try {
                byte[] pinBlock = buildPinBlock(control);
                pinSize[0] = pinBlock.length;
                System.arraycopy(pinBlock, 0, pinOut, 0, pinBlock.length);
            } catch (GediException e) {
                error = e.getErrorCode();
                return error.getValue();
            } catch (Exception e) {
                e.printStackTrace();
                error = Ret.KMS_ERROR;
                return error.getValue();
            }
        }

        return 0;
    }

    /**
     * Builds a request with a leading 0 byte and the given input, IV and tweak, then copies the
     * output bytes to abOut before setting uiOutLen[0]. If abOut is too small, the result is
     * KMS_ERROR and the length is not written. The KSN is copied only when the result carries one;
     * otherwise ksn is left unchanged.
     */
    public final int encryptDataInto(int eOp, int eKeyType, int uiKeyIdx, int eEncMode, byte[] abInput, byte[] abIV, byte[] abTweak,
            byte[] abOut, int[] uiOutLen, byte[] ksn) {
        try {
            GEDI_KMS_st_Data oIn = new GEDI_KMS_st_Data((byte) 0, GEDI_KMS_e_OP.valueOf(eOp), GEDI_KMS_e_KEYTYPE.valueOf(eKeyType), uiKeyIdx,
                    GEDI_KMS_e_EncMode.valueOf(eEncMode), abInput, abIV, abTweak);

            GEDI_KMS_st_Data oOut = EncryptData(oIn);
            System.arraycopy(oOut.abOutput, 0, abOut, 0, oOut.abOutput.length);
            uiOutLen[0] = oOut.abOutput.length;
            if (oOut.abKSN != null) {
                System.arraycopy(oOut.abKSN, 0, ksn, 0, oOut.abKSN.length);
            }
        } catch (GediException e) {
            e.printStackTrace();
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            return Ret.KMS_ERROR.getValue();
        }

        return 0;
    }

    /**
     * Copies exactly the first 10 bytes of the KSN. A KSN or abKSN shorter than 10 bytes ends in
     * KMS_ERROR.
     */
    final int readDukptKsnInto(int eKeyType, int eKeyPurpose, int uiKeyIdx, byte[] abKSN) {
        try {
            byte[] DUKPTKSN = DUKPTKSNGet(GEDI_KMS_e_KEYTYPE.valueOf(eKeyType), GEDI_KMS_e_KEYPURPOSE.valueOf(eKeyPurpose), uiKeyIdx);
            System.arraycopy(DUKPTKSN, 0, abKSN, 0, 10);
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            return Ret.KMS_ERROR.getValue();
        }

        return 0;
    }

    /**
     * Wraps the codes, key and KCV into a save request with a leading 0 byte. Returns OK when
     * saveKey completes, or the GediException's code otherwise.
     */
    public final int saveKeyFromParams(int eKeyType, int eKeyPurpose, int uiKeyIdx, byte[] abKey, byte[] abKCV) {
        Ret error;
        try {
            GEDI_KMS_st_SaveKey key = new GEDI_KMS_st_SaveKey((byte) 0, GEDI_KMS_e_KEYTYPE.valueOf(eKeyType), GEDI_KMS_e_KEYPURPOSE.valueOf(eKeyPurpose),
                    uiKeyIdx, abKey, abKCV);
            saveKey(key);
        } catch (GediException e) {
            error = e.getErrorCode();
            return error.getValue();
        }

        return Ret.OK.getValue();
    }

    /**
     * Builds an ECB encrypt request and a single PIN block of the given type with the fixed PIN.
     * Both are passed with the stored control and boOnline false. Only the first returned block's
     * encrypted bytes are copied to pinEncript. The control used is whatever configurePin last
     * set.
     */
    public int capturePinBlock(int eKeyType, int uiKeyIdx, byte[] abPAN, int eBlockType, String pszFixedPIN, byte[] pinEncript, byte[] ksn) {
        byte[] abEncPINBlock;
        int retorno = Ret.OK.getValue();
        GEDI_KMS_st_Data stData = new GEDI_KMS_st_Data((byte) 0, GEDI_KMS_e_OP.ENCRYPT, GEDI_KMS_e_KEYTYPE.valueOf(eKeyType), uiKeyIdx,
                GEDI_KMS_e_EncMode.ECB, null, abPAN, null);
        GEDI_KMS_st_PINBlock stPINBlock = new GEDI_KMS_st_PINBlock((byte) 0, GEDI_KMS_e_BLOCKTYPE.valueOf(eBlockType), pszFixedPIN, null, (byte) 0,
                (byte) 0);
        List<GEDI_KMS_st_PINBlock> astPINBlock = new ArrayList<>();

        astPINBlock.add(stPINBlock);
        try {
            GEDI_KMS_st_CapturePINBlockInfo info = CapturePINBlock(control, false, stData, astPINBlock);
            abEncPINBlock = info.astPB.get(0).abEncPINBlock;
            System.arraycopy(abEncPINBlock, 0, pinEncript, 0, abEncPINBlock.length);

            // The KSN is read back from the request object, so it is copied only if
            // CapturePINBlock filled that field. Copying the smaller of the two lengths (for
            // example, 10 bytes into a 16-byte ksn) never overruns either array.
            if (stData.abKSN != null) {
                System.arraycopy(stData.abKSN, 0, ksn, 0, Math.min(stData.abKSN.length, ksn.length));
            }
        } catch (GediException e) {
            e.printStackTrace();
            return e.getErrorCode().getValue();
        }
        return retorno;
    }
}
