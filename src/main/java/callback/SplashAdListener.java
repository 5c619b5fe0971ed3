package callback;

/**
 * The app's splash listener (SplashAdController.setAdListener).
 */
public interface SplashAdListener {
}
