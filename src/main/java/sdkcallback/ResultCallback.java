package sdkcallback;

/**
 * Called back with the result of a social SDK request (SocialLoginManager's ResultListeners).
 */
public interface ResultCallback {
    void onResult(SdkResult result);
}
