package ads.banner;

import util.Logger;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.Map;

import app.ad.adapter.AdStateListener;

/**
 * Ad container view; delegates ad work to AdPresenter
 */
public class AdView extends FrameLayout implements AdStateListener {

    public final AdPresenter adPresenter;

    public AdView(Activity activity, String str1, AdListener adListener) {
        this(activity, str1, adListener, null);
    }

    public AdView(Activity activity, String str1, AdListener adListener, Map map) {
        super(activity);
        adPresenter = new AdPresenter(activity, this, str1, adListener);
        initLayout();
    }

    /**
     * An empty or null str2 is only logged. Construction continues, and the presenter still
     * receives the value.
     */
    public AdView(Activity activity, String str1, AdListener adListener, Map map, String str2) {
        super(activity);
        if (TextUtils.isEmpty(str2)) {
            Logger.config(AdView.class.getSimpleName() + "构造函数中 token 参数不可为空");
        }
        adPresenter = new AdPresenter(activity, this, str1, str2, adListener);
        initLayout();
    }


    public void loadAd() {
        adPresenter.loadAd();
    }


    /**
     * Passes adapter state changes to the presenter unchanged.
     */
    @Override
    public void onStateChanged(int newState) {
        adPresenter.OOo0o0O0(newState);
    }

    public void destroy() {
        adPresenter.destroy();
    }


    public void setRefreshInterval(int refreshInterval) {
        adPresenter.setRefreshInterval(refreshInterval);
    }


    /**
     * The presenter hears of every focus change, after the view's own handling.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        adPresenter.onWindowFocusChanged(hasWindowFocus);
    }

    public final void initLayout() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view fills the parent's width and its
        // height fits the content.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        setLayoutParams(layoutParams);
    }

}
