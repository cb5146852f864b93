/*
 * Gives every printer operation of IPRNTR a default that throws GediException with
 * Ret.NOT_AVAILABLE. A subclass overrides only the calls its hardware supports, and the rest fail
 * in the same way. Nothing here keeps state or checks arguments, so a caller gets the same
 * exception whatever config, string, bitmap or count it passes.
 */
package br.com.alvonia.gedi;

import android.graphics.Bitmap;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_PrintDensity;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Status;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IPRNTR;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig;
import repackage.br.com.alvonia.easylayer.utils.Ret;

public abstract class PrntrBase implements IPRNTR {

    @Override
    public void Init() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /**
     * Status reports failure by throwing rather than by returning UNKNOWN_ERROR, so a caller must
     * catch GediException even when it only polls the printer.
     */
    @Override
    public GEDI_PRNTR_e_Status Status() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void DrawStringExt(GEDI_PRNTR_st_StringConfig config, String string) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void DrawBarCode(GEDI_PRNTR_st_BarCodeConfig config, String data) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void DrawPictureExt(GEDI_PRNTR_st_PictureConfig config, Bitmap picture) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /**
     * numberOfLines is not checked here; a zero or negative count is seen only by an overriding
     * subclass.
     */
    @Override
    public void DrawBlankLine(int numberOfLines) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void Output() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    /**
     * By default no paper count comes back at all, so a caller must not read a missing result as
     * zero usage; it gets an exception instead.
     */
    @Override
    public int GetPaperUsage() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void ResetPaperUsage() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public void SetPrintDensity(GEDI_PRNTR_e_PrintDensity printDensity) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }
}
