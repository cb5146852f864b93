package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType;

/**
 * This struct defines the Bar Code image to be printed.
 *
 * @see GEDI_PRNTR_e_BarCodeType
 */

public class GEDI_PRNTR_st_BarCodeConfig
{
    /** The bar code "font" to be used (type = GEDI_PRNTR_e_BarCodeType) */
    public GEDI_PRNTR_e_BarCodeType barCodeType;

    /** The desired vertical size *in pixels* of the Bar Code image to be printed. */
    public int height;

    /** The desired horizontal white space *in pixels* to be left before printing the Bar Code. */
    public int white_Space;

    /** The desired horizontal size *in pixels* of the Bar Code image to be printed. */
    public int width;

    public GEDI_PRNTR_st_BarCodeConfig()
    {
    }

    /**
     * Width is left at 0 in this form; only the four-argument constructor sets it.
     */
    public GEDI_PRNTR_st_BarCodeConfig(final GEDI_PRNTR_e_BarCodeType barCodeType, final int height, final int white_Space)
    {
        this.barCodeType = barCodeType;
        this.height = height;
        this.white_Space = white_Space;
    }

    /**
     * Argument order is height, width, white space, which differs from the field declaration
     * order; swapping them compiles silently since all are ints.
     */
    public GEDI_PRNTR_st_BarCodeConfig(final GEDI_PRNTR_e_BarCodeType barCodeType, final int height, final int width, final int white_Space)
    {
        this.barCodeType = barCodeType;
        this.height = height;
        this.width = width;
        this.white_Space = white_Space;
    }

    /**
     * Every field is a primitive or enum value, so this field-by-field copy is independent of the
     * source.
     */
    @Override
    public GEDI_PRNTR_st_BarCodeConfig clone()
    {
        return new GEDI_PRNTR_st_BarCodeConfig(barCodeType, height, width, white_Space);
    }
}
