/*
 * Tracks the application and two activities through lifecycle callbacks that init registers once
 * per application. The current activity is whichever was resumed last, while the fallback is the
 * one created last. When an activity is destroyed, each of the two fields is cleared if it still
 * refers to that activity. Callers read the fields through getters, which return null before init
 * or after the tracked activity is destroyed.
 */
package app.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Holds the application and the activities the SDK works on. init registers for the
 * application's activity callbacks: the resumed activity is the current one, the last created
 * one that is not destroyed is the fallback.
 */
public class SdkCore {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SdkCore INSTANCE = new SdkCore();

    private Application application;
    private Activity activity;
    private Activity fallbackActivity;

    public interface PairCallback {
        void Oo0o0O0(AdRequestInfo request, AdErrorInfo error);
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        // Calling init again with the same application returns early; a different application
        // replaces the stored one and registers a further set of callbacks.
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                // Each newly created activity replaces the fallback, so it always points at the
                // most recently created one.
                fallbackActivity = a;
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                activity = a;
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Only a field that still refers to the destroyed activity is cleared, so a newer
                // activity stored there is kept.
                if (activity == a) {
                    activity = null;
                }
                if (fallbackActivity == a) {
                    fallbackActivity = null;
                }
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns the application as a Context, null until init is called.
     */
    public Context getContext() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    public Activity getFallbackActivity() {
        return fallbackActivity;
    }
}
