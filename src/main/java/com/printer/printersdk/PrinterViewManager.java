/*
 * Renders single text blocks, rows of text columns and bitmaps into Android bitmaps and converts
 * each to printer bytes through HPRTPrinterHelper.PrintBitmap; it also builds blank GS v 0 raster
 * commands for feeding paper. Static setters queue style values (alignment, font size, line
 * spacing with typeface, font file name) that the next matching render call reads and then resets
 * to unset. Letter spacing and the custom font file path are different: they persist until
 * changed, and the font path is also cleared whenever a text render throws. All render paths
 * compute the printable width the same way: the configured paper width, reduced by a total of 192
 * split between left and right when a 3-inch printer is configured for 2-inch paper. Results of
 * several calls can be joined with byteMerger.
 */
package com.printer.printersdk;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.File;

public class PrinterViewManager {

    private static final String TAG = PrinterViewManager.class.getSimpleName();
    private Context mContext;

    private static PrinterViewManager mInstance;
    private static PrinterAttributes mPrinterAttributes;
    // 对齐方式
    private static int mAlign = -1;
    // 字体大小
    private static int mFontsize = -1;
    // 字间距
    private static float mLetterSpace;
    // 字体名称
    private static String mFont;
    // 字体路径
    private static String mFontPath;

    /**
     * Returns the one shared instance, creating it on the first call with that Context; contexts
     * passed on later calls are ignored.
     */
    public static PrinterViewManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PrinterViewManager(context);
        }
        return mInstance;
    }

    private PrinterViewManager(Context context) {
        this.mContext = context;
    }

    /**
     * -1 means unset; a value set here is read and reset by the next single-text, font-specified
     * or bitmap call that builds its own attributes.
     */
    public static void setAlign(int align) {
        PrinterViewManager.mAlign = align;
    }

    /**
     * This value is never reset; every later single-text render applies it as the paint's letter
     * spacing, which Android measures in em units.
     */
    public static void setLetterSpace(float letterSpace) {
        PrinterViewManager.mLetterSpace = letterSpace;
    }

    /**
     * Read by the single-text call when it builds default attributes and by the weighted
     * column-row call; -1 keeps the PrinterAttributes default size.
     */
    public static void setFontSize(int fontsize) {
        PrinterViewManager.mFontsize = fontsize;
    }

    /**
     * Overrides the asset font file name for exactly one getPrintFont lookup, which clears it
     * again.
     */
    public static void setFont(String f) {
        PrinterViewManager.mFont = f;
    }

    /**
     * Persists across calls; while the file exists it takes precedence over asset fonts in every
     * text render, and any text-render exception sets it back to null.
     */
    public static void setFontPath(String filePath) {
        PrinterViewManager.mFontPath = filePath;
        PrinterLogger.i(TAG, "mFontPath = " + mFontPath);
    }

    /**
     * Checks existence only, not readability; a null or empty path counts as missing, which sends
     * text renders to the bundled asset fonts.
     */
    public static boolean isTtfFileExists(String path) {
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            return file.exists();
        }

        return false;
    }

    /**
     * Creates the pending holder on demand and stores one of the two recognised keys; any other
     * key is ignored, but the holder still exists, so the next render copies its default line
     * spacing and typeface.
     */
    public static void setPrinterStyle(String strKey, int value) {
        if (mPrinterAttributes == null) {
            mPrinterAttributes = new PrinterAttributes();
        }

        switch (strKey) {
            case "key_attributes_typeface": {
                mPrinterAttributes.setTypeface(value);
            }
            break;

            case "key_attributes_linespace": {
                mPrinterAttributes.setLinespace(value);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Resolves a file name that callers prefix with fonts/: a pending setFont name wins once and
     * is cleared; otherwise indices 0 to 6 pick a bundled file and any other index falls back to
     * the index 0 file.
     */
    private static String getPrintFont(int font) {
        String fontName = "Sunmi_GH.ttf";
        if (mFont != null && !"".equals(mFont)) {
            String font1 = mFont;
            mFont = null;
            return font1;
        }

        switch (font) {
            case 0:
                fontName = "Sunmi_GH.ttf";
                break;
            case 1:
                fontName = "ttf_Arial.ttf";
                break;
            case 2:
                fontName = "ttf_FangHei.ttf";
                break;
            case 3:
                fontName = "ttf_FranklinGothic.ttf";
                break;
            case 4:
                fontName = "ttf_Haettenschweiler.ttf";
                break;
            case 5:
                fontName = "ttf_HuaSong.ttf";
                break;
            case 6:
                fontName = "ttf_SansMono.ttf";
                break;
            default:
                break;
        }
        return fontName;
    }

    /**
     * Returns 0 for null text so the single-line alignment arithmetic still has a width to
     * subtract.
     */
    private static float getTextPaintWidth(Paint paint, String text) {
        if (text != null) {
            return paint.measureText(text);
        }
        return 0;
    }
    /**
     * Mirrors by negative scaling: invertX flips left-right, invertY flips top-bottom, and both
     * together equal a 180 degree turn; with neither flag the matrix is identity and the bitmap
     * comes back unflipped.
     */
    public static Bitmap invertBitmap(Bitmap bitmap, boolean invertX, boolean invertY) {
        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        Matrix matrix = new Matrix();
        if (invertX && invertY) {
            matrix.postScale(-1F, -1F);
        } else if (invertX) {
            matrix.postScale(-1F, 1F);
        } else if (invertY) {
            matrix.postScale(1F, -1F);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bmpW, bmpH, matrix, true);
    }
    /**
     * 文本转位图后生成打印指令
     */
    public static byte[] createPrinterTextBytes(Context context, PrinterAttributes attribute, String srcText) {
        // Returns null for a null context or empty text, and also when any rendering step throws.
        byte[] bytes = null;
        if (context == null || TextUtils.isEmpty(srcText)) return null;
        try {
            // Pending static align, font size and style are applied only when no attributes are
            // passed, and each is reset so it affects just this call; a caller-supplied attribute
            // leaves them queued.
            if (attribute == null) {
                attribute = new PrinterAttributes();
                if (mAlign != -1) {
                    attribute.setAlign(mAlign);
                    mAlign = -1;
                }

                if (mFontsize != -1) {
                    attribute.setTextSize(mFontsize);
                    mFontsize = -1;
                }

                if (mPrinterAttributes != null) {
                    attribute.setLinespace(mPrinterAttributes.getLinespace());
                    attribute.setTypeface(mPrinterAttributes.getTypeface());
                    mPrinterAttributes = null;
                }
            }

            // Reverse printing draws white text on a canvas filled black instead of black text on
            // white.
            boolean isReversal = attribute.getPrinterReverse();
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(isReversal ? Color.WHITE : Color.BLACK);
            textPaint.setTextSize(attribute.getTextSize());

            PrinterLogger.i(TAG, "mFontPath : " + mFontPath);
            // An existing custom font file wins over the asset fonts; typeface 1, 2 and 3 select
            // bold, italic and bold italic, and any other value gives normal.
            if (isTtfFileExists(mFontPath)) {
                PrinterLogger.i(TAG, mFontPath + " exists");
                if (attribute.getTypeface() == 1) {
                    Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.BOLD);
                    textPaint.setTypeface(tf);
                } else if (attribute.getTypeface() == 2) {
                    Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.ITALIC);
                    textPaint.setTypeface(tf);
                } else if (attribute.getTypeface() == 3) {
                    Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.BOLD_ITALIC);
                    textPaint.setTypeface(tf);
                } else {
                    Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.NORMAL);
                    textPaint.setTypeface(tf);
                }
            } else {
                // The asset path is fonts/ plus the resolved name; if the asset cannot be loaded
                // the exception lands in the catch below.
                String font = getPrintFont(attribute.getPrinterFontType());
                if (font != null && !"".equals(font)) {
                    font = "fonts/" + font;
                    PrinterLogger.d(TAG, "font = " + font);
                    if (attribute.getTypeface() == 1) {
                        Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.BOLD);
                        textPaint.setTypeface(tf);
                    } else if (attribute.getTypeface() == 2) {
                        Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.ITALIC);
                        textPaint.setTypeface(tf);
                    } else if (attribute.getTypeface() == 3) {
                        Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.BOLD_ITALIC);
                        textPaint.setTypeface(tf);
                    } else {
                        Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.NORMAL);
                        textPaint.setTypeface(tf);
                    }
                }
            }
            textPaint.setAntiAlias(true);
            textPaint.setUnderlineText(attribute.getUnderline() == 1);

            textPaint.setTextScaleX(attribute.getTextScaleX());
            textPaint.setLetterSpacing(mLetterSpace);

            // Example: a 3-inch printer on 2-inch paper with paper width 576 and offset 40 gives
            // offsetLeft 40 and offsetRight 152, so with zero margins textWidth is 576 - 40 - 152
            // = 384; any other configuration uses the full width.
            int paperWidth = PrinterConfigs.CONFIG_PRINTER_PAPER_WIDTH;
            int offsetLeft = 0;
            int offsetRight = 0;
            if (PrinterConfigs.CONFIG_PRINTERINCH == 3 && PrinterConfigs.CONFIG_PAPERINCH == 2) {
                offsetLeft = PrinterConfigs.CONFIG_PAPEROFFSET;
                offsetRight = 192 - PrinterConfigs.CONFIG_PAPEROFFSET;
            }

            int marginLeft = attribute.getMarginLeft() + offsetLeft;
            int marginRight = attribute.getMarginRight() + offsetRight;
            int marginTop = attribute.getMarginTop();
            int marginBottom = attribute.getMarginBottom();
            int textWidth = paperWidth - marginLeft - marginRight;

            float linespace = attribute.getLinespace();

            // Align 0 is left, 1 centre and 2 right; any other value stays left-aligned.
            Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;
            switch (attribute.getAlign()) {
                case 0:
                    textAlign = Layout.Alignment.ALIGN_NORMAL;
                    break;
                case 1:
                    textAlign = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 2:
                    textAlign = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    break;
            }

            // Lines wrap at textWidth, with spacing multiplier 1.0 plus linespace pixels added
            // between lines; the final true includes font padding in line heights.
            StaticLayout staticLayout = new StaticLayout(srcText, textPaint, textWidth, textAlign, 1.0F, linespace, true);
            // The bitmap is the full paper width and as tall as the laid-out text plus the top and
            // bottom margins, so the translated text stays inside it.
            int textHeight = staticLayout.getHeight();
            int totalHeight = textHeight + marginTop + marginBottom;
            PrinterLogger.i(TAG, "lineCounts = " + staticLayout.getLineCount());

            Bitmap bitmap = Bitmap.createBitmap(paperWidth, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The background is filled before translating, so the margin areas get the background
            // colour as well.
            canvas.drawColor(isReversal ? Color.BLACK : Color.WHITE);
            canvas.save();
            canvas.translate(marginLeft, marginTop);
            staticLayout.draw(canvas);
            canvas.save();
            canvas.restore();


            // Value 1 mirrors the finished image left-right before conversion.
            if (attribute.getInvertBitmap() == 1) {
                bitmap = invertBitmap(bitmap, true, false);
            }
            bytes = HPRTPrinterHelper.PrintBitmap(bitmap, (byte) 0, (byte) 0);
        } catch (Exception e) {
            PrinterLogger.i(TAG, "createPrinterTextBytes error = " + e);
            mFontPath = null;
        }
        return bytes;
    }

    /**
     * 文本转位图后生成打印指令
     */
    public static byte[] createPrinterTextBytes(Context context, String srcText) {
        // Passes null attributes so the pending static settings are applied and reset.
        return createPrinterTextBytes(context, null, srcText);
    }


    /**
     * 指定字体文本转位图后生成打印指令
     */
    public static byte[] createPrinterTextWithFont(Context context, int typeface, int fontSize, String srcText) {
        // The explicit typeface and size win; from the pending style only line spacing is taken,
        // while a pending setFontSize value stays queued because the callee receives non-null
        // attributes.
        PrinterAttributes attr = new PrinterAttributes();
        attr.setTypeface(typeface);
        attr.setTextSize(fontSize);

        if (mPrinterAttributes != null) {
            attr.setLinespace(mPrinterAttributes.getLinespace());
            mPrinterAttributes = null;
        }

        if (mAlign != -1) {
            attr.setAlign(mAlign);
            mAlign = -1;
        }
        return createPrinterTextBytes(context, attr, srcText);
    }

    /**
     * 多列文本按权重转位图后生成打印指令
     */
    public static byte[] createPrinterTextBytes(Context context, String[] srcText, int[] srcPrtArrays, int[] align) {
        // srcPrtArrays and align are indexed for every column, so each must be at least as long as
        // srcText; a shorter array throws here, and this method has no catch.
        if (context == null || srcText == null) return null;

        byte[] bytes = null;
        PrinterAttributes[] printerAttributes = new PrinterAttributes[srcText.length];
        for (int i = 0; i < printerAttributes.length; i++) {
            printerAttributes[i] = new PrinterAttributes();
            // The pending font size and style apply to every column and are reset once the row
            // has been set up.
            if (mFontsize != -1) {
                printerAttributes[i].setTextSize(mFontsize);
            }

            if (mPrinterAttributes != null) {
                printerAttributes[i].setLinespace(mPrinterAttributes.getLinespace());
                printerAttributes[i].setTypeface(mPrinterAttributes.getTypeface());
            }

            // Weights set each column's share of the width; alignment only moves columns whose
            // text fits on one line.
            printerAttributes[i].setWeight(srcPrtArrays[i]);
            printerAttributes[i].setAlign(align[i]);
        }
        // Reset after the loop so every column receives the same pending values.
        mFontsize = -1;
        mPrinterAttributes = null;

        bytes = createPrinterTextBytes(context, printerAttributes, srcText, true);
        return bytes;
    }

    /**
     * 多列文本转位图后生成打印指令
     */
    public static byte[] createPrinterTextBytes(Context context, PrinterAttributes[] attribute, String[] srcText, boolean isWeight) {
        // Lays each text out in its own StaticLayout and draws all of them on one bitmap; returns
        // null for a null context or texts, an empty text array, a mismatched attribute count, a
        // non-positive total weight, or any exception.
        if (context == null || srcText == null) return null;

        byte[] bytes = null;
        try {
            int srcLength = srcText.length;
            if (srcLength > 0) {
                int attrLength = 0;
                // Null attributes become defaults and null entries are filled in; an attribute
                // array shorter than the texts throws and ends in the catch, while a longer one is
                // rejected by the length check.
                if (attribute == null) {
                    attribute = new PrinterAttributes[srcLength];
                    for (int j = 0; j < attribute.length; j++) {
                        attribute[j] = new PrinterAttributes();
                    }
                } else {
                    for (int m = 0; m < srcLength; m++) {
                        if (attribute[m] == null) {
                            attribute[m] = new PrinterAttributes();
                        }
                    }
                }

                attrLength = attribute.length;

                PrinterLogger.i(TAG, "textLength = " + srcLength + ", attrLength = " + attrLength);

                if (srcLength != attrLength) return null;

                int paperWidth = PrinterConfigs.CONFIG_PRINTER_PAPER_WIDTH;
                int offsetLeft = 0;
                int offsetRight = 0;

                if (PrinterConfigs.CONFIG_PRINTERINCH == 3 && PrinterConfigs.CONFIG_PAPERINCH == 2) {
                    offsetLeft = PrinterConfigs.CONFIG_PAPEROFFSET;
                    offsetRight = 192 - PrinterConfigs.CONFIG_PAPEROFFSET;
                }

                // Printable width shared by all columns, using the same offset rule as the
                // single-text path.
                int textWidth = paperWidth - offsetLeft - offsetRight;

                // temp holds each column's nominal width; the next column's left edge advances by
                // this value even when the actual layout width differs.
                float[] temp = new float[attrLength];

                int widths[] = new int[attrLength];
                TextPaint[] textPaintList = new TextPaint[attrLength];
                StaticLayout[] staticLayoutList = new StaticLayout[attrLength];

                int totalWeight = 0;
                int height = 0;
                for (int i = 0; i < attribute.length; i++) {
                    totalWeight += attribute[i].getWeight();
                }

                // Example: textWidth 384 with weights 1, 2 and 1 gives widths 96, 192 and 96, so
                // the columns start at x = 0, 96 and 288 before margins.
                if (totalWeight > 0) {
                    for (int i = 0; i < attribute.length; i++) {
                        temp[i] = textWidth * attribute[i].getWeight() / totalWeight;
                        widths[i] = (int) temp[i];
                        if (widths[i] < 0) {
                            widths[i] = 0;
                        }
                        textPaintList[i] = new TextPaint();
                        boolean isReversal = attribute[i].getPrinterReverse();
                        textPaintList[i].setColor(isReversal ? Color.WHITE : Color.BLACK);
                        textPaintList[i].setTextSize(attribute[i].getTextSize());

                        PrinterLogger.i(TAG, "mFontPath : " + mFontPath);
                        if (isTtfFileExists(mFontPath)) {
                            PrinterLogger.i(TAG, mFontPath + " exists");
                            if (attribute[i].getTypeface() == 1) {
                                Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.BOLD);
                                textPaintList[i].setTypeface(tf);
                            } else if (attribute[i].getTypeface() == 2) {
                                Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.ITALIC);
                                textPaintList[i].setTypeface(tf);
                            } else if (attribute[i].getTypeface() == 3) {
                                Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.BOLD_ITALIC);
                                textPaintList[i].setTypeface(tf);
                            } else {
                                Typeface tf = Typeface.create(Typeface.createFromFile(mFontPath), Typeface.NORMAL);
                                textPaintList[i].setTypeface(tf);
                            }
                        } else {
                            String font = getPrintFont(attribute[i].getPrinterFontType());
                            if (font != null && !"".equals(font)) {
                                font = "fonts/" + font;
                                PrinterLogger.d(TAG, "font = " + font);
                                if (attribute[i].getTypeface() == 1) {
                                    Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.BOLD);
                                    textPaintList[i].setTypeface(tf);
                                } else if (attribute[i].getTypeface() == 2) {
                                    Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.ITALIC);
                                    textPaintList[i].setTypeface(tf);
                                } else if (attribute[i].getTypeface() == 3) {
                                    Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.BOLD_ITALIC);
                                    textPaintList[i].setTypeface(tf);
                                } else {
                                    Typeface tf = Typeface.create(Typeface.createFromAsset(context.getAssets(), font), Typeface.NORMAL);
                                    textPaintList[i].setTypeface(tf);
                                }
                            }
                        }

                        textPaintList[i].setAntiAlias(true);
                        textPaintList[i].setUnderlineText(attribute[i].getUnderline() == 1);
                        textPaintList[i].setTextScaleX(attribute[i].getTextScaleX());
                        textPaintList[i].setLetterSpacing(textPaintList[i].getLetterSpacing());
                        float linespace = attribute[i].getLinespace();

                        // Layouts are always left-aligned here; column alignment is applied
                        // afterwards by shifting single-line layouts.
                        Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;

                        // Without weights each column is as wide as its measured text, capped at
                        // the printable width, and a lone column takes the full width so it can
                        // wrap.
                        if (!isWeight) {
                            temp[i] = (int) textPaintList[i].measureText(srcText[i]);
                            widths[i] = (int) textPaintList[i].measureText(srcText[i]);
                            if (widths[i] > textWidth || attrLength == 1) {
                                widths[i] = textWidth;
                            }
                        }

                        staticLayoutList[i] = new StaticLayout(srcText[i], textPaintList[i], widths[i], textAlign, 1.0F, linespace, true);
                        int tempWidth = staticLayoutList[i].getWidth();
                        // linespace is added once more on top of the spacing already inside the
                        // layout.
                        int tempHeight = staticLayoutList[i].getHeight() + attribute[i].getLinespace();

                        // A full-width layout occupies its own band, so its height is added;
                        // narrower columns share a band and only the tallest counts. Example:
                        // columns 40 and 64 high give 64, and a following full-width block 30 high
                        // makes 94.
                        if (tempWidth == textWidth) {
                            height += tempHeight;
                        } else {
                            if (height <= tempHeight) {
                                height = tempHeight;
                            }
                        }
                    }
                } else {
                    return null;
                }

                // Unlike the single-text path the background is white; reversed columns get their
                // own black rectangle below.
                Bitmap bitmap = Bitmap.createBitmap(paperWidth, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                canvas.save();

                float[] offsetX = new float[attrLength];
                float[] offsetY = new float[attrLength];
                float[] top = new float[attrLength];
                float[] left = new float[attrLength];

                // Each column is translated to its position, drawn, then translated back so the
                // next column is placed relative to the canvas origin.
                for (int i = 0; i < attribute.length; i++) {
                    if (i == 0) {
                        left[i] = 0;
                    } else {
                        // Full-width layouts restart at the left edge; others follow the previous
                        // column's nominal width.
                        if (staticLayoutList[i].getWidth() == textWidth) {
                            left[i] = 0;
                        } else {
                            left[i] = left[i - 1] + temp[i - 1];
                        }
                    }

                    offsetY[i] = 0;
                    // Wrapped text is placed by its margins only; single-line text is placed by
                    // its measured width: 0 after the left margin, 1 centred within the column
                    // minus both margins, 2 against the right margin. Any other align value leaves
                    // offsetX at 0.
                    if (staticLayoutList[i].getLineCount() >= 2) {
                        offsetY[i] = attribute[i].getMarginTop();
                        offsetX[i] = left[i] + attribute[i].getMarginLeft() + offsetLeft;
                    } else {
                        float w = getTextPaintWidth(textPaintList[i], srcText[i]);
                        switch (attribute[i].getAlign()) {
                            case 0:
                                offsetX[i] = left[i] + attribute[i].getMarginLeft() + offsetLeft;
                                break;
                            case 1:
                                // Example: column width 192, no margins, text 100 wide, left 96
                                // and offsetLeft 0 give x = 96 + (192 - 100) / 2 = 142.
                                offsetX[i] = left[i] + (temp[i] - (attribute[i].getMarginLeft() + attribute[i].getMarginRight()) - w) / 2 + offsetLeft;
                                break;
                            case 2:
                                offsetX[i] = left[i] + (temp[i] - w - attribute[i].getMarginRight()) + offsetLeft;
                                break;
                            default:
                                break;
                        }
                    }

                    // Full-width layouts drop the alignment offset and are placed below the
                    // previous layout's top plus that layout's height.
                    if (staticLayoutList[i].getWidth() == textWidth) {
                        offsetX[i] = left[i] + offsetLeft;
                        if (i > 0) {
                            offsetY[i] += top[i - 1] + staticLayoutList[i - 1].getHeight();
                        }
                    } else {
                        // In measured mode shorter columns are centred vertically within the row
                        // height.
                        if (!isWeight) {
                            offsetY[i] += (height - staticLayoutList[i].getHeight()) / 2;
                        }
                    }

                    top[i] = offsetY[i];
                    canvas.translate(offsetX[i], top[i]);
                    // The black rectangle is sized to the layout, so only this column is reversed
                    // under its white text.
                    if (attribute[i].getPrinterReverse()) {
                        Paint bgPaint = new Paint();
                        bgPaint.setColor(Color.BLACK);
                        canvas.drawRect(0, 0, staticLayoutList[i].getWidth(), staticLayoutList[i].getHeight(), bgPaint);
                    }
                    staticLayoutList[i].draw(canvas);
                    canvas.translate(-offsetX[i], -top[i]);
                }

                canvas.save();
                canvas.restore();
                bytes = HPRTPrinterHelper.PrintBitmap(bitmap, (byte) 0, (byte) 0);
            }
            return bytes;
        } catch (Exception e) {
            // Same recovery as the single-text path: the custom font path is cleared and null is
            // returned.
            mFontPath = null;
        }

        return null;
    }

    /**
     * 位图转换成打印指令
     */
    public static byte[] createPrinterBitmapBytes(Context context, Bitmap source) {
        // Null attributes make the callee apply and reset the pending static alignment.
        return createPrinterBitmapBytes(context, null, source);
    }

    /**
     * 位图转换成打印指令
     */
    public static byte[] createPrinterBitmapBytesWidth(Context context, Bitmap source) {
        return createPrinterBitmapBytesWidth(context, null, source);
    }

    public static byte[] createPrinterBitmapBytesWidth(Context context, PrinterAttributes attribute, Bitmap source) {

        return null;
    }

    /**
     * Returns null for a null context or bitmap, or when conversion throws.
     */
    public static byte[] createPrinterBitmapBytes(Context context, PrinterAttributes attribute, Bitmap source) {
        if (context == null || source == null) return null;
        try {
            if (attribute == null) {
                attribute = new PrinterAttributes();

                if (mAlign != -1) {
                    attribute.setAlign(mAlign);
                    mAlign = -1;
                }
            }

            int paperWidth = PrinterConfigs.CONFIG_PRINTER_PAPER_WIDTH;
            int offsetLeft = 0;
            int offsetRight = 0;
            if (PrinterConfigs.CONFIG_PRINTERINCH == 3 && PrinterConfigs.CONFIG_PAPERINCH == 2) {
                offsetLeft = PrinterConfigs.CONFIG_PAPEROFFSET;
                offsetRight = 192 - PrinterConfigs.CONFIG_PAPEROFFSET;
            }

            int textWidth = paperWidth - offsetLeft - offsetRight;

            int imageWidth = source.getWidth();
            int imageHeight = source.getHeight();

            // Images wider than the printable width are scaled uniformly to fit it and sent
            // without margins, alignment or offset. Example: 800 x 500 with textWidth 384 scales
            // by 0.48 to 384 x 240.
            if (imageWidth > textWidth) {
                float scaleWidth = Float.valueOf(textWidth) / Float.valueOf(imageWidth);
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleWidth);
                Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, imageWidth, imageHeight, matrix, true);
                return HPRTPrinterHelper.PrintBitmap(bitmap, (byte) 0, (byte) 0);
            } else {
                // Narrower images are copied at their own size onto a white paper-width canvas
                // that is taller by the top and bottom margins.
                int marginLeft = attribute.getMarginLeft();
                int marginRight = attribute.getMarginRight();
                int marginTop = attribute.getMarginTop();
                int marginBottom = attribute.getMarginBottom();

                int imgAtX = 0;
                int imgAtY = 0;

                int totalHeight = imageHeight + marginTop + marginBottom;
                Bitmap bitmap = Bitmap.createBitmap(paperWidth, totalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                canvas.save();

                Paint paint = new Paint();
                imgAtX = marginLeft;
                imgAtY = marginTop;
                // Align 0 starts after the left margin and offset, 1 centres between the margins
                // and offsets, 2 ends at the right margin and offset; other values keep marginLeft
                // without the offset. Example: paper 576, image 200, no margins or offsets, align
                // 1 gives x = 188.
                switch (attribute.getAlign()) {
                    case 0:
                        imgAtX = marginLeft + offsetLeft;
                        break;

                    case 1:
                        imgAtX = (paperWidth - (marginLeft + marginRight) - imageWidth + offsetLeft - offsetRight) / 2;
                        break;

                    case 2:
                        imgAtX = paperWidth - imageWidth - marginRight - offsetRight;
                        break;

                    default:
                        break;
                }
                canvas.drawBitmap(source, new Rect(0, 0, imageWidth, imageHeight), new RectF(imgAtX, imgAtY, imgAtX + imageWidth, imgAtY + imageHeight), paint);
                canvas.save();
                canvas.restore();
                return HPRTPrinterHelper.PrintBitmap(bitmap, (byte) 0, (byte) 0);
            }
        } catch (Exception e) {

        }
        return null;
    }

    private static final int ATTRIBUTES_NULL = -1;
    /**
     * Raster rows fed for each unit passed to getWrapPaperByte; setStep changes it for all later
     * calls.
     */
    private static int nStep = 0X1e;
    private static boolean mIsAttributesNull = true;
    // 生成 GS v 0 空白光栅位图指令，用于走纸
    public static byte[] getWrapPaperByte(int wrap) {
        // Builds an 8-byte header followed by zero raster data: bytes 4 and 5 give 48 bytes per
        // row, and bytes 6 and 7 give the row count, low byte first. Example: wrap 1 with the
        // default step of 30 gives 30 rows and 8 + 30 * 48 = 1448 bytes.
        int wrapbyte = wrap * nStep;
        int n = 8 + wrapbyte * 48;
        byte[] backByte = new byte[n];

        backByte[0] = (byte) 29;
        backByte[1] = (byte) 118;
        backByte[2] = (byte) 48;
        backByte[3] = (byte) 0;
        backByte[4] = (byte) 48;
        backByte[5] = (byte) 0;
        backByte[6] = (byte) wrapbyte;
        backByte[7] = (byte) (wrapbyte >> 8);

        int x = 0;
        int offset = 8;

        while (x < wrapbyte * 48) {
            backByte[offset] = (byte) 0X00;

            offset += 1;
            x += 1;
        }
        return backByte;
    }
    public static void setStep(int step) {
        nStep = step;
    }

    /**
     * Returns a new array holding tab1 followed by tab2; neither input is changed, and both must
     * be non-null.
     */
    public static byte[] byteMerger(byte[] tab1, byte[] tab2) {
        byte[] tab3 = new byte[tab1.length + tab2.length];
        System.arraycopy(tab1, 0, tab3, 0, tab1.length);
        System.arraycopy(tab2, 0, tab3, tab1.length, tab2.length);

        return tab3;

    }
}
