/*
 * Checks that Robolectric boots SdkApplication from the manifest, that it publishes itself as
 * appContext and makes SpStore usable, and that it tracks the resumed activity in currentActivity.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import alralor.util.SpStore;

@RunWith(RobolectricTestRunner.class)
public class SdkApplicationTest {

    @Test
    public void manifestStartsSdkApplicationWhichTracksTheResumedActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SdkApplication);
        assertSame(RuntimeEnvironment.getApplication(), SdkApplication.appContext);
        SpStore.put("started", 1);
        assertEquals(1, SpStore.get("started", 0));

        // setup() drives the activity through create, start and resume, so currentActivity is set;
        // pause then clears it to null.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), SdkApplication.currentActivity);
        controller.pause();
        assertNull(SdkApplication.currentActivity);
    }
}
