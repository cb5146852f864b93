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
 * Adapter that exposes the SPIPed interface on top of the device HSM manager, the system service
 * and the general accessory API. Only a handful of operations are wired through; every other
 * method throws SPPedException with METHOD_UNAVAILABLE, or DEPRECATED for SM2 key pair generation,
 * so callers must be ready to catch that code rather than expect a null or empty result.
 */
public final class PedSpAdapter implements SPIPed {
    /**
     * Backs the PIN cancel, erase, DUKPT KSN read and KSN increment operations.
     */
    public final POIHsmManage hsmManager;
    /**
     * Declared as the ISys interface although the constructor only accepts the concrete Sys; used
     * only for the keyboard light.
     */
    public final ISys sys;
    /**
     * Used only to report the SDK version string.
     */
    public final POIGeneralAPI generalApi;

    /**
     * Arguments are stored as given with no null check, so a null here surfaces later as a
     * NullPointerException in the method that uses it.
     */
    public PedSpAdapter(POIHsmManage hsmManager, Sys sys, POIGeneralAPI generalApi) {
        this.hsmManager = hsmManager;
        this.sys = sys;
        this.generalApi = generalApi;
    }

    /**
     * Not supported by this adapter; every call fails with METHOD_UNAVAILABLE regardless of
     * arguments.
     */
    public final byte[] CARecoverSP(byte b, byte b2, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPRSARecoverInfo RSARecoverSP(byte b, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] SM2RecoverSP(byte b, byte[] bArr, ECryptOperateSP eCryptOperateSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] SM2SignSP(byte b, byte b2, byte[] bArr, byte[] bArr2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void SM2VerifySP(byte b, byte[] bArr, byte[] bArr2, byte[] bArr3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] SM3SP(byte[] bArr, byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult calcAesDUKPTDataSP(byte b, byte b2, byte[] bArr, byte[] bArr2, EAlgorithmTypeSP eAlgorithmTypeSP, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] calcAesSP(byte b, byte[] bArr, byte[] bArr2, ECryptOperateSP eCryptOperateSP, ECryptOptSP eCryptOptSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult calcDUKPTDataSP(byte b, byte b2, byte[] bArr, byte[] bArr2, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult calcDUKPTDesSP(byte b, byte b2, byte[] bArr, byte[] bArr2, EDUKPTDesModeSP eDUKPTDesModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] calcDesSP(byte b, byte[] bArr, byte[] bArr2, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] calcDesfireAuthSP(byte b, byte b2, byte[] bArr, byte[] bArr2, byte[] bArr3, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] calcHMACSP(int i, byte[] bArr, int i2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Delegates straight to the HSM and reports nothing back, so the caller cannot tell whether a
     * PIN entry was actually in progress.
     */
    public final void cancelInputSP() {
        this.hsmManager.PedCancelPinBlock();
    }

    public final void eraseKeyExSP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void eraseKeySP(EPedKeyTypeSP ePedKeyTypeSP, byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Reports success only when the HSM returns exactly zero; any other code, negative or
     * positive, becomes false with the code itself discarded.
     */
    public final boolean eraseSP() {
        return this.hsmManager.PedErase() == 0;
    }

    public final String genCSRSP(byte b, byte b2, String str) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void genRSAKeySP(byte b, byte b2, short s, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Fails with DEPRECATED rather than METHOD_UNAVAILABLE, so callers that branch on the return
     * code see a different reason here.
     */
    public final SPSM2KeyPair genSM2KeyPairSP(int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.DEPRECATED);
    }

    public final byte[] getAesDUKPTKsnSP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getAesDUKPTMacSP(byte b, byte[] bArr, EAlgorithmTypeSP eAlgorithmTypeSP, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getAesDUKPTPinSP(byte b, String str, byte[] bArr, EAlgorithmTypeSP eAlgorithmTypeSP, byte b2, long j) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Reads the current DUKPT key serial number for the key index b. Only a return of exactly -1
     * is treated as failure; other nonzero codes fall through to the buffer checks.
     */
    public final byte[] getDUKPTKsnSP(byte b) throws SPPedException {
        PosByteArray ret = new PosByteArray();
        // The HSM fills the PosByteArray out-parameter; it is only inspected after the call
        // returns.
        if (this.hsmManager.PedGetDukptKsn(b, ret) == -1) {
            throw new SPPedException(EPedReturnsSP.GENERIC_ERROR);
        }
        byte[] ksn = ret.buffer;
        // A null buffer or a non-positive length yields an empty array instead of null, so callers
        // can always check length. When len is positive only the first len bytes of the buffer
        // are returned, so for example a buffer of 16 bytes with len 10 comes back with 10 bytes.
        if (ksn == null || ret.len <= 0) {
            return new byte[0];
        }
        return Arrays.copyOf(ksn, ret.len);
    }

    public final SPDUKPTResult getDUKPTMacSP(byte b, byte[] bArr, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getDUKPTPinSP(byte b, String str, byte[] bArr, boolean z, String str2, String str3, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getKcvSP(EPedKeyTypeSP ePedKeyTypeSP, byte b, byte b2, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final int getKeyBoardTypeSP() throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getMacSMSP(byte b, byte[] bArr, byte[] bArr2, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getMacSP(byte b, byte[] bArr, EPedMacModeSP ePedMacModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getPinBlockSM4SP(byte b, String str, byte[] bArr, EPinBlockModeSP ePinBlockModeSP, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getPinBlockSP(byte b, String str, byte[] bArr, byte b2, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final String getSnSP() throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Returns the SDK version from the general API, not a PED firmware version, and never throws.
     */
    public final String getVersionSP() {
        return this.generalApi.getSdkVersion();
    }

    public final byte[] idKeyCalcSP(byte b, byte[] bArr, byte[] bArr2, EIdKeycCalcModeSP eIdKeycCalcModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void incAesDUKPTKsnSP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Unlike the other supported calls, this one neither checks the HSM return value nor throws,
     * so a failed increment goes unnoticed by the caller.
     */
    public final void incDUKPTKsnSP(byte b) {
        this.hsmManager.PedDukptIncreaseKsn(b);
    }

    public final void inputPinSP(String str, long j, byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final String inputStrSP(byte b, byte b2, byte b3, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] keyCalcMacSP(byte b, byte b2, byte[] bArr, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult pinEndGetAesDUKPTPinSP(byte b, byte[] bArr, EAlgorithmTypeSP eAlgorithmTypeSP, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult pinEndGetDUKPTPinSP(byte b, byte[] bArr, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] pinEndGetPinBlockSP(byte b, byte[] bArr, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] pinEndVerifyCipherPinSP(byte b, SPRSAPinKey sPRSAPinKey, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] pinEndVerifyPlainPinSP(byte b, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPKeyInfo querySPKeyInfoSP(byte b, byte b2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] readCASP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] readKeyInfoSP(byte b, byte b2, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPRSAKeyInfo readRSAKeySP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setAmountSP(String str) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setDoubleTapKeyboardLanguageSP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setFunctionKeySP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setInputPinListenerSP(SPIPedInputPinListener sPIPedInputPinListener) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setIntervalTimeSP(int i, int i2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] setKeyBoardLayoutSP(boolean z, LinkedHashMap linkedHashMap) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setKeyBoardTypeSP(int keyboardType) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setKeyboardLayoutLandscapeSP(boolean z) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Switches the keyboard backlight on or off. Returns true unless the system service throws
     * SysException, in which case the exception is swallowed and false is returned; no
     * SPPedException reaches the caller.
     */
    public final boolean setKeyboardLightSP(boolean z) {
        boolean z2 = true;
        try {
            this.sys.setKeyboardLight(z);
        } catch (SysException e) {
            // The message and holder lookups have no effect on the result; only the false flag
            // matters.
            InstanceHolder holder = InstanceHolder.getInstance();
            e.getMessage();
            holder.getClass();
            z2 = false;
        }

        return z2;
    }

    public final void setKeyboardRandomSP(boolean z) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setKeyboardSP(byte b) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setPortSP(EUartPortSP eUartPortSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void showInputBoxSP(boolean z, String str) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] verifyCipherPinSP(byte b, String str, SPRSAPinKey sPRSAPinKey, byte b2, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] verifyPlainPinSP(byte b, String str, byte b2, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeAesDUKPTTIKSP(byte b, byte b2, byte[] bArr, byte[] bArr2, byte b3, byte[] bArr3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeAesKeySP(byte b, byte b2, byte b3, byte b4, byte[] bArr, EAesCheckModeSP eAesCheckModeSP, byte[] bArr2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeCipherKeySP(byte b, byte b2, byte[] bArr, byte[] bArr2, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeKeyExSP(EPedKeyTypeSP ePedKeyTypeSP, byte b, EPedKeyTypeSP ePedKeyTypeSP2, byte b2, byte[] bArr, ECheckModeSP eCheckModeSP, byte[] bArr2, byte[] bArr3, byte b3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeKeySP(EPedKeyTypeSP ePedKeyTypeSP, byte b, EPedKeyTypeSP ePedKeyTypeSP2, byte b2, byte[] bArr, ECheckModeSP eCheckModeSP, byte[] bArr2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeKeyVarSP(EPedKeyTypeSP ePedKeyTypeSP, byte b, byte b2, byte[] bArr, ECheckModeSP eCheckModeSP, byte[] bArr2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeRSAKeySP(byte b, SPRSAKeyInfo sPRSAKeyInfo) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeSM2CipherKeySP(EPedKeyTypeSP ePedKeyTypeSP, byte b, EPedKeyTypeSP ePedKeyTypeSP2, byte b2, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeSM2KeySP(byte b, EPedKeyTypeSP ePedKeyTypeSP, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeTIKSP(byte b, byte b2, byte[] bArr, byte[] bArr2, ECheckModeSP eCheckModeSP, byte[] bArr3) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeTR31KeySP(byte b, byte b2, byte b3, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Overloads from here on mirror earlier methods with enum-typed or extra parameters; they are
     * equally unavailable.
     */
    public final byte[] calcDesSP(byte b, byte[] bArr, EPedDesModeSP ePedDesModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getDUKPTMacSP(byte b, byte[] bArr, EDUKPTMacModeSP eDUKPTMacModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final SPDUKPTResult getDUKPTPinSP(byte b, String str, byte[] bArr, EDUKPTPinModeSP eDUKPTPinModeSP, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getPinBlockSP(byte b, String str, byte[] bArr, byte b2, int i, int i2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void setFunctionKeySP(EFuncKeyModeSP eFuncKeyModeSP) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] setKeyBoardLayoutSP(boolean z, String str) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] verifyCipherPinSP(byte b, String str, SPRSAPinKey sPRSAPinKey, byte b2, int i, int i2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] verifyPlainPinSP(byte b, String str, byte b2, int i, int i2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeAesKeySP(EPedKeyTypeSP ePedKeyTypeSP, byte b, byte b2, byte[] bArr, EAesCheckModeSP eAesCheckModeSP, byte[] bArr2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final void writeTIKSP(byte b, byte b2, byte b3, byte[] bArr) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    public final byte[] getPinBlockSP(byte b, String str, byte[] bArr, EPinBlockModeSP ePinBlockModeSP, int i) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }
}
