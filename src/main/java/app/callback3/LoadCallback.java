/*
 * Two-outcome callback that reports a load succeeded or failed, with no details passed either way.
 */
package app.callback3;

public interface LoadCallback {
    void onFailure();

    void onSuccess();
}
