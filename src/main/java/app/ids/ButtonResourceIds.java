/*
 * Exposes one int constant copied from R.id.notification_media_seek_bar.
 */
package app.ids;

public final class ButtonResourceIds {
    public static final int buttonId = R.id.notification_media_seek_bar;
}
