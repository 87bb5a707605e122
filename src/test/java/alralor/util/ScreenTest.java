/*
 * Covers the clipboard, message display, resource lookup, orientation and screen measurement
 * helpers under Robolectric. currentActivity is cleared before each test so message display starts
 * with no activity; building and resuming one sets it again through SdkApplication's lifecycle
 * callbacks. The screen tests read narrowScreen by reflection after measuring.
 */
package alralor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.alralor.R;
import app.alralor.ViewIdResources;
import app.sdk.Fresh;
import app.sdk.SdkApplication;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
        SdkApplication.currentActivity = null;
    }

    @Test
    public void clipboardWritesAndReadsOnBothPaths() {
        String[] read = new String[1];
        // With no activity, the write and the read both happen at once.
        ClipboardUtils.writeClipboardText(null, "plain");
        ClipboardUtils.readClipboardText(null, text -> read[0] = text);
        assertEquals("plain", read[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardUtils.writeClipboardText(activity, "posted");
        // With an activity the read is posted to the main looper, so read[0] keeps "plain" until
        // the looper is idled.
        ClipboardUtils.readClipboardText(activity, text -> read[0] = text);
        assertEquals("plain", read[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("posted", read[0]);
    }

    @Test
    public void messageShowsInTheSdkDialogOfTheCurrentActivityAndElseAsAToast() {
        // No current activity, so the message falls back to a toast and no dialog is shown.
        MessageToast.showMessage2(null, "no activity");
        assertEquals("no activity", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // setup resumes the activity, and the resume callback makes it the current activity.
        Robolectric.buildActivity(Activity.class).setup();
        MessageToast.showMessage2(null, "in dialog");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("in dialog", ((TextView) dialog.findViewById(ViewIdResources.messageTextId)).getText().toString());
        // Advancing the clock 2000 ms must dismiss the dialog, so it closes itself within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void navigationResourcesAndOrientation() {
        // The platform's default navigation is three-key.
        assertFalse(NavigationUtils.isGestureNavigation());
        // Looks up by name and type, and gives 0 when no such resource exists.
        assertEquals(R.layout.consent_layout, ResourceUtils.getResourceId("consent_layout", "layout"));
        assertEquals(0, ResourceUtils.getResourceId("no_such_layout", "layout"));
        assertEquals(1, AppStateUtil.getOrientation(SdkApplication.appContext));
    }

    /**
     * narrowScreen is private, so it is read by reflection after measureScreen sets it.
     */
    private static boolean narrowAfterMeasure() throws Exception {
        ScreenSize.measureScreen(RuntimeEnvironment.getApplication());
        Field narrow = ScreenSize.class.getDeclaredField("narrowScreen");
        narrow.setAccessible(true);
        return narrow.getBoolean(null);
    }

    @Test
    public void screenUpTo16By9IsNarrow() throws Exception {
        assertTrue(narrowAfterMeasure());
        // obtain(1920, 1080) returns the FULL_HD constant itself, not an equal copy.
        assertSame(ScreenSize.FULL_HD, ScreenSize.obtain(1920, 1080));
    }

    @Test
    @Config(qualifiers = "w900dp-h400dp-land")
    public void widerScreenIsNotNarrowAndLandscapeIsZero() throws Exception {
        assertFalse(narrowAfterMeasure());
        assertEquals(0, AppStateUtil.getOrientation(SdkApplication.appContext));
    }
}
