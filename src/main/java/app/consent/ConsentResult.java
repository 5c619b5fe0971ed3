/*
 * Bundles the objects a consent form needs and resolves the form loader on demand through a
 * provider instead of holding it directly.
 */
package app.consent;

import android.app.Application;

// 同意表单子组件的结果；加载器按需从提供者取得，以打破依赖环
public final class ConsentResult {

    public final Application application;
    public final ConsentBundle bundle;
    public final ConsentAppInfo appInfo;
    public final ConsentStore store;
    public final ConsentApiModule apiModule;
    public final ValueProvider loaderProvider;

    public ConsentResult(Application application,
            ConsentBundle bundle,
            ConsentAppInfo appInfo,
            ConsentStore store,
            ConsentApiModule apiModule,
            ValueProvider loaderProvider) {
        this.application = application;
        this.bundle = bundle;
        this.appInfo = appInfo;
        this.store = store;
        this.apiModule = apiModule;
        this.loaderProvider = loaderProvider;
    }

    /**
     * Each call asks loaderProvider again and casts the result; a value that is not a
     * ConsentFormLoader throws ClassCastException, and whether calls share one loader depends on
     * the provider given.
     */
    public ConsentFormLoader getLoader() {
        return (ConsentFormLoader) loaderProvider.get();
    }
}
