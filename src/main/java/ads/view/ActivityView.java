package ads.view;

import android.app.Activity;
import android.content.Context;

import com.wrapper.ZkViewSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The SdkView that ViewManager2 builds for an activity off the main thread.
 */
public class ActivityView extends SdkView {
    public ActivityView(Activity activity, Context context, int resource, String path, HashMap<ZkViewSDK.KEY, Object> params, int type, Map extras, ZkViewSDK.ActionCallBack callBack) {
        super(activity, context, resource, path, params, type, extras, callBack);
    }
}
