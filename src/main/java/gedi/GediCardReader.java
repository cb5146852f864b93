/*
 * Implements the contactless-card API on top of a device bridge. ISO_Polling detects a card,
 * builds a polling record for the reported card type and stores that type in the static pollType.
 * The MF_ block, value, authentication and restore calls switch on pollType to choose the commands
 * for that card family. PowerOff clears pollType to 0, so those calls fall to their default
 * branches until the next successful poll. Construction starts a thread that retries opening the
 * reader and registers screen-on and battery receivers; the battery level gates polling.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.RemoteException;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.ClBase;
import br.com.alvonia.gedi.enums.GEDI_CL_e_ISO_Type;
import br.com.alvonia.gedi.enums.GEDI_CL_e_MF_KeyType;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_CL_st_ISO_PollingInfo;
import br.com.alvonia.gedi.structs.GEDI_CL_st_MF_Key;
import br.com.alvonia.gedi.structs.GEDI_CL_st_ResetEMVInfo;

import java.util.Arrays;

public class GediCardReader extends ClBase {

    /**
     * Package-visible so the receivers and the poll thread log through this same logger.
     */
    static final Logger log = Logger.getLogger(GediCardReader.class.getName());

    /**
     * Passed as the last argument to readCardMs in ISO_Polling.
     */
    private final String tag = "Gedi";

    Boolean opened = false;

    /**
     * Static, so it is shared by every GediCardReader instance. getPollingInfo sets it, PowerOff
     * clears it to 0, and the MF_ methods read it. The values tested are 7, 55, 71, 87 and 135.
     */
    private static int pollType;

    /**
     * Package-visible so ScreenOnReceiver can unregister itself through this field after a
     * failure.
     */
    BroadcastReceiver screenOnReceiver = new ScreenOnReceiver(this);

    /**
     * Written by BatteryReceiver. It stays 0 until the first battery broadcast arrives, and
     * ISO_Polling refuses to poll at 5 or below.
     */
    int batteryLevel = 0;

    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

    /**
     * Shared with CardPollThread2, ScreenOnReceiver and every card method below; all reader
     * operations go through it.
     */
    GediBridge device;

    /**
     * Starts the poll thread before the receivers are registered. The Context is used only for
     * registration and is not stored.
     */
    GediCardReader(GediBridge sdk, Context context) {
        this.device = sdk;

        startCardPoll();

        context.registerReceiver(screenOnReceiver, new IntentFilter("android.intent.action.SCREEN_ON"));
        context.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    /**
     * Builds the polling record for a card type that ISO_Polling has already identified. It reads
     * the serial number and the contactless info, records tipo in pollType, and fills ATQA, SAK
     * and UID only when readContactless returns 0. An exception from either bridge call becomes
     * CL_ERROR.
     */
    private GEDI_CL_st_ISO_PollingInfo getPollingInfo(int tipo) throws GediException {
        GEDI_CL_st_ISO_PollingInfo retVal = new GEDI_CL_st_ISO_PollingInfo();
        GEDI_CL_e_ISO_Type peType;

        log.debug("[getPollingInfo] start");

        byte[] uidBuf = new byte[100];
        int[] uSNLen = new int[1];

        try {
            device.getCardSn(uidBuf, uSNLen);
        }
        catch(Exception e) {
            e.printStackTrace();
            log.error("[getPollingInfo] getCardSNFunction() error: " + e);
            throw new GediException(Ret.CL_ERROR, "[getPollingInfo] getCardSNFunction error.", e);
        }

        byte[] cInfo = new byte[256];
        int[] cLen = new int[1];
        int retNSB = -1;

        try {
            retNSB = device.readContactless(cInfo, cLen);
        }
        catch(Exception e) {
            e.printStackTrace();
            log.error("[getPollingInfo] readContactlessInfo() error: " + e);
            throw new GediException(Ret.CL_ERROR, "[getPollingInfo] readContactlessInfo error.", e);
        }

        // Set only after both bridge reads have finished, so a read that throws keeps the previous
        // card type.
        pollType = tipo;

        log.debug("[getPollingInfo] captured info: " + ByteUtil2.toHex(Arrays.copyOf(cInfo, cLen[0])));

        // ATQA comes from info bytes 5 and 6 and SAK from byte 9. On a nonzero return, these
        // fields and the UID stay unset here, but peType is still assigned below.
        if (retNSB == 0)
        {
            retVal.abATQA = new byte[2];
            retVal.abATQA[0] = cInfo[5];
            retVal.abATQA[1] = cInfo[6];
            retVal.bSAK = cInfo[9];
            retVal.abUID = new byte[uSNLen[0]];
            for (int i = 0; i < uSNLen[0]; i++) retVal.abUID[i] = uidBuf[i];
        }

        // tipo arrives as the hex code from ISO_Polling, written here in decimal: 0x37 is 55, 0x47
        // is 71, 0x57 is 87 and 0x87 is 135. For example, 0x47 selects A_4. Unknown codes give ERR
        // rather than an exception.
        switch(tipo) {
            case 7:
                log.debug("[IsoPolling]: NON-CONTACT IC");
                // For this code the ISO type depends on whether readContactless succeeded: B on
                // failure, A_4 on success.
                peType = (retNSB != 0) ? GEDI_CL_e_ISO_Type.B : GEDI_CL_e_ISO_Type.A_4;
                break;
            case 135:
                log.debug("[IsoPolling]: MIFARE DESFIRE");
                peType = GEDI_CL_e_ISO_Type.A_3;
                break;
            case 55:
                log.debug("[IsoPolling]: M1-S50");
                peType = GEDI_CL_e_ISO_Type.A_3;
                break;
            case 71:
                log.debug("[IsoPolling]: M1-S70");
                peType = GEDI_CL_e_ISO_Type.A_4;
                break;
            case 87:
                log.debug("[IsoPolling]: MIFARE ULTRALIGHT");
                peType = GEDI_CL_e_ISO_Type.A_3;
                break;
            default:
                peType = GEDI_CL_e_ISO_Type.ERR;
                break;
        }

        retVal.peType = peType;

        return retVal;
    }

    /**
     * Checks the 16-byte value-block layout. Bytes 0-3 must equal bytes 8-11 and be the bitwise
     * inverse of bytes 4-7. Address byte 12 must equal byte 14 and be the inverse of bytes 13 and
     * 15. buf needs at least 16 bytes, otherwise ArrayIndexOutOfBoundsException is thrown.
     */
    private boolean isValueBlock(byte[] buf) {
        byte[] value = new byte[4];
        byte[] inverted = new byte[4];
        byte[] valueCopy = new byte[4];

        System.arraycopy(buf, 0, value, 0, 4);
        System.arraycopy(buf, 8, valueCopy, 0, 4);

        if (!Arrays.equals(value, valueCopy)) return false;

        System.arraycopy(buf, 4, inverted, 0, 4);

        // Inverting the middle copy lets it be compared directly with the value. For example,
        // value 10 00 00 00 passes only with EF FF FF FF in bytes 4-7.
        for (int i = 0; i < 4; i++)
            inverted[i] ^= 0xFF;
        if (!Arrays.equals(value, inverted)) return false;

        byte c = buf[12];

        if (c != buf[14]) return false;
        // Both sides are widened to int, so the comparison is sign-consistent. For example, c =
        // 0x05 matches buf[13] = 0xFA because ~(-6) is 5.
        if (c != ~buf[13]) return false;
        if (c != ~buf[15]) return false;

        return true;
    }

    /**
     * Returns immediately; nothing here waits for the thread or stops it.
     */
    private void startCardPoll() {

        new CardPollThread2(this).start();

    }

    /**
     * Polls with the given timeout and classifies the first byte of the reported type. Error and
     * collision codes throw, 0x07 returns an empty record, and the four supported card codes go to
     * getPollingInfo, which also records pollType. A nonzero bridge result throws, and -101 is
     * reported as POWER_NO_BATTERY.
     */
    @Override
    public GEDI_CL_st_ISO_PollingInfo ISO_Polling(int timeout) throws GediException {
        final byte SUCCESS = 0;
        byte[] poll_type = new byte[1024];
        int[] card_type = new int[1];
        int retVal;

        // Checked before the bridge is touched. Because batteryLevel is 0 until BatteryReceiver
        // first runs, polls made before then throw here.
        if (batteryLevel <= 5) {
            throw new GediException(Ret.POWER_NO_BATTERY, "[ISO_Polling] Exception");
        }

        try {
            retVal = device.readCardMs((byte) 0, 512, timeout,
                    poll_type, card_type, tag);

            if (retVal == SUCCESS) {
                // Masking with 0xFF reads the byte as unsigned so that 0x87 can match; unmasked,
                // poll_type[0] would be -121.
                switch (poll_type[0] & 0xFF) {
                    case 0x01: // err card
                        throw new GediException(Ret.CL_ERROR, "[ISO_Polling] error.");
                    case 0x07: // no card data to report
                        // An empty record leaves pollType as it was after any earlier card.
                        return new GEDI_CL_st_ISO_PollingInfo();
                    case 0x27: // Collision
                        throw new GediException(Ret.CL_COLLISION, "[ISO_Polling] collision.");
                    case 0x37: // M1 S50
                    case 0x47: // M1 S70
                    case 0x57: // Ultralight
                    case 0x87: // DESFire
                        return getPollingInfo(poll_type[0] & 0xFF);
                    default:
                        throw new GediException(Ret.CL_NO_RESPONSE, "[ISO_Polling] generic error.");
                }
            }
            else if(retVal == -101) {
                throw new GediException(Ret.POWER_NO_BATTERY, "[ISO_Polling] readCard returned " + retVal);
            }
            else {
                throw new GediException(Ret.CL_ERROR, "[ISO_Polling] readCard returned " + retVal);
            }

        }
        catch (GediException e) {
            throw e;
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new GediException(Ret.CL_ERROR, "[ISO_Polling] Error.", e);
        }

    }

    /**
     * Authenticates for the card type last seen by ISO_Polling. Types 55 and 71 call m1KeyAuth
     * with the key type, key and UID. Type 87 sends the key bytes to m0CardKeyAuth. Any other
     * pollType, including 0 and 135, returns without touching the card.
     */
    @Override
    public void MF_Authentication(int block, GEDI_CL_st_MF_Key key, byte[] uid)
            throws GediException {

        switch (pollType) {
            default:
                break;
            case 55:
            case 71:
                int retval;
                int[] keytemp;
                // KEY_A maps to 65; any other key type maps to 66.
                if (key.eType.equals(GEDI_CL_e_MF_KeyType.KEY_A)) {
                    keytemp = new int[]{65};
                } else {
                    keytemp = new int[]{66};
                }
                try {
                    retval = this.device.m1KeyAuth(keytemp[0], block, key.abValue.length, key.abValue, uid.length, uid);
                    if (retval != 0) {
                        // This is thrown inside the try but is not a RemoteException, so it
                        // propagates as CL_MF_AUTHENTICATE.
                        throw new GediException(Ret.CL_MF_AUTHENTICATE, "m1CardKeyAuth: " + retval);
                    }
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    throw new GediException(Ret.CL_ERROR, "m1CardKeyAuth:" + e.toString());
                }
            case 87:
                byte sendb[] = key.abValue;
                byte receiveb[] = new byte[100];
                int returncurrent[] = new int[1];
                int retval2 = -1;
                int attempts = 0;
                // Makes at most two calls. The loop ends early on a zero return, and a
                // RemoteException ends it at once as SYS_ERROR.
                while (attempts < 2) {
                    try {
                        retval2 = device.m0CardKeyAuth(sendb, sendb.length, receiveb, returncurrent);

                        if (retval2 == 0) {
                            break;
                        }
                        attempts++;
                    }
                    catch (RemoteException e) {
                        e.printStackTrace();
                        throw new GediException(Ret.SYS_ERROR, "M0CardKeyAuth: " + e);
                    }
                }

                // Success is decided by returncurrent[0] rather than by retval2. A nonzero value
                // is accepted, and the first reply byte is logged as hex.
                if (returncurrent[0] == 0) {
                    log.debug("password verification failed.");
                    throw new GediException(Ret.CL_MF_AUTHENTICATE, "M0CardKeyAuth: " + retval2);
                } else {
                    log.debug("OK. PACK: " + String.format("%02x", receiveb[0]));
                    break;
                }
        }
    }

    /**
     * Reads one block with the command for pollType and drops the first byte the bridge returns.
     * Types 7, 55 and 71 use m1ReadBlock, type 87 uses nfcReadBlock, and any other type throws.
     * For example, a tempLength of 17 yields bytes 1 through 16, a 16-byte result.
     */
    @Override
    public byte[] MF_BlockRead(int block) throws GediException {
        int ret = 0;
        byte[] array = new byte[128];  // Contemplar tag de 128 bytes
        int[] buffer = new int[1];
        byte[] temp = new byte[100];
        int[] tempLength = new int[1];
        byte[] retorno = null;

        switch (pollType) {
            case 7:
                try {
                    ret = device.m1ReadBlock(block, temp, tempLength);
                    if (ret != 0) {
                        throw new GediException(Ret.CL_MF_ERROR, String.valueOf(ret));
                    }
                    retorno = Arrays.copyOfRange(temp, 1, tempLength[0]);
                    break;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // The untouched buffer is returned on an SDK error.
                    retorno = array;
                    break;
                }
            case 55:
            case 71:
                try {
                    ret = device.m1ReadBlock(block, temp, tempLength);

                    if (ret != 0) {
                        throw new GediException(Ret.CL_MF_ERROR, String.valueOf(ret));
                    }
                    retorno = Arrays.copyOfRange(temp, 1, tempLength[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new GediException(Ret.CL_MF_ERROR, "m1CardReadBlockData exception: ", e);
                }
                break;
            case 87:
                try {
                    ret = device.nfcReadBlock(block, array, buffer);
                    if (ret != 0) {
                        throw new GediException(Ret.CL_MF_ERROR, "NFCTagReadBlock ret: " + ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new GediException(Ret.CL_MF_ERROR, "NFCTagReadBlock exception: ", e);
                }
                // A reported length of zero returns null rather than an empty array.
                if (buffer[0] == 0) {
                    retorno = null;
                } else {
                    retorno = Arrays.copyOfRange(array, 1, buffer[0]);
                }
                break;
            default:
                throw new GediException(Ret.CL_MF_ERROR, "Card not supported " + -1);
        }

        return retorno;
    }

    /**
     * Writes a block with the command for pollType: m1WriteBlock with the buffer length for 55 and
     * 71, nfcWriteBlock for 87. Any other type, including 0 and 135, returns without writing or
     * throwing.
     */
    @Override
    public void MF_BlockWrite(int block, byte[] buffer) throws GediException {
        int ret = -1;
        switch (pollType) {
            default:
                break;
            case 55:
            case 71:
                try {
                    ret = this.device.m1WriteBlock(block, buffer.length, buffer);
                    if (ret != 0) {
                        throw new GediException(Ret.CL_MF_ERROR, "m1CardReadBlockData:" + ret);
                    }
                    log.debug("m1CardReadBlockData success.");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    throw new GediException(Ret.CL_MF_ERROR, "m1CardReadBlockData: " + ret);
                }
                break;
            case 87:
                try {
                    ret = device.nfcWriteBlock(block, buffer);
                    if (ret != 0) {
                        throw new GediException(Ret.CL_MF_ERROR, "NFCTagWriteBlock ret: " + ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new GediException(Ret.CL_MF_ERROR, "NFCTagWriteBlock exception: " + e.toString(), e);
                }
                break;
        }
    }

    /**
     * Applies the '-' value operation for types 55 and 71, passing block as both block arguments;
     * other types return silently. A nonzero result or a RemoteException becomes CL_MF_ERROR.
     */
    @Override
    public void MF_Decrement(int block, int amount) throws GediException {
        switch (pollType) {
            default:
                break;
            case 55:
            case 71:
                try {
                    // 45 is '-'
                    int ret = device.m1ValueOperation(45, block, amount, block);
                    log.debug("m1CardValueOperation success.");
                    if (ret != 0) {
                        throw new GediException(Ret.CL_MF_ERROR, "m1CardValueOperation: " + ret);
                    }
                } catch (RemoteException e) {
                    throw new GediException(Ret.CL_MF_ERROR, e.toString());
                }
                break;
        }
    }

    /**
     * Same as MF_Decrement but with the '+' operation: the same card types, and the same silent
     * return for other types.
     */
    @Override
    public void MF_Increment(int block, int amount) throws GediException {
        switch (pollType) {
            default:
                break;
            case 55:
            case 71:
                try {
                    // 43 is '+'
                    int ret = device.m1ValueOperation(43, block, amount, block);
                    if (ret != 0) {
                        throw new GediException(Ret.CL_MF_ERROR, "m1CardValueOperation: " + ret);
                    }
                    log.debug("m1CardValueOperation success.");
                } catch (RemoteException e) {
                    throw new GediException(Ret.CL_MF_ERROR, e.toString());
                }
                break;
        }
    }

    /**
     * For types 55 and 71, reads the origin block through MF_BlockRead, validates it with
     * isValueBlock, and writes the same bytes to the destination with MF_BlockWrite; both calls
     * use the current pollType. Types 87 and 135 throw. Any other type, including 0, does nothing.
     */
    @Override
    public void MF_Restore(int originBlockNumber, int destinyBlockNumber) throws GediException {
        byte[] valueBlock;
        switch (pollType) {
            default:
                break;
            case 55:
            case 71:
                valueBlock = MF_BlockRead(originBlockNumber);
                // isValueBlock needs at least 16 bytes of what MF_BlockRead returned after it
                // dropped the bridge's first byte.
                if (isValueBlock(valueBlock) == false) {
                    throw new GediException(Ret.CL_MF_ERROR, "Origin block not formatted as value block.");
                }

                MF_BlockWrite(destinyBlockNumber, valueBlock);
                break;
            case 87:
                throw new GediException(Ret.CL_MF_ERROR, "Not supported.");
            case 135:
                throw new GediException(Ret.CL_MF_ERROR, "Not yet supported.");
        }
    }

    /**
     * Retries up to 15 times and throws after the last failure; on success it returns temp[0]
     * bytes.
     */
    @Override
    public byte[] MF_SignatureGet(int interval) throws GediException {
        // If temp[0] is above 64, the copy below is zero-padded; if it is negative, the copy
        // throws NegativeArraySizeException.
        byte[] dados = new byte[64];
        byte[] returnb = null;
        int retVal = 0;
        int[] temp = new int[1];
        boolean enter = true;
        int count = 0;
        // Ends on the first zero return. A RemoteException aborts at once without using the
        // remaining attempts. pollType is not consulted.
        while (enter && count < 15) {
            try {
                retVal = device.m0GetSignData(interval, dados, temp);

                if (retVal == 0x00) {
                    enter = false;
                } else {
                    count++;
                    log.error("[MF_SignatureGet] Error, retVal: " + retVal + ", numRetries: " + count);
                    enter = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new GediException(Ret.CL_MF_ERROR, "[MF_SignatureGet] SDK exception:" + e);
            }
        }
        // enter is still true here only after the last allowed attempt returned nonzero; that last
        // code goes into the message.
        if (enter) {
            throw new GediException(Ret.CL_MF_ERROR, "[MF_SignatureGet] Error, retVal: " + retVal);
        }
        returnb = Arrays.copyOf(dados, temp[0]);
        return returnb;
    }

    @Override
    public void MF_Transfer(int blockNumber) throws GediException {
        // Always throws CL_ERROR, whatever pollType holds.
        throw new GediException(Ret.CL_ERROR);
    }

    /**
     * Clears pollType before closing, so even a failed close leaves the card-specific calls at
     * their default branches until the next ISO_Polling. The nonzero-return GediException is
     * caught below and wrapped, so callers see '[PowerOff] Error.' with the cause attached.
     */
    @Override
    public void PowerOff() throws GediException {
        try {
            int retVal;

            pollType = 0;

            retVal = device.openCloseCardReader(2, 2);
            log.debug("[PowerOff] openCloseCardReader: " + retVal);
            if (retVal != 0) {
                throw new GediException(Ret.CL_ERROR, "[PowerOff] openCloseCardReader ret=" + retVal);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new GediException(Ret.CL_ERROR, "[PowerOff] Error.", e);
        }
    }

    /**
     * Uses the same arguments that CardPollThread2 retries, but tries only once. As in PowerOff,
     * any failure arrives as CL_ERROR '[PowerOn] Error.'.
     */
    @Override
    public void PowerOn() throws GediException {

        try {
            int retVal = device.openCloseCardReader(2, 1);
            log.debug("[PowerOn] openCloseCardReader: " + retVal);
            if (retVal != 0) {
                throw new GediException(Ret.CL_ERROR, "[PowerOn] openCloseCardReader ret=" + retVal);
            }
        } catch (Exception e) {
            e.printStackTrace();

            throw new GediException(Ret.CL_ERROR, "[PowerOn] Error.", e);
        }
    }

    /**
     * Returns the contactless info bytes as the ATR, copied to exactly inLen[0] bytes. Every
     * failure surfaces as SYS_ERROR, including a nonzero return whose CL_ERROR is caught below.
     */
    @Override
    public GEDI_CL_st_ResetEMVInfo ResetEMV() throws GediException {
        GEDI_CL_st_ResetEMVInfo retOut = new GEDI_CL_st_ResetEMVInfo();

        try {
            byte[] inBuffer = new byte[1024];
            int[] inLen = new int[1];
            int retVal = device.readContactless(inBuffer, inLen);
            if(retVal != 0) {
                throw new GediException(Ret.CL_ERROR, "[ResetEMV] readContactlessInfo ret=" + retVal);
            }

            retOut.abATR = new byte[inLen[0]];
            System.arraycopy(inBuffer, 0, retOut.abATR, 0, inLen[0]);
        }
        catch (Exception e) {
            e.printStackTrace();

            throw new GediException(Ret.SYS_ERROR, "[ResetEMV] Error.", e);
        }

        return retOut;
    }

    /**
     * Sends the APDU and returns the response from a 270-byte buffer, trimmed to the reported
     * size. A nonzero return is logged and, like any exception here, is rewrapped as SYS_ERROR.
     */
    @Override
    public byte[] SendAPDU(byte[] abSBuf) throws GediException {
        byte[] responseBuffer = new byte[270];
        int[] responseBufferSize = new int[1];
        byte[] responseBufferReturn;
        int retVal;

        try {
            log.debug("[SendAPDU] abSBuf={}", ByteUtil2.toHex(abSBuf));

            retVal = device.sendApdu(512, abSBuf, abSBuf.length, responseBuffer, responseBufferSize);
            if (retVal != 0) {
                log.error("[SendAPDU] error. Return: " + retVal);
                throw new GediException(Ret.CL_ERROR, "[SendAPDU] sendAPDU ret=" + retVal);
            }

            responseBufferReturn = new byte[responseBufferSize[0]];
            System.arraycopy(responseBuffer, 0, responseBufferReturn, 0, responseBufferSize[0]);

            log.debug("[SendAPDU] ret={}", ByteUtil2.toHex(responseBufferReturn));

        }
        catch(Exception e) {
            e.printStackTrace();
            throw new GediException(Ret.SYS_ERROR, "[SendAPDU] Error.", e);
        }

        return responseBufferReturn;
    }

    /**
     * Code-returning form of ResetEMV: 0 on success, the value of CL_ERROR on a nonzero bridge
     * result, and the value of SYS_ERROR on any exception. Either output may be null to skip it.
     * atr must hold inLen[0] bytes, otherwise the copy throws and the SYS_ERROR value is returned.
     */
    @Override
    public int resetEmvCode(byte[] atr, int[] atrLength) {
        byte[] inBuffer = new byte[1024];
        int[] inLen = new int[1];

        try {
            if (0 == this.device.readContactless(inBuffer, inLen)) {
                if (atr != null) {
                    System.arraycopy(inBuffer, 0, atr, 0, inLen[0]);
                }
                if (atrLength != null) {
                    atrLength[0] = inLen[0];
                }
                return 0;
            }
            return Ret.CL_ERROR.getValue();
        } catch (Exception e) {
            e.printStackTrace();
            return Ret.SYS_ERROR.getValue();
        }
    }
}
