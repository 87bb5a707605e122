/*
 * Drives MessageToast's static webView: a message, or a key and param, is held for the page loaded
 * from toast.html. The page fetches it by calling setup() on the JavaScript interface named
 * AlraLorNative, which answers by evaluating onPageData with the data as a quoted JSON string.
 * Work is posted to the main looper, so each step drains it before checking.
 */
package alralor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import alralor.jsbridge.JsApiBridge;
import app.sdk.Fresh;

@RunWith(RobolectricTestRunner.class)
public class ToastPageTest {

    private static void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the page: it calls AlraLorNative.setup(), then takes what the view evaluates. */
    private static String pageSetup() {
        ShadowWebView page = shadowOf(MessageToast.webView);
        assertEquals("file:///android_asset/alralor/ui/assets/html/pages/toast.html", page.getLastLoadedUrl());
        ((JsApiBridge) page.getJavascriptInterface("AlraLorNative")).setup();
        drainMainLooper();
        return page.getLastEvaluatedJavascript();
    }

    @Before
    public void setUp() throws Exception {
        Fresh.start();
        // The view is static and outlives a test, so it is cleared and each test builds its own
        // page.
        MessageToast.webView = null;
    }

    @Test
    public void preparedPageIsBuiltOnTheMainThreadAndGetsTheMessage() {
        MessageToast.prepareToastWebView("hello");
        drainMainLooper();
        assertSame(Looper.getMainLooper(), MessageToast.webView.getWebViewLooper());
        assertEquals("onPageData(\"{\\\"msg\\\":\\\"hello\\\"}\")", pageSetup());
    }

    @Test
    public void sentKeyAndParamReachTheFirstPageOnly() {
        MessageToast.sendToWebView("k1", "p1");
        drainMainLooper();
        Object first = MessageToast.webView;
        MessageToast.sendToWebView("k2", "p2");
        drainMainLooper();
        // A second send while a page exists keeps the same view, and the page still receives k1
        // and p1.
        assertSame(first, MessageToast.webView);
        assertEquals("onPageData(\"{\\\"key\\\":\\\"k1\\\",\\\"param\\\":\\\"p1\\\"}\")", pageSetup());
    }
}
