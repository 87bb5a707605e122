/*
 * Records the device screen size in landscape form and keeps one shared ScreenSize instance per
 * width and height pair. measureScreen must run before screenPoint and narrowScreen reflect the
 * device. obtain serves the shared instances from cache.
 */
package alralor.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ScreenSize {

    private static volatile Point screenPoint;

    private static boolean narrowScreen = true;

    /**
     * Declared above FULL_HD and HD because static fields initialize in textual order, and obtain
     * needs the map to exist already.
     */
    private static Map<Point, ScreenSize> cache = new HashMap<>();

    private int width;

    private int height;

    public static final ScreenSize FULL_HD = obtain(1920, 1080);

    public static final ScreenSize HD = obtain(1080, 720);

    private ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void measureScreen(Context context) {
        Point screenPoint = new Point();
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // getRealSize is called by reflection, and any failure falls back to the display
            // metrics from resources.
            Display.class.getMethod("getRealSize", Point.class).invoke(windowManager.getDefaultDisplay(), screenPoint);
        } catch (Exception t) {
            DisplayMetrics dp = context.getResources().getDisplayMetrics();
            screenPoint.x = dp.widthPixels;
            screenPoint.y = dp.heightPixels;
        }
        // Swaps so that x is always the longer side, which makes the ratio independent of
        // orientation.
        if (screenPoint.x < screenPoint.y) {
            int x = screenPoint.y;
            screenPoint.y = screenPoint.x;
            screenPoint.x = x;
        }
        // 2400x1080 gives 2.22 > 1.78, so narrowScreen becomes false. 1920x1080 is exactly 16:9
        // and stays true.
        if (screenPoint.x * 1.0F / screenPoint.y > 16.0F / 9.0F) {
            narrowScreen = false;
        } else {
            narrowScreen = true;
        }
        ScreenSize.screenPoint = screenPoint;
    }

    /**
     * Point compares by value, so equal sizes share one instance. The second check under the lock
     * keeps a key from being put twice.
     */
    public static ScreenSize obtain(int width, int height) {
        Point key = new Point(width, height);
        if (!cache.containsKey(key)) {
            synchronized (ScreenSize.class) {
                if (!cache.containsKey(key)) {

                    cache.put(key, new ScreenSize(width, height));
                }
            }
        }
        return cache.get(key);
    }

}
