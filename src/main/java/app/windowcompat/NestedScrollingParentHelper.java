package app.windowcompat;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

/**
 * Tracks the nested scroll axes of a parent view, separately for touch and non-touch scrolls.
 */
public class NestedScrollingParentHelper {

    /**
     * Touch and non-touch scroll axes are kept separate, so stopping one type leaves the other's
     * axes reported.
     */
    private int nonTouchScrollAxes;
    private int touchScrollAxes;

    public NestedScrollingParentHelper(@NonNull ViewGroup viewGroup) {
    }

    /**
     * Returns the axes the parent is currently reporting scroll for,
     * combining touch and non-touch scrolls.
     *
     * @return the current scrolling axes
     */
    public int getNestedScrollAxes() {
        return nonTouchScrollAxes | touchScrollAxes;
    }

    /**
     * Records the accepted scroll axes for the given scroll type.
     */
    public void onNestedScrollAccepted(
            @NonNull View child, @NonNull View target, int axes, int type) {
        // Any type other than TYPE_NON_TOUCH, including TYPE_TOUCH, is stored as touch.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nonTouchScrollAxes = axes;
        } else {
            touchScrollAxes = axes;
        }
    }

    /**
     * Clears the scroll axes for the given scroll type.
     */
    public void onStopNestedScroll(@NonNull View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nonTouchScrollAxes = ViewCompat.SCROLL_AXIS_NONE;
        } else {
            touchScrollAxes = ViewCompat.SCROLL_AXIS_NONE;
        }
    }
}
