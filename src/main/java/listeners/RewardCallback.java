package listeners;

import java.util.Map;

/**
 * Told when an ad grants its reward (event 104); the map holds "transId".
 */
public interface RewardCallback {
    void onReward(Map<String, Object> extras);
}
