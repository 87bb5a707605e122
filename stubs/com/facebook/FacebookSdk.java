// Stand-in for the Facebook SDK's static entry point: turning auto-init on initialises the
// stand-in.
package com.facebook;

public class FacebookSdk {
    private static boolean initialized;

    public static void setAutoInitEnabled(boolean autoInit) {
        if (autoInit) {
            initialized = true;
        }
    }

    public static String getSdkVersion() {
        // Fixed here; the SDK returns its version.
        return "stand-in";
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
