/*
 * Wires the app-wide consent object graph. Each provider is built from earlier ones, and several
 * are wrapped in SingletonProvider so that one instance is shared, while the rest build objects
 * per request. The static getters let ConsentFlowComponent read selected providers. getManager and
 * getPresenter are the component's entry points into the graph.
 */
package app.consent;

import android.app.Application;

// 依赖图：控制同意加载
public final class ConsentComponent extends BaseComponent {

    public final ObjectProvider applicationProvider;
    public final ObjectProvider settingsProvider;
    public final ObjectProvider loaderFactory;
    public final ObjectProvider flowProvider;
    public final ObjectProvider utilsProvider;
    public final ObjectProvider flowFactory;
    public final ObjectProvider initializerProvider;
    public final ObjectProvider flowFactoryInstance;
    public final ObjectProvider bundleProvider;
    public final ObjectProvider managerProvider;
    public final ObjectProvider storeProvider;
    public final ConsentComponent self;

    public ConsentComponent(Application application, ConsentDependencies deps) {
        // self is set before any provider. The proxy below is handed this while construction is
        // still running, so every field assigned after it is still null at that moment.
        self = this;

        applicationProvider = InstanceFactory.of(application);
        settingsProvider = SingletonProvider.of(new ConsentInitializer(applicationProvider));
        bundleProvider = SingletonProvider.of(SharedInstances.getInstance());
        // Must be built before flowProvider, which takes it as the loader factory for
        // ConsentLoaderFactory.
        loaderFactory = new ConsentComponentProxy(this);
        flowProvider = SingletonProvider.of(new ConsentLoaderFactory(loaderFactory, ConsentUtils.get()));
        storeProvider = new ConsentStoreProvider(applicationProvider, settingsProvider);
        utilsProvider = SingletonProvider.of(new ConsentSyncFactory(ConsentUtils.get()));
        // Not wrapped in SingletonProvider. Its create builds a new ConsentManager per call, and
        // FormPresenterProvider and ConsentSessionProvider call create on it directly rather than
        // get.
        flowFactory = new ConsentManagerProvider(applicationProvider, settingsProvider, ConsentUtils.get());
        initializerProvider = new FormPresenterProvider(utilsProvider, flowFactory, settingsProvider);
        // Takes nine of the providers above, so it must stay after all of them. managerProvider in
        // turn depends on it.
        flowFactoryInstance = new ConsentFlowFactory(applicationProvider, bundleProvider,
                ConsentModule.get(), ConsentUtils.get(), settingsProvider, flowProvider, storeProvider, initializerProvider,
                utilsProvider);
        managerProvider = SingletonProvider.of(new ConsentFormDisplay(settingsProvider, flowFactoryInstance, flowProvider));
    }

    public static ObjectProvider getApplicationProvider(ConsentComponent c) {
        return c.applicationProvider;
    }

    public static ObjectProvider getSettingsProvider(ConsentComponent c) {
        return c.settingsProvider;
    }

    /**
     * Returns flowFactory, the ConsentManagerProvider, which ConsentSessionProvider later casts
     * back to that type.
     */
    public static ObjectProvider getStoreProvider(ConsentComponent c) {
        return c.flowFactory;
    }

    /**
     * Returns utilsProvider, the singleton over ConsentSyncFactory, which ConsentSessionProvider
     * reads as its ConsentFormFactory.
     */
    public static ObjectProvider getLoaderProvider(ConsentComponent c) {
        return c.utilsProvider;
    }

    public static ConsentComponent getSelf(ConsentComponent c) {
        return c.self;
    }

    /**
     * Returns bundleProvider, the singleton over the ConsentBundle held by SharedInstances.
     */
    public static ObjectProvider getFormProvider(ConsentComponent c) {
        return c.bundleProvider;
    }

    @Override
    public final ConsentFormView getManager() {
        // Cast from the value of the singleton built over ConsentFormDisplay.
        return (ConsentFormView) managerProvider.get();
    }

    @Override
    public final ConsentPresenter getPresenter() {
        return (ConsentPresenter) flowProvider.get();
    }
}
