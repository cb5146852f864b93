package repackage.br.com.alvonia.easylayer.html2bitmap;

import android.webkit.WebView;

/**
 * Lets the caller set up the WebView before the content loads.
 */
public class Html2BitmapConfigurator {
    public void configureWebView(WebView webView) {
    }
}
