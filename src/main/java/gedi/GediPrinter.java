/*
 * Buffers print requests and later replays them against the printer bridge. The uppercase Draw
 * methods only record a PrintCommand holding copies of their arguments. Output opens a print
 * session, runs the queued commands through the lowercase drawing methods in insertion order, then
 * feeds paper and maps the result code to a GediException. Init empties the queue, so the expected
 * order is Init, any number of Draw calls, then Output. Init, Output and Status refuse to run
 * while batteryLevel is 5 or less, and text is rasterised into a bitmap up to 384 pixels wide
 * before printing.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.RemoteException;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Alignment;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_BarCodeType;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_PrintDensity;
import br.com.alvonia.gedi.enums.GEDI_PRNTR_e_Status;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.PrntrBase;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig;
import br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jalrarix.sdk4.libbasebinder.Printer;

public class GediPrinter extends PrntrBase {
    /**
     * Battery percentage. This class never writes it, and it starts at 0, so until a value above 5
     * is stored, Init, Output and Status throw POWER_NO_BATTERY.
     */
    int batteryLevel = 0;
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);
    /**
     * Pending print operations, appended by the Draw methods and replayed then cleared by Output;
     * Init also clears it.
     */
    private List<PrintCommand> commands = new ArrayList<>();
    private GediBridge printer;
    private static final Logger LOG = Logger.getLogger("K");

    GediPrinter(GediBridge printer, Context ctx) {
        this.printer = printer;
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so this registration delivers the current
        // battery state right away as well as later changes.
        ctx.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    // Reads the bytes as a big-endian integer.
    private static int bytesToInt(byte[] res) {
        int ret = 0;
        // Null or empty input yields 0. Example: {0x00, 0x00, 0x01, 0x02} gives 1 shifted left by
        // 8 plus 2, which is 258.
        if (res != null && res.length != 0) {
            for(int i = 0; i < res.length; ++i) {
                // Each byte is masked to 0..255 so negative bytes do not sign-extend, then shifted
                // left by 8 bits for every byte that follows it.
                ret += (res[i] & 255) << (res.length - i - 1) * 8;
            }

            return ret;
        } else {
            return 0;
        }
    }

    /**
     * Maps each barcode type to the native enum constant of the same name; any other value throws
     * PRNTR_ERROR. A null type never reaches this switch from printBarCode, which rejects null
     * types first.
     */
    private Printer.BarcodeType toNativeBarcodeType(GEDI_PRNTR_e_BarCodeType barcodeType) throws GediException {
        switch(barcodeType) {
            case AZTEC:
                return Printer.BarcodeType.AZTEC;
            case CODABAR:
                return Printer.BarcodeType.CODABAR;
            case CODE_39:
                return Printer.BarcodeType.CODE_39;
            case CODE_93:
                return Printer.BarcodeType.CODE_93;
            case CODE_128:
                return Printer.BarcodeType.CODE_128;
            case DATA_MATRIX:
                return Printer.BarcodeType.DATA_MATRIX;
            case EAN_8:
                return Printer.BarcodeType.EAN_8;
            case EAN_13:
                return Printer.BarcodeType.EAN_13;
            case ITF:
                return Printer.BarcodeType.ITF;
            case MAXICODE:
                return Printer.BarcodeType.MAXICODE;
            case PDF_417:
                return Printer.BarcodeType.PDF_417;
            case QR_CODE:
                return Printer.BarcodeType.QR_CODE;
            case RSS_14:
                return Printer.BarcodeType.RSS_14;
            case RSS_EXPANDED:
                return Printer.BarcodeType.RSS_EXPANDED;
            case UPC_A:
                return Printer.BarcodeType.UPC_A;
            case UPC_E:
                return Printer.BarcodeType.UPC_E;
            case UPC_EAN_EXTENSION:
                return Printer.BarcodeType.UPC_EAN_EXTENSION;
            default:
                throw new GediException(Ret.PRNTR_ERROR, "Invalid barcode type" + barcodeType);
        }
    }

    @Override
    public void DrawBarCode(br.com.alvonia.gedi.structs.GEDI_PRNTR_st_BarCodeConfig barCodeConfig, String data) throws GediException {
        LOG.debug("[DrawBarCode]");
        // Only queues the request. The config is cloned so that changes the caller makes after
        // this call do not alter what Output prints. The checks on type, width and height run only
        // when Output replays the command.
        commands.add(new PrintCommand("DrawBarCode", barCodeConfig.clone(), data));
    }

    @Override
    public void DrawBlankLine(int blankLine) throws GediException {
        LOG.debug("[DrawBlankLine]");
        // The int is boxed into an Integer, which PrintCommand.execute unboxes again for
        // drawBlankLine.
        commands.add(new PrintCommand("DrawBlankLine", blankLine));
    }

    @Override
    public void DrawPictureExt(br.com.alvonia.gedi.structs.GEDI_PRNTR_st_PictureConfig pictureConfig, Bitmap picture) throws GediException {
        LOG.debug("[DrawPictureExt]");
        // A null config is queued as null and replaced with defaults by drawPicture. The bitmap is
        // copied with its own config and mutability, so later edits to the caller's bitmap are not
        // printed.
        commands.add(new PrintCommand("DrawPictureExt", pictureConfig == null ? null : pictureConfig.clone(), picture.copy(picture.getConfig(), picture.isMutable())));
    }

    @Override
    public void DrawStringExt(br.com.alvonia.gedi.structs.GEDI_PRNTR_st_StringConfig stringCfg, String data) throws GediException {
        LOG.debug("[DrawStringExt]");
        // A null config is kept as null, and drawString later replaces it with one built from a
        // new default Paint.
        commands.add(new PrintCommand("DrawStringExt", stringCfg == null ? null : stringCfg.clone(), data));
    }

    @Override
    public int GetPaperUsage() throws GediException {
        byte[] ret = new byte[4];

        try {
            // The bridge fills the four-byte buffer. A nonzero return code throws, and because the
            // catch below handles only RemoteException, that GediException reaches the caller as
            // is.
            int rc = this.printer.getPrinterMileage(ret);
            if (rc != 0) {
                throw new GediException(Ret.PRNTR_ERROR.getValue(), "[GetPaperUsage] getPrinterPaperUsage returned " + rc);
            } else {
                return bytesToInt(ret);
            }
        } catch (RemoteException e) {
            LOG.error("[GetPaperUsage] Exception.", e);
            throw new GediException(Ret.PRNTR_ERROR.getValue(), "[GetPaperUsage] Exception.", e);
        }
    }

    @Override
    public void Init() throws GediException {
        // Discards anything queued since the last Output and calls printFinish on the bridge
        // before a new job; any failure there is rethrown as PRNTR_ERROR.
        if (this.batteryLevel <= 5) {
            throw new GediException(Ret.POWER_NO_BATTERY, "[Init] Exception");
        } else {
            try {
                this.commands.clear();
                this.printer.printFinish();
            } catch (Exception e) {
                LOG.error("[Init] Exception.", e);
                throw new GediException(Ret.PRNTR_ERROR, "[Init] Exception.", e);
            }
        }
    }

    @Override
    public void Output() throws GediException {
        LOG.debug("[Output] Init.");
        if (this.batteryLevel <= 5) {
            throw new GediException(Ret.POWER_NO_BATTERY, "[Output] Exception");
        } else {
            try {
                // Opens the bridge session and clears its cache before any queued command runs;
                // the finally block closes the session again with printFinish.
                this.printer.printInit();
                this.printer.clearPrintCache();
                Iterator iterator = this.commands.iterator();

                // Commands run in the order they were queued. If one throws, the loop stops and
                // the clear below is skipped, so the whole queue, including commands already sent,
                // stays in place until Init clears it or the next Output replays it.
                while (iterator.hasNext()) {
                    PrintCommand command = (PrintCommand) iterator.next();
                    command.execute();
                }

                this.commands.clear();
                // Feeds the rendered job. A return of 0 is success; 6, 138 and 139 map to
                // not-ready, out-of-paper and overheat errors; any other code becomes PRNTR_ERROR.
                int ret = this.printer.printPaper(0);
                LOG.debug("[Output] printPaper_Trade return=" + ret);
                if (ret == 0) {
                    return;
                }

                if (ret == 6) {
                    throw new GediException(Ret.PRNTR_NOT_READY, "[Output] Native method returned: " + ret);
                }

                if (ret == 138) {
                    throw new GediException(Ret.PRNTR_OUT_OF_PAPER, "[Output] Native method returned: " + ret);
                }

                if (ret == 139) {
                    throw new GediException(Ret.PRNTR_OVERHEAT, "[Prntr] Native method returned: " + ret);
                }

                throw new GediException(Ret.PRNTR_ERROR, "[Output] Native method returned: " + ret);
            } catch (GediException e) {
                throw new GediException(e.getErrorCode(), "[Output] " + e.getMessage(), e.getCause());
            } catch (Exception e) {
                LOG.error("[Output] Exception.", e);
                throw new GediException(Ret.PRNTR_ERROR, "[Output] Exception.", e);
            } finally {
                // printFinish runs after both success and failure. Its own errors are only
                // printed, so they cannot replace an exception already being thrown.
                try {
                    int ret = this.printer.printFinish();
                    LOG.debug("[Output] printFinish() return=" + ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void ResetPaperUsage() throws GediException {
        try {
            int ret = this.printer.clearPrinterMileage();
            if (ret != 0) {
                throw new GediException(Ret.PRNTR_ERROR.getValue(), "[ResetPaperUsage] getPrinterPaperUsage returned " + ret);
            }
        } catch (Exception e) {
            LOG.error("[GetPaperUsage] Exception.", e);
            throw new GediException(Ret.PRNTR_ERROR.getValue(), "[ResetPaperUsage] Exception.", e);
        }
    }

    @Override
    public void SetPrintDensity(GEDI_PRNTR_e_PrintDensity level) throws GediException {
        try {
            int convertedLevel = level.getValue();
            // Every model other than the one named in this check gets the level raised by one
            // before setPrintGray. For example, a density whose value is 2 is sent as 3.
            if (!Build.MODEL.equals("GPOS700")) {
                ++convertedLevel;
            }

            int ret = this.printer.setPrintGray(convertedLevel);
            if (ret != 0) {
                throw new GediException(Ret.PRNTR_ERROR.getValue(), "[SetPrintDensity] setGrayLevel returned " + ret);
            }
        } catch (Exception e) {
            LOG.error("[SetPrintDensity] Exception.", e);
            throw new GediException(Ret.PRNTR_ERROR.getValue(), "[SetPrintDensity] Exception.", e);
        }
    }

    @Override
    public GEDI_PRNTR_e_Status Status() throws GediException {
        int[] status = new int[1];
        if (this.batteryLevel <= 5) {
            throw new GediException(Ret.POWER_NO_BATTERY, "[Status] Exception");
        } else {
            try {
                // The bridge writes its status code into status[0]. The call's own return value is
                // checked only for -101, which is reported as POWER_NO_BATTERY.
                int nativeStatus = this.printer.getPrinterStatus(status);
                if (nativeStatus == -101) {
                    LOG.error("[Status] Exception.", nativeStatus);
                    throw new GediException(Ret.POWER_NO_BATTERY, "[Status] Exception." + nativeStatus);
                } else {
                    int code = status[0];
                    // Codes 0, 138 and 139 become OK, OUT_OF_PAPER and OVERHEAT; 1 and 6 throw
                    // INVALID_PARAMETER and PRNTR_ERROR; any other code falls through to
                    // UNKNOWN_ERROR below.
                    if (code == 0) {
                        return GEDI_PRNTR_e_Status.OK;
                    } else if (code == 1) {
                        throw new GediException(Ret.INVALID_PARAMETER);
                    } else if (code == 6) {
                        throw new GediException(Ret.PRNTR_ERROR);
                    } else if (code == 138) {
                        return GEDI_PRNTR_e_Status.OUT_OF_PAPER;
                    } else if (code == 139) {
                        return GEDI_PRNTR_e_Status.OVERHEAT;
                    }
                }
            } catch (RemoteException e) {
                LOG.error("[getPrinterStatus] Exception.", e);
                throw new GediException(Ret.PRNTR_ERROR.getValue(), "[getPrinterStatus] Exception.", e);
            }

            return GEDI_PRNTR_e_Status.UNKNOWN_ERROR;
        }
    }

    protected Bitmap renderText(String text, GEDI_PRNTR_st_StringConfig stringConfig) {
        // The print line is 384 pixels wide, so the text is laid out in the space left after the
        // offset. With offset 20 the bitmap is 364 pixels wide, and drawString places it 20 pixels
        // in, which fills the line.
        int width = 384 - stringConfig.offset;
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // The paint's own alignment is translated into a layout alignment; any value not listed
        // keeps ALIGN_NORMAL.
        switch(stringConfig.paint.getTextAlign()) {
            case LEFT:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case CENTER:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case RIGHT:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        // The layout now handles alignment, so the paint is reset to LEFT to keep the text from
        // being shifted a second time when drawn. This changes the paint stored in stringConfig.
        stringConfig.paint.setTextAlign(Paint.Align.LEFT);
        // Uses line spacing multiplier 1.0 plus lineSpace pixels added per line, without extra
        // font padding.
        StaticLayout staticLayout = new StaticLayout(text,
                new TextPaint(stringConfig.paint),
                width, alignment, 1.0F, (float) stringConfig.lineSpace, false);
        // Height is the laid-out text height plus one more lineSpace. For a 48 pixel layout with
        // lineSpace 4 and offset 20, the bitmap is 364 by 52.
        Bitmap b = Bitmap.createBitmap(width, staticLayout.getHeight() + stringConfig.lineSpace, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        staticLayout.draw(canvas);
        return b;
    }

    public void drawBlankLine(int height) throws GediException {
        try {
            // Rejects non-positive heights before a bitmap is built, since Bitmap.createBitmap
            // needs positive dimensions.
            if (height <= 0) {
                throw new GediException(Ret.INVALID_PARAMETER, "[DrawBarCode] Height must be greater than 0.");
            } else {
                // A full-width blank bitmap of the requested height is printed to advance the
                // paper; a newly created bitmap starts with transparent pixels.
                Bitmap bitmap = Bitmap.createBitmap(384, height, Bitmap.Config.ARGB_4444);
                int ret = this.printer.printImage(bitmap, 384, height, Printer.Align.LEFT, 0);
                if (ret != 0) {
                    throw new GediException(Ret.PRNTR_ERROR, "[DrawBlankLine] Error in printImageBase ret=" + ret);
                }
            }
        } catch (Exception e) {
            LOG.error("[DrawBlankLine] Exception.", e);
            throw new GediException(Ret.PRNTR_ERROR, "[DrawBlankLine] Exception.", e);
        }
    }

    public void printBarCode(GEDI_PRNTR_st_BarCodeConfig barCodeConfig, String data) throws GediException {
        try {
            if (barCodeConfig == null) {
                throw new GediException(Ret.INVALID_PARAMETER, "[DrawBarCode] Config is null.");
            } else if (barCodeConfig.barCodeType == null) {
                throw new GediException(Ret.INVALID_PARAMETER, "[DrawBarCode] Config barCodeType is null.");
            } else {
                int ret;
                // PDF417 goes through its own native call using width, height and white_Space, and
                // needs a positive width. Every other type uses printBarcode with NORMAL bar width
                // and needs a positive height.
                if (barCodeConfig.barCodeType == GEDI_PRNTR_e_BarCodeType.PDF_417) {
                    if (barCodeConfig.width <= 0) {
                        throw new GediException(Ret.INVALID_PARAMETER, "[DrawBarCode] Config width is less than or equals 0.");
                    }

                    ret = this.printer.printPdf417(data, barCodeConfig.width, barCodeConfig.height, barCodeConfig.white_Space);
                } else {
                    if (barCodeConfig.height <= 0) {
                        throw new GediException(Ret.INVALID_PARAMETER, "[DrawBarCode] Config height is less than or equals 0.");
                    }

                    ret = this.printer.printBarcode(data, this.toNativeBarcodeType(barCodeConfig.barCodeType), Printer.BarcodeWidth.NORMAL, barCodeConfig.height, 0);
                }

                if (ret != 0) {
                    throw new GediException(Ret.PRNTR_ERROR, String.format("[DrawBarCode] Error in native print. Type=%s; ret=%d.", barCodeConfig.barCodeType, ret));
                }
            }
        } catch (GediException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new GediException(Ret.PRNTR_ERROR, "[DrawBarCode] Exception.", e);
        }
    }

    public void drawPicture(GEDI_PRNTR_st_PictureConfig pictureConfig, Bitmap picture) throws GediException {
        if (picture == null) {
            throw new GediException(Ret.INVALID_PARAMETER, "[DrawPictureExt] Bitmap is null.");
        } else {
            // Missing or non-positive values fall back to defaults: an offset below 0 becomes 0, a
            // width or height of 0 or less takes the bitmap's own size, and no alignment means
            // LEFT. Example: a config with width 0 and height 50 on a 200 by 80 bitmap prints at
            // 200 by 50.
            if (pictureConfig == null) {
                pictureConfig = new GEDI_PRNTR_st_PictureConfig();
            }

            int offset = pictureConfig.offset;
            int width = pictureConfig.width;
            int height = pictureConfig.height;
            GEDI_PRNTR_e_Alignment alignment = pictureConfig.alignment;
            if (offset < 0) {
                offset = 0;
            }

            if (width <= 0) {
                width = picture.getWidth();
            }

            if (height <= 0) {
                height = picture.getHeight();
            }

            if (alignment == null) {
                alignment = GEDI_PRNTR_e_Alignment.LEFT;
            }

            try {
                Printer.Align alignmentx;
                switch (alignment) {
                    case CENTER:
                        alignmentx = Printer.Align.CENTER;
                        break;
                    case LEFT:
                        alignmentx = Printer.Align.LEFT;
                        break;
                    case RIGHT:
                        alignmentx = Printer.Align.RIGHT;
                        break;
                    default:
                        alignmentx = Printer.Align.LEFT;
                }

                this.printer.printImage(picture, width, height, alignmentx, offset);
            } catch (Exception e) {
                LOG.error("[DrawPictureExt] Exception.", e);
                throw new GediException(Ret.PRNTR_ERROR, "[DrawPictureExt] Exception.", e);
            }
        }
    }

    public void drawString(GEDI_PRNTR_st_StringConfig stringCfg, String data) throws GediException {
        try {
            if (stringCfg == null) {
                // Without a config, the text is rendered with a default Paint.
                stringCfg = new GEDI_PRNTR_st_StringConfig(new Paint());
            }

            Bitmap bmp = this.renderText(data, stringCfg);
            // The bitmap is always sent left-aligned, because the horizontal alignment is already
            // inside it from renderText. The offset then positions the narrowed bitmap on the
            // line.
            int ret = this.printer.printImage(bmp, bmp.getWidth(), bmp.getHeight(), Printer.Align.LEFT, stringCfg.offset);
            if (ret != 0) {
                throw new GediException(Ret.PRNTR_ERROR, "[DrawStringExt] Error in printImageBase ret=" + ret);
            }
        } catch (Exception e) {
            LOG.error("[DrawStringExt] Exception.", e);
            throw new GediException(Ret.PRNTR_ERROR, "[DrawStringExt] Exception.", e);
        }
    }

    /**
     * Records one Draw call by its name and arguments so that Output can replay it later.
     */
    private class PrintCommand {
        String name;
        List<Object> args;

        PrintCommand(String name, Object... args) {
            this.name = name;
            this.args = new ArrayList();
            // Arrays.asList keeps null elements, so a null config stays at index 0 for the draw
            // method to replace with defaults.
            this.args.addAll(Arrays.asList(args));
        }

        void execute() throws GediException {
            // The names must match the strings used by the Draw methods; an unmatched name is
            // skipped without error.
            switch(this.name) {
                case "DrawBarCode":
                    GediPrinter.LOG.debug("[execute] DrawBarCode_");
                    // Argument positions follow the order given to the constructor: the config
                    // comes first, then the data or bitmap.
                    GediPrinter.this.printBarCode((GEDI_PRNTR_st_BarCodeConfig)this.args.get(0), (String)this.args.get(1));
                    break;
                case "DrawBlankLine":
                    GediPrinter.LOG.debug("[execute] DrawBlankLine_");
                    GediPrinter.this.drawBlankLine((Integer)this.args.get(0));
                    break;
                case "DrawPictureExt":
                    GediPrinter.LOG.debug("[execute] DrawPictureExt_");
                    GediPrinter.this.drawPicture((GEDI_PRNTR_st_PictureConfig)this.args.get(0), (Bitmap)this.args.get(1));
                    break;
                case "DrawStringExt":
                    GediPrinter.LOG.debug("[execute] DrawStringExt_");
                    GediPrinter.this.drawString((GEDI_PRNTR_st_StringConfig)this.args.get(0), (String)this.args.get(1));
                    break;
                default:
                    break;
            }

        }
    }
}
