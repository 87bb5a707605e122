// Stand-in for the Facebook SDK's app event logger, under the short name the helper calls.
// Events, values and purchases are written to the log (tag "o_2") instead of being sent.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

import n1.a_2;

public class o_2 {
    private final String appId;

    private o_2(String appId) {
        this.appId = appId;
    }

    public static o_2 f(Context context, String appId, a_2 accessToken) {
        return new o_2(appId);
    }

    public void b(String event) {
        Log.i("o_2", appId + " " + event);
    }

    public void c(String event, double value) {
        Log.i("o_2", appId + " " + event + " " + value);
    }

    public void e(BigDecimal amount, Currency currency) {
        Log.i("o_2", appId + " purchase " + amount + " " + currency);
    }
}
