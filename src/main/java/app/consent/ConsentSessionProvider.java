/*
 * Assembles a ConsentFormLoader on each create call from eight collaborators: values read from its
 * stored providers, a newly created ConsentManager, and the handler and executor from
 * MainThreadHandler and ExecutorHolder.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

// 创建同意加载器的工厂
public final class ConsentSessionProvider implements ComponentFactory {

    public final ValueProvider settingsProvider;
    public final ValueProvider handlerProvider;
    public final ValueProvider formProvider;
    public final ValueProvider applicationProvider;
    public final ValueProvider factoryProvider;
    public final ValueProvider storeProvider;

    public ConsentSessionProvider(ValueProvider applicationProvider,
            ValueProvider settingsProvider,
            ValueProvider sdkPropsProvider,
            ValueProvider prefsProvider,
            ValueProvider loaderProvider,
            ValueProvider appProvider,
            ValueProvider factoryProvider,
            ValueProvider handlerProvider) {
        // Fields do not follow parameter order. formProvider takes loaderProvider, factoryProvider
        // takes appProvider, handlerProvider takes factoryProvider and storeProvider takes
        // handlerProvider. ConsentFlowComponent fills those slots with the loader,
        // manager-factory, DelegateFactory holder and settings providers.
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.formProvider = loaderProvider;
        this.factoryProvider = appProvider;
        this.handlerProvider = factoryProvider;
        this.storeProvider = handlerProvider;
    }

    @Override
    public final ConsentFormLoader create() {
        Application appContext = (Application) applicationProvider.get();
        ConsentAppInfo formViewFactory = (ConsentAppInfo) settingsProvider.get();
        Handler mainThreadHandler = MainThreadHandler.getHandler();
        Executor singleThreadExecutor = ExecutorHolder.getExecutor();
        ConsentFormFactory consentFormViewFactory = (ConsentFormFactory) formProvider.get();
        // factoryProvider is cast to ConsentManagerProvider and create is called instead of get,
        // so each loader gets its own ConsentManager.
        ConsentManager consentManager = ((ConsentManagerProvider) factoryProvider).create();
        // Reads through ConsentFlowComponent's holder, so create should run only after that
        // component's constructor has set the delegate.
        ConsentResult consentBundle = (ConsentResult) handlerProvider.get();
        ConsentStore configStore = (ConsentStore) storeProvider.get();
        return new ConsentFormLoader(
                appContext,
                formViewFactory,
                mainThreadHandler,
                singleThreadExecutor,
                consentFormViewFactory,
                consentManager,
                consentBundle,
                configStore);
    }
}
