// Stand-in for the Facebook SDK's static entry point, under the short name the helper calls:
// turning auto-init on initialises the stand-in.
package n1;

public class e0_2 {
    private static boolean initialized;

    public static void V(boolean autoInit) {
        if (autoInit) {
            initialized = true;
        }
    }

    public static String B() {
        return "stand-in";
    }

    public static boolean F() {
        return initialized;
    }
}
