/*
 * Default contactless-card implementation of ICL in which each overridden operation throws a
 * GediException. Polling, power and EMV reset use Ret.NOT_AVAILABLE, while the MF_ block and key
 * methods and SendAPDU use the raw code 11. Subclasses override the operations the hardware
 * supports. Two int-returning wrappers run SendAPDU and ResetEMV, write the results into caller
 * buffers and one-element length arrays, and return a status code instead of throwing.
 */
package br.com.alvonia.gedi;

import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.ICL;
import br.com.alvonia.gedi.structs.GEDI_CL_st_ISO_PollingInfo;
import br.com.alvonia.gedi.structs.GEDI_CL_st_MF_Key;
import br.com.alvonia.gedi.structs.GEDI_CL_st_ResetEMVInfo;

public abstract class ClBase implements ICL {

    @Override
    public GEDI_CL_st_ISO_PollingInfo ISO_Polling(int flags) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void MF_Authentication(int block, GEDI_CL_st_MF_Key key, byte[] snr) throws GediException {
        throw new GediException(11);
    }

    @Override
    public byte[] MF_BlockRead(int block) throws GediException {
        throw new GediException(11);
    }

    @Override
    public void MF_BlockWrite(int block, byte[] data) throws GediException {
        throw new GediException(11);
    }

    @Override
    public void MF_Decrement(int sourceBlock, int value) throws GediException {
        throw new GediException(11);
    }

    @Override
    public void MF_Increment(int sourceBlock, int value) throws GediException {
        throw new GediException(11);
    }

    @Override
    public void MF_Restore(int sourceBlock, int value) throws GediException {
        throw new GediException(11);
    }

    @Override
    public byte[] MF_SignatureGet(int sectorID) throws GediException {
        throw new GediException(11);
    }

    @Override
    public void MF_Transfer(int targetBlock) throws GediException {
        throw new GediException(11);
    }

    @Override
    public void PowerOff() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void PowerOn() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public GEDI_CL_st_ResetEMVInfo ResetEMV() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public byte[] SendAPDU(byte[] data) throws GediException {
        throw new GediException(11);
    }

    /* Native-facing wrappers: return the OK value on success or the error code. */
    public int sendApduCode(byte[] abCmdAPDU, int iCmdAPDU, byte[] abRsp, int[] iRsp) {
        // Unlike the smart-card wrappers, only GediException is caught; a short abRsp throws out
        // of this method. Only the first iCmdAPDU bytes of abCmdAPDU are sent.
        try {
            // When iCmdAPDU is at least the array length, the array is passed as is. A negative
            // count makes Arrays.copyOf throw NegativeArraySizeException, which is not caught
            // here.
            byte[] response = SendAPDU(iCmdAPDU < abCmdAPDU.length ? java.util.Arrays.copyOf(abCmdAPDU, iCmdAPDU) : abCmdAPDU);
            // The length is stored before the copy, so iRsp[0] holds the full response length even
            // when abRsp is too small and the copy throws.
            iRsp[0] = response.length;
            System.arraycopy(response, 0, abRsp, 0, response.length);
            return Ret.OK.getValue();
        } catch (GediException e) {
            // Errors become the integer value of the code carried by the exception.
            return e.getErrorCode().getValue();
        }
    }

    /**
     * Runs ResetEMV and copies its ATR into abATR from index 0, with the length in iATR[0]; as in
     * sendApduCode, only GediException becomes a status code.
     */
    public int resetEmvCode(byte[] abATR, int[] iATR) {
        try {
            // Unless a subclass overrides ResetEMV, this throws and the wrapper returns the
            // Ret.NOT_AVAILABLE value.
            GEDI_CL_st_ResetEMVInfo info = ResetEMV();
            // The ATR length is stored before the copy, so iATR[0] is set even when abATR is too
            // small and the copy throws.
            iATR[0] = info.abATR.length;
            System.arraycopy(info.abATR, 0, abATR, 0, info.abATR.length);
            return Ret.OK.getValue();
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }
    }
}
