/*
 * Bridges a native library to the Java device layer. Construction loads the "gedi" library and
 * hands this object to native init. The package-private int methods forward calls to the
 * subsystems of the GediDevice, converting between raw ints, byte arrays and one-element
 * out-parameter arrays, and return an int status. Most delegate to int wrappers on the subsystem
 * objects, while CL_ISOPolling, CL_PowerOff, CL_PowerOn and KMS_Reset turn exceptions into codes
 * themselves. The object also serves as the KMS control callbacks for PIN capture and passes key
 * presses to native onKeyPress.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.enums.GEDI_CRYPT_e_Op;
import br.com.alvonia.gedi.enums.GEDI_KBD_e_Key;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_KMS_st_Control;

import gedi.GediDevice;

public class GediNative implements GEDI_KMS_st_Control.Callbacks
{
    private static final Logger LOGGER = Logger.getLogger(GediNative.class.getName());

    /**
     * Stays null while construction fails, so getInstance tries construction again on each call
     * until it succeeds.
     */
    private static GediNative instance = null;

    GediDevice mGedi;

    GediNative(GediDevice gedi)
    {
        mGedi = gedi;

        // loadLibrary throws UnsatisfiedLinkError when the library cannot be loaded; that error,
        // and any Error from init, propagates to getInstance.
        System.loadLibrary("gedi");
        init(this);
    }

    /**
     * The gedi argument is used only by the first successful construction, and later calls return
     * the existing instance regardless of it. An Error during construction is logged and null is
     * returned.
     */
    public static synchronized GediNative getInstance(GediDevice gedi)
    {
        if (instance == null)
            try
            {
                instance = new GediNative(gedi);
            }
            catch (Error e)
            {
                LOGGER.error("Error loading gedi lib: {}", e.toString());
            }
        return instance;
    }

    // Chamadas de api
    public native int VersionGet(int[] major, int[] minor, int[] build, int[] rev);
    /**
     * The constructor ignores the int that init returns.
     */
    public native int init(Object callback);
    public native void onKeyPress(int key);

    // Internal methods
    public native void setPrivateDir(String dir);

    // Chamadas par API jni
    int VersionGet(int[] major, int[] minor, int[] patch, long[] version_code)
    {
        // Package-private members of GEDI are not inherited by GediDevice, which sits in another
        // package, so the cast is needed to reach this long[] overload.
        return ((GEDI) mGedi).VersionGet(major, minor, patch, version_code);
    }

    int CLOCK_RTCGet(byte[] year, byte[] month, byte[] day, byte[] hour, byte[] minute, byte[] second, byte[] dow)
    {
        return mGedi.getCLOCK().getRtcCode(year, month, day, hour, minute, second, dow);
    }

    int CLOCK_RTCSet(byte year, byte month, byte day, byte hour, byte minute, byte second, byte dow)
    {
        return mGedi.getCLOCK().setRtcCode(year, month, day, hour, minute, second, dow);
    }

    int CL_ISOPolling(int iFlags)
    {
        try
        {
            // The polling result is discarded; only success or the error code reaches the caller.
            mGedi.getCL().ISO_Polling(iFlags);
            return Ret.OK.getValue();
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
    }

    int CL_PowerOff()
    {
        try {
            mGedi.getCL().PowerOff();
            // Returns a literal 0 on success, where CL_ISOPolling and KMS_Reset return
            // Ret.OK.getValue().
            return 0;
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
    }

    int CL_PowerOn()
    {
        try
        {
            mGedi.getCL().PowerOn();
            return 0;
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
    }

    int CL_ResetEMV(byte[] abATR, int[] iATR)
    {
        // Delegates to ClBase.resetEmvCode, which writes the ATR into abATR and its length into
        // iATR[0].
        return mGedi.getCL().resetEmvCode(abATR, iATR);
    }

    int CL_SendAPDU(byte[] abCmdAPDU, int iCmdAPDU, byte[] abRsp, int[] iRsp)
    {
        return mGedi.getCL().sendApduCode(abCmdAPDU, iCmdAPDU, abRsp, iRsp);
    }

    int CRYPT_DES(int iEDMode, byte[] abHexKey, byte[] ab8bData, byte[] abResult)
    {
        // The mode int is converted with GEDI_CRYPT_e_Op.valueOf. Key and data are passed whole,
        // each from offset 0 with its full array length.
        return mGedi.getCRYPT().desCryptInPlace(GEDI_CRYPT_e_Op.valueOf(iEDMode),
                abHexKey, 0, abHexKey.length,
                ab8bData, 0, ab8bData.length,
                abResult);
    }

    int CRYPT_RNG(byte[] rand)
    {
        return mGedi.getCRYPT().randomFill(rand);
    }

    int CRYPT_RSA(byte[] clear, byte[] pubExp, byte[] modulus, byte[] enc)
    {
        // The argument order changes here: the subsystem takes modulus, exponent and input, while
        // this method receives input, exponent and modulus.
        return mGedi.getCRYPT().rsaInto(modulus, pubExp, clear, enc);
    }

    int CRYPT_SHA1(byte[] data, byte[] hash)
    {
        return mGedi.getCRYPT().sha1DigestInto(data, hash);
    }

    int INFO_ControlNumberGet(int ip, byte[] chex16Number)
    {
        return mGedi.getINFO().readControlNumber(ip, chex16Number);
    }

    int INFO_ControlNumberSet(int ip, byte[] chex16Number)
    {
        return mGedi.getINFO().writeControlNumber(ip, chex16Number);
    }

    int INFO_FirmwareVersionGet(byte[] chex5FirmwareVersion)
    {
        return mGedi.getINFO().readFirmwareVersion(chex5FirmwareVersion);
    }

    int INFO_ModuleVersionGet(int iModule, byte[] pFirmwareVersion)
    {
        return mGedi.getINFO().readModuleVersion(iModule, pFirmwareVersion);
    }

    int INFO_ModuleVersionGetEng(int iModule, byte[] pFirmwareVersion)
    {
        return mGedi.getINFO().readModuleVersionEng(iModule, pFirmwareVersion);
    }

    int INFO_ProductNameGet(byte[] pProductName)
    {
        return mGedi.getINFO().readProductName(pProductName);
    }

    int KBD_Get(int[] key, int iTimeout, boolean bTestCancel)
    {
        return mGedi.getKBD().readKeyInto(key, iTimeout, bTestCancel);
    }

    int KMS_EncryptData(int iEncryptSrcKeyType,
                        int iEncryptSrcKeyIndex,
                        int iEncryptDstKeyType,
                        int iEncryptDataLength,
                        byte[] pabEncryptInitVector,
                        byte[] pabEncryptData,
                        byte[] pabEncryptedData,
                        byte[] pabDukptKsn,
                        int[] piEncryptedDataLength,
                        byte[] pabEncryptedDataKcv)
    {
        // All ten arguments pass through unchanged and in the same order.
        return mGedi.getKMS().encryptDataInto(iEncryptSrcKeyType,
                iEncryptSrcKeyIndex,
                iEncryptDstKeyType,
                iEncryptDataLength,
                pabEncryptInitVector,
                pabEncryptData,
                pabEncryptedData,
                pabDukptKsn,
                piEncryptedDataLength,
                pabEncryptedDataKcv);
    }

    int KMS_GetPINBlock(int iPinpadKeyIndex, int iPinFormat, byte[] pabPan, int iPanLen,
                        String pstrAtmsg, byte[] pstrPinEntered, byte[] pabPinBlock)
    {
        return mGedi.getKMS().capturePinBlock(
                iPinpadKeyIndex, iPinFormat, pabPan, iPanLen, pstrAtmsg, pstrPinEntered, pabPinBlock);
    }

    @Override
    public boolean testCancel()
    {
        // Answers the Callbacks cancel check with false in every case, so no cancellation comes
        // from this object.
        return false;
    }

    @Override
    public void onKeyPress(GEDI_KBD_e_Key key)
    {
        // Sends the key's int value to the native onKeyPress overload.
        onKeyPress(key.getValue());
    }

    int KMS_CapturePIN(int iMinimumDigits, int iMaximumDigits, int iTimeoutMs,
                        int iEntryKeyIndex, boolean bCheckPanBlock, boolean fBypassEnabled,
                        byte[] abPan,
                        int[] piPinEntered)
    {
        // Passes this object as the Callbacks argument, between bCheckPanBlock and fBypassEnabled,
        // so the capture gets testCancel and onKeyPress from this class.
        return mGedi.getKMS().configurePin(iMinimumDigits, iMaximumDigits, iTimeoutMs,
                                        iEntryKeyIndex, bCheckPanBlock, this, fBypassEnabled,
                                        abPan, piPinEntered);
    }

    int KMS_DUKPTKSNGet(int iKsnType, int iDukptKeyIndex, int bDukptKeySlot, byte[] pabnData10_Ksn)
    {
        return mGedi.getKMS().readDukptKsnInto(iKsnType, iDukptKeyIndex, bDukptKeySlot, pabnData10_Ksn);
    }

    int KMS_KeyPresenceTest(int iKeyType, int iKeyIndex, int iMasterKeyIndex)
    {
        return mGedi.getKMS().testKeyPresence(iKeyType, iKeyIndex, iMasterKeyIndex);
    }

    int KMS_Reset()
    {
        try
        {
            mGedi.getKMS().resetState();
            return Ret.OK.getValue();
        }
        catch (GediException e)
        {
            // Prints the stack trace before returning the error code, which the other wrappers
            // here do not do.
            e.printStackTrace();
            return e.getErrorCode().getValue();
        }
    }

    int KMS_SavePlainKey(int iKeyType, int iKeyIndex, int iMasterKeyIndex, byte[] pabClearKey, byte[] pabClearKeyKcv)
    {
        return mGedi.getKMS().saveKeyFromParams(iKeyType, iKeyIndex, iMasterKeyIndex, pabClearKey, pabClearKeyKcv);
    }

    int LED_Set(int iLED, byte bStatus)
    {
        return mGedi.getLED().setLed(iLED, bStatus);
    }

    int MSR_LastErrorGet(int[] pTrk1Error, int[] pTrk2Error, int[] pTrk3Error)
    {
        return mGedi.getMSR().readLastErrorsInto(pTrk1Error, pTrk2Error, pTrk3Error);
    }

    int MSR_Read(byte[] Trk1, int[] iTrk1Sz, byte[] Trk2, int[] iTrk2Sz, byte[] Trk3, int[] iTrk3Sz)
    {
        return mGedi.getMSR().readTracksInto(Trk1, iTrk1Sz, Trk2, iTrk2Sz, Trk3, iTrk3Sz);
    }

    int SMART_PowerOff(int slot)
    {
        // The SMART_ methods go to SmartBase's int wrappers, which map slot and voltage ints to
        // enums and turn most non-Gedi exceptions into Ret.SMART_ERROR.
        return mGedi.getSMART().SMART_PowerOff(slot);
    }

    int SMART_ResetEMV(int slot, int voltage, byte[] abATR, int[] iATR, int[] cardType)
    {
        return mGedi.getSMART().SMART_ResetEMV(slot, voltage, abATR, iATR, cardType);
    }

    int SMART_SendAPDU(int slot, byte[] abCmdAPDU, int iCmdAPDU, byte[] abRsp, int[] iRsp)
    {
        return mGedi.getSMART().SMART_SendAPDU(slot, abCmdAPDU, iCmdAPDU, abRsp, iRsp);
    }

    int SMART_Status(int slot, int[] status)
    {
        return mGedi.getSMART().SMART_Status(slot, status);
    }

    int SMART_WarmResetEMV(int slot, int voltage, byte[] abATR, int[] iATR, int[] cardType)
    {
        return mGedi.getSMART().SMART_WarmResetEMV(slot, voltage, abATR, iATR, cardType);
    }
}
