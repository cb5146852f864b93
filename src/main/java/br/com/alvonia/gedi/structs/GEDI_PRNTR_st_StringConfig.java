package br.com.alvonia.gedi.structs;

import android.graphics.Paint;

/**
 * This struct defines the String parameters to be printed.
 */

public class GEDI_PRNTR_st_StringConfig
{
    /** Desired paint. This structure defines the desired paint to be used when printing the String. */
    public Paint paint;

    /** Defines an additional white space *in pixels* between this and next String to be printed */
    public int lineSpace = 0;

    /** Defines an additional white space *in pixels* between the printer's left margin and this String on the Paper. */
    public int offset = 0;

    /**
     * Paint stays null here and must be set before clone is called.
     */
    public GEDI_PRNTR_st_StringConfig()
    {
    }

    public GEDI_PRNTR_st_StringConfig(final Paint paint)
    {
        this.paint = paint;
    }

    public GEDI_PRNTR_st_StringConfig(final Paint paint, final int lineSpace, final int offset)
    {
        this.paint = paint;
        this.lineSpace = lineSpace;
        this.offset = offset;
    }

    /**
     * Paint is mutable, so it is copied rather than shared; editing the clone's paint leaves the
     * original untouched. The copy constructor is handed whatever paint holds, including null if
     * no paint was ever set.
     */
    @Override
    public GEDI_PRNTR_st_StringConfig clone()
    {
        final GEDI_PRNTR_st_StringConfig stringConfig = new GEDI_PRNTR_st_StringConfig();

        stringConfig.paint = new Paint(paint);
        stringConfig.lineSpace = lineSpace;
        stringConfig.offset = offset;

        return stringConfig;
    }
}
