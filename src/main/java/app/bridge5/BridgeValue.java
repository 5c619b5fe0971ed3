package app.bridge5;

import addata.RewardAdData;
import app.notify.ListenerRegistry;

/**
 * What the ad activity finds under an object id: the ad's data and the listener its events go to.
 */
public class BridgeValue {
    public ListenerRegistry.Listener listener;
    public RewardAdData adData;

    public void setListener(ListenerRegistry.Listener listener) {
        this.listener = listener;
    }

    public void setAdData(RewardAdData adData) {
        this.adData = adData;
    }
}
