/*
 * Gates Android logging behind two static switches. enabled controls verbose, debug, info, warn
 * and error; verboseEnabled alone controls infoVerbose; the *Always variants ignore both. Every
 * method drops null or empty messages.
 */
package alralor.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    /**
     * Off by default, so gated calls print nothing until it is set.
     */
    public static boolean enabled = false;

    /**
     * Independent of enabled: infoVerbose prints when only this flag is true.
     */
    public static boolean verboseEnabled = false;


    public static void verbose(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) Log.v(tag, msg);
    }


    public static void debug(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) Log.d(tag, msg);
    }


    public static void debugAlways(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) Log.d(tag, msg);
    }


    public static void info(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) Log.i(tag, msg);
    }


    public static void infoVerbose(String tag, String msg) {
        if (verboseEnabled && !TextUtils.isEmpty(msg)) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) Log.w(tag, msg);
    }


    public static void warnAlways(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) Log.e(tag, msg);
    }


    public static void errorAlways(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) Log.e(tag, msg);
    }
}
