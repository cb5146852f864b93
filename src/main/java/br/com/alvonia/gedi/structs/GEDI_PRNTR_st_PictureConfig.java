package br.com.alvonia.gedi.structs;

import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Alignment;

/**
 * This structure defines the picture image parameter to be printed.
 *
 * @see GEDI_PRNTR_e_Alignment
 */

public class GEDI_PRNTR_st_PictureConfig
{
    /** Defines the alignment to be used. */
    public GEDI_PRNTR_e_Alignment alignment = GEDI_PRNTR_e_Alignment.LEFT;

    /** Defines additional white space before the Picture, in pixels */
    public int offset = 0;

    /**
     * Zero unless set through the four-argument constructor.
     */
    public int width = 0;

    public int height = 0;

    public GEDI_PRNTR_st_PictureConfig()
    {
    }

    /**
     * Offset, width and height keep their zero defaults here.
     */
    public GEDI_PRNTR_st_PictureConfig(final GEDI_PRNTR_e_Alignment alignment)
    {
        this.alignment = alignment;
    }

    public GEDI_PRNTR_st_PictureConfig(final GEDI_PRNTR_e_Alignment alignment, final int offset, final int width, final int height)
    {
        this.alignment = alignment;
        this.offset = offset;
        this.width = width;
        this.height = height;
    }

    /**
     * Fields are an enum and ints, so the new instance shares no mutable state with this one.
     */
    @Override
    public GEDI_PRNTR_st_PictureConfig clone()
    {
        return new GEDI_PRNTR_st_PictureConfig(alignment, offset, width, height);
    }
}
