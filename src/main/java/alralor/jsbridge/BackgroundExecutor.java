package alralor.jsbridge;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs tasks one after another on a thread of their own, which has a Looper, so a WebView can be
 * built and used there.
 */
public class BackgroundExecutor {
    private static Handler handler;

    public static synchronized void execute(Runnable task) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AlraLor BackgroundExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.post(task);
    }
}
