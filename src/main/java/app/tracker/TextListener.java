package app.tracker;

/**
 * Called back with one text, the action (com.belvenex.InitCallback2).
 */
public interface TextListener {
    void onText(String action);
}
