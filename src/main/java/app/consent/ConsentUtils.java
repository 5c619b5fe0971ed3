/*
 * Hands out one shared provider whose get returns the single-thread executor held by
 * ExecutorHolder.
 */
package app.consent;

// 提供单线程执行器的模块
public final class ConsentUtils {

    public static final ObjectProvider provider = new ObjectProvider() {
        @Override
        public Object get() {
            return ExecutorHolder.getExecutor();
        }
    };

    public static ObjectProvider get() {
        return provider;
    }
}
