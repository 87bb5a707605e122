/*
 * Forwards the page's JavaScript calls to the PnWebView it was built with; setup leads to that
 * view's onSetup.
 */
package alralor.jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.pn.sdk.wrappWebview.PnWebView;

/**
 * Added to a PnWebView as "AlraLorNative"; the page's calls arrive here.
 */
public class JsApiBridge {
    private final PnWebView webView;

    /**
     * @param activity the host activity; the SDK's own pages pass null
     */
    public JsApiBridge(PnWebView webView, Activity activity) {
        this.webView = webView;
    }

    /**
     * The page asks for its setup data.
     */
    @JavascriptInterface
    public void setup() {
        // @JavascriptInterface methods run on a WebView background thread, so onSetup runs there
        // too, not on the main thread.
        webView.onSetup();
    }
}
