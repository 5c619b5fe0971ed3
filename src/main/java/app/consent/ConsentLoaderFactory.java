/*
 * Each get() builds a new ConsentPresenter from what its two providers return. The first must
 * yield a ConsentComponentProxy and the second an Executor, or the cast throws ClassCastException.
 */
package app.consent;

import java.util.concurrent.Executor;

// 创建同意展示器
public final class ConsentLoaderFactory implements ObjectProvider {

    public final ObjectProvider flowSourceProvider;
    public final ValueProvider executorProvider;

    public ConsentLoaderFactory(ObjectProvider flowSourceProvider,
            ValueProvider executorProvider) {
        this.flowSourceProvider = flowSourceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        return new ConsentPresenter((ConsentComponentProxy) flowSourceProvider.get(), (Executor) executorProvider.get());
    }
}
