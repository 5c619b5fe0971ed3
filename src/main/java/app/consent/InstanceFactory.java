/*
 * Wraps a ready object so it can be passed where a provider is expected; every get returns that
 * same object, null included.
 */
package app.consent;

// 总是返回同一个给定实例的提供者
public final class InstanceFactory implements ObjectProvider {

    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static ObjectProvider of(Object instance) {
        return new InstanceFactory(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
