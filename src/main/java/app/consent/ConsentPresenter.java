/*
 * Keeps a flow source and an executor; createFlow passes an API module to the flow source and
 * returns the consent flow it builds.
 */
package app.consent;

import java.util.concurrent.Executor;

// 按 API 模块创建同意表单子组件
public final class ConsentPresenter {

    public final ConsentComponentProxy flowSource;
    public final Executor executor;

    public ConsentPresenter(ConsentComponentProxy flowSource,
            Executor executor) {
        this.flowSource = flowSource;
        this.executor = executor;
    }

    /**
     * The result comes straight from flowSource.create, so each call yields whatever that source
     * builds for this module.
     */
    public ConsentFlow createFlow(ConsentApiModule apiModule) {
        return flowSource.create(apiModule);
    }
}
