package video;

/**
 * Status changes of an ad video's countdown.
 */
public interface VideoCallback {
    void onStatusChanged(int status);
}
