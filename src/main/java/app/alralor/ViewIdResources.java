/*
 * Holds the message TextView's id, which ScreenTest finds in the dialog MessageToast shows.
 */
package app.alralor;

/**
 * Ids of the views inside the SDK's layouts.
 */
public final class ViewIdResources {
    public static final int messageTextId = R.id.message_text;
}
