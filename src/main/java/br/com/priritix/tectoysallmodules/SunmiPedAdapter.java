/*
 * Implements the SPIPed PED interface on a Sunmi terminal by routing each call to one of three
 * back ends held in final fields. The SecurityOptV2 AIDL service handles SM2 operations, DUKPT KSN
 * reads and increments, AES DUKPT data encryption, RSA key generation, SM2 key injection and key
 * deletion. The PinPadOptV2 service is used only to cancel PIN entry, and the paylib SPIPed
 * adapter handles DES, MAC, HMAC, KCV, key writes and keyboard settings. Enums and beans of this
 * package are mapped to their paylib counterparts before the call, and paylib results are copied
 * back into this package's beans. Apart from the per-slot loop in eraseKeyExSP, each caught
 * RemoteException or paylib SPPedException is rethrown as SPPedException with GENERIC_ERROR, so
 * the back end's own error detail is not passed on. Many operations have no back end here and
 * throw METHOD_UNAVAILABLE without reading their arguments.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Bundle;
import android.os.RemoteException;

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

import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;

import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Adapts the Sunmi PED (SecurityOptV2, PinPadOptV2, and paylib adapter) to SPIPed.
 */
public final class SunmiPedAdapter implements SPIPed {

    /**
     * Called directly by the SM2, DUKPT KSN, AES DUKPT data, RSA generation, SM2 injection and key
     * deletion methods, and also handed to KeyEraser for a full erase.
     */
    public final SecurityOptV2 securityOpt;
    /**
     * Only cancelInputSP reads this field; no other method here touches the PIN pad service.
     */
    public final PinPadOptV2 pinPadOpt;
    /**
     * Most delegating methods call this adapter, which is initialised once in the constructor.
     * Each catch of its SPPedException rethrows this package's SPPedException with GENERIC_ERROR.
     */
    public final sunmi.paylib.adapter.spiped.SPIPed paylibPed;

    /**
     * Stores the three services without checking them, then calls init on the paylib adapter, so
     * every later delegating call runs on an initialised adapter. A null paylib argument fails
     * here with a NullPointerException, while a null AIDL service fails only when a method first
     * uses it.
     */
    public SunmiPedAdapter(SecurityOptV2 securityOptV2, PinPadOptV2 pinPadOptV2, sunmi.paylib.adapter.spiped.SPIPed paylibSPIPed) {
        this.securityOpt = securityOptV2;
        this.pinPadOpt = pinPadOptV2;
        this.paylibPed = paylibSPIPed;
        paylibPed.init();
    }

    /**
     * CA and RSA recovery have no back end and reject every call with METHOD_UNAVAILABLE before
     * reading any argument.
     */
    @Override
    public byte[] CARecoverSP(byte index, byte data1, byte[] index2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPRSARecoverInfo RSARecoverSP(byte keyIndex, byte[] data) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The key index must lie in 0 to 9 and is checked before any remote call. The ECryptOperateSP
     * argument picks the direction: DECRYPT goes to sm2DecryptData, and every other value, null
     * included, goes to sm2EncryptData. In both cases keyType is passed as the second argument.
     */
    @Override
    public byte[] SM2RecoverSP(byte keyIndex, byte[] keyType, ECryptOperateSP data2) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        PedKeyTypeMapper.checkParameterRange(keyIndex, 0, 9);
        byte[] result = new byte[0];
        if (data2 == ECryptOperateSP.DECRYPT) {
            try { aidlSec.sm2DecryptData(keyIndex, keyType, result); }
            catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
        } else {
            try { aidlSec.sm2EncryptData(keyIndex, keyType, result); }
            catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
        }
        return result;
    }

    /**
     * Checks that the key index is in 0 to 9, then forwards data1, data2 and flag unchanged to
     * sm2Sign.
     */
    @Override
    public byte[] SM2SignSP(byte keyIndex, byte data1, byte[] data2, byte[] flag) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        PedKeyTypeMapper.checkParameterRange(keyIndex, 0, 9);
        byte[] result = new byte[0];
        try {
            aidlSec.sm2Sign(keyIndex, data1, data2, flag, result);
            return result;
        } catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * The outcome comes only from the AIDL return code. A negative value throws GENERIC_ERROR,
     * while zero or any positive value returns normally, so callers learn of a failed check only
     * through the exception.
     */
    @Override
    public void SM2VerifySP(byte index, byte[] data, byte[] data1, byte[] flag) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        PedKeyTypeMapper.checkParameterRange(index, 0, 9);
        int ret;
        try { ret = aidlSec.sm2VerifySign(index, data, data1, flag); }
        catch (RemoteException e) { e.printStackTrace(); throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
        // Example: ret -1 throws GENERIC_ERROR; ret 0 or ret 2 both fall through, and the method
        // returns normally.
        if (ret != 0) {
            if (ret < 0) throw new SPPedException(EPedReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] SM3SP(byte[] inputData, byte dataSize) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The algorithm enum is matched to paylib's EAlgorithmTypeSP by constant name, so both enums
     * must keep identical names. A name with no paylib match passes null to paylib rather than
     * throwing. A null nLen throws NullPointerException inside the filter lambda, and that
     * exception is not caught here.
     */
    @Override
    public SPDUKPTResult calcAesDUKPTDataSP(byte index, byte type, byte[] tmBuf, byte[] data1, EAlgorithmTypeSP nLen, byte data) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try {
            sunmi.paylib.adapter.bean.SPDUKPTResult res = adapter.calcAesDUKPTDataSP(index, type, tmBuf, data1,
                    Arrays.stream(sunmi.paylib.adapter.bean.EAlgorithmTypeSP.values()).filter(e -> e.name().equals(nLen.name())).findFirst().orElse(null), data);
            // Only the result bytes and the KSN are carried over from the paylib bean into this
            // package's SPDUKPTResult.
            SPDUKPTResult data2 = new SPDUKPTResult();
            data2.setResultSP(res.getResultSP());
            data2.setKsnSP(res.getKsnSP());
            return data2;
        } catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * The first argument, data3, is the key index and must lie in 100 to 199, the same range
     * incAesDUKPTKsnSP checks. The ECryptOptSP parameter named keyIndex only picks the block mode.
     */
    @Override
    public byte[] calcAesSP(byte data3, byte[] data, byte[] data1, ECryptOperateSP data2, ECryptOptSP keyIndex) throws SPPedException {
        SecurityOptV2 aidl = securityOpt;
        byte[] result = new byte[0];
        int mode;
        // Maps the ECryptOptSP to the integer mode the AIDL call takes: CBC gives 1, OFB 2, CFB 3,
        // and any other constant 0. For example, OFB passes mode 2. A null value throws
        // NullPointerException at the switch, before the range check.
        switch (keyIndex) { case CBC: mode = 1; break; case CFB: mode = 3; break; case OFB: mode = 2; break; default: mode = 0; }
        // Runs after the mode mapping but still before any remote call, so an index such as 99 or
        // 200 is rejected without touching the service.
        PedKeyTypeMapper.checkParameterRange(data3, 100, 199);
        // Only ENCRYPT selects dataEncryptDukpt; DECRYPT, any other constant and null all go to
        // dataDecryptDukpt.
        if (data2 == ECryptOperateSP.ENCRYPT) {
            try { aidl.dataEncryptDukpt(data3, data, mode, data1, result); }
            catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
        } else {
            try { aidl.dataDecryptDukpt(data3, data, mode, data1, result); }
            catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
        }
        return result;
    }

    /**
     * Passes every argument through to paylib unchanged and rebuilds the SPDUKPTResult from the
     * returned result bytes and KSN.
     */
    @Override
    public SPDUKPTResult calcDUKPTDataSP(byte index, byte type, byte[] tmBuf, byte[] data1, byte data) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try {
            sunmi.paylib.adapter.bean.SPDUKPTResult res = adapter.calcDUKPTDataSP(index, type, tmBuf, data1, data);
            SPDUKPTResult data2 = new SPDUKPTResult();
            data2.setResultSP(res.getResultSP());
            data2.setKsnSP(res.getKsnSP());
            return data2;
        } catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Each of the four DES modes maps to the paylib constant of the same name. A constant outside
     * those four throws INVALID_PARAMETER before paylib is called, and a null mode throws
     * NullPointerException at the switch.
     */
    @Override
    public SPDUKPTResult calcDUKPTDesSP(byte index, byte type, byte[] tmBuf, byte[] data1, EDUKPTDesModeSP data) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        sunmi.paylib.adapter.bean.EDUKPTDesModeSP nLen;
        switch (data) {
            case CBC_DECRYPTION: nLen = sunmi.paylib.adapter.bean.EDUKPTDesModeSP.CBC_DECRYPTION; break;
            case CBC_ENCRYPTION: nLen = sunmi.paylib.adapter.bean.EDUKPTDesModeSP.CBC_ENCRYPTION; break;
            case ECB_DECRYPTION: nLen = sunmi.paylib.adapter.bean.EDUKPTDesModeSP.ECB_DECRYPTION; break;
            case ECB_ENCRYPTION: nLen = sunmi.paylib.adapter.bean.EDUKPTDesModeSP.ECB_ENCRYPTION; break;
            default: throw new SPPedException(EPedReturnsSP.INVALID_PARAMETER);
        }
        try {
            sunmi.paylib.adapter.bean.SPDUKPTResult res = adapter.calcDUKPTDesSP(index, type, tmBuf, data1, nLen);
            SPDUKPTResult result = new SPDUKPTResult(); result.setResultSP(res.getResultSP()); result.setKsnSP(res.getKsnSP()); return result;
        } catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * This overload, which takes the mode as a byte, delegates to paylib with all arguments
     * unchanged.
     */
    @Override
    public byte[] calcDesSP(byte index, byte[] tmBuf, byte[] data1, byte data) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try { return adapter.calcDesSP(index, tmBuf, data1, data); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public byte[] calcDesfireAuthSP(byte algorithm, byte key, byte[] challenge, byte[] input, byte[] factor, byte mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The int key index and length go to paylib unchanged; no range check is done on this side.
     */
    @Override
    public byte[] calcHMACSP(int keyIndex, byte[] data, int length) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try { return adapter.calcHMACSP(keyIndex, data, length); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Cancels through PinPadOptV2 rather than paylib, even though PIN entry itself is started by
     * inputPinSP through paylib.
     */
    @Override
    public void cancelInputSP() throws SPPedException {
        PinPadOptV2 aidlPP = pinPadOpt;
        try { aidlPP.cancelInputPin(); }
        catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Returns KeyEraser's boolean directly and declares no exception, so the outcome of a full
     * erase is reported only through the returned flag.
     */
    @Override
    public boolean eraseSP() {
        return new KeyEraser(securityOpt).eraseAllKeys();
    }

    /**
     * The selector picks a scope. Value 1 erases everything through KeyEraser; 2 clears slots 0 to
     * 19 with deleteKey type 2 plus removeRSAKey; 0 clears type-1 slots 0 to 99 and type-3 slots 0
     * to 19. Any other value throws INVALID_PARAMETER. In mode 1 the KeyEraser result is not
     * looked at, so that branch returns normally whatever it reports.
     */
    @Override
    public void eraseKeyExSP(byte tmk) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        int i;
        switch (tmk) {
            case 1:
                new KeyEraser(aidlSec).eraseAllKeys();
                return;
            case 2:
                // A failed slot is logged and the remaining slots are still erased
                for (i = 0; i <= 19; i++) {
                    // deleteKey and removeRSAKey share one try. If deleteKey throws for a slot,
                    // the RSA removal for that same slot is skipped before the loop moves on to
                    // the next index.
                    try {
                        aidlSec.deleteKey(2, i);
                        aidlSec.removeRSAKey(i);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 0:
                // Unlike mode 2, one RemoteException here ends the whole sweep. Later slots are
                // not deleted by this call, including every type-3 slot if the failure happens in
                // the first loop, and GENERIC_ERROR is thrown.
                try {
                    for (i = 0; i <= 99; i++) {
                        aidlSec.deleteKey(1, i);
                    }
                    for (i = 0; i <= 19; i++) {
                        aidlSec.deleteKey(3, i);
                    }
                    return;
                } catch (RemoteException e2) {
                    throw new SPPedException(EPedReturnsSP.GENERIC_ERROR);
                }
            default:
                throw new SPPedException(EPedReturnsSP.INVALID_PARAMETER);
        }
    }

    /**
     * Maps the key type to the first deleteKey argument: SM2 public and private keys use 3, TIK
     * uses 1 and TMK uses 0, the same codes eraseKeyExSP sweeps. Every other key type matches no
     * case and returns without deleting anything or throwing. A null type throws
     * NullPointerException at the switch, and the index is passed through without a range check.
     */
    @Override
    public void eraseKeySP(EPedKeyTypeSP keyType, byte keyIndex) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        switch (keyType) {
            case SM2_PUB_KEY:
            case SM2_PVT_KEY:
                try { aidlSec.deleteKey(3, keyIndex); }
                catch (RemoteException e) { e.printStackTrace(); throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
                break;
            case TIK:
                try { aidlSec.deleteKey(1, keyIndex); }
                catch (RemoteException e) { e.printStackTrace(); throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
                break;
            case TMK:
                try { aidlSec.deleteKey(0, keyIndex); }
                catch (RemoteException e) { e.printStackTrace(); throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
                break;
        }
    }

    @Override
    public String genCSRSP(byte keyIndex, byte data1, String modLen) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * keyIndex and pubLen must each be in 0 to 19 and the short argument in 512 to 65536, all
     * checked before the remote call. The outBuf byte is turned into its signed decimal text for
     * generateRSAKeys, so 3 becomes "3" and a byte holding -1 becomes "-1".
     */
    @Override
    public void genRSAKeySP(byte keyIndex, byte pubLen, short data, byte outBuf) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        PedKeyTypeMapper.checkParameterRange(keyIndex, 0, 19);
        PedKeyTypeMapper.checkParameterRange(pubLen, 0, 19);
        PedKeyTypeMapper.checkParameterRange(data, 512, 65536);
        try { aidlSec.generateRSAKeys(keyIndex, pubLen, data, String.valueOf(outBuf)); }
        catch (RemoteException e) { e.printStackTrace(); throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Throws DEPRECATED rather than METHOD_UNAVAILABLE; it is the only method in this class that
     * uses that code.
     */
    @Override
    public SPSM2KeyPair genSM2KeyPairSP(int algorithm) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.DEPRECATED);
    }

    @Override
    public byte[] getAesDUKPTKsnSP(byte algorithm) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        // AES KSN reads accept index 100 to 199, matching incAesDUKPTKsnSP and calcAesSP.
        PedKeyTypeMapper.checkParameterRange(algorithm, 100, 199);
        // A fresh 10-byte buffer is handed to dukptCurrentKSN, and that same array is returned
        // after the call, holding whatever the service wrote into it.
        byte[] result = new byte[10];
        try { aidlSec.dukptCurrentKSN(algorithm, result); return result; }
        catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public SPDUKPTResult getAesDUKPTMacSP(byte index, byte[] text, EAlgorithmTypeSP algType, byte pin2Buf) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPDUKPTResult getAesDUKPTPinSP(byte index, String pinLenRange, byte[] pin1Buf, EAlgorithmTypeSP algType, byte pin2Buf, long flag) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Uses the same dukptCurrentKSN call as getAesDUKPTKsnSP; only the accepted index range tells
     * them apart. Index 100 is rejected here but accepted there.
     */
    @Override
    public byte[] getDUKPTKsnSP(byte algorithm) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        PedKeyTypeMapper.checkParameterRange(algorithm, 0, 99);
        byte[] result = new byte[10];
        try { aidlSec.dukptCurrentKSN(algorithm, result); return result; }
        catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * This overload, which takes the algorithm as a byte, delegates to paylib and copies back the
     * result bytes and KSN.
     */
    @Override
    public SPDUKPTResult getDUKPTMacSP(byte index, byte[] text, byte algType) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try {
            sunmi.paylib.adapter.bean.SPDUKPTResult res = adapter.getDUKPTMacSP(index, text, algType);
            SPDUKPTResult result = new SPDUKPTResult(); result.setResultSP(res.getResultSP()); result.setKsnSP(res.getKsnSP()); return result;
        } catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Neither getDUKPTPinSP overload has a back end. The same holds for every pin-block, pinEnd
     * and PIN verification method in this class: all throw METHOD_UNAVAILABLE.
     */
    @Override
    public SPDUKPTResult getDUKPTPinSP(byte index, String primAccNum, byte[] pin1Buf, boolean tmk, String ksn, String pinLenRange, int pin2Size) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The key type is converted through PedKeyTypeMapper, while the index, length and check data
     * pass through unchanged. The KCV bytes paylib returns are handed straight back.
     */
    @Override
    public byte[] getKcvSP(EPedKeyTypeSP keyType, byte keyIndex, byte keyLen, byte[] checkData) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        sunmi.paylib.adapter.bean.EPedKeyTypeSP paylibKeyType = PedKeyTypeMapper.convertKeyType(keyType);
        try { return adapter.getKcvSP(paylibKeyType, keyIndex, keyLen, checkData); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { e.printStackTrace(); throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Reports false for every input without touching any service, and declares no exception,
     * unlike the other unsupported setters.
     */
    @Override
    public boolean setKeyboardLightSP(boolean enabled) { return false; }

    /**
     * Calls paylib directly with no try block, so it declares no SPPedException, and any runtime
     * exception from paylib reaches the caller unchanged.
     */
    @Override
    public int getKeyBoardTypeSP() {
        return paylibPed.getKeyBoardTypeSP();
    }

    @Override
    public byte[] getMacSMSP(byte keyIndex, byte[] data, byte[] encIv, byte algId) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Supports MODE_00, MODE_01, MODE_02, MODE_03 and MODE_05, each mapped to the paylib constant
     * of the same name. Any other mode throws INVALID_PARAMETER before paylib is called.
     */
    @Override
    public byte[] getMacSP(byte keyIndex, byte[] data, EPedMacModeSP mode) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        sunmi.paylib.adapter.bean.EPedMacModeSP macMode;
        switch (mode) {
            case MODE_00: macMode = sunmi.paylib.adapter.bean.EPedMacModeSP.MODE_00; break;
            case MODE_01: macMode = sunmi.paylib.adapter.bean.EPedMacModeSP.MODE_01; break;
            case MODE_02: macMode = sunmi.paylib.adapter.bean.EPedMacModeSP.MODE_02; break;
            case MODE_03: macMode = sunmi.paylib.adapter.bean.EPedMacModeSP.MODE_03; break;
            case MODE_05: macMode = sunmi.paylib.adapter.bean.EPedMacModeSP.MODE_05; break;
            default: throw new SPPedException(EPedReturnsSP.INVALID_PARAMETER);
        }
        try { return adapter.getMacSP(keyIndex, data, macMode); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public byte[] getPinBlockSM4SP(byte keyType, String pan, byte[] text, EPinBlockModeSP langBuf, int pin2Buf) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] getPinBlockSP(byte keyType, String pan, byte[] text, byte langBuf, int pin2Buf) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public String getSnSP() throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The version string comes from paylib, while getSnSP above has no back end.
     */
    @Override
    public String getVersionSP() throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try { return adapter.getVersionSP(); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public byte[] idKeyCalcSP(byte keyIndex, byte[] data1, byte[] data2, EIdKeycCalcModeSP mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Increments the KSN through the same dukptIncreaseKSN call as incDUKPTKsnSP; the 100 to 199
     * range check is the only difference between the two.
     */
    @Override
    public void incAesDUKPTKsnSP(byte keyIndex) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        PedKeyTypeMapper.checkParameterRange(keyIndex, 100, 199);
        try { aidlSec.dukptIncreaseKSN(keyIndex); }
        catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Accepts 0 to 99. For example, index 5 is incremented here, while index 105 is rejected by
     * the range check and has to go through incAesDUKPTKsnSP instead.
     */
    @Override
    public void incDUKPTKsnSP(byte keyIndex) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        PedKeyTypeMapper.checkParameterRange(keyIndex, 0, 99);
        try { aidlSec.dukptIncreaseKSN(keyIndex); }
        catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Starts PIN entry through paylib, passing the PAN and both numeric arguments unchanged.
     */
    @Override
    public void inputPinSP(String primAccNum, long langBuf, byte pin2Buf) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try { adapter.inputPinSP(primAccNum, langBuf, pin2Buf); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public String inputStrSP(byte keyType, byte keyIndex, byte numBuf, int num1Buf) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] keyCalcMacSP(byte index, byte keyType, byte[] data, byte mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPDUKPTResult pinEndGetAesDUKPTPinSP(byte keyType, byte[] data, EAlgorithmTypeSP nLen, byte mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPDUKPTResult pinEndGetDUKPTPinSP(byte keyType, byte[] pinBuf, byte pinLen) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] pinEndGetPinBlockSP(byte keyTypes, byte[] keyIndex, byte function) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] pinEndVerifyCipherPinSP(byte keyType, SPRSAPinKey cData, byte keyIndex) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] pinEndVerifyPlainPinSP(byte keyTypes, byte keyIndex) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The key information queries querySPKeyInfoSP, readKeyInfoSP and readCASP all throw
     * METHOD_UNAVAILABLE; readRSAKeySP below is the one read that returns key data.
     */
    @Override
    public SPKeyInfo querySPKeyInfoSP(byte keyTypes, byte keyIndex) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] readCASP(byte keyIndex) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] readKeyInfoSP(byte keyType, byte keyIndex, byte indexLen) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Copies all five fields of paylib's RSA key info (key info, exponent and its length, modulus
     * and its length) into a new bean of this package. writeRSAKeySP does the same copy in the
     * opposite direction.
     */
    @Override
    public SPRSAKeyInfo readRSAKeySP(byte index) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try {
            sunmi.paylib.adapter.bean.SPRSAKeyInfo res = adapter.readRSAKeySP(index);
            SPRSAKeyInfo data = new SPRSAKeyInfo();
            data.setKeyInfoSP(res.getKeyInfoSP());
            data.setExponentLenSP(res.getExponentLenSP());
            data.setExponentSP(res.getExponentSP());
            data.setModulusLenSP(res.getModulusLenSP());
            data.setModulusSP(res.getModulusSP());
            return data;
        } catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public void setAmountSP(String amount) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Prints the paylib stack trace before rethrowing, as getKcvSP also does.
     */
    @Override
    public void setDoubleTapKeyboardLanguageSP(byte langBuf) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try { adapter.setDoubleTapKeyboardLanguageSP(langBuf); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { e.printStackTrace(); throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public void setFunctionKeySP(byte keyval) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setInputPinListenerSP(SPIPed.SPIPedInputPinListener listener) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setIntervalTimeSP(int firstTime, int secondTime) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] setKeyBoardLayoutSP(boolean shift, LinkedHashMap m1Min) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setKeyBoardTypeSP(int type) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setKeyboardLayoutLandscapeSP(boolean val) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Of the keyboard layout and type setters, only this one and setDoubleTapKeyboardLanguageSP
     * reach paylib; the others throw METHOD_UNAVAILABLE.
     */
    @Override
    public void setKeyboardRandomSP(boolean keyType) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try { adapter.setKeyboardRandomSP(keyType); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public void setKeyboardSP(byte index) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setPortSP(EUartPortSP port) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void showInputBoxSP(boolean show, String title) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] verifyCipherPinSP(byte keyType, String primAccNum, SPRSAPinKey cData, byte keyIndex, int data1) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] verifyPlainPinSP(byte keyType, String primAccNum, byte keyIndex, int data1) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The multi-catch compiles only because this paylib call declares RemoteException, so both
     * failure kinds end as GENERIC_ERROR. All arguments pass through unchanged.
     */
    @Override
    public void writeAesDUKPTTIKSP(byte index, byte data1, byte[] tmText, byte[] type, byte text, byte[] fleBuf) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        try { adapter.writeAesDUKPTTIKSP(index, data1, tmText, type, text, fleBuf); }
        catch (sunmi.paylib.adapter.exception.SPPedException | RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Maps the four AES check modes to the paylib constants of the same name. Any other value
     * throws UNAVAILABLE_PARAMETER, rather than the INVALID_PARAMETER used by the DES and MAC mode
     * mappings above.
     */
    @Override
    public void writeAesKeySP(byte index, byte data1, byte data2, byte keyIndex, byte[] keyData, EAesCheckModeSP data, byte[] type) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        sunmi.paylib.adapter.bean.EAesCheckModeSP nLen;
        switch (data) {
            case KCV_ENCRYPT_0: nLen = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_ENCRYPT_0; break;
            case KCV_ENCRYPT_FIX_DATA: nLen = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_ENCRYPT_FIX_DATA; break;
            case KCV_MAC_INPUT_DATA: nLen = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_MAC_INPUT_DATA; break;
            case KCV_NONE: nLen = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_NONE; break;
            default: throw new SPPedException(EPedReturnsSP.UNAVAILABLE_PARAMETER);
        }
        try { adapter.writeAesKeySP(index, data1, data2, keyIndex, keyData, nLen, type); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public void writeCipherKeySP(byte keyIndex, byte keyType, byte[] cipherKey, byte[] checkData, byte mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void writeKeyExSP(EPedKeyTypeSP index, byte type, EPedKeyTypeSP bufIn, byte pin2Buf, byte[] key, ECheckModeSP inputPinMode, byte[] checkMode, byte[] extraData, byte extraFlag) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Accepts five check modes, including KCV_SM4_ENCRYPT_0; anything else throws
     * INVALID_PARAMETER. The mode switch runs first, so a bad mode fails before either
     * EPedKeyTypeSP argument is converted through PedKeyTypeMapper.convertKeyType.
     */
    @Override
    public void writeKeySP(EPedKeyTypeSP index, byte type, EPedKeyTypeSP kcvbuf, byte kcvBuf, byte[] tmData2, ECheckModeSP checkData2, byte[] settings) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;

        sunmi.paylib.adapter.bean.ECheckModeSP nLen;
        switch (checkData2) {
            case KCV_MAC_INPUT_DATA: nLen = sunmi.paylib.adapter.bean.ECheckModeSP.KCV_MAC_INPUT_DATA; break;
            case KCV_ENCRYPT_FIX_DATA: nLen = sunmi.paylib.adapter.bean.ECheckModeSP.KCV_ENCRYPT_FIX_DATA; break;
            case KCV_SM4_ENCRYPT_0: nLen = sunmi.paylib.adapter.bean.ECheckModeSP.KCV_SM4_ENCRYPT_0; break;
            case KCV_NONE: nLen = sunmi.paylib.adapter.bean.ECheckModeSP.KCV_NONE; break;
            case KCV_ENCRYPT_0: nLen = sunmi.paylib.adapter.bean.ECheckModeSP.KCV_ENCRYPT_0; break;
            default: throw new SPPedException(EPedReturnsSP.INVALID_PARAMETER);
        }
        try {
            adapter.writeKeySP(PedKeyTypeMapper.convertKeyType(index), type,
                    PedKeyTypeMapper.convertKeyType(kcvbuf), kcvBuf, tmData2, nLen,
                    settings);
        } catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public void writeKeyVarSP(EPedKeyTypeSP index, byte mode, byte maxLen, byte[] pin1Buf, ECheckModeSP checkData, byte[] kvc) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Builds a paylib RSA key bean by copying the five fields of the caller's SPRSAKeyInfo, which
     * is held by the parameter named keyIndex. A null bean throws NullPointerException at the
     * first getter, before paylib is reached.
     */
    @Override
    public void writeRSAKeySP(byte rsa, SPRSAKeyInfo keyIndex) throws SPPedException {
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;
        sunmi.paylib.adapter.bean.SPRSAKeyInfo ret = new sunmi.paylib.adapter.bean.SPRSAKeyInfo();
        ret.setKeyInfoSP(keyIndex.getKeyInfoSP());
        ret.setExponentLenSP(keyIndex.getExponentLenSP());
        ret.setExponentSP(keyIndex.getExponentSP());
        ret.setModulusSP(keyIndex.getModulusSP());
        ret.setModulusLenSP(keyIndex.getModulusLenSP());
        try { adapter.writeRSAKeySP(rsa, ret); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    @Override
    public void writeSM2CipherKeySP(EPedKeyTypeSP type, byte srcIndex, EPedKeyTypeSP text, byte val, byte[] keyIndex) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Wraps the key bytes in a Bundle under the key "data" for injectSM2Key; the index passes
     * through without a range check.
     */
    @Override
    public void writeSM2KeySP(byte index, EPedKeyTypeSP type, byte[] data) throws SPPedException {
        SecurityOptV2 aidlSec = securityOpt;
        Bundle bundle = new Bundle();
        bundle.putByteArray("data", data);
        try { aidlSec.injectSM2Key(index, bundle); }
        catch (RemoteException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }

    /**
     * Both writeTIKSP overloads throw METHOD_UNAVAILABLE; of the TIK-named writers, only
     * writeAesDUKPTTIKSP reaches paylib.
     */
    @Override
    public void writeTIKSP(byte index, byte type, byte[] pin2Buf, byte[] size, ECheckModeSP checkData, byte[] keyIndex) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void writeTIKSP(byte index, byte type, byte keyIndex, byte[] pin1Buf) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void writeTR31KeySP(byte val, byte keyIndex, byte cipherKeyLen, byte[] langBuf) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] getPinBlockSP(byte keyIndex, String pan, byte[] data, EPinBlockModeSP mode, int timeout) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Like the byte overload above, this EFuncKeyModeSP overload has no back end.
     */
    @Override
    public void setFunctionKeySP(EFuncKeyModeSP mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] setKeyBoardLayoutSP(boolean shift, String layout) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] verifyPlainPinSP(byte keyType, String primAccNum, byte keyIndex, int data1, int data2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPDUKPTResult getDUKPTPinSP(byte index, String pan, byte[] data, EDUKPTPinModeSP mode, int timeout) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] getPinBlockSP(byte keyIndex, String pan, byte[] data, byte mode, int timeout, int flag) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Unlike the byte-mode calcDesSP above, which delegates to paylib, this EPedDesModeSP overload
     * is not supported.
     */
    @Override
    public byte[] calcDesSP(byte keyIndex, byte[] data, EPedDesModeSP mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] verifyCipherPinSP(byte keyType, String primAccNum, SPRSAPinKey cData, byte keyIndex, int data1, int data2) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Unlike the byte-algorithm getDUKPTMacSP above, which delegates to paylib, this
     * EDUKPTMacModeSP overload is not supported.
     */
    @Override
    public SPDUKPTResult getDUKPTMacSP(byte index, byte[] data, EDUKPTMacModeSP mode) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Maps the check mode first and the key type second, so an unmapped check mode fails before
     * the type is looked at; both failures throw UNAVAILABLE_PARAMETER. Key types are mapped by
     * explicit constants of the same name, unlike writeKeySP, which uses PedKeyTypeMapper.
     */
    @Override
    public void writeAesKeySP(EPedKeyTypeSP type, byte index, byte srcIndex, byte[] pin1Buf, EAesCheckModeSP checkMode, byte[] checkData) throws SPPedException {
        sunmi.paylib.adapter.bean.EPedKeyTypeSP nLen;
        sunmi.paylib.adapter.spiped.SPIPed adapter = paylibPed;

        sunmi.paylib.adapter.bean.EAesCheckModeSP data;
        switch (checkMode) {
            case KCV_MAC_INPUT_DATA: data = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_MAC_INPUT_DATA; break;
            case KCV_ENCRYPT_FIX_DATA: data = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_ENCRYPT_FIX_DATA; break;
            case KCV_NONE: data = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_NONE; break;
            case KCV_ENCRYPT_0: data = sunmi.paylib.adapter.bean.EAesCheckModeSP.KCV_ENCRYPT_0; break;
            default: throw new SPPedException(EPedReturnsSP.UNAVAILABLE_PARAMETER);
        }

        // Fourteen key types are accepted, AES and non-AES alike. For example, TDK maps to paylib
        // TDK and is written with the check mode chosen above, while a type not listed, such as
        // SM2_PUB_KEY, throws UNAVAILABLE_PARAMETER.
        switch (type) {
            case AES_TIK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.AES_TIK; break;
            case AES_TLK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.AES_TLK; break;
            case AES_TMK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.AES_TMK; break;
            case AES_TAK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.AES_TAK; break;
            case PPAD_TPK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.PPAD_TPK; break;
            case AES_TPK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.AES_TPK; break;
            case AES_TCHDK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.AES_TCHDK; break;
            case TAESK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.TAESK; break;
            case TMK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.TMK; break;
            case TAK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.TAK; break;
            case TDK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.TDK; break;
            case TIK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.TIK; break;
            case TLK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.TLK; break;
            case TPK: nLen = sunmi.paylib.adapter.bean.EPedKeyTypeSP.TPK; break;
            default: throw new SPPedException(EPedReturnsSP.UNAVAILABLE_PARAMETER);
        }

        // index, srcIndex, the key bytes and the check data pass through unchanged, with no range
        // checks on this side.
        try { adapter.writeAesKeySP(nLen, index, srcIndex, pin1Buf, data, checkData); }
        catch (sunmi.paylib.adapter.exception.SPPedException e) { throw new SPPedException(EPedReturnsSP.GENERIC_ERROR); }
    }
}
