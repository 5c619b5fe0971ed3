/*
 * Each get() wraps the Application its provider returns in a new ConsentAppInfo. A provider that
 * yields another type throws ClassCastException.
 */
package app.consent;

import android.app.Application;

// 创建应用信息
public final class ConsentFormModule implements ObjectProvider {

    public final ObjectProvider applicationProvider;

    public ConsentFormModule(ObjectProvider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new ConsentAppInfo((Application) applicationProvider.get());
    }
}
