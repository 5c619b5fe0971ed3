package ads.core;

/**
 * Names the ad SDK's activity that hosts the reward page. The SDK's activity is not in the
 * project, so the name is empty until set.
 */
public class RewardPageHelper {
    public static String activityClassName = "";

    public static String getActivityClassName() {
        return activityClassName;
    }
}
