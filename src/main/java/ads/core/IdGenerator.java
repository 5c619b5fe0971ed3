/*
 * Hands out increasing int ids starting at 1, atomically, so concurrent callers get distinct
 * values until the counter wraps.
 */
package ads.core;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    public static AtomicInteger counter = new AtomicInteger();

    public static int nextId() {
        return counter.incrementAndGet();
    }
}
