package app.flow;

import app.context2.AppContext;

/**
 * Both branches fetch AppContext's delegate and then throw, so checkArgument never returns a
 * value.
 */
public class FallbackGuard {
    public static int checkArgument(int clickAction) {
        if (clickAction == 0) {
            AppContext.getInstance().getDelegate();
            throw null;
        }
        AppContext.getInstance().getDelegate();
        throw null;
    }
}
