package app.notify;

import app.context2.AppContext;

import android.content.Context;
import android.content.Intent;

import app.debug.Logger;

import model.AdModel;

/**
 * Prepares an Intent for an AdModel. When no context is given, it falls back to the app-wide
 * context.
 */
public class IntentLauncher {
    public static void launch(Context context, AdModel adModel, boolean isNewTask) {
        Logger.trace();
        // A launch from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the fallback also
        // forces isNewTask to true.
        if (context == null) {
            context = AppContext.getInstance().getContext();
            isNewTask = true;
        }

        Intent intent = new Intent();
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        AppContext.getInstance().getSettings();
        throw null;
    }
}
