/*
 * Checks how OaidHelper copes with a missing certificate, an unsupported device and an SDK call
 * that throws. The outcome shows either in SpStore under "oaid" or in the callback the helper is
 * constructed with.
 */
package alralor.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import alralor.util.SpStore;
import app.sdk.Fresh;
import app.sdk.SdkApplication;

@RunWith(RobolectricTestRunner.class)
public class OaidHelperTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    @Test
    public void storesCertErrorWithoutACertAndCallsBackOnAnUnsupportedDevice() {
        List<String> received = new ArrayList<>();
        // A cached config whose oaid_cert is empty makes the helper store CERT_ERROR and call back
        // nothing.
        SpStore.put("localConfigJson", "{\"oaid_cert\":\"\"}");
        new OaidHelper(received::add).getDeviceIds2(SdkApplication.appContext);
        assertEquals("CERT_ERROR", SpStore.get("oaid", ""));
        assertEquals(0, received.size());

        // Clearing both the loaded config and its cached copy sends the next lookup back to the
        // asset; the helper then calls back once with an empty string.
        SdkApplication.configJson = null;
        SpStore.remove2("localConfigJson");
        OaidHelper helper = new OaidHelper(received::add);
        helper.getDeviceIds2(SdkApplication.appContext);
        assertEquals(Collections.singletonList(""), received);

        List<String> denied = new ArrayList<>();
        // The cast makes denied::addAll the permission listener, which must get a collection
        // holding only "OAID".
        helper.requestOaidPermission(SdkApplication.appContext, (IPermissionCallbackListener) denied::addAll);
        assertEquals(Collections.singletonList("OAID"), denied);
    }

    /** The SDK whose native part failed to link: InitSdk throws. */
    @Implements(MdidSdkHelper.class)
    public static class ShadowUnlinkedSdk {
        /**
         * Replaces MdidSdkHelper.InitSdk for the test below; instrumentedPackages lets Robolectric
         * shadow this non-Android class.
         */
        @Implementation
        public static int InitSdk(Context context, boolean debug, boolean oaid, boolean vaid, boolean aaid,
                                  IIdentifierListener listener) {
            // An Error rather than an Exception, so the test passes only if the helper also
            // handles errors.
            throw new UnsatisfiedLinkError("msaoaidsec");
        }
    }

    @Test
    @Config(shadows = ShadowUnlinkedSdk.class, instrumentedPackages = "com.bun.miitmdid.core")
    public void callsBackWhenTheSdkCallThrowsAnError() {
        List<String> received = new ArrayList<>();
        new OaidHelper(received::add).getDeviceIds2(SdkApplication.appContext);
        // Even when InitSdk throws, the callback still gets one empty string.
        assertEquals(Collections.singletonList(""), received);
    }
}
