/*
 * Holds only the executor passed in, as a final field set once.
 */
package app.consent;

import java.util.concurrent.Executor;

// 在后台执行器上创建同意表单的工厂
public final class ConsentFormFactory {

    public final Executor executor;

    public ConsentFormFactory(Executor executor) {
        this.executor = executor;
    }
}
