/*
 * Exposes two int constants copied from fields of R.id.
 */
package app.ids;

public final class TitleIconResourceIds {
    public static final int titleId = R.id.notification_main_column;
    public static final int iconId = R.id.notification_media_cancel_action;

}
