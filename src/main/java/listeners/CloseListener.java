package listeners;

/**
 * Told when the user closes an ad (event 304).
 */
public interface CloseListener {
    void onClose();
}
