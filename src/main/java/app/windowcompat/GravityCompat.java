/*
 * Static pass-throughs to android.view.Gravity, used to place a w×h rectangle inside a container
 * and to resolve relative START/END gravity against a layout direction.
 */
package app.windowcompat;

import android.graphics.Rect;
import android.view.Gravity;

/**
 * Helper methods for working with gravities.
 */
public final class GravityCompat {

    public static void apply(int gravity, int w, int h, Rect container, Rect outRect,
                             int layoutDirection) {
        Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
