/*
 * Default contact smart-card implementation of ISMART in which each of the five object methods
 * throws Ret.NOT_AVAILABLE until device code overrides it. The int wrappers below turn slot and
 * voltage ints into enums, call those methods, and write the results into caller buffers and
 * one-element arrays. They return 0 on success or the code of a GediException. SMART_ResetEMV,
 * SMART_SendAPDU, SMART_Status and SMART_WarmResetEMV also return Ret.SMART_ERROR for any other
 * exception, such as a response larger than the caller's buffer.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_SMART_e_Slot;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Status;
import br.com.alvonia.gedi.enums.GEDI_SMART_e_Voltage;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.ISMART;
import br.com.alvonia.gedi.structs.GEDI_SMART_st_ResetInfo;

import java.util.Arrays;
import repackage.br.com.alvonia.easylayer.utils.Ret;

public abstract class SmartBase implements ISMART {
    @Override
    public void PowerOff(GEDI_SMART_e_Slot slot) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public GEDI_SMART_st_ResetInfo ResetEMV(GEDI_SMART_e_Slot slot, GEDI_SMART_e_Voltage voltage) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public byte[] SendAPDU(GEDI_SMART_e_Slot slot, byte[] buffer) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public GEDI_SMART_e_Status Status(GEDI_SMART_e_Slot slot) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public GEDI_SMART_st_ResetInfo WarmResetEMV(GEDI_SMART_e_Slot slot, GEDI_SMART_e_Voltage voltage) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /* Native-facing wrappers: return 0 on success or the error code. */
    int SMART_PowerOff(int slot)
    {
        try
        {
            // Unlike the other wrappers, only GediException is caught here, so any other exception
            // from the conversion or from PowerOff reaches the caller.
            PowerOff(GEDI_SMART_e_Slot.valueOf(slot));
            return 0;
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
    }

    int SMART_ResetEMV(int slot, int voltage, byte[] abATR, int[] iATR, int[] cardType)
    {
        try
        {
            GEDI_SMART_st_ResetInfo info = ResetEMV(GEDI_SMART_e_Slot.valueOf(slot), GEDI_SMART_e_Voltage.valueOf(voltage));
            // The length is stored first, so iATR[0] is set even when abATR is too short; the copy
            // then throws, and that is reported as Ret.SMART_ERROR.
            iATR[0] = info.abATR.length;
            System.arraycopy(info.abATR, 0, abATR, 0, iATR[0]);
            // cardType[0] is left unchanged when the reset info carries no card type.
            if (info.peCardType != null)
                cardType[0] = info.peCardType.getValue();
            return 0;
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
        catch (Exception e)
        {
            return Ret.SMART_ERROR.getValue();
        }
    }

    int SMART_SendAPDU(int slot, byte[] abCmdAPDU, int iCmdAPDU, byte[] abRsp, int[] iRsp)
    {
        try
        {
            // Only the first iCmdAPDU bytes of abCmdAPDU are sent when it is shorter than the array;
            // otherwise the whole array is sent.
            byte[] cmd = iCmdAPDU < abCmdAPDU.length ? Arrays.copyOf(abCmdAPDU, iCmdAPDU) : abCmdAPDU;
            // A negative iCmdAPDU makes Arrays.copyOf throw NegativeArraySizeException, which is
            // reported as Ret.SMART_ERROR.
            byte[] response = SendAPDU(GEDI_SMART_e_Slot.valueOf(slot), cmd);
            // The response length is written before the copy, so it holds the full size even when
            // abRsp is too small and the copy fails.
            iRsp[0] = response.length;
            System.arraycopy(response, 0, abRsp, 0, response.length);
            return 0;
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
        catch (Exception e)
        {
            return Ret.SMART_ERROR.getValue();
        }
    }

    int SMART_Status(int slot, int[] peInfo)
    {
        try
        {
            GEDI_SMART_e_Status status = Status(GEDI_SMART_e_Slot.valueOf(slot));
            // A null status from an override throws here and is reported as Ret.SMART_ERROR.
            peInfo[0] = status.getValue();
            return 0;
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
        catch (Exception e)
        {
            return Ret.SMART_ERROR.getValue();
        }
    }

    int SMART_WarmResetEMV(int slot, int voltage, byte[] abATR, int[] iATR, int[] cardType)
    {
        try
        {
            GEDI_SMART_st_ResetInfo info = WarmResetEMV(GEDI_SMART_e_Slot.valueOf(slot), GEDI_SMART_e_Voltage.valueOf(voltage));
            // Follows the same steps as SMART_ResetEMV, applied to the warm-reset result.
            iATR[0] = info.abATR.length;
            System.arraycopy(info.abATR, 0, abATR, 0, iATR[0]);
            if (info.peCardType != null)
                cardType[0] = info.peCardType.getValue();
            return 0;
        }
        catch (GediException e)
        {
            return e.getErrorCode().getValue();
        }
        catch (Exception e)
        {
            return Ret.SMART_ERROR.getValue();
        }
    }
}
