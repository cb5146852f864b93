/*
 * Turns a JSON array of print commands into a receipt bitmap. generateReceipt parses the string
 * and reads each object's command and value, then forwards text, barcodes, QR codes, Base64 images
 * and blank space to a ReceiptBuilder before building the bitmap. The builder sits in a field
 * shared with the add helpers, and generateReceipt replaces it on each call.
 */
package com.sytadex.utils;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.sytadex.utils.bitmap.BitmapUtils;
import com.sytadex.utils.receipt.ReceiptBuilder;
import com.sytadex.utils.string.StringUtils;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FormatBitmap {
    public static final String TEXT_TYPE = "addText";
    public static final String BARCODE_TYPE = "addBarCode";
    public static final String QRCODE_TYPE = "addQrCode";
    public static final String BLANK_SPACE_TYPE = "addBlankSpace";
    public static final String IMAGE_TYPE = "addImage";
    
    /**
     * Null after the no-argument constructor; the add helpers return silently until a builder is
     * set.
     */
    private ReceiptBuilder receipt = null;

    public FormatBitmap() {
    }

    public FormatBitmap(ReceiptBuilder receipt) {
        this.receipt = receipt;
    }

    /**
     * Null or blank input is rejected with a plain Throwable, and a JSON syntax error is wrapped
     * as its cause; [{"command":"addText","value":"Total"}] parses to one element.
     */
    public JSONArray parsePrintData(String printData) throws Throwable {
        if (printData == null || printData.trim().isEmpty()) {
            throw new Throwable("Dados de impressão não informados");
        }
        try {
            return new JSONArray(printData);
        } catch (JSONException e) {
            throw new Throwable("Dados de impressão não são um JSONArray válido", e);
        }
    }

    public void addTextToReceipt(String value) {
        if (this.receipt == null) {
            return;
        }
        // Text wraps at 38 characters, left aligned. Blank wrapped lines are skipped, and each
        // counted line break becomes ten units of blank space, so 3 breaks add 30.
        int col = 38;

        Paint.Align align = Paint.Align.LEFT;

        receipt.setAlign(align);

        List<String> lines = StringUtils.splitLines(value, col);
        for (String line : lines) {
            if (line.trim().isEmpty()) {
                continue;
            }
            receipt.addText(line);
        }
        int breaks = StringUtils.countLineBreaks(value);
        if (breaks > 0) {
            this.receipt.addBlankSpace(breaks * 10);
        }
    }

    public void addImageToReceipt(Bitmap image) {
        if (this.receipt == null) {
            return;
        }
        this.receipt.setAlign(Paint.Align.CENTER).addImage(image);
    }

    public void addBlankSpaceToReceipt(int blankSpace) {
        if (this.receipt == null) {
            return;
        }
        this.receipt.addBlankSpace(blankSpace);
    }

    public Bitmap generateReceipt(String printData, ReceiptBuilder receipt) throws Throwable {
        return generateReceipt(printData, receipt, true);
    }

    public Bitmap generateReceipt(String printData, ReceiptBuilder receipt, boolean forPos) throws Throwable {
        this.receipt = receipt;
        JSONArray parts = parsePrintData(printData);
        Log.d("generateReceipt", "Dados de impressão: " + printData);

        int count = parts.length();
        for (int i = 0; i < count; i++) {
            // A non-object element throws JSONException and aborts the whole receipt; a missing
            // command or value reads as an empty string.
            JSONObject item = parts.getJSONObject(i);
            String type = item.optString("command");
            String value = item.optString("value");

            // Blank values are skipped before the switch, so even a blank-space command needs a
            // value; unknown commands match no case and are ignored.
            if (value.trim().isEmpty()) {
                continue;
            }
            switch (type) {
                case TEXT_TYPE:
                    addTextToReceipt(value);
                    break;
                case BARCODE_TYPE:
                    Bitmap barcode = BitmapUtils.createBarcode(value, BarcodeFormat.CODE_128, 60, 60);
                    addImageToReceipt(barcode);
                    // A fixed 20-unit gap follows each barcode; QR codes get none.
                    this.receipt.addBlankSpace(20);
                    break;
                case QRCODE_TYPE:
                    Bitmap qrcode = BitmapUtils.createBarcode(value, BarcodeFormat.QR_CODE, 360, 220);
                    addImageToReceipt(qrcode);
                    break;
                case IMAGE_TYPE:
                    Bitmap image = BitmapUtils.createBitmapFromBase64(value);
                    addImageToReceipt(image);
                    break;
                case BLANK_SPACE_TYPE: {
                    int space = 0;
                    // "15" adds 15 units. If parseInt fails, the value is read again with optInt,
                    // defaulting to 0. A result of 0 or below, such as "-5", adds nothing.
                    try {
                        space = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        space = item.optInt("value", 0);
                    }
                    if (space > 0) {
                        addBlankSpaceToReceipt(space);
                    }
                    break;
                }
            }
        }

        Bitmap receiptBitmap = this.receipt.build();
        // With forPos false, the bitmap is also written as receipt.png in the external storage
        // Download folder, the same path on every call.
        if (!forPos) {
            File downloadsDir = new File(Environment.getExternalStorageDirectory(), "Download");
            File receiptImage = new File(downloadsDir, "receipt.png");
            BitmapUtils.saveBitmapToDisk(receiptBitmap, receiptImage);
        }
        return receiptBitmap;
    }
}
