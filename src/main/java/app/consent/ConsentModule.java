/*
 * Hands out one shared provider whose get returns the main-thread handler that MainThreadHandler
 * creates on first use.
 */
package app.consent;

// 提供主线程 Handler 的模块
public final class ConsentModule {

    public static final ObjectProvider provider = new ObjectProvider() {
        @Override
        public Object get() {
            return MainThreadHandler.getHandler();
        }
    };

    /**
     * Every call returns the same provider object.
     */
    public static ObjectProvider get() {
        return provider;
    }
}
