/*
 * Links a DownloadWorker to CallbackToFutureAdapter: getFuture passes attachCompleter a Completer
 * that completes the future, and the returned object labels it.
 */
package app.download;

import android.support.util.t8obGCBRSN;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class WorkerResolver implements CallbackToFutureAdapter.Resolver {
    public final DownloadWorker worker;

    // native setup for this class
    static {
        t8obGCBRSN.classesInit0(414);
    }

    public WorkerResolver(DownloadWorker worker) {
        this.worker = worker;
    }

    @Override
    public final native Object attachCompleter(CallbackToFutureAdapter.Completer completer);
}
