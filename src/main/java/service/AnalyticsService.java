package service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/**
 * 统计服务接口，由 com.welmefen.AnalyticsServiceImpl 实现，注册在 com.norrivan.ServiceRegistry 中
 */
public interface AnalyticsService {
    /**
     * Declares analytics calls: setup with the Application and a Context, per-Activity calls, and
     * two event calls.
     */
    void O0o0OOoo(Application application, Context context);

    void O0o0Oo0(Application application);

    /**
     * Event values here are strings keyed by event id, while OOoo0o takes object values keyed by
     * event name.
     */
    void OooOO(Context context, String eventId, HashMap<String, String> param);

    void OOO0O0O();

    void Oo0o0O0(Context context);

    void o0O0o0oo(Activity activity);

    void oOOo0O0(Activity activity);

    void ooO0O(Activity activity);

    void OOoo0o(String eventName, HashMap<String, Object> params);
}
