package br.com.alvonia.gedi.interfaces;

import android.graphics.Bitmap;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_PrintDensity;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Status;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig;

/**
 * This component is used to print strings, bar code images and pictures.
 */
public interface IPRNTR {
    /**
     * This method initializes the printer's resources.
     *
     * @throws GediException when some error occurs.
     */
    void Init() throws GediException;

    /**
     * This method gets the printer's status.
     *
     * @return GEDI_PRNTR_e_Status containing the printer's general status.
     * @throws GediException when some error occurs.
     */
    GEDI_PRNTR_e_Status Status() throws GediException;

    /**
     * This method draws on the printer's internal data buffer a string.
     *
     * @param config (a generic structure as defined in GEDI_PRNTR_st_StringConfig that defines parameters for printing a string).
     * @param string (an instance of String to be printed in the buffer).
     * @throws GediException when some error occurs.
     */
    void DrawStringExt(final GEDI_PRNTR_st_StringConfig config, final String string) throws GediException;

    /**
     * Draws on the printer's internal data buffer a Bar Code image.
     *
     * @param config (the bar code configuration).
     * @param data   (an instance of String to be used as bar code content and printed on the buffer).
     *
     * @throws GediException when some error occurs.
     * @see  GEDI_PRNTR_st_BarCodeConfig
     */
    void DrawBarCode(final GEDI_PRNTR_st_BarCodeConfig config, final String data) throws GediException;

    /**
     * This method draws a picture on the printer's internal data buffer.
     *
     * @param config  (generic structure as defined in GEDI_PRNTR_st_PictureConfig that specifies how to print the image).
     * @param picture (a reference to the bitmap to be printed).
     * @throws GediException when some error occurs.
     * @see  GEDI_PRNTR_st_PictureConfig
     */
    void DrawPictureExt(final GEDI_PRNTR_st_PictureConfig config, final Bitmap picture) throws GediException;

    /**
     * This method draws a blank lines on the printer's internal data buffer.
     *
     * @param numberOfLines (the number of blank lines to be added to the printer's buffer).
     * @throws GediException when some error occurs.
     * */
    void DrawBlankLine(final int numberOfLines) throws GediException;

    /**
     * This method outputs the printer's internal data buffer to the printer.
     *
     * @throws GediException when some error occurs.
     * */
    void Output() throws GediException;

    /**
     * Returns the amount of printer's paper consumed since the last printer's paper usage reset.
     *
     * @return paperUsage (the printer's paper usage).
     * @throws GediException when some error occurs.
     * */
    int GetPaperUsage() throws GediException;

    /**
     * Resets the accumulated amount of printer's paper consumed.
     *
     * @throws GediException when some error occurs.
     * */
    void ResetPaperUsage() throws GediException;

    /**
     * Sets the printer' density.
     *
     * @param printDensity the print density.
     * @throws GediException when some error occurs.
     * */
    void SetPrintDensity(final GEDI_PRNTR_e_PrintDensity printDensity) throws GediException;
}
