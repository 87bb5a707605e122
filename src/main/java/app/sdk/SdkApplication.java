/*
 * Sets up process-wide SDK state when the app starts: it stores the application context,
 * initialises SpStore, calls the push setup and then follows which activity is resumed. Helpers
 * elsewhere read these static fields directly, so anything using them must run after onCreate.
 * currentActivity changes only through the lifecycle callbacks registered here.
 */
package app.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import alralor.util.SpStore;
import app.push2.AliCloudHelper;

/**
 * The host app's Application, declared in the manifest. Holds the state the SDK's helpers read.
 */
public class SdkApplication extends Application {

    /**
     * Null until onCreate runs; readAsset and getStringByName read it without a check.
     */
    public static Context appContext;

    /**
     * Null until ConfigParameterUtils loads alralor/config.json.
     */
    public static JSONObject configJson;

    /**
     * Temporary values kept for this run only; TempData removes from it.
     */
    public static Map<String, Object> configMap = new HashMap<>();

    /**
     * The resumed activity, or null while none is.
     */
    public static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Runs before the push setup and before any callback is registered, so any SpStore use
        // that follows finds it initialised.
        SpStore.init(appContext);
        AliCloudHelper.initAliPush(appContext);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Every resume overwrites the field, so after a switch it names the most recently
                // resumed activity.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Compared first so a pause from an older activity can't clear a newer one that
                // has already resumed; the field is cleared only when the resumed activity itself
                // pauses.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
