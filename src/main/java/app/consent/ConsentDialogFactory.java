/*
 * Assembles a new ConsentResult on each get(). It asks five providers for the application, shared
 * bundle, app info, store and API module, and casts each result to its type. The loader provider
 * is passed through as it is.
 */
package app.consent;

import android.app.Application;

// 创建同意表单子组件的结果
public final class ConsentDialogFactory implements ObjectProvider {

    public final ObjectProvider applicationProvider;
    public final ObjectProvider bundleProvider;
    public final ObjectProvider appInfoProvider;
    public final ObjectProvider settingsProvider;
    public final ObjectProvider apiModuleProvider;
    /**
     * Kept as a provider and never resolved in this class.
     */
    public final ObjectProvider loaderProvider;

    public ConsentDialogFactory(ObjectProvider applicationProvider,
            ObjectProvider bundleProvider,
            ObjectProvider appInfoProvider,
            ObjectProvider settingsProvider,
            ObjectProvider apiModuleProvider,
            ObjectProvider loaderProvider) {
        this.applicationProvider = applicationProvider;
        this.bundleProvider = bundleProvider;
        this.appInfoProvider = appInfoProvider;
        this.settingsProvider = settingsProvider;
        this.apiModuleProvider = apiModuleProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public Object get() {
        // A provider that returns the wrong type makes its cast throw ClassCastException here, at
        // get() time rather than at construction.
        return new ConsentResult(
                (Application) applicationProvider.get(),
                (ConsentBundle) bundleProvider.get(),
                (ConsentAppInfo) appInfoProvider.get(),
                (ConsentStore) settingsProvider.get(),
                (ConsentApiModule) apiModuleProvider.get(),
                loaderProvider);
    }
}
