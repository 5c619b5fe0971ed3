/*
 * Creates a ConsentManager from the application, the consent store and the executor that
 * ExecutorHolder supplies.
 */
package app.consent;

import android.app.Application;

import java.util.concurrent.Executor;

// 用于创建同意管理器的简单工厂
public final class ConsentManagerProvider implements ComponentFactory {

    public final ValueProvider applicationProvider;
    public final ValueProvider storeProvider;

    public ConsentManagerProvider(ValueProvider applicationProvider,
            ValueProvider settingsProvider,
            ValueProvider appProvider) {
        this.applicationProvider = applicationProvider;
        this.storeProvider = settingsProvider;
    }

    @Override
    public final ConsentManager create() {
        // Nothing is cached here: each call returns a new ConsentManager.
        Application appContext = (Application) applicationProvider.get();
        ConsentStore configStore = (ConsentStore) storeProvider.get();
        Executor singleThreadExecutor = ExecutorHolder.getExecutor();
        return new ConsentManager(appContext, configStore, singleThreadExecutor);
    }
}
