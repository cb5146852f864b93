package repackage.br.com.alvonia.easylayer.html2bitmap.content;

import android.net.Uri;

/**
 * A resource the page asks for while it loads; it counts as loaded once served, or at once when
 * the WebView loads it itself (setNativeLoad).
 */
public class WebViewResource {
    private final Uri uri;
    private boolean nativeLoad;
    private boolean loaded;

    public WebViewResource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setNativeLoad() {
        nativeLoad = true;
    }

    public boolean isNativeLoad() {
        return nativeLoad;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded() {
        loaded = true;
    }
}
