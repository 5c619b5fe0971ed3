package platform;

import com.adsdk.nativebridge.AdRequest;

/**
 * The platform's side of an ad request, handed on with the reward ad's reports.
 */
public class PlatformBridge extends AdRequest {
}
