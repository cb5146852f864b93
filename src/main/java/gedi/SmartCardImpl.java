/*
 * Drives the user card slot and two SAM slots through a GediBridge, implementing the SmartBase
 * operations for power, reset, status and APDU exchange. The constructor registers three broadcast
 * receivers, each given this instance. initialize() starts a CardReaderOpener thread. ResetEMV
 * must succeed before SendAPDU will send anything, because it sets resetDone. Each operation maps
 * the slot enum to bridge codes through cardTypeOf, cardParam or slotCode, and checkSlot rejects
 * null, SAM_3 and SAM_4. batteryLevel and cardStatus are package-visible state shared with code
 * that holds this instance.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Slot;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Status;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Type;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Voltage;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.SmartBase;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_SMART_st_ResetInfo;

public class SmartCardImpl extends SmartBase {

    static final Logger LOG = Logger.getLogger(SmartCardImpl.class.getName());
    /**
     * Passed as the last argument of cardReaderDetect when the USER slot is reset or queried.
     */
    private final String callerName = "Gedi";
    // Set once a reset succeeded; APDUs are refused before that
    private Boolean resetDone = false;

    /**
     * Listens on "com.wpos.cardinfo.callback" and holds this instance so it can reach the
     * package-visible fields.
     */
    BroadcastReceiver receiver = new CardReceiver(this);
    private BroadcastReceiver printerReceiver = new SlotStatusReceiver(this);

    GediBridge wpos;
    int wposHandle;
    /**
     * Starts at 0, which is at or below the threshold of 5 in ResetEMV and Status. Both therefore
     * throw POWER_NO_BATTERY until this value is raised above 5.
     */
    int batteryLevel = 0;
    /**
     * Last result computed by Status; it stays null until Status first succeeds.
     */
    GEDI_SMART_e_Status cardStatus;
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver2(this);

    /**
     * Registers the three receivers on the given context; nothing shown here unregisters them.
     */
    SmartCardImpl(GediBridge wpos, Context mContext) {

        this.wpos = wpos;

        mContext.registerReceiver(this.receiver, new IntentFilter("com.wpos.cardinfo.callback"));

        mContext.registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        LOG.debug("Registering smart card removal broadcast...");
        mContext.registerReceiver(
                this.printerReceiver,
                new IntentFilter("com.wpos.printer_card"));
    }

    /**
     * Returns the bridge's raw code; its callers treat 0 as success. powerOn passes option 1 and
     * PowerOff passes 2.
     */
    private int powerOperation(GEDI_SMART_e_Slot eSlot, int powerOption) throws
            RemoteException, GediException {

        // cardTypeOf throws for any slot other than USER, SAM_1 or SAM_2, so unsupported slots
        // fail here before checkSlot is reached.
        int cardType = cardTypeOf(eSlot);
        this.checkSlot(eSlot);
        LOG.debug("Card Type: {}, Operation: {}: ", cardType, powerOption);
        return this.wpos.openCloseCardReader(cardType, powerOption);
    }

    /**
     * Validates both buffers, then reads through the bridge with the slot's cardParam value; the
     * bridge fills abSBuf and RespLen[0].
     */
    private int readCard(GEDI_SMART_e_Slot eSlot, byte[] abSBuf, int[] RespLen)
            throws GediException {
        LOG.debug("[ReadCard] Resp: Slot={}", eSlot.getValue());
        int psamNO = this.cardParam(eSlot);
        if (RespLen == null || RespLen.length == 0) {
            throw new GediException(Ret.BUFFER_NOT_ENOUGH,
                    "Internal_Error: RespLen of Buffer Is Null Or Length Is Zero");
        }
        if (abSBuf == null || abSBuf.length == 0) {
            throw new GediException(Ret.BUFFER_NOT_ENOUGH,
                    "Internal_Error: abSBuf of Buffer Is Null Or Length Is Zero");
        }

        try {
            return this.wpos.readCard(
                    (byte) 0x00,
                    psamNO,
                    60,
                    abSBuf,
                    RespLen,
                    "PP_COMP");
        } catch (RemoteException ex) {
            // A RemoteException becomes a GediException whose code is the exception's hashCode.
            LOG.debug("[ReadCard] Exception: {}, {}", ex.hashCode(), ex.getMessage());
            throw new GediException(ex.hashCode(), ex.getMessage());
        }
    }

    /**
     * Any failure, including the 11300 exception thrown for a nonzero return, is caught below. The
     * caller therefore always sees SMART_ERROR, with the first exception as the cause.
     */
    private void powerOn(GEDI_SMART_e_Slot eSlot) throws GediException {
        try {
            LOG.debug("[PowerOn] {}", eSlot);
            int ret = powerOperation(eSlot, 1);
            LOG.info("[PowerOn] wpos ret={}", ret);
            if (ret != 0) {
                throw new GediException(
                        11300,
                        "[PowerOn] Error On Open SAM " + eSlot.name() + " : {" + ret + "}."
                );
            }
        } catch (Exception ex) {
            LOG.error("[PowerOn] Exception={}", ex);
            throw new GediException(Ret.SMART_ERROR, "[PowerOn] Error.", ex);
        }
    }

    /**
     * SAM slots are read through readCard, and USER through cardReaderDetect with fixed arguments.
     * The raw return code is left for ResetEMV and Status to interpret, because each slot family
     * signals presence differently.
     */
    private int exchange(GEDI_SMART_e_Slot eSlot, byte[] abSBuf, int[] RespLen)
            throws RemoteException, GediException {
        return ((eSlot != GEDI_SMART_e_Slot.USER) ?
                this.readCard(eSlot, abSBuf, RespLen) :
                this.wpos.cardReaderDetect(
                        0,
                        1,
                        0,
                        abSBuf,
                        RespLen,
                        this.callerName));
    }

    /**
     * Every slot other than null, SAM_3 and SAM_4 passes.
     */
    private void checkSlot(GEDI_SMART_e_Slot eSlot) throws GediException {
        if (eSlot == null)
            throw new GediException(Ret.SMART_ERROR, "Slot Not Has Been Null");
        if (eSlot == GEDI_SMART_e_Slot.SAM_3 || eSlot == GEDI_SMART_e_Slot.SAM_4)
            throw new GediException(Ret.SMART_ERROR, "Slot Not Supported");
    }

    /**
     * Code passed to sendApdu. Any unlisted slot falls back to the USER value 0x100.
     */
    private int slotCode(GEDI_SMART_e_Slot eSlot) {
        switch (eSlot) {
            case USER:
                return 0x100;

            case SAM_1:
                return 0x9100;

            case SAM_2:
                return 0xa100;

            default:
                return 0x100;
        }
    }

    /**
     * Runs only through initialize(), which a caller must invoke after construction.
     */
    private void startCardMonitor() {
        final SmartCardImpl card = this;
        new CardReaderOpener(card).start();
    }

    /**
     * Unlike slotCode and cardParam, this throws for an unlisted slot instead of falling back to
     * the USER value.
     */
    private int cardTypeOf(GEDI_SMART_e_Slot eSlot) throws GediException {
        switch (eSlot) {
            case USER:
                return 1;
            case SAM_1:
                return 65;
            case SAM_2:
                return 129;
            default:
                throw new GediException(Ret.SMART_ERROR, "PSAM Type Not Supported");
        }
    }

    private int cardParam(GEDI_SMART_e_Slot eSlot) {
        switch (eSlot) {
            case USER:
                return 256;
            case SAM_1:
                return 16640;
            case SAM_2:
                return 33024;
            default:
                return 256;
        }
    }

    @Override
    public void PowerOff(GEDI_SMART_e_Slot eSlot) throws GediException {
        try {
            this.checkSlot(eSlot);
            int ret = this.powerOperation(eSlot, 2);

            LOG.info("[PowerOff] wpos ret={}", ret);

            if (ret != 0)
                throw new GediException(Ret.SMART_ERROR,
                        "Error On Close SAM " + eSlot.name() + " : {" + ret + "}");
        } catch (Exception ex) {
            LOG.error("[PowerOff] Exception={}", ex.getMessage());
            throw new GediException(Ret.SMART_ERROR, "[PowerOff]" + ex.getMessage(), ex);
        }
    }

    @Override
    public GEDI_SMART_st_ResetInfo ResetEMV(GEDI_SMART_e_Slot eSlot, GEDI_SMART_e_Voltage eVoltage)
            throws GediException {
        GEDI_SMART_st_ResetInfo info = new GEDI_SMART_st_ResetInfo();
        LOG.debug("[ResetEMV]");

        if (batteryLevel <= 5) {
            throw new GediException(
                    Ret.POWER_NO_BATTERY,
                    "[ResetEMV] Exception"
            );
        }

        checkSlot(eSlot);
        // The USER slot is not powered on here; its exchange goes through cardReaderDetect
        // instead.
        if (eSlot == GEDI_SMART_e_Slot.SAM_1 || eSlot == GEDI_SMART_e_Slot.SAM_2) {
            this.powerOn(eSlot);
        }

        byte[] abSBuf;
        int[] RespLen;
        int cardParam;

        try {
            abSBuf = new byte[1024];
            RespLen = new int[1];
            // The card type is always reported as T1, whatever the card returns.
            info.peCardType = GEDI_SMART_e_Type.T1;
            cardParam = this.exchange(eSlot, abSBuf, RespLen);
            if (cardParam == 1)
                throw new GediException(Ret.SMART_MUTE, "[ResetEMV] cardReaderDetect ret=" + cardParam);

            if (cardParam == -101)
                throw new GediException(Ret.POWER_NO_BATTERY, "[ResetEMV] cardReaderDetect ret=" + cardParam);

            if (GEDI_SMART_e_Slot.USER == eSlot) {
                if (cardParam != 5) {
                    throw new GediException(Ret.SMART_ABSENT, "[ResetEMV] cardReaderDetact ret=" + cardParam);
                }
            } else if (cardParam != 0 || abSBuf[0] != 5) {
                throw new GediException(Ret.SMART_ABSENT, "[ResetEMV] Chip SAM Card Not Present : " + cardParam);
            }

            // Set only after the presence checks pass; nothing shown here clears it again.
            this.resetDone = true;
            // The ATR is the first RespLen[0] bytes of the buffer, so a RespLen of 19 yields a
            // 19-byte ATR. If the length is zero or negative, a single zero byte is returned
            // instead.
            int atrLength = RespLen[0];
            if (atrLength > 0) {
                info.abATR = new byte[atrLength];
                System.arraycopy(abSBuf, 0, info.abATR, 0, RespLen[0]);
            } else {
                info.abATR = new byte[1];
                LOG.warn("[ResetEMV] No Data Readed={}", info.abATR);
            }

            return info;
        } catch (GediException ex) {
            LOG.warn("[ResetEMV] GediException={}", ex);
            ex.printStackTrace();
            throw ex;
        } catch (RemoteException ex) {
            LOG.warn("[ResetEMV] RemoteException={}", ex);
            ex.printStackTrace();
            throw new GediException(Ret.SYS_ERROR, "[ResetEMV] Error", ex);
        }
    }

    @Override
    public byte[] SendAPDU(GEDI_SMART_e_Slot eSlot, byte[] abSBuf) throws GediException {
        byte[] output;
        int RespLen[] = new int[1];
        // Response buffer for the bridge; the returned array is trimmed to RespLen[0].
        byte abRBuf[] = new byte[270];
        int resultLen;

        LOG.debug("[SendAPDU] buf={}", ByteUtil2.bytesToHex(abSBuf));

        try {
            if (this.resetDone) {
                checkSlot(eSlot);
                int slotCode = this.slotCode(eSlot);

                int ret = this.wpos.sendApdu(slotCode, abSBuf, abSBuf.length, abRBuf, RespLen);
                if (ret != 0) {
                    throw new GediException(Ret.SMART_ERROR, "[SendAPDU] wposRet=" + ret);
                } else {
                    int cardParam;
                    if (GEDI_SMART_e_Slot.USER == eSlot) {
                        cardParam = RespLen[0];
                        // SELECT answered with a 0x62 warning: fetch the data with GET RESPONSE and keep the warning status
                        if (cardParam == 2 && abRBuf[0] == 98 && abSBuf[0] == 0 && (abSBuf[1] & 255) == 164) {
                            byte sw2 = abRBuf[1];
                            LOG.info("[SendAPDU] Warning ret={}", ByteUtil2.bytesToHex(abRBuf, cardParam));
                            byte[] REQUEST = ByteUtil2.hexToBytes("00C0000000");
                            // 256 equals slotCode(USER), the only slot that reaches this branch.
                            ret = this.wpos.sendApdu(256, REQUEST, REQUEST.length, abRBuf, RespLen);

                            if (ret != 0) {
                                throw new GediException(Ret.SMART_ERROR, "[SendAPDU] wposRet=" + ret);
                            }

                            cardParam = RespLen[0];
                            // The length check keeps the cardParam - 2 index from going negative.
                            if (cardParam >= 2 && (abRBuf[cardParam - 2] & 255) == 144 && abRBuf[cardParam - 1] == 0) {
                                abRBuf[cardParam - 2] = 98;
                                abRBuf[cardParam - 1] = sw2;
                            }
                        }
                    }

                    resultLen = RespLen[0];
                    output = new byte[resultLen];
                    System.arraycopy(abRBuf, 0, output, 0, RespLen[0]);
                }
            } else {
                throw new GediException(Ret.SMART_NOT_ACTIVATED, "[SendAPDU]");
            }
        } catch (Exception ex) {
            LOG.error("[SendAPDU] Error. {}", ex.toString());
            ex.printStackTrace();
            throw new GediException(Ret.SYS_ERROR, "[SendAPDU] Error " + ex.getMessage());
        }

        // Reached only on success, so output and resultLen are always assigned here.
        if (resultLen > 0)
            LOG.debug("[SendAPDU] Resp: len={}, buf={}", resultLen, ByteUtil2.bytesToHex(output));
        else
            LOG.debug("[SendAPDU] Resp: Buffer Is Null");

        return output;
    }

    @Override
    public GEDI_SMART_e_Status Status(GEDI_SMART_e_Slot eSlot) throws GediException {
        LOG.debug("[Status] Init.");
        LOG.debug("[Status] Battery value: " + this.batteryLevel + "%");
        if (batteryLevel <= 5) {
            throw new GediException(
                    Ret.POWER_NO_BATTERY,
                    "[Status] Exception"
            );
        }

        this.checkSlot(eSlot);

        if (eSlot == GEDI_SMART_e_Slot.USER) {
            try {
                GEDI_SMART_e_Status eStatus;
                int iccDetectResult = this.wpos.iccDetect();
                LOG.debug("[Status] iccDetect(): {}", iccDetectResult);
                switch (iccDetectResult) {
                    case -100:
                    case 0:
                        eStatus = GEDI_SMART_e_Status.ABSENT;
                        break;
                    case 1:
                        eStatus = GEDI_SMART_e_Status.PRESENT;
                        break;
                    default:
                        // This is caught below and rewrapped as "[Status] Exception", so the
                        // detected value survives only in the cause.
                        throw new GediException(Ret.SMART_ERROR, "[Status] No Status Founded (" + iccDetectResult + ")");
                }

                this.cardStatus = eStatus;
            } catch (Exception ex) {
                LOG.error("[Status] Exception", ex);
                throw new GediException(Ret.SMART_ERROR, "[Status] Exception", ex);
            }
        } else {
            try {
                // Any bytes the exchange does not fill stay zero, so an empty response reads as
                // ABSENT.
                byte[] abSBuf = new byte[256];
                int[] RespLen = new int[1];
                int ret = this.exchange(eSlot, abSBuf, RespLen);

                if (ret == 0) {
                    String data = ByteUtil2.bytesToHex(abSBuf);
                    String card = (eSlot == GEDI_SMART_e_Slot.SAM_1) ? "SAM1" : "SAM2";
                    LOG.debug("[Status] Card Success");
                    LOG.debug("[Status] output data: {}", data);
                    if (abSBuf[0] == 0x05) {
                        LOG.debug("[Status] Card " + card + " Detected");
                        this.cardStatus = GEDI_SMART_e_Status.PRESENT;
                    } else {
                        LOG.debug("[Status] Card " + card + " Not Detected");
                        this.cardStatus = GEDI_SMART_e_Status.ABSENT;
                    }
                } else {
                    this.cardStatus = GEDI_SMART_e_Status.ABSENT;
                }
            } catch (Exception ex) {
                LOG.debug("[Status] Failed To Read Cards SAM1 Or SAM2 Error: {}", ex.getMessage());
                throw new GediException(Ret.SMART_ERROR, "[Status] SAM Exception Error", ex);
            }
        }

        LOG.debug("[Status] Ret={}", this.cardStatus);
        return this.cardStatus;
    }

    @Override
    public GEDI_SMART_st_ResetInfo WarmResetEMV(GEDI_SMART_e_Slot eSlot,
                                                GEDI_SMART_e_Voltage eVoltage) throws GediException {
        return this.ResetEMV(eSlot, eVoltage);
    }

    void initialize() {
        this.startCardMonitor();
    }
}
