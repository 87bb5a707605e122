/*
 * Checks the app.windowcompat helpers under Robolectric: DisplayCutoutCompat's null-safe wrapping
 * and equality, and GravityCompat resolving relative gravity for a layout direction. It also
 * covers NestedScrollingParentHelper keeping axes per touch type, and WindowInsetsControllerCompat
 * acting on the window's own insets controller.
 */
package app.windowcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowCompatTest {

    @Test
    public void cutoutWrapsNullToNullAndComparesByTheWrappedObject() {
        assertNull(DisplayCutoutCompat.wrap(null));
        // new String gives distinct but equal objects, so equality and hashCode must come from the
        // wrapped object's equals, not from identity.
        DisplayCutoutCompat a = DisplayCutoutCompat.wrap(new String("cut"));
        assertEquals(a, DisplayCutoutCompat.wrap(new String("cut")));
        assertEquals(a.hashCode(), DisplayCutoutCompat.wrap(new String("cut")).hashCode());
        assertNotEquals(a, DisplayCutoutCompat.wrap("other"));
        // A wrapper is not equal to the bare string it wraps.
        assertNotEquals(a, "cut");
    }

    @Test
    public void gravityResolvesStartAndEndAgainstTheLayoutDirection() {
        assertEquals(Gravity.LEFT, GravityCompat.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_LTR));
        // Under RTL, START maps to RIGHT and END to LEFT; under LTR, START is LEFT.
        assertEquals(Gravity.RIGHT, GravityCompat.getAbsoluteGravity(Gravity.START, View.LAYOUT_DIRECTION_RTL));
        assertEquals(Gravity.LEFT, GravityCompat.getAbsoluteGravity(Gravity.END, View.LAYOUT_DIRECTION_RTL));
        Rect out = new Rect();
        GravityCompat.apply(Gravity.START | Gravity.TOP, 10, 10, new Rect(0, 0, 100, 100), out, View.LAYOUT_DIRECTION_RTL);
        // In RTL, START puts the 10 by 10 box at the container's right edge: left = 100 - 10 = 90,
        // and TOP gives top 0, so the result is (90, 0, 100, 10).
        assertEquals(new Rect(90, 0, 100, 10), out);
    }

    @Test
    public void nestedScrollKeepsTouchAndNonTouchAxesApart() {
        View child = new View(RuntimeEnvironment.getApplication());
        NestedScrollingParentHelper helper = new NestedScrollingParentHelper(new FrameLayout(child.getContext()));
        helper.onNestedScrollAccepted(child, child, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        helper.onNestedScrollAccepted(child, child, ViewCompat.SCROLL_AXIS_HORIZONTAL, ViewCompat.TYPE_NON_TOUCH);
        // Axes accepted for touch and non-touch scrolls are kept apart and reported together as
        // their union.
        assertEquals(ViewCompat.SCROLL_AXIS_VERTICAL | ViewCompat.SCROLL_AXIS_HORIZONTAL, helper.getNestedScrollAxes());
        helper.onStopNestedScroll(child, ViewCompat.TYPE_NON_TOUCH);
        // Stopping the non-touch scroll drops only its horizontal axis.
        assertEquals(ViewCompat.SCROLL_AXIS_VERTICAL, helper.getNestedScrollAxes());
        helper.onStopNestedScroll(child, ViewCompat.TYPE_TOUCH);
        assertEquals(ViewCompat.SCROLL_AXIS_NONE, helper.getNestedScrollAxes());
    }

    @Test
    public void insetsControllerIsTheWindowsAndFitsSystemWindowsReachesTheWindow() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // The window has its own insets controller, whose appearance flags are checked next.
        assertNotNull(window.getInsetsController());
        WindowInsetsControllerCompat.getInstance(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, window.getInsetsController().getSystemBarsAppearance());
        WindowInsetsControllerCompat.setFitsSystemWindows(window, false);
        // setFitsSystemWindows sets decorFitsSystemWindows on the window both ways.
        assertFalse(window.decorFitsSystemWindows());
        WindowInsetsControllerCompat.setFitsSystemWindows(window, true);
        assertTrue(window.decorFitsSystemWindows());
    }
}
