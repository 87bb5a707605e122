/*
 * Reads and writes plain text on the system clipboard and hands read results to a
 * ClipboardCallback. On Android 10 (API 29) and later, when an Activity is given, the access is
 * posted to the activity's decor view so it runs later on that view's thread instead of inline. A
 * per-activity lifecycle callback removes the posted access if the activity is destroyed first. In
 * every other case accessClipboard runs at once on the application context. Both helpers follow
 * the same read-or-write rule, keyed on whether the text is empty.
 */
package alralor.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.SdkApplication;

public class ClipboardUtils {

    /**
     * Receives the clipboard text. This class passes "" for every failure or absent text and never
     * passes null.
     */
    public interface ClipboardCallback {

        void invoke(String text);
    }

    /**
     * Always reports through callback. The call is synchronous below API 29 or when activity is
     * null, and callback is invoked there without a null check. Otherwise the callback runs later,
     * and it is never called if the activity is destroyed before the posted access runs.
     */
    public static void readClipboardText(Activity activity, ClipboardCallback callback) {
        // Empty text selects the read branch in both helpers.
        String clipboardText = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity != null) {
            Logger.debug("AlraLor ClipboardUtil", "getClipboardText  >=Build.VERSION_CODES.Q");
            postClipboardAccess(activity, callback, clipboardText);
        } else {
            Logger.debug("AlraLor ClipboardUtil", "getClipboardText  <Build.VERSION_CODES.Q");

            clipboardText = accessClipboard(clipboardText);
            callback.invoke(clipboardText);
        }
    }

    /**
     * An empty text means read; any other text is written under the label "alralor data" and "" is
     * returned. Only the first clip item is read.
     */
    static private String accessClipboard(String text) {
        // Uses the application context, so this path needs no Activity, but
        // SdkApplication.appContext must already be set.
        ClipboardManager clipboardManager = (ClipboardManager) SdkApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(text)) {
                if (!clipboardManager.hasPrimaryClip()) {
                    return "";
                }

                // A clip with no items, a null first item, or a first item with no text (for
                // example a URI-only item) all yield "".
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() >= 1) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item == null) {
                        return "";
                    }

                    CharSequence content = item.getText();
                    if (TextUtils.isEmpty(content)) {
                        return "";
                    } else {
                        text = content.toString();
                        return text;
                    }
                } else {
                    return "";
                }
            } else {
                // Writing replaces the whole primary clip, and the method returns "" afterwards.
                ClipData clipData = ClipData.newPlainText("alralor data", text);
                clipboardManager.setPrimaryClip(clipData);
                return "";
            }
        }
    }

    /**
     * Activity.registerActivityLifecycleCallbacks is itself an API 29 method, which the annotation
     * covers. callback may be null only when text is non-empty, because the read branch returns
     * early without one.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    static private void postClipboardAccess(@NonNull Activity activity, ClipboardCallback callback, String text) {
        Runnable runnable = new Runnable() {
            public void run() {
                // Reads through the activity's own system service rather than the application
                // context.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager == null) {
                    if (callback != null) {
                        callback.invoke("");
                    }
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    // A read with no callback has nowhere to deliver its result, so it does
                    // nothing.
                    if (callback == null) {
                        return;
                    }
                    if (!clipboardManager.hasPrimaryClip()) {
                        callback.invoke("");
                        return;
                    }

                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() >= 1) {
                        ClipData.Item item = clipData.getItemAt(0);
                        if (item == null) {
                            callback.invoke("");
                            return;
                        }

                        CharSequence content = item.getText();
                        if (TextUtils.isEmpty(content)) {
                            callback.invoke("");
                            return;
                        } else {
                            callback.invoke(content.toString());
                        }
                    } else {
                        callback.invoke("");
                    }
                } else {
                    // The write branch never touches callback, which is why writeClipboardText can
                    // pass null.
                    ClipData newClipData = ClipData.newPlainText("alralor data", text);
                    clipboardManager.setPrimaryClip(newClipData);
                }
            }
        };

        // The registered callback drops the pending runnable when the activity is destroyed, so it
        // does not run afterwards. It is unregistered once the runnable has run.
        Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activity.getWindow().getDecorView().removeCallbacks(runnable);
            }
        };
        // Registered before posting, so a destroy that happens before the runnable runs is still
        // seen.
        activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        activity.getWindow().getDecorView().post(runnable);
        activity.getWindow().getDecorView().post(() -> activity.unregisterActivityLifecycleCallbacks(lifecycleCallbacks));
    }

    /**
     * Nothing is reported back. On the posted path the write happens later and is dropped if the
     * activity is destroyed first. An empty text writes nothing: it falls into the read branch,
     * whose result is discarded.
     */
    public static void writeClipboardText(Activity activity, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity != null) {
            Logger.debug("AlraLor ClipboardUtil", "setClipboardText  >=Build.VERSION_CODES.Q");
            postClipboardAccess(activity, null, text);
        } else {
            Logger.debug("AlraLor ClipboardUtil", "setClipboardText  <Build.VERSION_CODES.Q");
            accessClipboard(text);
        }
    }
}
