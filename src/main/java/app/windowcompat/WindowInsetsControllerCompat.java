/*
 * Picks an implementation by SDK level. On API 30 (R) and above it uses the window's own insets
 * controller and setDecorFitsSystemWindows. Below that it builds an AndroidX controller or toggles
 * system UI layout flags on the decor view. The nested Api30Impl and Api20Impl hold the
 * version-specific calls, guarded by the SDK checks in the public methods.
 */
package app.windowcompat;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

/**
 * Helpers for a window's insets controller and for how its decor view fits the system windows.
 */
public final class WindowInsetsControllerCompat {

    /**
     * Returns the insets controller of the window. On API 30 and above this is
     * {@code null} when the window has none.
     */
    public static androidx.core.view.WindowInsetsControllerCompat getInstance(Window window, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Api30Impl.getInsetsController(window);
        } else {
            // Below API 30 each call builds a new controller from the window and view.
            return new androidx.core.view.WindowInsetsControllerCompat(window, view);
        }
    }

    public static void setFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setDecorFitsSystemWindows(window, fitsSystemWindows);
        } else {
            Api20Impl.setDecorFitsSystemWindows(window, fitsSystemWindows);
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private static class Api30Impl {

        static androidx.core.view.WindowInsetsControllerCompat getInsetsController(Window window) {
            WindowInsetsController insetsController;
            if ((insetsController = window.getInsetsController()) != null) {
                return androidx.core.view.WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
            }
            return null;
        }

        static void setDecorFitsSystemWindows(Window window, boolean fits) {
            window.setDecorFitsSystemWindows(fits);
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    private static class Api20Impl {
        static void setDecorFitsSystemWindows(Window window, boolean fits) {
            View view = window.getDecorView();
            int systemUiVisibility = view.getSystemUiVisibility();
            // With fits true the three layout flags are cleared, so content is laid out inside the
            // system bars; with fits false they are set, so the decor draws beneath them. All
            // other bits are kept; for example, a value of 0 with fits false becomes LAYOUT_STABLE
            // | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN.
            view.setSystemUiVisibility(fits ? (systemUiVisibility & ~(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)) : (systemUiVisibility |
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)));
        }
    }
}
