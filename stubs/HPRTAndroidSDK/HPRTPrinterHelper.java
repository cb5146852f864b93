// Stand-in for the printer vendor's SDK helper: turns a bitmap into an ESC/POS raster image command.
package HPRTAndroidSDK;

import android.graphics.Bitmap;
import android.graphics.Color;

public class HPRTPrinterHelper {
    /**
     * "GS v 0 m xL xH yL yH d1..dk": one bit per dot, 1 = black (luminance below 128), rows padded
     * to whole bytes. light/size give the mode byte m (0 normal, 1 double width, 2 double height).
     */
    public static byte[] PrintBitmap(Bitmap bitmap, byte light, byte size) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] out = new byte[8 + rowBytes * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = size;
        out[4] = (byte) rowBytes;
        out[5] = (byte) (rowBytes >> 8);
        out[6] = (byte) height;
        out[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                boolean black = Color.alpha(c) > 127 && lum < 128 + light;
                if (black) out[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
            }
        }
        return out;
    }
}
