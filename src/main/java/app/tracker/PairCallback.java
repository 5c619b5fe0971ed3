package app.tracker;

/**
 * Called back with an event id and an order id (com.belvenex.EventCallback).
 */
public interface PairCallback {
    void onCallBack(String eventID, String orderId);
}
