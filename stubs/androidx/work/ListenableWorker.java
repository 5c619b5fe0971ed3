package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for WorkManager's ListenableWorker (served only as an AAR; WorkManager itself is not
 * rebuilt): a worker built on a context and its parameters.
 */
public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public final Data getInputData() {
        return workerParams.getInputData();
    }

    public abstract ListenableFuture<Result> startWork();

    public void onStopped() {}

    /** The outcome of a unit of work. */
    public abstract static class Result {
    }
}
