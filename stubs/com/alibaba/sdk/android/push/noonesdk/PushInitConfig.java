// Stand-in for Ali cloud push (its init settings), as AliCloudHelper calls it.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

public class PushInitConfig {

    final Context application;
    final String appKey;
    final String appSecret;

    private PushInitConfig(Builder builder) {
        application = builder.application;
        appKey = builder.appKey;
        appSecret = builder.appSecret;
    }

    public static class Builder {
        private Context application;
        private String appKey;
        private String appSecret;

        public Builder application(Context application) {
            this.application = application;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig(this);
        }
    }
}
