/*
 * Static helpers turn barcode contents, text views and Base64 strings into Bitmaps, and format
 * bytes as hex. A LinearLayout from getTextView can be rendered by generateBitmapFromView at a
 * fixed 384-pixel width. The two instance methods emit log messages to JavaScript as
 * logEventModule device events.
 */
package com.dorreza.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.dorreza.R;

public final class UtilsFormatBase {

    private static final String LOG_TERMINAL = "LOG_TERMINAL";
    private static final String EVENT_NAME = "logEventModule";
    private static final String REACT_CLASS = "UtilsFormatBase-UtilsFormat";

    /**
     * Opaque ARGB colours, with alpha FF, used for the barcode pixels.
     */
    private final static int white = 0xFFFFFFFF;
    private final static int black = 0xFF000000;

    /**
     * True for null, "" or whitespace only such as "  ".
     */
    public static boolean empty(final String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * ZXing's BitMatrix can come back larger than the requested size, so the bitmap takes the
     * matrix's own dimensions. Set bits become black, stored row-major at y * width + x to match
     * the stride passed to setPixels. Any encoding failure returns null.
     */
    public static Bitmap encodeBitmap(String contents, int desiredWidth, int desiredHeight, BarcodeFormat barcodeFormat) {
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, barcodeFormat, desiredWidth, desiredHeight, null);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? black : white;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static LinearLayout getTextView(String text, Context context) {
        LinearLayout layout = new LinearLayout(context);

        TextView textView = new TextView(context);

        layout.setBackgroundColor(Color.WHITE);

        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        // The size is in raw pixels and is not scaled by screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16);
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.robotomono_bold));
        layout.addView(textView);

        return layout;
    }

    public static Bitmap generateBitmapFromView(View view) {
        // Width is fixed at 384 pixels and height is UNSPECIFIED, so measure yields the content's
        // natural height; layout must run before draw, or the view has no size to paint into the
        // bitmap.
        int widthPixelsImgPrinter = 384;

        view.setPadding(0, 0, 0, 0);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int widthSpec = View.MeasureSpec.makeMeasureSpec(widthPixelsImgPrinter, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, measuredWidth, measuredHeight);

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Strips a PNG or JPEG data-URL prefix wherever it appears, then decodes; BitmapFactory
     * returns null when the bytes are not an image it can read.
     */
    public static Bitmap generateBitmapOnBytes(final String imgString) {
        String base64Image = imgString.replace("data:image/png;base64,", "");
        base64Image = base64Image.replace("data:image/jpeg;base64,", "");
        byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Masking with 0xFF stops negative bytes sign-extending, so -1 gives "ff" and 0x0A gives "a",
     * padded to "0a"; the result is upper-cased, and an empty array gives "".
     */
    public static String bytes2HexString(byte[] b) {
        if (b == null) {
            return null;
        }
        String ret = "";
        for (byte aByte : b) {
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex;
        }
        return ret.toUpperCase();
    }

    public WritableMap createLogEvent(String log) {
        WritableMap event = Arguments.createMap();
        event.putString("action", "logCallback");
        event.putString("function", log);
        return event;
    }

    /**
     * The function field is always LOG_TERMINAL, and the text travels under the "mensagem" key.
     */
    public void sendLogEvent(String mensagem, ReactApplicationContext reactContext) {
        WritableMap event = createLogEvent(LOG_TERMINAL);
        event.putString("mensagem", mensagem);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_NAME, event);
    }
}
