package app.windowcompat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Callback for applying window insets to a view.
 */
public interface OnApplyWindowInsetsListener {

    /**
     * Called when insets are about to be applied to a view.
     *
     * @param v       The view the insets are being applied to.
     * @param insets  The currently proposed insets.
     * @return The insets to use.
     */
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
