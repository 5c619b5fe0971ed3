package androidx.concurrent.futures;

/**
 * Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter (served only as an AAR).
 * Called members only: app.download.WorkerResolver implements Resolver, and
 * app.download.DownloadWorker hands a Completer on to its download callback.
 */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** Starts the callback-based work and attaches the completer that ends it. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer);
    }

    /** Hands the work's end to the callback that finishes it. */
    public static final class Completer<T> {
    }
}
