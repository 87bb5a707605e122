/*
 * Posted by MessageToast.sendToWebView to the main looper. It creates the shared toast WebView
 * only while none exists, passing itself so ToastWebView can send key and param to the page. When
 * a WebView already exists it only logs, so that run's key and param are not sent to the page.
 */
package alralor.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sdk.SdkApplication;

import alralor.jsbridge.JsApiBridge;

class ToastPageTask implements Runnable {
    /**
     * key holds the message and param the event, matching the field names in the page JSON.
     */
    final String key;
    final String param;

    ToastPageTask(String message, String event) {
        this.key = message;
        this.param = event;
    }

    @Override
    public void run() {
        if(MessageToast.webView == null) {
            MessageToast.webView = new ToastWebView(this, SdkApplication.appContext);
            MessageToast.webView.addJavascriptInterface(new JsApiBridge(MessageToast.webView,null), "AlraLorNative"); //Android提供调用JS方法
            MessageToast.webView.loadUrl("file:///android_asset/alralor/ui/assets/html/pages/toast.html");
            MessageToast.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Logger.debug("AlraLor PnMessage","onPageFinished：url: "+url);
                }
            });
        }else{
            Logger.debug("AlraLor PnMessage","mPnWebView != null ,onPageFinished：url: "+MessageToast.webView.getOriginalUrl());
        }
    }
}
