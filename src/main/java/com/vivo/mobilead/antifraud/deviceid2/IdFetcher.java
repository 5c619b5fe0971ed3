package com.vivo.mobilead.antifraud.deviceid2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Fetches a vendor device id. getId(timeout) runs the fetch on a worker thread and gives up
 * after the timeout; "" when it fails, times out or finds nothing.
 */
public abstract class IdFetcher {

    public abstract String getId();

    public final String getId(long timeoutMillis) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<String> future = executor.submit(new Callable<String>() {
                @Override
                public String call() {
                    return getId();
                }
            });
            String id = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        } finally {
            executor.shutdownNow();
        }
    }
}
