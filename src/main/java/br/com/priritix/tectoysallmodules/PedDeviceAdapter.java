/*
 * Adapts an IPed device, which handles PIN entry, key storage and cryptographic calculation, to
 * the SPIPed interface. Each SP-suffixed method forwards its arguments to the wrapped device. On
 * the way in it turns SP enums and data holders into the device's own types, and on the way out it
 * turns results back into SP types, either inline or through EnumConverter. In the delegating
 * methods, a PedDevException from the device is caught and rethrown as SPPedException carrying the
 * code produced by EnumConverter.toPedReturnsSP. The only state is the device reference fixed at
 * construction, and nothing is cached between calls, so the adapter itself imposes no call order.
 * A few members answer without the device: genSM2KeyPairSP, the AES_TLK case of eraseKeySP and
 * setKeyboardLightSP.
 */
package br.com.priritix.tectoysallmodules;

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

import com.pax.dal.IPed;
import com.pax.dal.entity.EAesCheckMode;
import com.pax.dal.entity.ECryptOperate;
import com.pax.dal.entity.ECryptOpt;
import com.pax.dal.entity.EDUKPTDesMode;
import com.pax.dal.entity.EDUKPTMacMode;
import com.pax.dal.entity.EDUKPTPinMode;
import com.pax.dal.entity.EFuncKeyMode;
import com.pax.dal.entity.EIdKeycCalcMode;
import com.pax.dal.entity.EPedDesMode;
import com.pax.dal.entity.EPedKeyType;
import com.pax.dal.entity.EPedMacMode;
import com.pax.dal.entity.EPinBlockMode;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.KeyInfo;
import com.pax.dal.entity.RSAKeyInfo;
import com.pax.dal.entity.RSAPinKey;
import com.pax.dal.entity.RSARecoverInfo;
import com.pax.dal.exceptions.PedDevException;

import java.util.LinkedHashMap;

import lombok.SneakyThrows;

/**
 * Declared final, so no subclass can change how the SPIPed calls reach the device.
 */
public final class PedDeviceAdapter implements SPIPed {

    /**
     * Shared by every delegating method and assigned once in the constructor. Because it is
     * public, other code can also call the device directly, which bypasses the exception
     * translation done here.
     */
    public final IPed device;

    /**
     * Stores the given device without checking it. A null device shows up only as a
     * NullPointerException on the first delegated call, and that exception is not translated,
     * because only PedDevException is caught.
     */
    public PedDeviceAdapter(IPed ped) {
        device = ped;
    }

    @Override
    @SneakyThrows
    public byte[] CARecoverSP(byte cakeyIndex, byte modulusLen, byte[] pin) {
        try {
            return device.paxCARecover(cakeyIndex, modulusLen, pin);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Rebuilds the device's RSARecoverInfo as an SPRSARecoverInfo, carrying across exactly two
     * fields, keyInfo and data. A new field added to either holder would have to be copied here by
     * hand.
     */
    @Override
    @SneakyThrows
    public SPRSARecoverInfo RSARecoverSP(byte keyIndex, byte[] encData) {
        try {
            RSARecoverInfo ri = device.RSARecover(keyIndex, encData);

            SPRSARecoverInfo spInfo = new SPRSARecoverInfo();
            spInfo.setKeyInfoSP(ri.getKeyInfo());
            spInfo.setDataSP(ri.getData());
            return spInfo;
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The direction is picked by an equality test, not a switch. ECryptOperateSP.DECRYPT gives
     * ECryptOperate.DECRYPT, and any other value, including null, gives ECryptOperate.ENCRYPT.
     */
    @Override
    @SneakyThrows
    public byte[] SM2RecoverSP(byte keyIndex, byte[] encData, ECryptOperateSP operate) {
        try {
            return device.SM2Recover(keyIndex, encData, operate == ECryptOperateSP.DECRYPT ? ECryptOperate.DECRYPT : ECryptOperate.ENCRYPT);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * keyIndex, algoIndex, digest and signature go through unchanged, and the device's returned
     * bytes are handed back.
     */
    @Override
    @SneakyThrows
    public byte[] SM2SignSP(byte keyIndex, byte algoIndex, byte[] digest, byte[] signature) {
        try {
            return device.SM2Sign(keyIndex, algoIndex, digest, signature);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns no value, so whatever the device reports through PedDevException is the only outcome
     * a caller sees, rethrown as SPPedException.
     */
    @Override
    @SneakyThrows
    public void SM2VerifySP(byte keyIndex, byte[] digest, byte[] signature, byte[] pubKey) {
        try {
            device.SM2Verify(keyIndex, digest, signature, pubKey);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Both the data and the raw mode byte go to the device unchanged.
     */
    @Override
    @SneakyThrows
    public byte[] SM3SP(byte[] data, byte mode) {
        try {
            return device.SM3(data, mode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Only destKeyIndex is converted, through EnumConverter.toAlgorithmType, despite its name
     * being an algorithm type. The device's result is wrapped by EnumConverter.toDukptResultSP,
     * and desMode stays a raw byte.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult calcAesDUKPTDataSP(byte keyIndex, byte inLength, byte[] inData, byte[] ksn, EAlgorithmTypeSP destKeyIndex, byte desMode) {
        try {
            return EnumConverter.toDukptResultSP(device.calcAesDUKPTData(keyIndex, inLength, inData, ksn, EnumConverter.toAlgorithmType(destKeyIndex), desMode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Converts two enums before the call. operation is mapped by equality, so anything but
     * DECRYPT, including null, encrypts. mode is mapped by the switch below.
     */
    @Override
    @SneakyThrows
    public byte[] calcAesSP(byte keyIndex, byte[] data, byte[] iv, ECryptOperateSP operation, ECryptOptSP mode) {
        try {
            ECryptOperate op = ECryptOperateSP.DECRYPT == operation ? ECryptOperate.DECRYPT : ECryptOperate.ENCRYPT;
            ECryptOpt cryptOpt = null;
            // Switching on a null mode throws NullPointerException before the device is reached.
            // Each listed SP constant maps to the device constant of the same name, for example
            // CBC to ECryptOpt.CBC.
            switch(mode) {
                case CFB:
                    cryptOpt = ECryptOpt.CFB;
                    break;
                case OFB:
                    cryptOpt = ECryptOpt.OFB;
                    break;
                case CBC:
                    cryptOpt = ECryptOpt.CBC;
                    break;
                case ECB:
                    cryptOpt = ECryptOpt.ECB;
                    break;
            }

            return device.calcAes(keyIndex, data, iv, op, cryptOpt);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Works like calcAesDUKPTDataSP but takes no algorithm type. The device result still passes
     * through EnumConverter.toDukptResultSP.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult calcDUKPTDataSP(byte keyIndex, byte inLength, byte[] inData, byte[] ksn, byte desMode) {
        try {
            return EnumConverter.toDukptResultSP(device.calcDUKPTData(keyIndex, inLength, inData, ksn, desMode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * outData is forwarded as an argument, and the returned SPDUKPTResult is built by
     * EnumConverter.toDukptResultSP from the device's result.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult calcDUKPTDesSP(byte keyIndex, byte desKeyIndex, byte[] inData, byte[] outData, EDUKPTDesModeSP mode) {
        try {
            EDUKPTDesMode edukptDesMode = null;
            // mode must be non-null. Each of the four CBC and ECB encrypt or decrypt constants
            // maps to its same-named EDUKPTDesMode.
            switch(mode) {
                case CBC_DECRYPTION:
                    edukptDesMode = EDUKPTDesMode.CBC_DECRYPTION;
                    break;
                case CBC_ENCRYPTION:
                    edukptDesMode = EDUKPTDesMode.CBC_ENCRYPTION;
                    break;
                case ECB_DECRYPTION:
                    edukptDesMode = EDUKPTDesMode.ECB_DECRYPTION;
                    break;
                case ECB_ENCRYPTION:
                    edukptDesMode = EDUKPTDesMode.ECB_ENCRYPTION;
                    break;
            }

            return EnumConverter.toDukptResultSP(device.calcDUKPTDes(keyIndex, desKeyIndex, inData, outData, edukptDesMode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Raw-byte overload. The overload further down takes no outData and picks the direction
     * through EPedDesModeSP instead of desMode.
     */
    @Override
    @SneakyThrows
    public byte[] calcDesSP(byte keyIndex, byte[] inData, byte[] outData, byte desMode) {
        try {
            return device.calcDes(keyIndex, inData, outData, desMode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * All six arguments, including nDivInput, are passed unchanged in the same order.
     */
    @Override
    @SneakyThrows
    public byte[] calcDesfireAuthSP(byte keyIndex, byte mode, byte[] divInput, byte[] outData, byte[] encRndA, byte nDivInput) {
        try {
            return device.calcDesfireAuth(keyIndex, mode, divInput, outData, encRndA, nDivInput);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Unlike most methods here, keyIndex and hmacMode are ints, and they reach the device as
     * given.
     */
    @Override
    @SneakyThrows
    public byte[] calcHMACSP(int keyIndex, byte[] inData, int hmacMode) {
        try {
            return device.calcHMAC(keyIndex, inData, hmacMode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Takes no arguments and only forwards cancelInput.
     */
    @Override
    @SneakyThrows
    public void cancelInputSP() {
        try {
            device.cancelInput();
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Takes a single index and sends no key type, unlike eraseKeySP.
     */
    @Override
    @SneakyThrows
    public void eraseKeyExSP(byte mKeyIndex) {
        try {
            device.eraseKeyEx(mKeyIndex);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Turns the key type into the device's numeric type byte inline, using
     * EPedKeyType.getPedkeyType. The write methods instead use EnumConverter.toPedKeyType.
     * device.eraseKey receives the byte, not the enum.
     */
    @Override
    @SneakyThrows
    public void eraseKeySP(EPedKeyTypeSP keyType, byte keyIndex) {
        byte type = 0;

        // The switch sits outside the try. A null keyType therefore throws NullPointerException,
        // and the DEPRECATED exception for AES_TLK goes straight to the caller without reaching
        // the device.
        switch (keyType) {
            case TAESK:
                type = EPedKeyType.TAESK.getPedkeyType();
                break;
            case TLK:
                type = EPedKeyType.TLK.getPedkeyType();
                break;
            case AES_TPK:
                type = EPedKeyType.AES_TPK.getPedkeyType();
                break;
            case AES_TAK:
                type = EPedKeyType.AES_TAK.getPedkeyType();
                break;
            case SM4_TPK:
                type = EPedKeyType.SM4_TPK.getPedkeyType();
                break;
            case SM4_TAK:
                type = EPedKeyType.SM4_TAK.getPedkeyType();
                break;
            case SM4_TDK:
                type = EPedKeyType.SM4_TDK.getPedkeyType();
                break;
            case AES_TMK:
                type = EPedKeyType.AES_TMK.getPedkeyType();
                break;
            case SM4_TMK:
                type = EPedKeyType.SM4_TMK.getPedkeyType();
                break;
            case TMK:
                type = EPedKeyType.TMK.getPedkeyType();
                break;
            case TPK:
                type = EPedKeyType.TPK.getPedkeyType();
                break;
            case TAK:
                type = EPedKeyType.TAK.getPedkeyType();
                break;
            case TDK:
                type = EPedKeyType.TDK.getPedkeyType();
                break;
            case TIK:
                type = EPedKeyType.TIK.getPedkeyType();
                break;
            // AES_TLK is refused locally with EPedReturnsSP.DEPRECATED instead of being mapped to
            // a device type.
            case AES_TLK:
                throw new SPPedException(EPedReturnsSP.DEPRECATED);
            case AES_TIK:
                type = EPedKeyType.AES_TIK.getPedkeyType();
                break;
            case SM2_PUB_KEY:
                type = EPedKeyType.SM2_PUB_KEY.getPedkeyType();
                break;
            case SM2_PVT_KEY:
                type = EPedKeyType.SM2_PVT_KEY.getPedkeyType();
                break;
            case PPAD_TPK:
                type = EPedKeyType.PPAD_TPK.getPedkeyType();
                break;
            case AES_TCHDK:
                type = EPedKeyType.AES_TCHDK.getPedkeyType();
                break;
        }

        // Reached only after a type byte has been chosen. Device errors from the erase are
        // translated as elsewhere.
        try {
            device.eraseKey(type, keyIndex);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns the device's boolean unchanged. A device error is rethrown as SPPedException rather
     * than reported as false.
     */
    @Override
    @SneakyThrows
    public boolean eraseSP() {
        try {
            return device.erase();
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns the device's String result as is. pedKeyIndex, sn and subject pass through
     * unchanged.
     */
    @Override
    @SneakyThrows
    public String genCSRSP(byte pedKeyIndex, byte sn, String subject) {
        try {
            return device.genCSR(pedKeyIndex, sn, subject);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * bits is carried as a short and, like the three byte arguments, reaches the device
     * unconverted.
     */
    @Override
    @SneakyThrows
    public void genRSAKeySP(byte pedKeyIndex, byte eKeyIndex, short bits, byte password) {
        try {
            device.genRSAKey(pedKeyIndex, eKeyIndex, bits, password);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    @Override
    public SPSM2KeyPair genSM2KeyPairSP(int police) throws SPPedException {
        throw new SPPedException(EPedReturnsSP.DEPRECATED);
    }

    /**
     * The adapter keeps no KSN of its own, so each call reads it fresh from the device for
     * keyIndex.
     */
    @Override
    @SneakyThrows
    public byte[] getAesDUKPTKsnSP(byte keyIndex) {
        try {
            return device.getAesDUKPTKsn(keyIndex);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * As in the other AES DUKPT methods, only destKeyIndex is converted with
     * EnumConverter.toAlgorithmType, and the result is wrapped by toDukptResultSP.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult getAesDUKPTMacSP(byte keyIndex, byte[] inData, EAlgorithmTypeSP destKeyIndex, byte desMode) {
        try {
            return EnumConverter.toDukptResultSP(device.getAesDUKPTMac(keyIndex, inData, EnumConverter.toAlgorithmType(destKeyIndex), desMode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * cardNo, amount and the long algoType reach the device unchanged. Only destKeyIndex and the
     * result are converted.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult getAesDUKPTPinSP(byte keyIndex, String cardNo, byte[] amount, EAlgorithmTypeSP destKeyIndex, byte desMode, long algoType) {
        try {
            return EnumConverter.toDukptResultSP(device.getAesDUKPTPin(keyIndex, cardNo, amount, EnumConverter.toAlgorithmType(destKeyIndex), desMode, algoType));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Non-AES counterpart of getAesDUKPTKsnSP. It returns the device's bytes for keyIndex.
     */
    @Override
    @SneakyThrows
    public byte[] getDUKPTKsnSP(byte keyIndex) {
        try {
            return device.getDUKPTKsn(keyIndex);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Raw-byte overload. The EDUKPTMacModeSP overload further down maps the mode through a switch
     * instead.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult getDUKPTMacSP(byte keyIndex, byte[] inData, byte mode) {
        try {
            return EnumConverter.toDukptResultSP(device.getDUKPTMac(keyIndex, inData, mode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The seven-argument form, with isSupportEmvPaywave, utl, atl and timeout, is forwarded
     * unchanged. The enum overload further down takes an EDUKPTPinModeSP instead.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult getDUKPTPinSP(byte keyIndex, String cardNo, byte[] amount, boolean isSupportEmvPaywave, String utl, String atl, int timeout) {
        try {
            return EnumConverter.toDukptResultSP(device.getDUKPTPin(keyIndex, cardNo, amount, isSupportEmvPaywave, utl, atl, timeout));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The key type goes through EnumConverter.toPedKeyType. len and oldKcv pass through, and the
     * device's KCV bytes come back.
     */
    @Override
    @SneakyThrows
    public byte[] getKcvSP(EPedKeyTypeSP keyType, byte keyIndex, byte len, byte[] oldKcv) {
        try {
            return device.getKCV(EnumConverter.toPedKeyType(keyType), keyIndex, len, oldKcv);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns the device's int as given, with no mapping to an SP enum.
     */
    @Override
    @SneakyThrows
    public int getKeyBoardTypeSP() {
        try {
            return device.getKeyBoardType();
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * encData, iv and the raw mode byte go to the device unchanged.
     */
    @Override
    @SneakyThrows
    public byte[] getMacSMSP(byte keyIndex, byte[] encData, byte[] iv, byte mode) {
        try {
            return device.getMacSM(keyIndex, encData, iv, mode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Converts mode with a local switch before calling the device, so mode must be non-null.
     */
    @Override
    @SneakyThrows
    public byte[] getMacSP(byte keyIndex, byte[] inData, EPedMacModeSP mode) {
        try {
            EPedMacMode eMacMode = null;
            // Each listed MODE_xx constant maps by name, for example MODE_05 to
            // EPedMacMode.MODE_05.
            switch(mode) {
                case MODE_00:
                    eMacMode = EPedMacMode.MODE_00;
                    break;
                case MODE_01:
                    eMacMode = EPedMacMode.MODE_01;
                    break;
                case MODE_02:
                    eMacMode = EPedMacMode.MODE_02;
                    break;
                case MODE_03:
                    eMacMode = EPedMacMode.MODE_03;
                    break;
                case MODE_05:
                    eMacMode = EPedMacMode.MODE_05;
                    break;
            }

            return device.getMac(keyIndex, inData, eMacMode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Converts the PIN block mode with a local switch. The four listed constants, HKEPS and the
     * ISO9564 ones, map by name, and mode must be non-null.
     */
    @Override
    @SneakyThrows
    public byte[] getPinBlockSM4SP(byte keyIndex, String cardNo, byte[] oldPin, EPinBlockModeSP mode, int times) {
        try {
            EPinBlockMode ePinBlockMode = null;
            switch (mode) {
                case HKEPS:
                    ePinBlockMode = EPinBlockMode.HKEPS;
                    break;
                case ISO9564_0:
                    ePinBlockMode = EPinBlockMode.ISO9564_0;
                    break;
                case ISO9564_1:
                    ePinBlockMode = EPinBlockMode.ISO9564_1;
                    break;
                case ISO9564_3:
                    ePinBlockMode = EPinBlockMode.ISO9564_3;
                    break;
            }

            return device.getPinBlockSM4(keyIndex, cardNo, oldPin, ePinBlockMode, times);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Raw-format overload. format is a byte and timeout an int, and both reach the device
     * unconverted.
     */
    @Override
    @SneakyThrows
    public byte[] getPinBlockSP(byte keyIndex, String cardNo, byte[] oldPin, byte format, int timeout) {
        try {
            return device.getPinBlock(keyIndex, cardNo, oldPin, format, timeout);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns the device's serial string unchanged.
     */
    @Override
    @SneakyThrows
    public String getSnSP() {
        try {
            return device.getSN();
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns the device's version string unchanged.
     */
    @Override
    @SneakyThrows
    public String getVersionSP() {
        try {
            return device.getVersion();
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Only EIdKeycCalcModeSP.SM4_CBC_ENCRYPT selects CBC. Any other value, including null, selects
     * SM4_ECB_ENCRYPT, because the ternary tests equality.
     */
    @Override
    @SneakyThrows
    public byte[] idKeyCalcSP(byte keyIndex, byte[] iv, byte[] encKey, EIdKeycCalcModeSP calcMode) {
        try {
            return device.idKeyCalc(keyIndex, iv, encKey, EIdKeycCalcModeSP.SM4_CBC_ENCRYPT == calcMode ? EIdKeycCalcMode.SM4_CBC_ENCRYPT : EIdKeycCalcMode.SM4_ECB_ENCRYPT);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Forwards incAesDUKPTKsn for keyIndex. Reading the KSN afterwards through getAesDUKPTKsnSP
     * goes to the same device.
     */
    @Override
    @SneakyThrows
    public void incAesDUKPTKsnSP(byte keyIndex) {
        try {
            device.incAesDUKPTKsn(keyIndex);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Non-AES counterpart of incAesDUKPTKsnSP. Any state it changes lives on the device, not in
     * this adapter.
     */
    @Override
    @SneakyThrows
    public void incDUKPTKsnSP(byte keyIndex) {
        try {
            device.incDUKPTKsn(keyIndex);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * exp, capital and baseHit are passed through unchanged.
     */
    @Override
    @SneakyThrows
    public void inputPinSP(String exp, long capital, byte baseHit) {
        try {
            device.inputPin(exp, capital, baseHit);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * hare, careful, fast and cause reach the device in the same order, and its String is
     * returned.
     */
    @Override
    @SneakyThrows
    public String inputStrSP(byte hare, byte careful, byte fast, int cause) {
        try {
            return device.inputStr(hare, careful, fast, cause);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Both indexes, inData and length pass through, and the device's bytes are returned.
     */
    @Override
    @SneakyThrows
    public byte[] keyCalcMacSP(byte keyIndex, byte desKeyIndex, byte[] inData, byte length) {
        try {
            return device.keyCalcMac(keyIndex, desKeyIndex, inData, length);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Calls the device's pinEndGetAesDukptPin. destKeyIndex is converted with toAlgorithmType, and
     * the result is wrapped by toDukptResultSP.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult pinEndGetAesDUKPTPinSP(byte keyIndex, byte[] points, EAlgorithmTypeSP destKeyIndex, byte desMode) {
        try {
            return EnumConverter.toDukptResultSP(device.pinEndGetAesDukptPin(keyIndex, points, EnumConverter.toAlgorithmType(destKeyIndex), desMode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Like the AES form but with a raw mode byte and no algorithm type.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult pinEndGetDUKPTPinSP(byte keyIndex, byte[] points, byte mode) {
        try {
            return EnumConverter.toDukptResultSP(device.pinEndGetDukptPin(keyIndex, points, mode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns the device's bytes directly instead of an SPDUKPTResult.
     */
    @Override
    @SneakyThrows
    public byte[] pinEndGetPinBlockSP(byte keyIndex, byte[] points, byte mode) {
        try {
            return device.pinEndGetPinBlock(keyIndex, points, mode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Builds a device RSAPinKey from the SP key by carrying across exponent, modulus, modulusLen
     * and iccRandom. A null key throws NullPointerException inside the try, which the
     * PedDevException catch does not translate.
     */
    @Override
    @SneakyThrows
    public byte[] pinEndVerifyCipherPinSP(byte keyIndex, SPRSAPinKey key, byte encAlgorithm) {
        try {
            RSAPinKey rk = new RSAPinKey();
            rk.setExponent(key.getExponentSP());
            rk.setModulus(key.getModulusSP());
            rk.setModulusLen(key.getModulusLenSP());
            rk.setIccRandom(key.getIccRandomSP());

            return device.pinEndVerifyCipherPin(keyIndex, rk, encAlgorithm);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * keyIndex and sure go to the device unchanged.
     */
    @Override
    @SneakyThrows
    public byte[] pinEndVerifyPlainPinSP(byte keyIndex, byte sure) {
        try {
            return device.pinEndVerifyPlainPin(keyIndex, sure);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Rebuilds the device's KeyInfo as an SPKeyInfo by copying five fields: index, length, type,
     * KSN and KCV. keyType is a raw byte here, not an EPedKeyTypeSP.
     */
    @Override
    @SneakyThrows
    public SPKeyInfo querySPKeyInfoSP(byte keyType, byte keyIndex) {
        try {
            KeyInfo keyInfo = device.queryKeyInfo(keyType, keyIndex);

            SPKeyInfo spKeyInfo = new SPKeyInfo();
            spKeyInfo.setKeyIndexSP(keyInfo.getKeyIndex());
            spKeyInfo.setKeyLenSP(keyInfo.getKeyLen());
            spKeyInfo.setKeyTypeSP(keyInfo.getKeyType());
            spKeyInfo.setKsnSP(keyInfo.getKSN());
            spKeyInfo.setKcvSP(keyInfo.getKCV());
            return spKeyInfo;
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Forwards to the device's CA read for cakeyIndex, whose name differs from this method's, and
     * returns its bytes.
     */
    @Override
    @SneakyThrows
    public byte[] readCASP(byte cakeyIndex) {
        try {
            return device.readPaxCA(cakeyIndex);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * All three raw bytes pass through, and the device's bytes come back unchanged.
     */
    @Override
    @SneakyThrows
    public byte[] readKeyInfoSP(byte keyType, byte keyIndex, byte type) {
        try {
            return device.readKeyInfo(keyType, keyIndex, type);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Rebuilds the device's RSAKeyInfo as an SPRSAKeyInfo field by field: key info, exponent and
     * its length, modulus and its length. writeRSAKeySP performs the reverse conversion.
     */
    @Override
    @SneakyThrows
    public SPRSAKeyInfo readRSAKeySP(byte keyIndex) {
        try {
            RSAKeyInfo ki = device.readRSAKey(keyIndex);

            SPRSAKeyInfo si = new SPRSAKeyInfo();

            si.setKeyInfoSP(ki.getKeyInfo());
            si.setExponentSP(ki.getExponent());
            si.setExponentLenSP(ki.getExponentLen());
            si.setModulusSP(ki.getModulus());
            si.setModulusLenSP(ki.getModulusLen());

            return si;
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * amount is a String and is forwarded without parsing or formatting.
     */
    @Override
    @SneakyThrows
    public void setAmountSP(String amount) {
        try {
            device.setAmount(amount);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * language is passed on as a raw byte.
     */
    @Override
    @SneakyThrows
    public void setDoubleTapKeyboardLanguageSP(byte language) {
        try {
            device.setDoubleTapKeyboardLanguage(language);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Raw-byte overload. The EFuncKeyModeSP overload further down reduces its enum to CLEAR_ALL or
     * CLEAR_LAST.
     */
    @Override
    @SneakyThrows
    public void setFunctionKeySP(byte functionKey) {
        try {
            device.setFunctionKey(functionKey);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Not wrapped in try/catch. Each call builds a new PinKeyListenerAdapter around the device and
     * registers the listener through it. The adapter is kept only in a local variable, not in a
     * field.
     */
    @Override
    public void setInputPinListenerSP(final SPIPed.SPIPedInputPinListener listener) {
        PinKeyListenerAdapter adapter = new PinKeyListenerAdapter(device);
        adapter.registerInputPinListener(listener);
    }

    /**
     * schedule and authorTime reach the device unchanged.
     */
    @Override
    @SneakyThrows
    public void setIntervalTimeSP(int schedule, int authorTime) {
        try {
            device.setIntervalTime(schedule, authorTime);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The raw LinkedHashMap goes to the device as given, with no conversion of keys or values. A
     * String overload further down takes the layout as text.
     */
    @Override
    @SneakyThrows
    public byte[] setKeyBoardLayoutSP(boolean isThirstMode, LinkedHashMap keyLayout) {
        try {
            return device.setKeyBoardLayout(isThirstMode, keyLayout);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * keyboardType is an int and passes through unconverted.
     */
    @Override
    @SneakyThrows
    public void setKeyBoardTypeSP(int keyboardType) {
        try {
            device.setKeyBoardType(keyboardType);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The boolean is forwarded as is.
     */
    @Override
    @SneakyThrows
    public void setKeyboardLayoutLandscapeSP(boolean landscape) {
        try {
            device.setKeyboardLayoutLandscape(landscape);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The boolean is forwarded as is.
     */
    @Override
    @SneakyThrows
    public void setKeyboardRandomSP(boolean isRandom) {
        try {
            device.setKeyboardRandom(isRandom);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Returns false for any status without calling the device, so no device error can arise here.
     */
    @Override
    public boolean setKeyboardLightSP(boolean status) {
        return false;
    }

    /**
     * keyboard is forwarded as a raw byte.
     */
    @Override
    @SneakyThrows
    public void setKeyboardSP(byte keyboard) {
        try {
            device.setKeyboard(keyboard);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Converts the port with toEUartPort, then calls device.setPort outside any try/catch, so
     * nothing raised here is turned into SPPedException.
     */
    @Override
    public void setPortSP(EUartPortSP uartPort) {
        device.setPort(toEUartPort(uartPort));
    }

    /**
     * status and title go to the device unchanged.
     */
    @Override
    @SneakyThrows
    public void showInputBoxSP(boolean status, String title) {
        try {
            device.showInputBox(status, title);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Builds the same four-field RSAPinKey as pinEndVerifyCipherPinSP, then forwards cardNo, type
     * and length unchanged.
     */
    @Override
    @SneakyThrows
    public byte[] verifyCipherPinSP(byte keyIndex, String cardNo, SPRSAPinKey pinKey, byte type, int length) {
        try {
            RSAPinKey rk = new RSAPinKey();
            rk.setExponent(pinKey.getExponentSP());
            rk.setModulus(pinKey.getModulusSP());
            rk.setModulusLen(pinKey.getModulusLenSP());
            rk.setIccRandom(pinKey.getIccRandomSP());

            return device.verifyCipherPin(keyIndex, cardNo, rk, type, length);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Five-argument form. The overload further down adds fillMode.
     */
    @Override
    @SneakyThrows
    public byte[] verifyPlainPinSP(byte cardKeyType, String cardNo, byte len, int timeout) {
        try {
            return device.verifyPlainPin(cardKeyType, cardNo, len, timeout);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * All six arguments, including headBackHare and iv, are passed through in order.
     */
    @Override
    @SneakyThrows
    public void writeAesDUKPTTIKSP(byte mKeyIndex, byte groupKeyIndex, byte[] cmdSend, byte[] dataFromSign, byte headBackHare, byte[] iv) {
        try {
            device.writeAesDUKPTTIK(mKeyIndex, groupKeyIndex, cmdSend, dataFromSign, headBackHare, iv);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Byte-typed overload. keyType, the algorithm bytes and keyIndeXDirection pass through raw,
     * and only checkMode is converted, by the switch below.
     */
    @Override
    @SneakyThrows
    public void writeAesKeySP(byte keyType, byte oldAlgoId, byte algoType, byte keyIndeXDirection, byte[] keyData, EAesCheckModeSP checkMode, byte[] checkData) {
        try {
            EAesCheckMode checkMde = null;
            // checkMode must be non-null. The four KCV constants map by name, for example
            // KCV_ENCRYPT_0 to EAesCheckMode.KCV_ENCRYPT_0.
            switch (checkMode) {
                case KCV_NONE:
                    checkMde = EAesCheckMode.KCV_NONE;
                    break;
                case KCV_ENCRYPT_0:
                    checkMde = EAesCheckMode.KCV_ENCRYPT_0;
                    break;
                case KCV_ENCRYPT_FIX_DATA:
                    checkMde = EAesCheckMode.KCV_ENCRYPT_FIX_DATA;
                    break;
                case KCV_MAC_INPUT_DATA:
                    checkMde = EAesCheckMode.KCV_MAC_INPUT_DATA;
                    break;
            }

            device.writeAesKey(keyType, oldAlgoId, algoType, keyIndeXDirection, keyData, checkMde, checkData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * keyType here is a raw byte. kekPin, signature and algorithm go through in the same order.
     */
    @Override
    @SneakyThrows
    public void writeCipherKeySP(byte keyIndex, byte keyType, byte[] kekPin, byte[] signature, byte algorithm) {
        try {
            device.writeCipherKey(keyIndex, keyType ,kekPin , signature , algorithm);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Converts both key types with EnumConverter.toPedKeyType and the check mode with toCheckMode.
     * Everything else, including key2Data and key2Len, is passed as given.
     */
    @Override
    @SneakyThrows
    public void writeKeyExSP(EPedKeyTypeSP key1Type, byte key1Index, EPedKeyTypeSP key2Type, byte key2Index, byte[] keyData, ECheckModeSP checkMode, byte[] checkData, byte[] key2Data, byte key2Len) {
        try {
            device.writeKeyEx(EnumConverter.toPedKeyType(key1Type), key1Index, EnumConverter.toPedKeyType(key2Type), key2Index, keyData, EnumConverter.toCheckMode(checkMode), checkData, key2Data, key2Len);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Uses the same conversions as writeKeyExSP but has no second key data or length.
     */
    @Override
    @SneakyThrows
    public void writeKeySP(EPedKeyTypeSP key1Type, byte key1Index, EPedKeyTypeSP key2Type, byte key2Index, byte[] keyData, ECheckModeSP checkMode, byte[] checkData) {
        try {
            device.writeKey(EnumConverter.toPedKeyType(key1Type), key1Index, EnumConverter.toPedKeyType(key2Type), key2Index, keyData, EnumConverter.toCheckMode(checkMode), checkData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The key type and check mode are converted through EnumConverter, while desKeyIndex and
     * keyData pass through raw.
     */
    @Override
    @SneakyThrows
    public void writeKeyVarSP(EPedKeyTypeSP keyType, byte keyIndex, byte desKeyIndex, byte[] keyData, ECheckModeSP checkMode, byte[] checkData) {
        try {
            device.writeKeyVar(EnumConverter.toPedKeyType(keyType), keyIndex, desKeyIndex, keyData, EnumConverter.toCheckMode(checkMode), checkData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Builds a device RSAKeyInfo from the SP holder using the same five fields readRSAKeySP
     * copies, then writes it at keyIndex.
     */
    @Override
    @SneakyThrows
    public void writeRSAKeySP(byte keyIndex, SPRSAKeyInfo keyInfo) {
        try {
            RSAKeyInfo k = new RSAKeyInfo();
            k.setKeyInfo(keyInfo.getKeyInfoSP());
            k.setExponent(keyInfo.getExponentSP());
            k.setExponentLen(keyInfo.getExponentLenSP());
            k.setModulus(keyInfo.getModulusSP());
            k.setModulusLen(keyInfo.getModulusLenSP());

            device.writeRSAKey(keyIndex, k);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Both key types are converted with EnumConverter.toPedKeyType, and extraData is passed as
     * given.
     */
    @Override
    @SneakyThrows
    public void writeSM2CipherKeySP(EPedKeyTypeSP key1Type, byte key1Index, EPedKeyTypeSP key2Type, byte key2Index, byte[] extraData) {
        try {
            device.writeSM2CipherKey(EnumConverter.toPedKeyType(key1Type), key1Index, EnumConverter.toPedKeyType(key2Type), key2Index, extraData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * The device call takes keyIndex before the converted key type, matching this method's
     * argument order.
     */
    @Override
    @SneakyThrows
    public void writeSM2KeySP(byte keyIndex, EPedKeyTypeSP keyType, byte[] keyData) {
        try {
            device.writeSM2Key(keyIndex, EnumConverter.toPedKeyType(keyType), keyData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Six-argument form with a KSN and a check mode converted by toCheckMode. The four-argument
     * overload further down takes ksnIndex instead.
     */
    @Override
    @SneakyThrows
    public void writeTIKSP(byte keyIndex, byte dukptIndex, byte[] keyData, byte[] ksn, ECheckModeSP checkMode, byte[] checkData) {
        try {
            device.writeTIK(keyIndex, dukptIndex, keyData, ksn, EnumConverter.toCheckMode(checkMode), checkData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * keyType here is a raw byte, not an EPedKeyTypeSP.
     */
    @Override
    @SneakyThrows
    public void writeTR31KeySP(byte keyIndex, byte keyType, byte desKeyIndex, byte[] keyData) {
        try {
            device.writeTR31Key(keyIndex, keyType, desKeyIndex, keyData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Enum overload of calcDesSP. EPedDesModeSP.DECRYPT gives decryption, and any other value,
     * including null, gives EPedDesMode.ENCRYPT.
     */
    @Override
    @SneakyThrows
    public byte[] calcDesSP(byte keyIndex, byte[] inData, EPedDesModeSP mode) {
        try {
            return device.calcDes(keyIndex, inData, mode == EPedDesModeSP.DECRYPT ? EPedDesMode.DECRYPT : EPedDesMode.ENCRYPT);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Enum overload of getDUKPTMacSP. The switch maps the mode before the device call, so mode
     * must be non-null.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult getDUKPTMacSP(byte keyIndex, byte[] outData, EDUKPTMacModeSP mode) {
        try {
            EDUKPTMacMode eDukptMacMode = null;
            // Each listed MODE_xx constant maps to its same-named EDUKPTMacMode, for example
            // MODE_41 to EDUKPTMacMode.MODE_41.
            switch(mode) {
                case MODE_00:
                    eDukptMacMode = EDUKPTMacMode.MODE_00;
                    break;
                case MODE_01:
                    eDukptMacMode = EDUKPTMacMode.MODE_01;
                    break;
                case MODE_02:
                    eDukptMacMode = EDUKPTMacMode.MODE_02;
                    break;
                case MODE_20:
                    eDukptMacMode = EDUKPTMacMode.MODE_20;
                    break;
                case MODE_21:
                    eDukptMacMode = EDUKPTMacMode.MODE_21;
                    break;
                case MODE_22:
                    eDukptMacMode = EDUKPTMacMode.MODE_22;
                    break;
                case MODE_40:
                    eDukptMacMode = EDUKPTMacMode.MODE_40;
                    break;
                case MODE_41:
                    eDukptMacMode = EDUKPTMacMode.MODE_41;
                    break;
                case MODE_42:
                    eDukptMacMode = EDUKPTMacMode.MODE_42;
                    break;
            }
            return EnumConverter.toDukptResultSP(device.getDUKPTMac(keyIndex, outData, eDukptMacMode));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Enum overload of getDUKPTPinSP, taking expDate, outData and dec instead of card number and
     * amount.
     */
    @Override
    @SneakyThrows
    public SPDUKPTResult getDUKPTPinSP(byte keyIndex, String expDate, byte[] outData, EDUKPTPinModeSP mode, int dec) {
        try {
            EDUKPTPinMode ePinMode = null;
            // The _INC constants are separate enum values and map one-to-one by name, for example
            // HKEPS_INC to EDUKPTPinMode.HKEPS_INC. mode must be non-null.
            switch(mode) {
                case ISO9564_0:
                    ePinMode = EDUKPTPinMode.ISO9564_0;
                    break;
                case ISO9564_1:
                    ePinMode = EDUKPTPinMode.ISO9564_1;
                    break;
                case ISO9564_2:
                    ePinMode = EDUKPTPinMode.ISO9564_2;
                    break;
                case AS2805:
                    ePinMode = EDUKPTPinMode.AS2805;
                    break;
                case HKEPS:
                    ePinMode = EDUKPTPinMode.HKEPS;
                    break;
                case ISO9564_0_INC:
                    ePinMode = EDUKPTPinMode.ISO9564_0_INC;
                    break;
                case ISO9564_1_INC:
                    ePinMode = EDUKPTPinMode.ISO9564_1_INC;
                    break;
                case ISO9564_2_INC:
                    ePinMode = EDUKPTPinMode.ISO9564_2_INC;
                    break;
                case AS2805_INC:
                    ePinMode = EDUKPTPinMode.AS2805_INC;
                    break;
                case HKEPS_INC:
                    ePinMode = EDUKPTPinMode.HKEPS_INC;
                    break;
            }

            return EnumConverter.toDukptResultSP(device.getDUKPTPin(keyIndex, expDate, outData, ePinMode, dec));
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Six-argument raw form. encryptCountAndDecryptKeyIndex and fillMode reach the device
     * unchanged.
     */
    @Override
    @SneakyThrows
    public byte[] getPinBlockSP(byte keyIndex, String expDate, byte[] outData, byte mode, int encryptCountAndDecryptKeyIndex, int fillMode) {
        try {
            return device.getPinBlock(keyIndex, expDate, outData, mode, encryptCountAndDecryptKeyIndex, fillMode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * CLEAR_ALL maps to EFuncKeyMode.CLEAR_ALL. Every other value, including null, maps to
     * CLEAR_LAST through the equality test.
     */
    @Override
    @SneakyThrows
    public void setFunctionKeySP(EFuncKeyModeSP functionKey) {
        try {
            device.setFunctionKey(functionKey == EFuncKeyModeSP.CLEAR_ALL ? EFuncKeyMode.CLEAR_ALL : EFuncKeyMode.CLEAR_LAST);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * String overload. keysDrawnOnScreen goes to the device as is, and the device's bytes are
     * returned.
     */
    @Override
    @SneakyThrows
    public byte[] setKeyBoardLayoutSP(boolean isThirstMode, String keysDrawnOnScreen) {
        try {
            return device.setKeyBoardLayout(isThirstMode, keysDrawnOnScreen);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Adds fillMode to the five-argument form. Every value passes through unchanged.
     */
    @Override
    @SneakyThrows
    public byte[] verifyPlainPinSP(byte cardKeyType, String expDate, byte len, int timeout, int fillMode) {
        try {
            return device.verifyPlainPin(cardKeyType, expDate, len, timeout, fillMode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Four-argument form. ksnIndex and tik go straight to the device, and no check mode is
     * involved.
     */
    @Override
    @SneakyThrows
    public void writeTIKSP(byte keyIndex, byte dukptIndex, byte ksnIndex, byte[] tik) {
        try {
            device.writeTIK(keyIndex, dukptIndex, ksnIndex, tik);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Enum overload. The PIN block mode is converted by a switch like the one in getPinBlockSM4SP,
     * so mode must be non-null.
     */
    @Override
    @SneakyThrows
    public byte[] getPinBlockSP(byte keyIndex, String expDate, byte[] outData, EPinBlockModeSP mode, int fillMode) {
        try {
            EPinBlockMode ePinBlockMode = null;
            switch(mode) {
                case ISO9564_0:
                    ePinBlockMode = EPinBlockMode.ISO9564_0;
                    break;
                case ISO9564_1:
                    ePinBlockMode = EPinBlockMode.ISO9564_1;
                    break;
                case ISO9564_3:
                    ePinBlockMode = EPinBlockMode.ISO9564_3;
                    break;
                case HKEPS:
                    ePinBlockMode = EPinBlockMode.HKEPS;
                    break;
            }

            return device.getPinBlock(keyIndex, expDate, outData, ePinBlockMode, fillMode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Builds the same four-field RSAPinKey as the other cipher PIN methods. Here ePinBlockMode is
     * an int and is forwarded as given, not converted.
     */
    @Override
    @SneakyThrows
    public byte[] verifyCipherPinSP(byte keyIndex, String expDate, SPRSAPinKey pinKey, byte flag, int ePinBlockMode, int fillMode) {
        try {
            RSAPinKey rk = new RSAPinKey();
            rk.setExponent(pinKey.getExponentSP());
            rk.setModulus(pinKey.getModulusSP());
            rk.setModulusLen(pinKey.getModulusLenSP());
            rk.setIccRandom(pinKey.getIccRandomSP());

            return device.verifyCipherPin(keyIndex, expDate, rk, flag, ePinBlockMode, fillMode);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Enum overload. The key type goes through EnumConverter.toPedKeyType, while the check mode
     * uses the same local four-way switch as the byte overload, so checkMode must be non-null.
     */
    @Override
    @SneakyThrows
    public void writeAesKeySP(EPedKeyTypeSP keyType, byte algoId, byte keyWrittenInByDesAlgorithm, byte[] supportAlgorithmsForAesKeys, EAesCheckModeSP checkMode, byte[] checkData) {
        try {
            EPedKeyType type = EnumConverter.toPedKeyType(keyType);
            EAesCheckMode checkMde = null;
            switch (checkMode) {
                case KCV_NONE:
                    checkMde = EAesCheckMode.KCV_NONE;
                    break;
                case KCV_ENCRYPT_0:
                    checkMde = EAesCheckMode.KCV_ENCRYPT_0;
                    break;
                case KCV_ENCRYPT_FIX_DATA:
                    checkMde = EAesCheckMode.KCV_ENCRYPT_FIX_DATA;
                    break;
                case KCV_MAC_INPUT_DATA:
                    checkMde = EAesCheckMode.KCV_MAC_INPUT_DATA;
                    break;
            }

            device.writeAesKey(type, algoId, keyWrittenInByDesAlgorithm, supportAlgorithmsForAesKeys, checkMde, checkData);
        } catch (PedDevException ex) {
            throw new SPPedException(EnumConverter.toPedReturnsSP(ex.getErrCode()));
        }
    }

    /**
     * Starts from COM1, so the result is never null. Each listed SP port maps to its same-named
     * EUartPort, for example USBCOM10 to EUartPort.USBCOM10. A null uartPort throws
     * NullPointerException at the switch, before setPortSP reaches the device.
     */
    private static EUartPort toEUartPort(EUartPortSP uartPort) {
        EUartPort eUartPort = EUartPort.COM1;
        switch(uartPort) {
            case COM1:
                eUartPort = EUartPort.COM1;
                break;
            case USBCOM10:
                eUartPort = EUartPort.USBCOM10;
                break;
            case COM2:
                eUartPort = EUartPort.COM2;
                break;
            case MODEM:
                eUartPort = EUartPort.MODEM;
                break;
            case PINPAD:
                eUartPort = EUartPort.PINPAD;
                break;
            case USBDEV:
                eUartPort = EUartPort.USBDEV;
                break;
            case FTDIUSB:
                eUartPort = EUartPort.FTDIUSB;
                break;
            case USBCCID:
                eUartPort = EUartPort.USBCCID;
                break;
            case USBHOST:
                eUartPort = EUartPort.USBHOST;
                break;
            case COM19:
                eUartPort = EUartPort.COM19;
                break;
            case USBCOM30:
                eUartPort = EUartPort.USBCOM30;
                break;
            case USBDEV50:
                eUartPort = EUartPort.USBDEV50;
                break;
            case WIRELESS:
                eUartPort = EUartPort.WIRELESS;
                break;
            case WIFI:
                eUartPort = EUartPort.WIFI;
                break;
        }
        return eUartPort;
    }
}
