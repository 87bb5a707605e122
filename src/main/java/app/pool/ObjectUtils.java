package app.pool;

/**
 * Helpers for plain objects.
 */
public final class ObjectUtils {

    /**
     * Null-safe equality: two nulls are equal, a null never equals a non-null object.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
