/*
 * Answers whether some installed app can open a link, by asking the package manager for an
 * activity that handles a view intent for it.
 */
package links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells whether an installed app can open a link.
 */
public class DeepLinkChecker {

    public static boolean canOpen(Context context, String link) {
        // A null context or an empty link yields false before any parsing.
        if (context == null || TextUtils.isEmpty(link)) {
            return false;
        }
        // Any exception from parsing or resolving also counts as unable to open.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            return intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
