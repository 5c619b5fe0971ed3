package sdkcallback;

/**
 * Registered with SocialLoginManager.registerMiniProgramCallbacks; called by native code.
 */
public interface MiniProgramCallback {
}
