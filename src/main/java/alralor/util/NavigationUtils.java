/*
 * Tells whether the device uses gesture navigation by reading the framework integer resource
 * config_navBarInteractionMode from the android package. The raw value is mapped to one of three
 * private mode constants, and isGestureNavigation compares the result against the gesture mode.
 */
package alralor.util;

import android.content.Context;
import android.os.Build;

import app.sdk.SdkApplication;

public class NavigationUtils {

    private static int threeKeyMode = 0;
    private static int twoKeyMode = 1;
    private static int gestureMode = 2;


    /**
     * 0, 1 and 2 map to three-key, two-key and gesture mode. The -1 left by a failed lookup, or
     * any other value, also counts as gesture mode.
     */
    private static int getNavigationMode(Context context) {
        Logger.debug("AlraLor NavigationUtils", "获取导航栏方式");
        int navigationType = -1;
        try {
            // getIdentifier returns 0 for a missing resource. getInteger(0) then throws, and the
            // catch leaves navigationType at -1.
            int resourceId = context.getResources().getIdentifier("config_navBarInteractionMode", "integer", "android");
            navigationType = context.getResources().getInteger(resourceId);
        } catch (Exception e) {
            Logger.error("AlraLor NavigationUtils", "获取导航栏方式失败");
            e.printStackTrace();
        }

        int mode;
        if (navigationType == 0) {
            Logger.debug("AlraLor NavigationUtils", "三键导航");
            mode = NavigationUtils.threeKeyMode;
        } else if (navigationType == 1) {
            Logger.debug("AlraLor NavigationUtils", "二键导航");
            mode = NavigationUtils.twoKeyMode;
        } else if (navigationType == 2) {
            Logger.debug("AlraLor NavigationUtils", "手势导航");
            mode = NavigationUtils.gestureMode;
        } else {
            mode = NavigationUtils.gestureMode;
        }
        return mode;
    }

    public static boolean isGestureNavigation() {
        // Below Android 10 the answer is always false, and the resource is not read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getNavigationMode(SdkApplication.appContext) == NavigationUtils.gestureMode;
        }
        Logger.debug("AlraLor NavigationUtils", "当前版本低于Android10，默认不支持手势导航");
        return false;
    }
}
