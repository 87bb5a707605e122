package app.windowcompat;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

/**
 * A window's insets controller: the platform controller from API 30, the window and its view below.
 */
public final class InsetsControllerCompat {

    final WindowInsetsController insetsController;
    final Window window;
    final View view;

    private InsetsControllerCompat(WindowInsetsController insetsController, Window window, View view) {
        this.insetsController = insetsController;
        this.window = window;
        this.view = view;
    }

    /**
     * Used below API 30.
     */
    public InsetsControllerCompat(Window window, View view) {
        this(null, window, view);
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static InsetsControllerCompat of(WindowInsetsController insetsController) {
        return new InsetsControllerCompat(insetsController, null, null);
    }
}
