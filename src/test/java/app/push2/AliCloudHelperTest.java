/*
 * Checks AliCloudHelper's push setup. With an alipush id and secret in the stored local config, it
 * creates a high-importance ALI channel and registers the device with the manifest's push icon.
 * Without both it does nothing, and a domestic build gets the channel but no registration. Results
 * are read from the service that PushServiceFactory returns.
 */
package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import alralor.util.SpStore;
import app.alralor.R;
import app.sdk.Fresh;
import app.sdk.SdkApplication;

@RunWith(RobolectricTestRunner.class)
public class AliCloudHelperTest {
    private SdkApplication app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        Fresh.start();
        app = (SdkApplication) RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** What the push service stand-in kept. */
    private static Object kept(String field) throws Exception {
        // The fields are private, so they are read by reflection from the object that
        // getCloudPushService() returns.
        Field f = CloudPushService.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(PushServiceFactory.getCloudPushService());
    }

    @Test
    public void appStartCreatesTheAliChannelAndRegistersWithTheManifestIcon() throws Exception {
        // Started again now that the statics are fresh, as in a new process.
        app.onCreate();
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("ALI").getImportance());
        // A non-null device id shows that register reached onSuccess.
        assertNotNull(kept("deviceId"));
        assertEquals(R.drawable.push_icon, kept("notificationSmallIcon"));
    }

    @Test
    public void nothingWithoutIdAndSecretAndNoRegisteringInTheDomesticBuild() throws Exception {
        SpStore.put("localConfigJson", "{\"alipush_id\":\"1\"}");
        // The channel is deleted first, so a channel left from the application's own start cannot
        // pass for a new one.
        notifications.deleteNotificationChannel("ALI");
        AliCloudHelper.initAliPush(app);
        assertNull(notifications.getNotificationChannel("ALI"));

        // Cleared before the stored config changes, as Fresh.start does, so the second call works
        // from the new json.
        SdkApplication.configJson = null;
        SpStore.put("localConfigJson", "{\"alipush_id\":\"1\",\"alipush_secret\":\"s\",\"is_domestic\":true}");
        AliCloudHelper.initAliPush(app);
        assertNotNull(notifications.getNotificationChannel("ALI"));
        assertNull(kept("deviceId"));
    }
}
