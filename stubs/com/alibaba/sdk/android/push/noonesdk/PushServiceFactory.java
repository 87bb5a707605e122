// Stand-in for Ali cloud push (its entry point), as AliCloudHelper calls it.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * Keeps the config given to init; the service it hands out registers only after an init with a
 * key and a secret.
 */
public class PushServiceFactory {

    private static PushInitConfig config;
    private static CloudPushService service;

    public static void init(PushInitConfig initConfig) {
        config = initConfig;
        service = new CloudPushService(initConfig.appKey, initConfig.appSecret);
    }

    public static CloudPushService getCloudPushService() {
        if (service == null) {
            service = new CloudPushService(null, null);
        }
        return service;
    }
}
