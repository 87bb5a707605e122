// Stand-in for Ali cloud push (the push service), as AliCloudHelper calls it.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Registers this device once it was initialised with an app key and secret, and keeps the
 * notification icon.
 */
public class CloudPushService {

    private final String appKey;
    private final String appSecret;
    private String deviceId;
    private int notificationSmallIcon;

    public CloudPushService(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * Calls back onSuccess with this device's id, or onFailed when init had no key or secret.
     */
    public void register(Context context, CommonCallback callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onFailed("not_initialized", "PushServiceFactory.init needs an appKey and an appSecret");
            return;
        }
        if (deviceId == null) {
            // The id is a random local UUID with no network call; the real service registers the
            // device over the network.
            deviceId = UUID.randomUUID().toString();
        }
        callback.onSuccess(deviceId);
    }

    public void setNotificationSmallIcon(int iconResId) {
        notificationSmallIcon = iconResId;
    }
}
