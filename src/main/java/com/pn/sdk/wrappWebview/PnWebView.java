/*
 * Base for the SDK's WebViews: JavaScript is switched on at construction and subclasses supply
 * onSetup. Because bridge calls come in on a WebView background thread, setPageData doesn't touch
 * the view directly but posts onto a handler of the thread that constructed it.
 */
package com.pn.sdk.wrappWebview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView for the SDK's own pages. Its page asks for its setup through JsApiBridge, which calls
 * onSetup; the subclass answers with setPageData.
 */
public abstract class PnWebView extends WebView {

    /**
     * The thread that built the view, the only one that may use it.
     */
    private final Handler handler = new Handler(Looper.myLooper());

    public PnWebView(Context context) {
        super(context);
        // Needed both for the page's own scripts and for evaluateJavascript to run onPageData.
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Runs when the loaded page asks for its setup data.
     */
    public abstract void onSetup();

    /**
     * Hands the JSON to the page's onPageData, on the view's own thread.
     */
    public void setPageData(String json) {
        // Posting moves evaluateJavascript onto the view's thread even when called from the
        // bridge's background thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // quote makes the JSON a JavaScript string literal, escaping quotes and
                // backslashes: {"a":1} arrives as the string "{\"a\":1}" and the page must parse
                // it. The null callback means no result comes back.
                evaluateJavascript("onPageData(" + JSONObject.quote(json) + ")", null);
            }
        });
    }
}
