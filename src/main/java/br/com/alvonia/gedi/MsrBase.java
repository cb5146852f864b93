/*
 * Default magnetic-stripe access: Read and LastErrorGet throw NOT_AVAILABLE unless a subclass
 * overrides them. The two wrappers copy track data and per-track error codes into caller-supplied
 * arrays. They return 0 or an error code.
 */
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IMSR;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_LastErrors;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_Tracks;
import repackage.br.com.alvonia.easylayer.utils.Ret;

public abstract class MsrBase implements IMSR {

    @Override
    public GEDI_MSR_st_LastErrors LastErrorGet() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public GEDI_MSR_st_Tracks Read() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /**
     * A null Read result means no swipe and returns MSR_NO_SWIPE. All three lengths are stored
     * before any copy, so a too-small buffer or a null track returns MSR_ERROR with the lengths
     * already written. For example, a 40-byte track 2 going into a 37-byte abTk2 leaves track 1
     * copied and track 3 untouched.
     */
    public final int readTracksInto(byte[] abTk1, int[] uiTk1Len, byte[] abTk2, int[] uiTk2Len, byte[] abTk3, int[] uiTk3Len) {
        try {
            GEDI_MSR_st_Tracks stTracks = Read();

            if (stTracks == null) {
                return Ret.MSR_NO_SWIPE.getValue();
            }

            uiTk1Len[0] = stTracks.abTk1Buf.length;
            uiTk2Len[0] = stTracks.abTk2Buf.length;
            uiTk3Len[0] = stTracks.abTk3Buf.length;
            System.arraycopy(stTracks.abTk1Buf, 0, abTk1, 0, uiTk1Len[0]);
            System.arraycopy(stTracks.abTk2Buf, 0, abTk2, 0, uiTk2Len[0]);
            System.arraycopy(stTracks.abTk3Buf, 0, abTk3, 0, uiTk3Len[0]);
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            return Ret.MSR_ERROR.getValue();
        }

        return 0;
    }

    /**
     * Writes the numeric value of each track's error enum. Only GediException becomes a return
     * code; other exceptions propagate to the caller.
     */
    public final int readLastErrorsInto(int[] pTrk1Error, int[] pTrk2Error, int[] pTrk3Error) {
        try {
            GEDI_MSR_st_LastErrors log = LastErrorGet();
            pTrk1Error[0] = log.peTk1Err.getValue();
            pTrk2Error[0] = log.peTk2Err.getValue();
            pTrk3Error[0] = log.peTk3Err.getValue();
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        }

        return 0;
    }
}
