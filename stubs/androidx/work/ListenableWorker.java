package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for androidx.work.ListenableWorker (androidx.work is served only as an AAR; no
 * WorkManager runs here). Called members only: app.download.DownloadWorker extends it, starts its
 * work in startWork, reads getInputData and is told of a stop through onStopped.
 */
public abstract class ListenableWorker {
    private final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.workerParams = workerParams;
    }

    public final Data getInputData() {
        return workerParams.getInputData();
    }

    public abstract ListenableFuture<Result> startWork();

    public void onStopped() {
    }

    /** Outcome of a worker's run. */
    public abstract static class Result {
        Result() {
        }
    }
}
