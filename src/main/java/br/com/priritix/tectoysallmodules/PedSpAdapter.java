/*
 * Implements the SPIPed PIN-pad contract on top of a POIHsmManage HSM manager, an ISys system
 * service and a POIGeneralAPI handle, all passed in once through the constructor and kept in final
 * fields. Six methods do real work: cancelling PIN entry, erasing the PED, reading and
 * incrementing the DUKPT key serial number, and setting the keyboard light call straight into
 * hsmManager or sys, and the version string comes from generalApi. Every other SPIPed method
 * throws SPPedException, with METHOD_UNAVAILABLE in all cases except genSM2KeyPairSP, which
 * reports DEPRECATED. The adapter itself keeps no state between calls beyond the three
 * collaborators.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.sys.ISys;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.impl.Sys;
import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.ped.SPDUKPTResult;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.SPKeyInfo;
import br.com.calmeza.ped.SPPedException;
import br.com.calmeza.ped.SPRSAKeyInfo;
import br.com.calmeza.ped.SPRSAPinKey;
import br.com.calmeza.ped.SPRSARecoverInfo;
import br.com.calmeza.ped.SPSM2KeyPair;
import br.com.calmeza.ped.enums.EAesCheckModeSP;
import br.com.calmeza.ped.enums.EAlgorithmTypeSP;
import br.com.calmeza.ped.enums.ECheckModeSP;
import br.com.calmeza.ped.enums.ECryptOperateSP;
import br.com.calmeza.ped.enums.ECryptOptSP;
import br.com.calmeza.ped.enums.EDUKPTDesModeSP;
import br.com.calmeza.ped.enums.EDUKPTMacModeSP;
import br.com.calmeza.ped.enums.EDUKPTPinModeSP;
import br.com.calmeza.ped.enums.EFuncKeyModeSP;
import br.com.calmeza.ped.enums.EIdKeycCalcModeSP;
import br.com.calmeza.ped.enums.EPedDesModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;
import br.com.calmeza.ped.enums.EPedMacModeSP;
import br.com.calmeza.ped.enums.EPedReturnsSP;
import br.com.calmeza.ped.enums.EPinBlockModeSP;

import com.calmeza.pos.sdk.accessory.POIGeneralAPI;
import com.calmeza.pos.sdk.security.POIHsmManage;
import com.calmeza.pos.sdk.utils.PosByteArray;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * The class and every method are final, so subclassing cannot change which calls reach the HSM and
 * which throw.
 */
public final class PedSpAdapter implements SPIPed {
    /**
     * HSM access used by cancelInputSP, eraseSP, getDUKPTKsnSP and incDUKPTKsnSP; public and
     * final, so it is fixed at construction but readable by any caller.
     */
    public final POIHsmManage hsmManager;
    /**
     * Typed as the ISys interface although the constructor takes the concrete Sys; only
     * setKeyboardLightSP uses it.
     */
    public final ISys sys;
    /**
     * Read only by getVersionSP to report the SDK version.
     */
    public final POIGeneralAPI generalApi;

    /**
     * Stores each collaborator as given, with no null checks; a null argument shows up later as a
     * NullPointerException in the first method that uses that field.
     */
    public PedSpAdapter(POIHsmManage hsmManager, Sys sys, POIGeneralAPI generalApi) {
        this.hsmManager = hsmManager;
        this.sys = sys;
        this.generalApi = generalApi;
    }

    /**
     * Certificate-authority recovery always throws METHOD_UNAVAILABLE before touching any
     * argument, so even a null ciphertextSP gives the same result.
     */
    public final byte[] CARecoverSP(byte indexSP, byte typeSP, byte[] ciphertextSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Throws rather than returning null, so callers cannot mistake an unsupported RSA recovery for
     * an empty result.
     */
    public final SPRSARecoverInfo RSARecoverSP(byte keyIndex, byte[] rsaRevCertSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The SM2 recover, sign and verify methods and SM3SP below all throw METHOD_UNAVAILABLE; none
     * of them reaches hsmManager.
     */
    public final byte[] SM2RecoverSP(byte keyIndex, byte[] data, ECryptOperateSP operateSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] SM2SignSP(byte keyIndexSP, byte algId, byte[] hashSP, byte[] datasSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void SM2VerifySP(byte keyIndexSP, byte[] hashSP, byte[] signBytesSP, byte[] datasSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] SM3SP(byte[] bArr, byte pubKeySP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * AES DUKPT calculation is unavailable; the same holds for getAesDUKPTKsnSP, getAesDUKPTMacSP,
     * getAesDUKPTPinSP, incAesDUKPTKsnSP and pinEndGetAesDUKPTPinSP further down.
     */
    public final SPDUKPTResult calcAesDUKPTDataSP(byte indexSP, byte modesSP, byte[] datasSP, byte[] keyNoverlapSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * AES encryption and decryption both throw, whatever workMode and paddingTypeSP are passed.
     */
    public final byte[] calcAesSP(byte indexSP, byte[] modeSP, byte[] dataSP, ECryptOperateSP workMode, ECryptOptSP paddingTypeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Of the DES DUKPT operations only the KSN read and increment are backed by the HSM; this data
     * calculation and calcDUKPTDesSP throw.
     */
    public final SPDUKPTResult calcDUKPTDataSP(byte clockWiseEnSP, byte ipEkRootSP, byte[] bArr, byte[] bArr2, byte keyidxSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult calcDUKPTDesSP(byte indexSP, byte clockWiseEnSP, byte[] dataSP, byte[] orgRkIdxSP, EDUKPTDesModeSP desModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Byte-mode DES overload; the EPedDesModeSP overload later in the class throws the same code,
     * so no DES calculation reaches the HSM.
     */
    public final byte[] calcDesSP(byte indexSP, byte[] clickSP, byte[] dataSP, byte desMode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * DESFire authentication throws METHOD_UNAVAILABLE regardless of key type or random values.
     */
    public final byte[] calcDesfireAuthSP(byte keyIndexSP, byte desfireKeyType, byte[] randomASP, byte[] randomBSP, byte[] randomOutATBS, byte clanCodAlgothim) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * HMAC is not offered; signTypeSP and hashTypeBSP are never inspected.
     */
    public final byte[] calcHMACSP(int signTypeSP, byte[] messageSP, int hashTypeBSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Forwards straight to PedCancelPinBlock without reading any result and without declaring
     * SPPedException, so a caller gets no signal whether a PIN entry was actually cancelled.
     */
    public final void cancelInputSP() {
        this.hsmManager.PedCancelPinBlock();
    }

    /**
     * Both key-erase variants throw, so individual keys cannot be removed; only eraseSP below
     * clears the PED.
     */
    public final void eraseKeyExSP(byte exchangeModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void eraseKeySP(EPedKeyTypeSP keyTypeSP, byte keyIndexSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Only a return of 0 from PedErase counts as success; any other code, for example -1, yields
     * false rather than an exception.
     */
    public final boolean eraseSP() {
        return this.hsmManager.PedErase() == 0;
    }

    /**
     * CSR generation and RSA key generation below both throw METHOD_UNAVAILABLE.
     */
    public final String genCSRSP(byte indexSP, byte algo, String certName) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void genRSAKeySP(byte algo, byte keyBitsSP, short expSP, byte modulusIdxSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The one method that reports DEPRECATED instead of METHOD_UNAVAILABLE, so callers can tell
     * the two cases apart by return code.
     */
    public final SPSM2KeyPair genSM2KeyPairSP(int index) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.DEPRECATED);
    }

    public final byte[] getAesDUKPTKsnSP(byte keyIndex) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getAesDUKPTMacSP(byte b, byte[] dataSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getAesDUKPTPinSP(byte indexSP, String descriptionSP, byte[] formatSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP, long radixSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Reads the current DUKPT key serial number for the given key index. Only a return of exactly
     * -1 is treated as failure; other nonzero codes fall through to the buffer checks.
     */
    public final byte[] getDUKPTKsnSP(byte keyIndex) throws SPPedException {
        // Out-parameter that PedGetDukptKsn fills; its buffer and len fields are read after the
        // call.
        PosByteArray ret = new PosByteArray();
        // The failure raised here carries GENERIC_ERROR, not METHOD_UNAVAILABLE, which separates a
        // failed HSM read from an unsupported method.
        if (this.hsmManager.PedGetDukptKsn(keyIndex, ret) == -1) {
            throw new SPPedException(EPedReturnsSP.GENERIC_ERROR);
        }
        byte[] ksn = ret.buffer;
        // A null buffer or a non-positive length yields an empty array instead of null, so callers
        // can always check length. When len is positive only the first len bytes of the buffer
        // are returned, so for example a buffer of 16 bytes with len 10 comes back with 10 bytes.
        if (ksn == null || ret.len <= 0) {
            return new byte[0];
        }
        // If len exceeds the buffer length, Arrays.copyOf pads with zero bytes instead of failing,
        // so an 8-byte buffer with len 10 yields 10 bytes ending in two zeros.
        return Arrays.copyOf(ksn, ret.len);
    }

    /**
     * Byte-timeout DUKPT MAC overload; the EDUKPTMacModeSP overload further down throws as well,
     * so DUKPT MAC is unavailable in either form.
     */
    public final SPDUKPTResult getDUKPTMacSP(byte keyIndex, byte[] dataSP, byte timeoutSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * DUKPT PIN block retrieval throws here and in the EDUKPTPinModeSP overload; only the KSN side
     * of DUKPT goes to the HSM.
     */
    public final SPDUKPTResult getDUKPTPinSP(byte indexSP, String descriptionSP, byte[] formatSP, boolean recievedOnlineEnSP, String pinKeyInfoSP, String orderSP, int timeOutSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Key check values cannot be read back, so an injected key cannot be verified through this
     * adapter.
     */
    public final byte[] getKcvSP(EPedKeyTypeSP typeSP, byte keyIdxSP, byte modeSP, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Keyboard type can be neither queried nor set; setKeyBoardTypeSP throws too.
     */
    public final int getKeyBoardTypeSP() throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Both MAC entry points, getMacSMSP and getMacSP, throw METHOD_UNAVAILABLE.
     */
    public final byte[] getMacSMSP(byte indexSP, byte[] dataSP, byte[] algorithmSP, byte patternSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getMacSP(byte indexSP, byte[] dataSP, EPedMacModeSP macModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * This SM4 variant and all three getPinBlockSP overloads throw, so no PIN block method reaches
     * the HSM.
     */
    public final byte[] getPinBlockSM4SP(byte indexSP, String pinSP, byte[] panSP, EPinBlockModeSP macModeSP, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * First of three getPinBlockSP overloads, which differ by a byte or EPinBlockModeSP mode and
     * an extra int; each throws.
     */
    public final byte[] getPinBlockSP(byte indexSP, String pinSP, byte[] panSP, byte pinBlockModeSP, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The serial number is not reported, unlike the version string from getVersionSP.
     */
    public final String getSnSP() throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Returns whatever getSdkVersion gives, unchanged and without catching anything; the value
     * comes from the general SDK handle, not from hsmManager.
     */
    public final String getVersionSP() {
        return this.generalApi.getSdkVersion();
    }

    /**
     * ID key calculation throws for every EIdKeycCalcModeSP value.
     */
    public final byte[] idKeyCalcSP(byte keyIndex, byte[] authCodeSP, byte[] selfIDSP, EIdKeycCalcModeSP idKeyCalcModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void incAesDUKPTKsnSP(byte indexSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Delegates to PedDukptIncreaseKsn without declaring SPPedException and without reading any
     * result, so the caller learns nothing about whether the KSN advanced; getDUKPTKsnSP can be
     * called afterwards to read the current value.
     */
    public final void incDUKPTKsnSP(byte keyIndex) {
        this.hsmManager.PedDukptIncreaseKsn(keyIndex);
    }

    /**
     * Interactive PIN entry and inputStrSP text entry both throw METHOD_UNAVAILABLE.
     */
    public final void inputPinSP(String formatSP, long amountDigitsSP, byte maxPINLenSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final String inputStrSP(byte maxPasswordLengthSP, byte bytBytes, byte minPasswordLengthSP, int timeoutSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * MAC calculation with a stored key throws regardless of generMacSP.
     */
    public final byte[] keyCalcMacSP(byte indexSP, byte typeSP, byte[] dataSP, byte generMacSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult pinEndGetAesDUKPTPinSP(byte algo, byte[] dataSP, EAlgorithmTypeSP paddingSP, byte keyidxSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The pinEnd methods from here to pinEndVerifyPlainPinSP all throw, covering the DUKPT, PIN
     * block and PIN verification steps that follow entry.
     */
    public final SPDUKPTResult pinEndGetDUKPTPinSP(byte algo, byte[] dataSP, byte paddingSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] pinEndGetPinBlockSP(byte indexSP, byte[] dataSP, byte pinBlockModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] pinEndVerifyCipherPinSP(byte pinLenSP, SPRSAPinKey rsaPinKeys, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] pinEndVerifyPlainPinSP(byte pinLenSP, byte picc) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Key metadata reads, this one and readCASP, readKeyInfoSP and readRSAKeySP, all throw, so no
     * stored key information can be inspected here.
     */
    public final SPKeyInfo querySPKeyInfoSP(byte indexSP, byte typeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] readCASP(byte caIndexSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] readKeyInfoSP(byte indexSP, byte keyTypeSP, byte keyLenSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPRSAKeyInfo readRSAKeySP(byte indexSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Amount display and the keyboard setters that follow all throw, except setKeyboardLightSP.
     */
    public final void setAmountSP(String amountSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setDoubleTapKeyboardLanguageSP(byte setSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setFunctionKeySP(byte modeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The listener is never stored, so no key-press callbacks are delivered through this adapter.
     */
    public final void setInputPinListenerSP(SPIPedInputPinListener listenerSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setIntervalTimeSP(int time, int repeat) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Raw-map layout overload; the String-based setKeyBoardLayoutSP overload near the end throws
     * as well.
     */
    public final byte[] setKeyBoardLayoutSP(boolean touchFlagSP, LinkedHashMap keyMapSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setKeyBoardTypeSP(int keyboardType) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setKeyboardLayoutLandscapeSP(boolean landscapeMode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Reports the outcome as a boolean instead of an exception, starting from true and switching
     * to false only in the SysException handler.
     */
    public final boolean setKeyboardLightSP(boolean isEnable) {
        boolean success = true;
        try {
            this.sys.setKeyboardLight(isEnable);
        } catch (SysException e) {
            InstanceHolder holder = InstanceHolder.getInstance();
            e.getMessage();
            holder.getClass();
            // The SysException is not rethrown, so false is the caller's only sign of failure;
            // other runtime exceptions from setKeyboardLight are not caught and propagate.
            success = false;
        }

        return success;
    }

    public final void setKeyboardRandomSP(boolean randomEnableSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setKeyboardSP(byte voiceSpeedSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The serial port cannot be chosen; every EUartPortSP value is rejected the same way.
     */
    public final void setPortSP(EUartPortSP portSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Input box display throws, whichever requestPasswordSP and descriptionSP are given.
     */
    public final void showInputBoxSP(boolean requestPasswordSP, String descriptionSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Offline enciphered and plain PIN verification throw both here and in the later overloads
     * that add srpSP.
     */
    public final byte[] verifyCipherPinSP(byte emvIndexSP, String promptSP, SPRSAPinKey modulusBitsSP, byte minlenSP, int reqTimeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] verifyPlainPinSP(byte minlenSP, String promptSP, byte modulusBitsSP, int reqTimeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Key injection goes nowhere: every write method in the class throws, including both
     * writeAesKeySP and both writeTIKSP overloads.
     */
    public final void writeAesDUKPTTIKSP(byte algoSP, byte macSP, byte[] covSP, byte[] indexSP, byte avkVerion, byte[] modulusBitsSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeAesKeySP(byte modeSP, byte indexSP, byte resultSP, byte fskSP, byte[] checkValuesSP, EAesCheckModeSP keySP, byte[] keyDataSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeCipherKeySP(byte paramMkIdxSP, byte paramMkTdes, byte[] paramCheckValue, byte[] paramUsedKeyFlag, byte paramTdesKey) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Key exchange writing throws for every exchangeModeSP, matching eraseKeyExSP.
     */
    public final void writeKeyExSP(EPedKeyTypeSP usedKeyTypeSP, byte usedKeyIdxSP, EPedKeyTypeSP newKeyTypeOutSP, byte newKeyIdxInSP, byte[] newKeyInfoSP, ECheckModeSP checkModeSP, byte[] checkValueSP, byte[] otherKeyInfoSP, byte exchangeModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeKeySP(EPedKeyTypeSP paramUsedkeyTyoe, byte paramusedKeyIdx, EPedKeyTypeSP paramNewKeyType, byte paramNewKeyIdx, byte[] paramNewKeyInfo, ECheckModeSP paramChkModeType, byte[] paramChkMode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeKeyVarSP(EPedKeyTypeSP indexSP, byte optSP, byte resultSP, byte[] dataSP, ECheckModeSP modeSP, byte[] keyDataSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * RSA key writing throws, like readRSAKeySP and genRSAKeySP.
     */
    public final void writeRSAKeySP(byte index, SPRSAKeyInfo keyInfoSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Both SM2 key writes throw whatever key types are given.
     */
    public final void writeSM2CipherKeySP(EPedKeyTypeSP ikTSP, byte indexSP, EPedKeyTypeSP decryptedKeySP, byte indexSP1, byte[] keyDataSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeSM2KeySP(byte indexSP, EPedKeyTypeSP ekTSP, byte[] dataEncSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeTIKSP(byte indexSP, byte acData, byte[] ctrlData, byte[] checkMode, ECheckModeSP modeSP, byte[] keyDataSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * TR-31 key block import throws METHOD_UNAVAILABLE.
     */
    public final void writeTR31KeySP(byte blockHeadSPSP, byte macECBFormatSP, byte macCBCFormatSP, byte[] macAttribCBCIVSPSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The methods from here to the end are overloads with other parameter sets for methods
     * declared above; each throws METHOD_UNAVAILABLE just like its counterpart.
     */
    public final byte[] calcDesSP(byte indexSP, byte[] dataSP, EPedDesModeSP desModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getDUKPTMacSP(byte keyIndex, byte[] dataSP, EDUKPTMacModeSP dukptModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getDUKPTPinSP(byte indexSP, String descriptionSP, byte[] formatSP, EDUKPTPinModeSP pinModeSP, int timeoutMsSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Six-argument getPinBlockSP; neither extra int is read before the throw.
     */
    public final byte[] getPinBlockSP(byte indexSP, String pinSP, byte[] dataSP, byte macModeSP, int i, int i2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Enum-typed setFunctionKeySP overload throws like the byte-mode one.
     */
    public final void setFunctionKeySP(EFuncKeyModeSP mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] setKeyBoardLayoutSP(boolean touchFlagSP, String keyBoardSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] verifyCipherPinSP(byte pubEmvIndexSP, String promptSP, SPRSAPinKey modulusBitsSP, byte minlenSP, int reqTimeSP, int srpSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] verifyPlainPinSP(byte pinLenSP, String promptSP, byte piccSP, int reqTimeSP, int srpSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * EPedKeyTypeSP-based writeAesKeySP overload throws like the seven-argument one.
     */
    public final void writeAesKeySP(EPedKeyTypeSP ikT, byte indexSP, byte b2, byte[] ikV, EAesCheckModeSP imkT, byte[] keyDataSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeTIKSP(byte b, byte modeSP, byte b3, byte[] dataSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Third getPinBlockSP overload, taking EPinBlockModeSP; it throws too, so no overload produces
     * a PIN block.
     */
    public final byte[] getPinBlockSP(byte indexSP, String pinSP, byte[] panSP, EPinBlockModeSP pinBlockModeSP, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }
}
