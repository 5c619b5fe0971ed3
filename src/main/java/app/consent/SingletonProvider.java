/*
 * Caches the first non-null value of an inner provider, using double-checked locking so concurrent
 * first calls run the inner provider only once.
 */
package app.consent;

// 只调用一次内部提供者，之后返回同一个对象
public final class SingletonProvider implements ObjectProvider {

    public final ValueProvider provider;
    public volatile Object instance;

    public SingletonProvider(ValueProvider provider) {
        this.provider = provider;
    }

    public static ObjectProvider of(ValueProvider provider) {
        // An existing SingletonProvider is returned as is, so wrapping twice adds no second cache
        // layer.
        return provider instanceof SingletonProvider ? (ObjectProvider) provider : new SingletonProvider(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        // A null result is not cached, so the inner provider is called again on the next get.
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
