// Stand-in for the Facebook SDK's app event logger. Events, values and purchases are written to
// the log (tag "AppEventsLogger") instead of being sent.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import com.facebook.AccessToken;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private final String appId;

    private AppEventsLogger(String appId) {
        this.appId = appId;
    }

    public static AppEventsLogger newLogger(Context context, String appId, AccessToken accessToken) {
        // The context and access token are ignored; only the app id is kept, for the log lines.
        return new AppEventsLogger(appId);
    }

    public void logEvent(String event) {
        Log.i("AppEventsLogger", appId + " " + event);
    }

    public void logEvent(String event, double value) {
        Log.i("AppEventsLogger", appId + " " + event + " " + value);
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        Log.i("AppEventsLogger", appId + " purchase " + amount + " " + currency);
    }
}
