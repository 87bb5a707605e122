package alralor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import alralor.jsbridge.BackgroundExecutor;
import alralor.jsbridge.JsApiBridge;
import app.sdk.Fresh;

@RunWith(RobolectricTestRunner.class)
public class ToastPageTest {

    private static void drainExecutor() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** Plays the page: it calls AlraLorNative.setup(), then takes what the view evaluates. */
    private static String pageSetup() throws InterruptedException {
        ShadowWebView page = shadowOf(MessageToast.webView);
        assertEquals("file:///android_asset/alralor/ui/assets/html/pages/toast.html", page.getLastLoadedUrl());
        ((JsApiBridge) page.getJavascriptInterface("AlraLorNative")).setup();
        drainExecutor();
        return page.getLastEvaluatedJavascript();
    }

    @Before
    public void setUp() throws Exception {
        Fresh.start();
        MessageToast.webView = null;
    }

    @Test
    public void preparedPageIsBuiltOffTheMainThreadAndGetsTheMessage() throws Exception {
        MessageToast.prepareToastWebView("hello");
        drainExecutor();
        Looper owner = MessageToast.webView.getWebViewLooper();
        System.out.println("owner " + owner + " main " + Looper.getMainLooper());
        assertNotSame(Looper.getMainLooper(), owner);
        assertEquals("onPageData(\"{\\\"msg\\\":\\\"hello\\\"}\")", pageSetup());
    }

    @Test
    public void sentKeyAndParamReachTheFirstPageOnly() throws Exception {
        MessageToast.sendToWebView("k1", "p1");
        drainExecutor();
        Object first = MessageToast.webView;
        MessageToast.sendToWebView("k2", "p2");
        drainExecutor();
        assertSame(first, MessageToast.webView);
        assertEquals("onPageData(\"{\\\"key\\\":\\\"k1\\\",\\\"param\\\":\\\"p1\\\"}\")", pageSetup());
    }
}
