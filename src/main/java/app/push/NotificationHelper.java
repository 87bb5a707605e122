/*
 * Posts a status-bar notification that reopens the app's launcher activity when tapped.
 * sendNotification builds the launch intent and wraps it in an immutable PendingIntent. It gets a
 * small icon from resolveNotificationIcon, which tries manifest meta-data first and the launcher
 * activity's icon second, then adds the default notification sound and an optional large icon. On
 * Android O and above it registers the "pnPush" channel before posting. Each post takes its ID
 * from the shared static counter, so successive notifications sit side by side rather than
 * replacing one another.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.sdk.SdkApplication;
import alralor.util.Logger;

public class NotificationHelper {
    /**
     * ID for the next post; it starts at 1000 and goes up by one after each notify, so the first
     * call uses 1000 and the second 1001.
     */
    private static int notificationId = 1000;

    /**
     * Returns a small-icon resource ID, using -1 to mean "not found". It takes the int meta-data
     * value when present, otherwise the icon of the activity that notificationIntent resolves to.
     */
    private static int resolveNotificationIcon(PackageManager packageManager, Intent notificationIntent) {
        int resId = -1;

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(SdkApplication.appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // getInt returns the -1 default when the key is absent, which sends control to the
                // launcher-icon fallback below.
                resId = applicationInfo.metaData.getInt("com.google.firebase.messaging.default_notification_icon", -1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Without a configured default notification icon, fall back to the launcher activity's icon
        if (resId == -1) {
            Logger.debug("DemoSDK NotificationHelper", "获得icon失败");
            // Resolves the same launch intent used for the content intent, so the fallback icon
            // belongs to the activity the notification opens.
            ResolveInfo resolveInfo = packageManager.resolveActivity(notificationIntent, PackageManager.MATCH_DEFAULT_ONLY);
            resId = resolveInfo.getIconResource();
            Logger.debug("DemoSDK NotificationHelper", "AndroidManifest中没有配置meta data，,使用AppIcon");
        }

        return resId;
    }


    public static void sendNotification(String title, String content, Bitmap bigPicture) {
        Logger.debug("DemoSDK NotificationHelper", "发送通知。标题: " + title + " 内容: " + content);

        PackageManager packageManager = SdkApplication.appContext.getPackageManager();
        Intent notificationIntent = packageManager.getLaunchIntentForPackage(SdkApplication.appContext.getPackageName());
        // If the launcher activity is already in the task, the activities above it are cleared
        // rather than a new copy being stacked on top.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE stops the sender of the PendingIntent from filling in or altering the
        // wrapped intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(SdkApplication.appContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        int resId = resolveNotificationIcon(packageManager, notificationIntent);

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel ID here must equal the one created below, or the post has no channel on O
        // and above; auto-cancel dismisses the notification when it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(SdkApplication.appContext, "pnPush")
                .setSmallIcon(resId)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(uri)
                .setContentIntent(pendingIntent);


        // The bitmap is shown as the large icon beside the text, not in an expanded big-picture
        // style.
        if (bigPicture != null) {
            notificationBuilder.setLargeIcon(bigPicture);
        }

        NotificationManager notificationManager = (NotificationManager) SdkApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating a channel ID that already exists again keeps
        // the settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("pnPush",
                    "Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Incrementing after notify keeps later posts from replacing this one.
        notificationManager.notify(notificationId, notificationBuilder.build());
        notificationId++;
    }
}
