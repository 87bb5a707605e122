/*
 * Before each test, nulls SpStore's private prefs field and calls SpStore.init with the current
 * Robolectric application. It then clears SdkApplication.configJson and nulls GoogleHelper's
 * private signInClient, using reflection for the private fields. Tests call start() first in their
 * @Before.
 */
package app.sdk;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import alralor.helper.GoogleHelper;
import alralor.util.SpStore;

/**
 * Robolectric builds a new SdkApplication for each test in one JVM, while the SDK's statics stay:
 * this points them at the new application, as a fresh process would have them.
 */
public final class Fresh {
    public static void start() throws Exception {
        Field prefs = SpStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        SpStore.init(RuntimeEnvironment.getApplication());
        SdkApplication.configJson = null;
        Field signInClient = GoogleHelper.class.getDeclaredField("signInClient");
        signInClient.setAccessible(true);
        signInClient.set(null, null);
    }
}
