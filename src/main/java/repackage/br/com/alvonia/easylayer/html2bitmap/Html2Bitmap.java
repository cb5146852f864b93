package repackage.br.com.alvonia.easylayer.html2bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import repackage.br.com.alvonia.easylayer.html2bitmap.content.WebViewContent;
import repackage.br.com.alvonia.easylayer.html2bitmap.content.WebViewResource;

/**
 * Renders HTML to a bitmap of a given width: an off-screen WebView loads the content on the main
 * thread, and once the page and its resources have loaded it is measured and drawn. getBitmap()
 * blocks (call it off the main thread) and returns null after the timeout.
 */
public class Html2Bitmap {
    private final Context context;
    private final WebViewContent content;
    private final int bitmapWidth;
    private final int measureDelay;
    private final int screenshotDelay;
    private final boolean strictMode;
    private final int timeout;
    private final Integer textZoom;
    private final Html2BitmapConfigurator configurator;

    private Html2Bitmap(Builder b) {
        context = b.context;
        content = b.content;
        bitmapWidth = b.bitmapWidth;
        measureDelay = b.measureDelay;
        screenshotDelay = b.screenshotDelay;
        strictMode = b.strictMode;
        timeout = b.timeout;
        textZoom = b.textZoom;
        configurator = b.configurator;
    }

    public Bitmap getBitmap() {
        final Handler main = new Handler(Looper.getMainLooper());
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Bitmap> result = new AtomicReference<>();
        main.post(new Runnable() {
            @Override
            public void run() {
                final WebView webView = new WebView(context);
                webView.setBackgroundColor(Color.WHITE);
                if (textZoom != null) {
                    webView.getSettings().setTextZoom(textZoom);
                }
                if (configurator != null) {
                    configurator.configureWebView(webView);
                }
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return content.loadResource(context, new WebViewResource(request.getUrl()));
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        main.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (strictMode && !content.isDone()) {
                                    main.postDelayed(this, measureDelay);
                                    return;
                                }
                                webView.measure(View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                final int height = Math.max(1, webView.getMeasuredHeight());
                                webView.layout(0, 0, bitmapWidth, height);
                                main.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        canvas.drawColor(Color.WHITE);
                                        webView.draw(canvas);
                                        result.set(bitmap);
                                        done.countDown();
                                    }
                                }, screenshotDelay);
                            }
                        }, measureDelay);
                    }
                });
                content.loadContent(webView);
            }
        });
        try {
            done.await(timeout, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    public static class Builder {
        private Context context;
        private WebViewContent content;
        private int bitmapWidth = 480;
        private int measureDelay = 300;
        private int screenshotDelay = 300;
        private boolean strictMode;
        private int timeout = 15;
        private Integer textZoom;
        private Html2BitmapConfigurator configurator;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContent(WebViewContent content) {
            this.content = content;
            return this;
        }

        public Builder setBitmapWidth(int bitmapWidth) {
            this.bitmapWidth = bitmapWidth;
            return this;
        }

        public Builder setMeasureDelay(int measureDelay) {
            this.measureDelay = measureDelay;
            return this;
        }

        public Builder setScreenshotDelay(int screenshotDelay) {
            this.screenshotDelay = screenshotDelay;
            return this;
        }

        public Builder setStrictMode(boolean strictMode) {
            this.strictMode = strictMode;
            return this;
        }

        /** Seconds. */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setTextZoom(Integer textZoom) {
            this.textZoom = textZoom;
            return this;
        }

        public Builder setConfigurator(Html2BitmapConfigurator configurator) {
            this.configurator = configurator;
            return this;
        }

        public Html2Bitmap build() {
            return new Html2Bitmap(this);
        }
    }
}
