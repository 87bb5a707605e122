package app.alralor;

/**
 * Layouts of the SDK's own views.
 */
public final class LayoutIds {
    /**
     * The message dialog: one TextView, ViewIdResources.messageTextId.
     */
    public static final int consentLayout = R.layout.consent_layout;
}
