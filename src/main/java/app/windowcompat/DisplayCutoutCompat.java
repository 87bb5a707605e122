/*
 * Wraps an arbitrary cutout object so that equality, hashing and string form all delegate to it.
 * wrap turns null into null, so instances made through it hold a non-null object.
 */
package app.windowcompat;

import androidx.core.util.ObjectsCompat;

/**
 * Wrapper around a display cutout object.
 */
public final class DisplayCutoutCompat {

    private final Object displayCutout;

    private DisplayCutoutCompat(Object displayCutout) {
        this.displayCutout = displayCutout;
    }

    /**
     * Wraps the given cutout, or returns null when it is null.
     */
    static DisplayCutoutCompat wrap(Object displayCutout) {
        return displayCutout == null ? null : new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class comparison means only another DisplayCutoutCompat can be equal.
        if (o == null || DisplayCutoutCompat.class != o.getClass()) return false;

        DisplayCutoutCompat that = (DisplayCutoutCompat) o;
        return ObjectsCompat.equals(displayCutout, that.displayCutout);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal wrapped objects yield equal hashes.
        return displayCutout == null ? 0 : displayCutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{"
                + displayCutout
                + "}";
    }
}
