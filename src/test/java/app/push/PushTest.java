/*
 * Tests the push helpers against Robolectric's notification manager and WorkManager's test setup.
 * NotificationHelper posts on a pnPush channel with a small icon from the manifest meta-data, or
 * else the launcher activity's icon. WorkManagerHelper schedules tagged work after a delay or at a
 * date, and that work posts the same kind of notification. setUp registers a launcher activity
 * with a known icon and installs the synchronous test WorkManager, so queued work runs only once
 * the test driver marks its delay met.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.alralor.R;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A platform drawable, so the fallback icon has an id the test can compare.
     */
    private static final int LAUNCHER_ICON = android.R.drawable.sym_def_app_icon;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The host app's launcher activity, which getLaunchIntentForPackage finds.
        ComponentName launcher = new ComponentName(app, "app.host.MainActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(launcher).icon = LAUNCHER_ICON;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        // What work-runtime's manifest provider does in an app; workers run synchronously.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    private List<WorkInfo> work(String tag) throws Exception {
        // getWorkInfosByTag returns a future, and get() blocks until the test WorkManager answers.
        return WorkManager.getInstance(app).getWorkInfosByTag(tag).get();
    }

    @Test
    public void sendNotificationPostsOnPnPushWithTheManifestIconElseTheLaunchers() throws Exception {
        // notificationId is static and shared across tests, so the test reads the next id instead
        // of assuming a start value; each post uses it and then adds one.
        Field next = NotificationHelper.class.getDeclaredField("notificationId");
        next.setAccessible(true);
        int id = next.getInt(null);
        assertTrue(id >= 1000);

        NotificationHelper.sendNotification("Title", "Text", null);
        Notification posted = shadowOf(notifications).getNotification(id);
        assertEquals("pnPush", posted.getChannelId());
        assertEquals("pnPush", notifications.getNotificationChannel("pnPush").getId());
        assertEquals("Title", posted.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Text", posted.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.push_icon, posted.getSmallIcon().getResId());

        // Clearing the package's meta-data removes the manifest icon, so the next post must fall
        // back to the launcher activity's icon.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        NotificationHelper.sendNotification("Title", "Text", null);
        assertEquals(LAUNCHER_ICON, shadowOf(notifications).getNotification(id + 1).getSmallIcon().getResId());
        // Two posts moved the counter from id to id + 2.
        assertEquals(id + 2, next.getInt(null));
    }

    @Test
    public void delayedWorkRunsPnWorkerWhichPostsTheNotification() throws Exception {
        WorkManagerHelper.enqueueDelayedWork("later", 60000, "Title", "Message", null);
        WorkInfo info = work("later").get(0);
        assertEquals(60000, info.getInitialDelayMillis());
        // The 60000 ms delay is not yet met, so nothing is posted.
        assertEquals(0, shadowOf(notifications).size());

        // Marking the delay met runs PnWorker at once on the synchronous test executor.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(info.getId());
        assertEquals(WorkInfo.State.SUCCEEDED, work("later").get(0).getState());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Title", posted.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Message", posted.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void datedWorkInThePastOrUnreadableIsSkippedAndInTheFutureWaitsItsDelay() throws Exception {
        WorkManagerHelper.enqueueScheduledWork("past", "2000-01-01 00:00:00", "T", "M", null);
        WorkManagerHelper.enqueueScheduledWork("bad", "tomorrow", "T", "M", null);
        // A past date and text that does not parse both enqueue nothing under their tags.
        assertTrue(work("past").isEmpty());
        assertTrue(work("bad").isEmpty());

        // The pattern has no milliseconds, so the target is cut to a whole second, one hour ahead;
        // its formatted text then parses back to exactly at.
        long at = System.currentTimeMillis() / 1000 * 1000 + 3600000;
        WorkManagerHelper.enqueueScheduledWork("future", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at)), "T", "M", null);
        WorkInfo info = work("future").get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        long delay = info.getInitialDelayMillis();
        // delay is at minus the enqueue time. It is at most 3600000, since the clock only moves
        // forward after at was taken, and above 3590000 unless about ten seconds pass in between.
        assertTrue(delay > 3590000 && delay <= 3600000);
    }

    @Test
    public void cancelWorkByTagsCancelsThoseTagsOrAllWorkForNullOrNoTags() throws Exception {
        WorkManagerHelper.enqueueDelayedWork("a", 60000, "T", "M", null);
        WorkManagerHelper.enqueueDelayedWork("b", 60000, "T", "M", null);
        WorkManagerHelper.cancelWorkByTags(Arrays.asList("a"));
        assertEquals(WorkInfo.State.CANCELLED, work("a").get(0).getState());
        assertEquals(WorkInfo.State.ENQUEUED, work("b").get(0).getState());

        // An empty list cancels all work, so b goes too.
        WorkManagerHelper.cancelWorkByTags(Collections.emptyList());
        assertEquals(WorkInfo.State.CANCELLED, work("b").get(0).getState());

        WorkManagerHelper.enqueueDelayedWork("c", 60000, "T", "M", null);
        // null acts like the empty list and cancels c.
        WorkManagerHelper.cancelWorkByTags(null);
        assertEquals(WorkInfo.State.CANCELLED, work("c").get(0).getState());
    }
}
