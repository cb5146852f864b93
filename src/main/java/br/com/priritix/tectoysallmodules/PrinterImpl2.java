/*
 * Adapts a device printer handle to the SPIPrinter interface by forwarding calls to the wrapped
 * IPrinter. Device errors arrive as PrinterDevException and are translated through
 * PrinterCodeMapper. The void methods, getStatusSP and initSP rethrow them as SPPrinterException.
 * The int-returning methods, setGraySP and startSP return a code instead. Some inputs are clamped
 * before being forwarded. Alignment, Bluetooth, bold and italic always report METHOD_UNAVAILABLE.
 */
package br.com.priritix.tectoysallmodules;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;

import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;

public final class PrinterImpl2 implements SPIPrinter {
	/**
	 * Target of all delegated device calls; the class holds no other state.
	 */
	public final IPrinter printer;

	public PrinterImpl2(final IPrinter printer) {
		this.printer = printer;
	}

	@Override
    public final int cutPaperSP(final int height) {
		// -1 when the cut was sent, -2 when the printer reported an error
		try {
		    this.printer.cutPaper(height);

		    return -1;

		} catch (final PrinterDevException e) {
            InstanceHolder.getInstance();
		    return -2;
		}
	}

	@Override
    public final void doubleHeightSP(final boolean isDoubleHeight) throws SPPrinterException {
        try {
        	// The same flag is passed for both arguments, so both settings are switched on or off
        	// together; doubleWidthSP does the same.
        	this.printer.doubleHeight(isDoubleHeight, isDoubleHeight);
		} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void doubleWidthSP(final boolean isDoubleWidth) throws SPPrinterException {
        try {
        	this.printer.doubleWidth(isDoubleWidth, isDoubleWidth);
		} catch (final PrinterDevException e) {
            throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final int getCutModeSP() {
	    final int cutMode;
        try {
            cutMode = this.printer.getCutMode();
        } catch (final PrinterDevException e) {
            // A mapped code equal to METHOD_UNAVAILABLE is reported as -1. Any other mapped error
            // code is returned directly, so cut modes and error codes share one int.
            return PrinterCodeMapper.getPrinterCode(e.getErrCode()) ==
                    EPrinterReturnsSP.METHOD_UNAVAILABLE.getCod() ?
                    -1 :
                    PrinterCodeMapper.getPrinterCode(e.getErrCode());
        }
		return cutMode;
	}

	@Override
    public final int getDotLineSP() {
        try {
			return this.printer.getDotLine();
		} catch (final PrinterDevException e) {
			// The mapped error code comes back through the same int as a successful dot-line
			// value.
			return PrinterCodeMapper.getPrinterCode(e.getErrCode());
		}
	}

	@Override
    public final EPrinterReturnsSP getStatusSP() throws SPPrinterException {
        try {
			// The raw status code from the device is mapped to the enum the same way an error code
			// would be.
			return PrinterCodeMapper.toPrinterReturns(this.printer.getStatus());
		} catch (final PrinterDevException e) {
            throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final EPrinterReturnsSP initSP() throws SPPrinterException {
        try {
            this.printer.init();

            return EPrinterReturnsSP.SUCCESS;

		} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void invertSP(final boolean isInverse) throws SPPrinterException {
        try {
            this.printer.invert(isInverse);
		} catch (final PrinterDevException e) {
            throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void leftIndentSP(final int indent) throws SPPrinterException {
        try {
            // Indent is clamped to 0..300 before forwarding: -5 becomes 0 and 450 becomes 300.
            this.printer.leftIndent(indent > 300 ? 300 : (indent < 0 ? 0 : indent));
		} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void lineWrapSP(final int rows) throws SPPrinterException {
        try {
            // Each row is one printStr call of a newline with a null typeface, so rows of zero or
            // less print nothing. An error part-way stops the loop after the earlier newlines have
            // already been sent.
            for (int i = 0; i < rows; i++) {
                this.printer.printStr("\n", null);
            }
		} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void presetCutPaperSP(final int position) throws SPPrinterException {
        try {
            this.printer.presetCutPaper(position);
		} catch (final PrinterDevException e) {
            throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void printBitmapSP(final Bitmap bmp) throws SPPrinterException {
        try {
            this.printer.printBitmap(bmp);
		} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void printBitmapWithMonoThresholdSP(final Bitmap bmp, final EPrinterBitmapModeSP mode) throws SPPrinterException {
    	try {
			// A null bitmap or mode is rejected before any device call is made.
			if (bmp == null || mode == null) {
				throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
			}

			// Threshold by mode: NORMAL gives 200, HIGH_INTENSITY_BLACK_WHITE gives 255 via the
			// next line, and any other mode gives 100.
			final int threshold = mode == EPrinterBitmapModeSP.NORMAL ? 200 : 100;

			final int thresholdMono = mode == EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE ? 255 : threshold;
			
			this.printer.printBitmapWithMonoThreshold(bmp, thresholdMono);
		} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void printStrSP(final String content, final String typeface) throws SPPrinterException {
        try {
            // A newline is appended so that each call ends its own line. A null content throws
            // NullPointerException, which the PrinterDevException handler does not catch.
            this.printer.printStr(content.concat("\n"), typeface);
		} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
	public final void setAlignmentSP(
	        final EPrinterAlignmentSP alignment
    ) throws SPPrinterException {
		// Reported as unsupported whatever the argument is.
		throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
	}

	@Override
	public final void setConnectBluetoothDeviceSP(
	        final BluetoothDevice device,
            final Handler handler) throws SPPrinterException {
		throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
	}

	@Override
    public final int setFontPathSP(final String path) {
        try {
            this.printer.setFontPath(path);
            return EPrinterReturnsSP.SUCCESS.getCod();
		} catch (final PrinterDevException e) {
		    return PrinterCodeMapper.getPrinterCode(e.getErrCode());
		}
	}

	@Override
	public final EPrinterReturnsSP setGraySP(final int level) {
		// The level is scaled by 2.25 and the int cast truncates the result. Levels above 200 are
		// capped at 450 and negative levels are set to 0, then 50 is added. For example, 100 gives
		// 225+50=275, 250 gives 450+50=500, and -10 gives 0+50=50, so the device sees values from
		// 50 to 500.
		final int v = (int) (level * 2.25);
		
		int gray = level > 200 ? 450 : v;
			gray = level < 0 ? 0 : gray;
			
			gray = gray + 50;
			
		try {
	    	this.printer.setGray(gray);
	    	return EPrinterReturnsSP.SUCCESS;
    	} catch (final PrinterDevException e) {
    		// Failures come back as a mapped enum rather than as an exception.
    		return PrinterCodeMapper.toPrinterReturns(e.getErrCode());
    	}
	}

	@Override
    public final void setPrinterStyleSP(final EPrinterStyleSP style, final boolean set) throws SPPrinterException {
        try {
            // A null style makes the switch throw NullPointerException, which the generic handler
            // below turns into GENERIC_ERROR.
            switch (style) {
                case BOLD_STYLE:
                case ITALIC_STYLE:
                    throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);

                case DOUBLE_WIDTH:
                    this.printer.doubleWidth(set, set);
                    break;
                case DOUBLE_HEIGHT:
                    this.printer.doubleHeight(set, set);
                    break;

                // Both inverted styles map to the same invert call.
                case INVERTED_STYLE:
                case INVERTED_WORD_STYLE:
                    this.printer.invert(set);
                    break;

                default:
                    throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
            }
        } catch (final SPPrinterException ex) {
            // Specific codes are rethrown unchanged. Any other failure, including a
            // PrinterDevException from the calls above, loses its device code and becomes
            // GENERIC_ERROR.
            throw ex;
        } catch (final Exception ex) {
		    throw new SPPrinterException(EPrinterReturnsSP.GENERIC_ERROR);
		}
	}

	@Override
    public final void setSizeSP(final int value) throws SPPrinterException {
		try {
	    	// Only the upper bound is applied: 150 becomes 100, while negative values pass
	    	// through.
	    	this.printer.setPrinterSize(Math.min(value, 100));
    	} catch (final PrinterDevException e) {
		    throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
    	}
	}

	@Override
    public final void setSpaceSP(final int word, final int line) throws SPPrinterException {
        try {
            // Word spacing is capped at 200 before the byte cast, and line spacing is cast as is.
            // Both are narrowed to byte, so 200 is passed as -56.
            this.printer.spaceSet((byte) (word > 200 ? 200 : word), (byte) line);
		} catch (final PrinterDevException e) {
            throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final EPrinterReturnsSP startSP() {
        try {
			// The start result code goes through the same mapping as an error code, so success and
			// failure both come back as an enum.
			final int code = this.printer.start();
			return PrinterCodeMapper.toPrinterReturns(code);
		} catch (final PrinterDevException e) {
			return PrinterCodeMapper.toPrinterReturns(e.getErrCode());
		}
	}

	@Override
    public final void stepSP(final int height) throws SPPrinterException {
        try {
            this.printer.step(height);
		} catch (final PrinterDevException e) {
            throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
		}
	}

	@Override
    public final void setPrinterStyleSP(final EPrinterStyleSP style, final int value) throws SPPrinterException {
		try{
            switch (style) {
                // LEFT_SPACE clamps to 0..300 as leftIndentSP does. LINE_SPACE sets line spacing
                // while forcing word spacing to 0.
                case LEFT_SPACE:
                    try {
                        this.printer.leftIndent(value > 300 ? 300 : (value < 0 ? 0 : value));
                    } catch (final PrinterDevException e) {
                        // Device errors are converted inside the switch, so the outer handler
                        // rethrows them with their mapped code instead of GENERIC_ERROR. The
                        // boolean overload differs here.
                        throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
                    }

                    break;
                case LINE_SPACE:
                    try {
                        this.printer.spaceSet((byte) 0, (byte) value);
                    } catch (final PrinterDevException e) {
                        throw new SPPrinterException(PrinterCodeMapper.toPrinterReturns(e.getErrCode()));
                    }

                    break;

                default:
                    throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
            }
		}catch (final SPPrinterException ex) {
			throw ex;
		}catch (final Exception ex) {
			throw new SPPrinterException(EPrinterReturnsSP.GENERIC_ERROR);
		}
	}
}
