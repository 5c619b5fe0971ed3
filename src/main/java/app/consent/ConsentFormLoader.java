/*
 * Bundles the eight objects a consent form load needs: application, app info, handler, executor,
 * form factory, manager, result and store. They are final fields set once by the constructor. The
 * class does no work and no null checks, so callers read exactly what was passed.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;
import java.util.concurrent.Executor;

// 加载同意表单所需的全部依赖
public final class ConsentFormLoader {

    public final Application application;
    public final ConsentAppInfo appInfo;
    public final Handler mainHandler;
    public final Executor executor;
    public final ConsentFormFactory formFactory;
    public final ConsentManager manager;
    public final ConsentResult result;
    public final ConsentStore store;

    public ConsentFormLoader(Application application,
            ConsentAppInfo appInfo,
            Handler mainHandler,
            Executor executor,
            ConsentFormFactory formFactory,
            ConsentManager manager,
            ConsentResult result,
            ConsentStore store) {
        this.application = application;
        this.appInfo = appInfo;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.formFactory = formFactory;
        this.manager = manager;
        this.result = result;
        this.store = store;
    }
}
