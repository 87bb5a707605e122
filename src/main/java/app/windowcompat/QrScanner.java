package app.windowcompat;

/**
 * The window insets that an {@link OnApplyWindowInsetsListener} takes and returns.
 */
public final class QrScanner {
}
