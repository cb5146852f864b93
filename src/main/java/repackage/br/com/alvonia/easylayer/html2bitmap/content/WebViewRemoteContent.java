/*
 * Loads a web page from a remote URL into a WebView and answers its resource requests. A request
 * whose parsed Uri matches the page URL is marked for native loading, counted as loaded, and gets
 * a null response. Every other resource is fetched through getRemoteFile.
 */
package repackage.br.com.alvonia.easylayer.html2bitmap.content;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.net.URL;

class WebViewRemoteContent extends WebViewContent {

    private URL url;

    WebViewRemoteContent(URL url) {
        this.url = url;
    }

    @Override
    public void loadContent(WebView webView) {
        webView.loadUrl(url.toString());
    }

    @Override
    public WebResourceResponse loadResourceImpl(Context context, WebViewResource resource) {
        if (resource.getUri().equals(Uri.parse(url.toString()))) {
            resource.setNativeLoad();
            resourceLoaded();
            return null;
        } else {
            return getRemoteFile(resource);
        }
    }
}
