package androidx.concurrent.futures;

/**
 * Stand-in for androidx.concurrent's CallbackToFutureAdapter (served only as an AAR): the types
 * a callback-based operation is handed, a Resolver that attaches to a Completer.
 */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {}

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** Completes the future that a Resolver was attached to. */
    public static final class Completer<T> {
    }
}
