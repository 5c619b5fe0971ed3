package resolver;

import android.text.TextUtils;

import app.context.SdkCore;

/**
 * Turns a configured activity name into a class name: a name starting with '.' is relative to
 * the application's package.
 */
public class ActivityNameResolver {
    private static final ActivityNameResolver INSTANCE = new ActivityNameResolver();

    public static ActivityNameResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.startsWith(".") && SdkCore.getInstance().getContext() != null) {
            return SdkCore.getInstance().getContext().getPackageName() + name;
        }
        return name;
    }
}
