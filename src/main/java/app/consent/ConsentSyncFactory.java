/*
 * Builds a new ConsentFormFactory on each get, taking its executor from the given provider at that
 * moment.
 */
package app.consent;

import java.util.concurrent.Executor;

// 创建同意表单工厂
public final class ConsentSyncFactory implements ObjectProvider {

    public final ValueProvider executorProvider;

    public ConsentSyncFactory(ValueProvider executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // The provider's value must be an Executor, or this cast throws ClassCastException.
        return new ConsentFormFactory((Executor) executorProvider.get());
    }
}
