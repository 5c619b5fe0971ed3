/*
 * Holds the application, consent store and executor passed to its constructor, in public final
 * fields that are set once and never reassigned.
 */
package app.consent;

import android.app.Application;
import java.util.concurrent.Executor;

// 同意管理器：应用、存储和后台执行器
public final class ConsentManager {

    public final Application application;
    public final ConsentStore store;
    public final Executor executor;

    public ConsentManager(Application application,
            ConsentStore store,
            Executor executor) {
        this.application = application;
        this.store = store;
        this.executor = executor;
    }
}
