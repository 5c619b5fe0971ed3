/*
 * Lets a provider be handed out before the provider it forwards to exists; the target is filled in
 * once, later.
 */
package app.consent;

// 打破依赖环的占位提供者：先创建，稍后通过 setDelegate 设置真正的提供者
public final class DelegateFactory implements ObjectProvider {

    public ValueProvider delegate;

    /**
     * The holder must be a DelegateFactory or the cast throws; a second call throws, so the
     * delegate is set at most once.
     */
    public static void setDelegate(ValueProvider holder, ValueProvider delegate) {
        DelegateFactory factory = (DelegateFactory) holder;
        if (factory.delegate != null) {
            throw new IllegalStateException("delegate already set");
        }
        factory.delegate = delegate;
    }

    @Override
    public Object get() {
        // Calling get before setDelegate throws instead of returning null.
        if (delegate == null) {
            throw new IllegalStateException("delegate not set");
        }
        return delegate.get();
    }
}
