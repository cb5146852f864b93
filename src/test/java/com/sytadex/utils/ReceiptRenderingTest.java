/*
 * Builds five print commands and runs them through CieloModule.print on a Host bound to a real
 * Robolectric activity. It then decodes the receipt.png that print is expected to leave in the
 * app's Downloads folder and checks its width, the logo's place, the total height and that text
 * pixels exist. NATIVE graphics mode is needed because the checks read real pixel colours. A copy
 * is also written under target for viewing by hand; nothing asserts on it.
 */
package com.sytadex.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Base64;

import com.dorreza.host.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** CieloModule.print renders the receipt commands (text, bar code, QR code, image, blank space) through FormatBitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptRenderingTest {
  @Test
  public void rendersEachCommandOntoTheReceipt() throws Exception {
    Bitmap logo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    logo.eraseColor(Color.RED);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // PNG is lossless, so the quality argument has no effect and every logo pixel stays pure red.
    logo.compress(Bitmap.CompressFormat.PNG, 100, png);
    // The image goes in as a base64 data URI with no line wrapping, and the blank-space height is
    // given as the string "30".
    JSONArray commands = new JSONArray()
        .put(new JSONObject().put("command", "addImage").put("value", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)))
        .put(new JSONObject().put("command", "addText").put("value", "LOJA EXEMPLO\nTOTAL R$ 15,00"))
        .put(new JSONObject().put("command", "addBlankSpace").put("value", "30"))
        .put(new JSONObject().put("command", "addBarCode").put("value", "0123456789"))
        .put(new JSONObject().put("command", "addQrCode").put("value", "order 59b58e94"));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Host host = new Host(RuntimeEnvironment.getApplication()).withActivity(activity);
    // The argument list holds one element, the command array.
    host.call(host.modules().get("CieloModule"), "print", new JSONArray().put(commands));

    File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "receipt.png");
    byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
    Bitmap receipt = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/receipt.png")) {
      receipt.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    assertEquals(376, receipt.getWidth());
    // top margin 4, then the logo centred: (376 - 40) / 2 = 168
    assertEquals(Color.RED, receipt.getPixel(168 + 20, 4 + 15));
    // This is the same row, but x 100 lies left of the logo's start at 168, so the pixel must be
    // background white.
    assertEquals(Color.WHITE, receipt.getPixel(100, 4 + 15));
    // the text (wrapped at 38 columns: one line) and 10 for its line break, 30 blank, the 60 high bar code, 20 blank, the QR code
    assertTrue(receipt.getHeight() > 4 + 30 + 10 + 30 + 60 + 20 + 220);
    int dark = 0;
    // Counts pixels whose red channel is below 128 in the band under the logo, rows 34 to 69,
    // since the logo ends at 4 + 30. The white background and the red logo both have red 255, so
    // only dark drawing such as the text is counted.
    for (int x = 4; x < 200; x++) for (int y = 34; y < 70; y++) if (Color.red(receipt.getPixel(x, y)) < 128) dark++;
    assertNotEquals("the text is drawn", 0, dark);
  }
}
