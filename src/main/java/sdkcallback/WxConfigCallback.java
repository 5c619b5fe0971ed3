package sdkcallback;

/**
 * Registered with SocialLoginManager.registerWxConfigCallback; called by native code.
 */
public interface WxConfigCallback {
}
