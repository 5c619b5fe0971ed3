/*
 * Creates one single-thread executor when the class initialises, so tasks given to it run one at a
 * time, in submission order.
 */
package app.consent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// 同意流程共用的单线程执行器
public final class ExecutorHolder {

    public static final Executor executor = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return executor;
    }
}
