/*
 * Builds a new ConsentInfoStore on every get() by resolving nine providers in constructor order:
 * application, bundle, handler, executor, store, presenter, state, dialog controller and form
 * factory. Seven are ObjectProviders, and the handler and executor come from ValueProviders. Each
 * result is cast to its parameter type, so a mismatch throws ClassCastException during get().
 */
package app.consent;

import android.app.Application;
import android.os.Handler;
import java.util.concurrent.Executor;

// 创建同意信息
public final class ConsentFlowFactory implements ObjectProvider {

    public final ObjectProvider applicationProvider;
    public final ObjectProvider bundleProvider;
    /**
     * These two are ValueProviders rather than ObjectProviders. The casts in get() rely only on
     * their get() method.
     */
    public final ValueProvider handlerProvider;
    public final ValueProvider executorProvider;
    public final ObjectProvider settingsProvider;
    public final ObjectProvider presenterProvider;
    public final ObjectProvider stateProvider;
    public final ObjectProvider dialogControllerProvider;
    public final ObjectProvider formFactoryProvider;

    public ConsentFlowFactory(ObjectProvider applicationProvider,
            ObjectProvider bundleProvider,
            ValueProvider handlerProvider,
            ValueProvider executorProvider,
            ObjectProvider settingsProvider,
            ObjectProvider presenterProvider,
            ObjectProvider stateProvider,
            ObjectProvider dialogControllerProvider,
            ObjectProvider formFactoryProvider) {
        this.applicationProvider = applicationProvider;
        this.bundleProvider = bundleProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
        this.dialogControllerProvider = dialogControllerProvider;
        this.formFactoryProvider = formFactoryProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the providers are queried in this order
        // on every call. Any provider that creates objects gives new instances each time.
        return new ConsentInfoStore(
                (Application) applicationProvider.get(),
                (ConsentBundle) bundleProvider.get(),
                (Handler) handlerProvider.get(),
                (Executor) executorProvider.get(),
                (ConsentStore) settingsProvider.get(),
                (ConsentPresenter) presenterProvider.get(),
                (ConsentState) stateProvider.get(),
                (ConsentDialogController) dialogControllerProvider.get(),
                (ConsentFormFactory) formFactoryProvider.get());
    }
}
