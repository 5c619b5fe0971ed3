/*
 * get() returns the proxy itself. Each create() call builds a new ConsentFlowComponent from the
 * held parent, the given API module and new dependencies.
 */
package app.consent;

// 同意表单子组件的工厂，持有父组件
public final class ConsentComponentProxy implements ObjectProvider {

    public final ConsentComponent component;

    public ConsentComponentProxy(ConsentComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this;
    }

    public ConsentFlow create(ConsentApiModule apiModule) {
        return new ConsentFlowComponent(component, apiModule, new ConsentDependencies());
    }
}
