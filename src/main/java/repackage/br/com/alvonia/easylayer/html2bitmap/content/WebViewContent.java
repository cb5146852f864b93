package repackage.br.com.alvonia.easylayer.html2bitmap.content;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * What a WebView shows for Html2Bitmap: it loads itself into the view, serves the resources the
 * page asks for, and tells the listener when they have all loaded.
 */
public abstract class WebViewContent {
    private final List<WebViewResource> resources = new ArrayList<>();
    private ProgressChangedListener listener;

    /** A page given as HTML text. */
    public static WebViewContent html(final String html) {
        return new WebViewContent() {
            @Override
            public void loadContent(WebView webView) {
                webView.loadDataWithBaseURL("html2bitmap://android_asset/", html, "text/html", "utf-8", null);
            }

            @Override
            public WebResourceResponse loadResourceImpl(Context context, WebViewResource resource) {
                if ("html2bitmap".equals(resource.getUri().getScheme())) {
                    try {
                        String path = resource.getUri().getPath().substring(1);
                        InputStream stream = context.getAssets().open(path);
                        resource.setLoaded();
                        resourceLoaded();
                        return new WebResourceResponse(URLConnection.guessContentTypeFromName(path), null, stream);
                    } catch (Exception e) {
                        resource.setLoaded();
                        resourceLoaded();
                        return null;
                    }
                }
                return getRemoteFile(resource);
            }
        };
    }

    public abstract void loadContent(WebView webView);

    public abstract WebResourceResponse loadResourceImpl(Context context, WebViewResource resource);

    public void setDoneListener(ProgressChangedListener listener) {
        this.listener = listener;
    }

    public WebResourceResponse loadResource(Context context, WebViewResource resource) {
        synchronized (resources) {
            resources.add(resource);
        }
        return loadResourceImpl(context, resource);
    }

    /** True when every resource asked for so far has loaded. */
    public boolean isDone() {
        synchronized (resources) {
            for (WebViewResource resource : resources) {
                if (!resource.isLoaded() && !resource.isNativeLoad()) {
                    return false;
                }
            }
        }
        return true;
    }

    protected void resourceLoaded() {
        if (listener != null) {
            listener.progressChanged();
        }
    }

    protected WebResourceResponse getRemoteFile(WebViewResource resource) {
        try {
            URLConnection connection = new URL(resource.getUri().toString()).openConnection();
            InputStream stream = connection.getInputStream();
            resource.setLoaded();
            resourceLoaded();
            return new WebResourceResponse(connection.getContentType(), connection.getContentEncoding(), stream);
        } catch (Exception e) {
            resource.setLoaded();
            resourceLoaded();
            return null;
        }
    }
}
