/*
 * Holds a flat set of print formatting values: text layout, margins, barcode and QR settings, and
 * a few flags. Each set starts from the PrinterConfigs defaults and can be changed through
 * setters, through a string-keyed map of Integers, or by merging in another instance. The
 * constructor calls setDefaultAttributes, so every new instance starts at the defaults before any
 * values are copied in, including those built by clone and createFromParcel. merge treats a value
 * equal to its default as unset, so between two instances the defaults mean "no override".
 * writeToParcel and CREATOR move all 28 values through a Parcel in one fixed order, and toString
 * prints the same values as one string.
 */
package com.printer.printersdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * Implements Parcelable so a whole attribute set can be written to and rebuilt from an Android
 * Parcel as one object.
 */
public class PrinterAttributes implements Parcelable {

    private static final String TAG = "PrinterAttributes";

    /**
     * Map keys read by applyHashMapValues, each tied to one field. The value stored under every
     * key must be an Integer, including the keys for the three float fields and the two boolean
     * flags.
     */
    public static final String KEY_ALIGN = "key_attributes_align";
    public static final String KEY_TEXTSIZE = "key_attributes_textsize";
    public static final String KEY_TYPEFACE = "key_attributes_typeface";
    public static final String KEY_MARGINLEFT = "key_attributes_marginleft";
    public static final String KEY_MARGINRIGHT = "key_attributes_marginright";
    public static final String KEY_MARGINTOP = "key_attributes_margintop";
    public static final String KEY_MARGINBOTTOM = "key_attributes_marginbottom";
    public static final String KEY_LINESPACE = "key_attributes_linespace";
    public static final String KEY_WEIGHT = "key_attributes_weight";
    public static final String KEY_PAPERWIDTH = "key_attributes_paperwidth";
    public static final String KEY_UNDERLINE = "key_attributes_underline";
    public static final String KEY_TEXTSCALEX = "key_attributes_textscalex";
    public static final String KEY_LETTERSPACING = "key_attributes_letterspacing";
    public static final String KEY_WORDSPACING = "key_attributes_wordspacing";

    /**
     * Barcode keys. They set the mBarcode fields, which are separate from the text fields, so
     * barcode alignment can differ from text alignment.
     */
    public static final String KEY_BARALIGN = "key_attributes_baralign";
    public static final String KEY_BARWIDTH = "key_attributes_barwidth";
    public static final String KEY_BARHEIGHT = "key_attributes_barheight";
    public static final String KEY_BARHRIPOS = "key_attributes_barhripos";
    public static final String KEY_BARFORMAT = "key_attributes_barformat";

    /**
     * QR code keys for the three mQRCode fields.
     */
    public static final String KEY_QRSIZE = "key_attributes_qrsize";
    public static final String KEY_QRERROR = "key_attributes_qrerror";
    public static final String KEY_QRSAVE = "key_attributes_qrsave";

    /**
     * KEY_REVERSE and KEY_DOUBLESTRIKE are read as booleans, where only the value 1 means true.
     * KEY_CODETABLE sets mCodeType.
     */
    public static final String KEY_REVERSE = "key_attributes_reverse";
    public static final String KEY_DOUBLESTRIKE = "key_attributes_doublestrike";
    public static final String KEY_CODETABLE = "key_attributes_codetable";
    public static final String KEY_FONT_TYPE = "key_font_type";

    public static final String KEY_INVERT_BITMAP = "key_attributes_invert_bitmap";
    public static final String KEY_GRAY = "key_attributes_gray";

    private int mAlign;

    private int mTextSize;

    private int mTypeface;

    /**
     * Each of the four margins is a separate int that defaults, merges and travels through the
     * Parcel on its own.
     */
    private int mMarginLeft;
    private int mMarginRight;

    private int mMarginTop;
    private int mMarginBottom;

    private int mLinespace;

    private int mWeight;

    private int mPaperwidth;

    private int mUnderline;

    /**
     * mTextScaleX, mLetterSpacing and mWordSpacing are the only float fields. They travel as
     * floats in the Parcel, but applyHashMapValues can only give them whole-number values.
     */
    private float mTextScaleX;

    private float mLetterSpacing;

    private float mWordSpacing;

    /**
     * Barcode settings. Like every int field, merge copies each one only when it differs from its
     * own default.
     */
    private int mBarcodeAlign;
    private int mBarcodeWidth;
    private int mBarcodeHeight;
    private int mBarcodeHRIPOS;
    private int mBarcodeFormat;

    /**
     * QR code settings. These follow the same default, merge and Parcel rules as the barcode
     * fields.
     */
    private int mQRCodeSize;
    private int mQRCodeError;
    private int mQRCodeSave;

    /**
     * The only boolean fields. Their defaults, map values and Parcel form are ints, converted with
     * 1 meaning true.
     */
    private boolean mReverse;
    private boolean mDStrike;

    /**
     * Set by the KEY_CODETABLE map key as well as by setPrinterCodeType.
     */
    private int mCodeType;
    private int mFontType;

    private int mInvertBitmap;
    private int mGray;

    /**
     * Every instance starts at the PrinterConfigs defaults. clone and createFromParcel rely on
     * this and then overwrite the fields.
     */
    public PrinterAttributes() {
        setDefaultAttributes();
    }

    /**
     * Resets all 28 fields to their PrinterConfigs defaults, so it can be called on a used
     * instance to drop earlier changes. Afterwards merge would treat every field of this instance
     * as unset, except a boolean flag whose default is 1, which merge still copies because it is
     * true.
     */
    public void setDefaultAttributes() {
        mTextSize = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_TEXTSIZE;
        mAlign = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_ALIGN;
        mTypeface = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_TYPEFACE;
        mMarginLeft = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINLEFT;
        mMarginRight = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINRIGHT;
        mMarginTop = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINTOP;
        mMarginBottom = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINBOTTOM;
        mLinespace = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_LINESPACE;
        mWeight = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_WEIGHT;
        mPaperwidth = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_PAPERWIDTH;
        mUnderline = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_UNDERLINE;
        mTextScaleX = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_TEXTSCALEX;
        mLetterSpacing = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_LETTERSPACING;
        mWordSpacing = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_WORDSPACING;
        mBarcodeAlign = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_ALIGN;
        mBarcodeWidth = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_WIDTH;
        mBarcodeHeight = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_HEIGHT;
        mBarcodeHRIPOS = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_HRIPOS;
        mBarcodeFormat = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_FORMAT;
        mQRCodeSize = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_QRCODE_SIZE;
        mQRCodeError = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_QRCODE_ERROR;
        mQRCodeSave = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_QRCODE_SAVE;
        // The int default becomes true only when it equals 1; any other value, such as 0 or 2,
        // gives false.
        mReverse = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_REVERSE == 1 ? true : false;
        mDStrike = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_DOUBLESTRIKE == 1 ? true : false;
        mCodeType = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_CODE_TYPE;
        mFontType = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_FONT_TYPE;
        mInvertBitmap = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_INVERT_BITMAP;
        mGray = PrinterConfigs.DEF_PRINTER_ATTRIBUTES_GRAY;
    }

    /**
     * Builds a new instance and copies every field from attr through its getter and setter pair. A
     * null attr gives a fresh default instance rather than null, so the result is never null. A
     * field added to the class also needs a line here, or copies keep the default for it.
     */
    public static PrinterAttributes clone(PrinterAttributes attr) {
        PrinterAttributes attributes = new PrinterAttributes();
        if (attr != null) {
            attributes.setTextSize(attr.getTextSize());
            attributes.setAlign(attr.getAlign());
            attributes.setTypeface(attr.getTypeface());
            attributes.setMarginLeft(attr.getMarginLeft());
            attributes.setMarginRight(attr.getMarginRight());
            attributes.setMarginTop(attr.getMarginTop());
            attributes.setMarginBottom(attr.getMarginBottom());
            attributes.setLinespace(attr.getLinespace());
            attributes.setWeight(attr.getWeight());
            attributes.setPaperwidth(attr.getPaperwidth());
            attributes.setUnderline(attr.getUnderline());
            attributes.setTextScaleX(attr.getTextScaleX());
            attributes.setLetterSpacing(attr.getLetterSpacing());
            attributes.setWordSpacing(attr.getWordSpacing());
            attributes.setBarcodeAlign(attr.getBarcodeAlign());
            attributes.setBarcodeWidth(attr.getBarcodeWidth());
            attributes.setBarcodeHeight(attr.getBarcodeHeight());
            attributes.setBarcodeHRIPOS(attr.getBarcodeHRIPOS());
            attributes.setBarcodeFormat(attr.getBarcodeFormat());
            attributes.setQRCodeSize(attr.getQRCodeSize());
            attributes.setQRCodeError(attr.getQRCodeError());
            attributes.setQRCodeSave(attr.getQRCodeSave());
            attributes.setPrinterReverse(attr.getPrinterReverse());
            attributes.setPrinterDoubleStrike(attr.getPrinterDoubleStrike());
            attributes.setPrinterCodeType(attr.getPrinterCodeType());
            attributes.setPrinterFontType(attr.getPrinterFontType());
            attributes.setInvertBitmap(attr.getInvertBitmap());
            attributes.setGray(attr.getGray());
        }
        return attributes;
    }

    /**
     * Overrides only the fields whose key is present in map and leaves the rest as they are; a
     * null map changes nothing. Keys are checked in the fixed order below, not in the map's
     * iteration order, and keys not listed here are ignored.
     */
    public void applyHashMapValues(Map<String, Integer> map) {
        if (null == map) {
            return;
        }
        // An exception jumps to the empty catch, for example the NullPointerException from a key
        // mapped to null. Fields set before it keep their new values, keys checked after it are
        // skipped, and the caller gets no error.
        try {
            if (map.containsKey(KEY_ALIGN)) {
                mAlign = map.get(KEY_ALIGN).intValue();
            }
            if (map.containsKey(KEY_TEXTSIZE)) {
                mTextSize = map.get(KEY_TEXTSIZE).intValue();
            }
            if (map.containsKey(KEY_TYPEFACE)) {
                mTypeface = map.get(KEY_TYPEFACE).intValue();
            }
            if (map.containsKey(KEY_MARGINLEFT)) {
                mMarginLeft = map.get(KEY_MARGINLEFT).intValue();
            }
            if (map.containsKey(KEY_MARGINRIGHT)) {
                mMarginRight = map.get(KEY_MARGINRIGHT).intValue();
            }
            if (map.containsKey(KEY_MARGINTOP)) {
                mMarginTop = map.get(KEY_MARGINTOP).intValue();
            }
            if (map.containsKey(KEY_MARGINBOTTOM)) {
                mMarginBottom = map.get(KEY_MARGINBOTTOM).intValue();
            }
            if (map.containsKey(KEY_LINESPACE)) {
                mLinespace = map.get(KEY_LINESPACE).intValue();
            }
            if (map.containsKey(KEY_WEIGHT)) {
                mWeight = map.get(KEY_WEIGHT).intValue();
            }
            if (map.containsKey(KEY_PAPERWIDTH)) {
                mPaperwidth = map.get(KEY_PAPERWIDTH).intValue();
            }
            if (map.containsKey(KEY_UNDERLINE)) {
                mUnderline = map.get(KEY_UNDERLINE).intValue();
            }
            if (map.containsKey(KEY_TEXTSCALEX)) {
                // The Integer widens to float, so a value of 2 gives a scale of 2.0f; a fractional
                // value such as 1.5 cannot be set through the map.
                mTextScaleX = map.get(KEY_TEXTSCALEX).intValue();
            }
            if (map.containsKey(KEY_LETTERSPACING)) {
                mLetterSpacing = map.get(KEY_LETTERSPACING).intValue();
            }
            if (map.containsKey(KEY_WORDSPACING)) {
                mWordSpacing = map.get(KEY_WORDSPACING).intValue();
            }
            if (map.containsKey(KEY_BARALIGN)) {
                mBarcodeAlign = map.get(KEY_BARALIGN).intValue();
            }
            if (map.containsKey(KEY_BARWIDTH)) {
                mBarcodeWidth = map.get(KEY_BARWIDTH).intValue();
            }
            if (map.containsKey(KEY_BARHEIGHT)) {
                mBarcodeHeight = map.get(KEY_BARHEIGHT).intValue();
            }
            if (map.containsKey(KEY_BARHRIPOS)) {
                mBarcodeHRIPOS = map.get(KEY_BARHRIPOS).intValue();
            }
            if (map.containsKey(KEY_BARFORMAT)) {
                mBarcodeFormat = map.get(KEY_BARFORMAT).intValue();
            }
            if (map.containsKey(KEY_QRSIZE)) {
                mQRCodeSize = map.get(KEY_QRSIZE).intValue();
            }
            if (map.containsKey(KEY_QRERROR)) {
                mQRCodeError = map.get(KEY_QRERROR).intValue();
            }
            if (map.containsKey(KEY_QRSAVE)) {
                mQRCodeSave = map.get(KEY_QRSAVE).intValue();
            }
            if (map.containsKey(KEY_REVERSE)) {
                // Only 1 turns the flag on; 0, 2 or -1 all turn it off.
                mReverse = map.get(KEY_REVERSE).intValue() == 1 ? true : false;
            }
            if (map.containsKey(KEY_DOUBLESTRIKE)) {
                mDStrike = map.get(KEY_DOUBLESTRIKE).intValue() == 1 ? true : false;
            }
            if (map.containsKey(KEY_CODETABLE)) {
                mCodeType = map.get(KEY_CODETABLE).intValue();
            }
            if (map.containsKey(KEY_FONT_TYPE)) {
                mFontType = map.get(KEY_FONT_TYPE).intValue();
            }
            if (map.containsKey(KEY_INVERT_BITMAP)) {
                mInvertBitmap = map.get(KEY_INVERT_BITMAP).intValue();
            }
            if (map.containsKey(KEY_GRAY)) {
                mGray = map.get(KEY_GRAY).intValue();
            }
        } catch (Exception ex) {

        }
    }

    public int getAlign() {
        return mAlign;
    }

    /**
     * Setters store the value as given with no range or sign check. A negative or out-of-range
     * value passes unchanged into merge, the Parcel and toString.
     */
    public void setAlign(int align) {
        mAlign = align;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public void setTextSize(int textsize) {
        mTextSize = textsize;
    }

    public int getTypeface() {
        return mTypeface;
    }

    public void setTypeface(int typeface) {
        mTypeface = typeface;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }

    public void setMarginLeft(int marginleft) {
        mMarginLeft = marginleft;
    }

    public int getMarginRight() {
        return mMarginRight;
    }

    public void setMarginRight(int marginright) {
        mMarginRight = marginright;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public void setMarginTop(int margintop) {
        mMarginTop = margintop;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    public void setMarginBottom(int marginbottom) {
        mMarginBottom = marginbottom;
    }

    public int getLinespace() {
        return mLinespace;
    }

    public void setLinespace(int linespace) {
        mLinespace = linespace;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    public int getPaperwidth() {
        return mPaperwidth;
    }

    public void setPaperwidth(int paperwidth) {
        mPaperwidth = paperwidth;
    }

    public int getUnderline() {
        return mUnderline;
    }

    public void setUnderline(int underline) {
        mUnderline = underline;
    }

    public float getTextScaleX() {
        return mTextScaleX;
    }

    /**
     * Exact float values set here are kept as they are, unlike the map path, which only produces
     * whole numbers.
     */
    public void setTextScaleX(float textscalex) {
        mTextScaleX = textscalex;
    }

    public float getLetterSpacing() {
        return mLetterSpacing;
    }

    public float getWordSpacing() {
        return mWordSpacing;
    }

    public void setLetterSpacing(float letterspacing) {
        mLetterSpacing = letterspacing;
    }

    public void setWordSpacing(float wordspacing) {
        mWordSpacing = wordspacing;
    }

    public int getBarcodeAlign() {
        return mBarcodeAlign;
    }

    public void setBarcodeAlign(int baralign) {
        mBarcodeAlign = baralign;
    }

    public int getBarcodeWidth() {
        return mBarcodeWidth;
    }

    public void setBarcodeWidth(int barwidth) {
        mBarcodeWidth = barwidth;
    }

    public int getBarcodeHeight() {
        return mBarcodeHeight;
    }

    public void setBarcodeHeight(int barheight) {
        mBarcodeHeight = barheight;
    }

    public int getBarcodeHRIPOS() {
        return mBarcodeHRIPOS;
    }

    public void setBarcodeHRIPOS(int barhripos) {
        mBarcodeHRIPOS = barhripos;
    }

    public int getBarcodeFormat() {
        return mBarcodeFormat;
    }

    public void setBarcodeFormat(int barformat) {
        mBarcodeFormat = barformat;
    }

    public int getQRCodeSize() {
        return mQRCodeSize;
    }

    public void setQRCodeSize(int qrcodesize) {
        mQRCodeSize = qrcodesize;
    }

    public int getQRCodeError() {
        return mQRCodeError;
    }

    public void setQRCodeError(int qrcodeerror) {
        mQRCodeError = qrcodeerror;
    }

    public int getQRCodeSave() {
        return mQRCodeSave;
    }

    public void setQRCodeSave(int qrcodesave) {
        mQRCodeSave = qrcodesave;
    }

    /**
     * Unlike the other settings, the two flags take and return boolean. The int form with 1 for
     * true appears only in the defaults, the map and the Parcel.
     */
    public void setPrinterReverse(boolean value) {
        this.mReverse = value;
    }

    public boolean getPrinterReverse() {
        return this.mReverse;
    }

    public void setPrinterDoubleStrike(boolean value) {
        this.mDStrike = value;
    }

    public boolean getPrinterDoubleStrike() {
        return this.mDStrike;
    }

    /**
     * This is the field behind the KEY_CODETABLE map key.
     */
    public void setPrinterCodeType(int value) {
        this.mCodeType = value;
    }

    public int getPrinterCodeType() {
        return this.mCodeType;
    }

    public void setPrinterFontType(int value) {
        this.mFontType = value;
    }

    public int getPrinterFontType() {
        return this.mFontType;
    }

    /**
     * Stored as an int, not a boolean. merge therefore copies it whenever it differs from its
     * default, both ways, unlike the two boolean flags.
     */
    public void setInvertBitmap(int invert) {
        this.mInvertBitmap = invert;
    }

    public int getInvertBitmap() {
        return this.mInvertBitmap;
    }

    public void setGray(int gray) {
        this.mGray = gray;
    }

    public int getGray() {
        return this.mGray;
    }

    /**
     * Writes 28 values, 25 ints and 3 floats, in a fixed order that createFromParcel reads back
     * position by position. Reordering, adding or removing a write without the matching read
     * shifts every later value into the wrong field. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mTextSize);
        parcel.writeInt(mAlign);
        parcel.writeInt(mTypeface);
        parcel.writeInt(mMarginLeft);
        parcel.writeInt(mMarginRight);
        parcel.writeInt(mMarginTop);
        parcel.writeInt(mMarginBottom);
        parcel.writeInt(mLinespace);
        parcel.writeInt(mWeight);
        parcel.writeInt(mPaperwidth);
        parcel.writeInt(mUnderline);
        // The three floats sit between int groups, so they must be read with readFloat at exactly
        // these positions.
        parcel.writeFloat(mTextScaleX);
        parcel.writeFloat(mLetterSpacing);
        parcel.writeFloat(mWordSpacing);
        parcel.writeInt(mBarcodeAlign);
        parcel.writeInt(mBarcodeWidth);
        parcel.writeInt(mBarcodeHeight);
        parcel.writeInt(mBarcodeHRIPOS);
        parcel.writeInt(mBarcodeFormat);
        parcel.writeInt(mQRCodeSize);
        parcel.writeInt(mQRCodeError);
        parcel.writeInt(mQRCodeSave);
        // Booleans are encoded as 1 or 0, matching the == 1 test used when reading.
        parcel.writeInt(mReverse ? 1 : 0);
        parcel.writeInt(mDStrike ? 1 : 0);
        parcel.writeInt(mCodeType);
        parcel.writeInt(mFontType);
        parcel.writeInt(mInvertBitmap);
        parcel.writeInt(mGray);
    }

    /**
     * The Parcelable factory the platform uses to rebuild instances. newArray only allocates an
     * array of null slots of the requested size.
     */
    public static final Creator<PrinterAttributes> CREATOR = new Creator<PrinterAttributes>() {
        @Override
        public PrinterAttributes[] newArray(int size) {
            return new PrinterAttributes[size];
        }

        @Override
        public PrinterAttributes createFromParcel(Parcel parcel) {
            // Starts from a default instance and then overwrites all 28 fields, so no default
            // survives. The reads follow writeToParcel's order exactly.
            PrinterAttributes attr = new PrinterAttributes();
            attr.setTextSize(parcel.readInt());
            attr.setAlign(parcel.readInt());
            attr.setTypeface(parcel.readInt());
            attr.setMarginLeft(parcel.readInt());
            attr.setMarginRight(parcel.readInt());
            attr.setMarginTop(parcel.readInt());
            attr.setMarginBottom(parcel.readInt());
            attr.setLinespace(parcel.readInt());
            attr.setWeight(parcel.readInt());
            attr.setPaperwidth(parcel.readInt());
            attr.setUnderline(parcel.readInt());
            attr.setTextScaleX(parcel.readFloat());
            attr.setLetterSpacing(parcel.readFloat());
            attr.setWordSpacing(parcel.readFloat());
            attr.setBarcodeAlign(parcel.readInt());
            attr.setBarcodeWidth(parcel.readInt());
            attr.setBarcodeHeight(parcel.readInt());
            attr.setBarcodeHRIPOS(parcel.readInt());
            attr.setBarcodeFormat(parcel.readInt());
            attr.setQRCodeSize(parcel.readInt());
            attr.setQRCodeError(parcel.readInt());
            attr.setQRCodeSave(parcel.readInt());
            // Any value other than 1 reads back as false, which matches the 1 or 0 written by
            // writeToParcel.
            attr.setPrinterReverse((parcel.readInt() == 1) ? true : false);
            attr.setPrinterDoubleStrike((parcel.readInt() == 1) ? true : false);
            attr.setPrinterCodeType(parcel.readInt());
            attr.setPrinterFontType(parcel.readInt());
            attr.setInvertBitmap(parcel.readInt());
            attr.setGray(parcel.readInt());
            return attr;
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies into dst each field of src that differs from its PrinterConfigs default, so a
     * default-valued field in src counts as "not set". All other fields of dst are kept, and dst
     * itself is modified and returned. For example, with a dst text size of 30, a src text size of
     * 40 sets dst to 40, while a src text size equal to the default leaves dst at 30. So merge can
     * never set a field of dst back to its default.
     */
    public static PrinterAttributes merge(PrinterAttributes dst, PrinterAttributes src) {
        // A null src returns dst untouched, even when dst is null. With a non-null src and a null
        // dst, the first src field that counts as set throws NullPointerException.
        if (src == null) {
            return dst;
        }

        if (src.getTextSize() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_TEXTSIZE) {
            dst.setTextSize(src.getTextSize());
        }
        if (src.getAlign() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_ALIGN) {
            dst.setAlign(src.getAlign());
        }
        if (src.getTypeface() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_TYPEFACE) {
            dst.setTypeface(src.getTypeface());
        }
        if (src.getMarginLeft() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINLEFT) {
            dst.setMarginLeft(src.getMarginLeft());
        }
        if (src.getMarginRight() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINRIGHT) {
            dst.setMarginRight(src.getMarginRight());
        }
        if (src.getMarginTop() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINTOP) {
            dst.setMarginTop(src.getMarginTop());
        }
        if (src.getMarginBottom() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_MARGINBOTTOM) {
            dst.setMarginBottom(src.getMarginBottom());
        }
        if (src.getLinespace() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_LINESPACE) {
            dst.setLinespace(src.getLinespace());
        }
        if (src.getWeight() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_WEIGHT) {
            dst.setWeight(src.getWeight());
        }
        if (src.getPaperwidth() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_PAPERWIDTH) {
            dst.setPaperwidth(src.getPaperwidth());
        }
        if (src.getUnderline() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_UNDERLINE) {
            dst.setUnderline(src.getUnderline());
        }
        // Float fields are compared for exact equality, so a value that differs from its default
        // only in a low decimal place still counts as set and is copied.
        if (src.getTextScaleX() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_TEXTSCALEX) {
            dst.setTextScaleX(src.getTextScaleX());
        }
        if (src.getLetterSpacing() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_LETTERSPACING) {
            dst.setLetterSpacing(src.getLetterSpacing());
        }
        if (src.getWordSpacing() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_WORDSPACING) {
            dst.setWordSpacing(src.getWordSpacing());
        }
        // Barcode and QR fields follow the same rule as the text fields: only values that differ
        // from their own defaults reach dst.
        if (src.getBarcodeAlign() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_ALIGN) {
            dst.setBarcodeAlign(src.getBarcodeAlign());
        }
        if (src.getBarcodeWidth() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_WIDTH) {
            dst.setBarcodeWidth(src.getBarcodeWidth());
        }
        if (src.getBarcodeHeight() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_HEIGHT) {
            dst.setBarcodeHeight(src.getBarcodeHeight());
        }
        if (src.getBarcodeHRIPOS() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_HRIPOS) {
            dst.setBarcodeHRIPOS(src.getBarcodeHRIPOS());
        }
        if (src.getBarcodeFormat() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_BARCODE_FORMAT) {
            dst.setBarcodeFormat(src.getBarcodeFormat());
        }
        if (src.getQRCodeSize() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_QRCODE_SIZE) {
            dst.setQRCodeSize(src.getQRCodeSize());
        }
        if (src.getQRCodeError() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_QRCODE_ERROR) {
            dst.setQRCodeError(src.getQRCodeError());
        }
        if (src.getQRCodeSave() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_QRCODE_SAVE) {
            dst.setQRCodeSave(src.getQRCodeSave());
        }
        // The flags are not compared to their defaults: only a true value in src is copied. A
        // false in src never clears a true in dst, and a true in src is copied even when the
        // default itself is 1.
        if (src.getPrinterReverse()) {
            dst.setPrinterReverse(src.getPrinterReverse());
        }
        if (src.getPrinterDoubleStrike()) {
            dst.setPrinterDoubleStrike(src.getPrinterDoubleStrike());
        }
        if (src.getPrinterCodeType() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_CODE_TYPE) {
            dst.setPrinterCodeType(src.getPrinterCodeType());
        }
        if (src.getPrinterFontType() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_FONT_TYPE) {
            dst.setPrinterFontType(src.getPrinterFontType());
        }
        // mInvertBitmap and mGray are ints, so unlike the two boolean flags above, a non-default 0
        // or any other value is copied.
        if (src.getInvertBitmap() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_INVERT_BITMAP) {
            dst.setInvertBitmap(src.getInvertBitmap());
        }
        if (src.getGray() != PrinterConfigs.DEF_PRINTER_ATTRIBUTES_GRAY) {
            dst.setGray(src.getGray());
        }
        return dst;
    }

    /**
     * Produces "PrinterAttributes:" followed by one name=value; pair per field, in the same order
     * as the Parcel, with booleans printed as true or false. For a text size of 24 and an align of
     * 0 the string begins PrinterAttributes:mTextSize=24;mAlign=0;.
     */
    @Override
    public String  toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PrinterAttributes:");
        buffer.append("mTextSize=" + mTextSize + ";");
        buffer.append("mAlign=" + mAlign + ";");
        buffer.append("mTypeface=" + mTypeface + ";");
        buffer.append("mMarginLeft=" + mMarginLeft + ";");
        buffer.append("mMarginRight=" + mMarginRight + ";");
        buffer.append("mMarginTop=" + mMarginTop + ";");
        buffer.append("mMarginBottom=" + mMarginBottom + ";");
        buffer.append("mLinespace=" + mLinespace + ";");
        buffer.append("mWeight=" + mWeight + ";");
        buffer.append("mPaperwidth=" + mPaperwidth + ";");
        buffer.append("mUnderline=" + mUnderline + ";");
        buffer.append("mTextScaleX=" + mTextScaleX + ";");
        buffer.append("mLetterSpacing=" + mLetterSpacing + ";");
        buffer.append("mWordSpacing=" + mWordSpacing + ";");
        buffer.append("mBarcodeAlign=" + mBarcodeAlign + ";");
        buffer.append("mBarcodeWidth=" + mBarcodeWidth + ";");
        buffer.append("mBarcodeHeight=" + mBarcodeHeight + ";");
        buffer.append("mBarcodeHRIPOS=" + mBarcodeHRIPOS + ";");
        buffer.append("mBarcodeFormat=" + mBarcodeFormat + ";");
        buffer.append("mQRCodeSize=" + mQRCodeSize + ";");
        buffer.append("mQRCodeError=" + mQRCodeError + ";");
        buffer.append("mQRCodeSave=" + mQRCodeSave + ";");
        buffer.append("mReverse=" + mReverse + ";");
        buffer.append("mDStrike=" + mDStrike + ";");
        buffer.append("mCodeType=" + mCodeType + ";");
        buffer.append("mFontType=" + mFontType + ";");
        buffer.append("mInvertBitmap=" + mInvertBitmap + ";");
        buffer.append("mGray=" + mGray + ";");
        return buffer.toString();
    }

}
