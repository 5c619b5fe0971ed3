/*
 * A one-method interface with no arguments and no result, so a lambda can implement it.
 */
package app.callback4;

public interface CompletionCallback {
    void onComplete();
}
