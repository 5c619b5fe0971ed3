package app.context;

/**
 * The bridge that hands a payment page's result back to Java.
 */
public class NativeBridge {

    /**
     * Told the result text of a page the bridge opened.
     */
    public interface ResultListener {
        void onResult(String result);
    }
}
