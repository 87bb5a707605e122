/*
 * Sets up the Alibaba cloud push SDK, but only when the config values alipush_id and
 * alipush_secret are both non-empty. initAliPush checks that config and creates the notification
 * channel on Android O and later. It then initialises PushServiceFactory with the key and secret,
 * and registers the device itself only when AppStateUtil.isDomesticVersion() returns false.
 * registerAliPush checks the config again and gets its service from PushServiceFactory. It
 * registers, then sets the small notification icon if the manifest supplies one. Both public
 * methods catch every Throwable and only log it, so failures never reach callers.
 */
package app.push2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import alralor.util.AppStateUtil;
import alralor.util.ConfigParameterUtils;
import alralor.util.Logger;

import app.sdk.SdkApplication;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class AliCloudHelper {

    /**
     * Notification channels exist only from Android O, so on older versions this method does
     * nothing at all.
     */
    private static void createNotificationChannel(Context appContext) {
        // 创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.debug("AlraLor AliCloudHelper", "createNotificationChannel()");
            String channelId = "ALI";
            String channelName = "Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationManager systemService = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription("");
            // 是否显示呼吸灯
            notificationChannel.enableLights(true);
            // 设置呼吸灯的颜色
            notificationChannel.setLightColor(Color.RED);
            // 是否震动
            notificationChannel.enableVibration(true);
            // 震动的时间轮训
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            systemService.createNotificationChannel(notificationChannel);
        }
    }


    /**
     * 初始化阿里推送
     */
    public static void initAliPush(Context appContext) {
        Logger.debug("AlraLor AliCloudHelper", "初始化阿里推送...");
        try {
            // When either value is empty this returns before any channel is created or the SDK is
            // initialised.
            if (!hasPushConfig()) {
                return;
            }
            String AlipushId = ConfigParameterUtils.getConfigValue("alipush_id");
            String AlipushSecret = ConfigParameterUtils.getConfigValue("alipush_secret");
            createNotificationChannel(appContext);
            // The SDK is given SdkApplication.appContext, not the appContext argument; that
            // argument is used only for the channel.
            PushServiceFactory.init(new PushInitConfig.Builder()
                    .application(SdkApplication.appContext)
                    .appKey(AlipushId)
                    .appSecret(AlipushSecret)
                    .build());

            // For domestic builds initAliPush only initialises the SDK, and registration is left
            // to other callers of registerAliPush.
            if (!AppStateUtil.isDomesticVersion()) {
                Logger.debug("AlraLor AliCloudHelper", "国际版，注册阿里推送..国际版不应有阿里推送，这里只是为了防止特殊需求，国际版使用阿里推送");

                registerAliPush();
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers errors such as NoClassDefFoundError when the push SDK
            // classes are absent from the build, which is what this message points at.
            Logger.error("AlraLor AliCloudHelper", "初始化阿里推送>>失败！检查是否缺少包！");
            throwable.printStackTrace();
        }
    }

    /**
     * 是否有推送配置
     */
    private static boolean hasPushConfig() {
        String AlipushId = ConfigParameterUtils.getConfigValue("alipush_id");
        String AlipushSecret = ConfigParameterUtils.getConfigValue("alipush_secret");
        Logger.debug("AlraLor AliCloudHelper", "AlipushId: " + AlipushId + ", AlipushSecret: " + AppStateUtil.mask(AlipushSecret));
        // TextUtils.isEmpty treats null and "" alike, so a key missing from the config also counts
        // as unconfigured.
        if (TextUtils.isEmpty(AlipushId) || TextUtils.isEmpty(AlipushSecret)) {
            Logger.warn("AlraLor AliCloudHelper", "没有配置，结束！");
            return false;
        }
        return true;
    }

    /**
     * 注册阿里推送
     */
    public static void registerAliPush() {
        try {
            Logger.debug("AlraLor AliCloudHelper", "注册阿里推送...");
            // The check is repeated because this method is public and can be reached without going
            // through initAliPush.
            if (!hasPushConfig()) {
                return;
            }
            //获取阿里推送实例
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // The icon setup below runs right after this call and does not wait for either
            // callback.
            pushService.register(SdkApplication.appContext, new CommonCallback() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s, String s1) {

                }
            });

            ApplicationInfo appInfo = null;
            // -1 means no icon. getInt also returns it when the key is absent, so the SDK's small
            // icon changes only when the manifest meta-data holds a resource id.
            int iconResId = -1;
            try {
                appInfo = SdkApplication.appContext.getPackageManager().getApplicationInfo(SdkApplication.appContext.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    iconResId = appInfo.metaData.getInt("com.google.firebase.messaging.default_notification_icon", -1);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, iconResId stays -1 and registration still counts as
                // done, with no icon set.
                e.printStackTrace();
            }
            if (iconResId != -1) {
                Logger.debug("AlraLor AliCloudHelper", "注册阿里推送iconResource");
                pushService.setNotificationSmallIcon(iconResId);
            }

        } catch (Throwable throwable) {
            Logger.error("AlraLor AliCloudHelper", "注册阿里推送失败！检查是否缺少包！");
            throwable.printStackTrace();
        }
    }
}
