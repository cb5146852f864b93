/*
 * Renders an HTML string to a bitmap on a background thread and passes the bitmap, the print
 * config and the print id to a callback. doInBackground builds an Html2Bitmap renderer with a
 * 384-pixel width, 10 measure and screenshot delays, strict mode, a timeout of 5 and 150 percent
 * text zoom, and returns its getBitmap result. onPostExecute then delivers that result on the
 * task's completion. Context and callback are held only weakly, so a pending task keeps neither
 * alive.
 */
package repackage.br.com.alvonia.easylayer.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import repackage.br.com.alvonia.easylayer.html2bitmap.Html2Bitmap;
import repackage.br.com.alvonia.easylayer.html2bitmap.Html2BitmapConfigurator;
import repackage.br.com.alvonia.easylayer.html2bitmap.content.WebViewContent;

public final class Html2BitmapTask extends AsyncTask<Void, Void, Bitmap> {

    public interface Callback {
        void onHtml2BitmapCompleted(PrintConfig printConfig, Bitmap bitmap, int printId);
    }

    /**
     * Bitmap width in pixels handed to the renderer. The field is static, so every task shares it.
     */
    private static int MAX_PRINT_WIDTH = 384;

    private final WeakReference<Context> context;
    private final String html;
    private final PrintConfig printConfig;
    private final WeakReference<Callback> callback;
    private Boolean hasAssetsLoading;
    private int printId;

    public Html2BitmapTask(Context context, String html, PrintConfig printConfig, int printId, Callback callback, Boolean hasAssetsLoading) {
        // Stores the application context rather than the caller's, held weakly. A null context
        // throws here.
        this.context = new WeakReference<>(context.getApplicationContext());
        this.html = html;
        this.printConfig = printConfig;
        this.printId = printId;
        this.callback = new WeakReference<>(callback);
        this.hasAssetsLoading = hasAssetsLoading;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // Can be null if the context was collected, and is passed to the builder as is.
        Context context = this.context.get();

        Html2BitmapConfigurator configurator = new Html2BitmapConfigurator() {
            @Override
            public void configureWebView(WebView webView) {
                webView.setBackgroundColor(Color.WHITE);
                webView.getSettings().setTextZoom(150);
            }
        };

        return new Html2Bitmap.Builder()
                .setContext(context)
                .setContent(WebViewContent.html(html))
                .setBitmapWidth(MAX_PRINT_WIDTH)
                .setMeasureDelay(10)
                .setScreenshotDelay(10)
                .setStrictMode(true)
                .setTimeout(5)
                .setTextZoom(150)
                .setConfigurator(configurator)
                .build()
                .getBitmap();
    }

    @Override
    protected void onPostExecute(Bitmap value) {
        Callback callback = this.callback.get();
        // Skips delivery when the callback has been collected, and forwards the bitmap unchecked.
        if (callback != null) {
            callback.onHtml2BitmapCompleted(printConfig, value, printId);
        }
    }
}
