package app.core;

import android.content.Context;

/**
 * Where ConfigLoader looks for its config: the app's private files directory.
 */
public class PathResolver {

    public static String resolvePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
