/*
 * Stands in for WebView in tests so that HTML rendering completes. Loading records the page text
 * and posts the page-finished callback to the main looper; measuring lays that text out at the
 * view's width; drawing paints the layout. The order is load, then measure, then draw, and onDraw
 * draws nothing until a measure has built the layout.
 */
package br.com.alvonia.easylayer.printer;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test shadow of WebView: Robolectric's WebView never finishes a page, so this one reports the page
 * finished as soon as it is loaded, and measures and draws the page's text (Html.fromHtml, no
 * layout engine: styles are left out, table rows come out as lines, their cells spaced).
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    @RealObject
    private WebView real;
    private CharSequence page = "";
    private StaticLayout layout;

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        // For example, "<tr><td>Cafe</td><td>4,00</td></tr>" becomes "Cafe" and "4,00", each
        // followed by three non-breaking spaces, then a line break.
        String text = data.replaceAll("(?is)<style.*?</style>", "").replaceAll("(?i)</t[dh]>", "&nbsp;&nbsp;&nbsp;")
                .replaceAll("(?i)</tr>", "<br>");
        page = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        WebViewClient client = getWebViewClient();
        // Posted instead of called directly, so the finished callback runs only when the test lets
        // the main looper run; the client is the one set at load time.
        new Handler(Looper.getMainLooper()).post(() -> client.onPageFinished(real, baseUrl));
    }

    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // Text zoom is a percentage, so at 150 the 16 px size becomes 24 px.
        paint.setTextSize(16 * real.getSettings().getTextZoom() / 100f);
        int width = View.MeasureSpec.getSize(widthSpec);
        layout = StaticLayout.Builder.obtain(page, 0, page.length(), paint, width).build();
        // Called through reflection because setMeasuredDimension is protected on View; the height
        // is that of the laid-out text.
        ReflectionHelpers.callInstanceMethod(View.class, real, "setMeasuredDimension",
                ClassParameter.from(int.class, width), ClassParameter.from(int.class, layout.getHeight()));
    }

    @Implementation
    protected void onDraw(Canvas canvas) {
        if (layout != null) {
            layout.draw(canvas);
        }
    }
}
