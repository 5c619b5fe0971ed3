/*
 * Each get() creates a new ConsentStore from the Application its provider returns. A provider of
 * another type throws ClassCastException.
 */
package app.consent;

import android.app.Application;

// 创建同意存储
public final class ConsentInitializer implements ObjectProvider {

    public final ObjectProvider applicationProvider;

    public ConsentInitializer(ObjectProvider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new ConsentStore((Application) applicationProvider.get());
    }
}
