/*
 * Holds the nine dependencies that ConsentFlowFactory resolves, in final fields assigned straight
 * from the constructor. Nothing is checked or wrapped, so each field is the object its provider
 * returned. Stores built on separate get() calls share whatever their providers share, such as a
 * ConsentBundle that returns itself.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;
import java.util.concurrent.Executor;

// 同意信息：应用、共享实例、线程、存储、状态和对话框依赖
public final class ConsentInfoStore {

    public final Application application;
    public final ConsentBundle bundle;
    public final Handler mainHandler;
    public final Executor executor;
    public final ConsentStore store;
    public final ConsentPresenter presenter;
    public final ConsentState state;
    public final ConsentDialogController dialogController;
    public final ConsentFormFactory formFactory;

    public ConsentInfoStore(Application application,
            ConsentBundle bundle,
            Handler mainHandler,
            Executor executor,
            ConsentStore store,
            ConsentPresenter presenter,
            ConsentState state,
            ConsentDialogController dialogController,
            ConsentFormFactory formFactory) {
        this.application = application;
        this.bundle = bundle;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.store = store;
        this.presenter = presenter;
        this.state = state;
        this.dialogController = dialogController;
        this.formFactory = formFactory;
    }
}
