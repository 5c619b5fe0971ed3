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

    public AdView(Activity activity, String posId, AdListener adListener) {
        this(activity, posId, adListener, null);
    }

    public AdView(Activity activity, String posId, AdListener adListener, Map map) {
        super(activity);
        adPresenter = new AdPresenter(activity, this, posId, adListener);
        initLayout();
    }

    /**
     * An empty or null token is only logged. Construction continues, and the presenter still
     * receives the value.
     */
    public AdView(Activity activity, String posId, AdListener adListener, Map map, String token) {
        super(activity);
        if (TextUtils.isEmpty(token)) {
            Logger.config(AdView.class.getSimpleName() + "构造函数中 token 参数不可为空");
        }
        adPresenter = new AdPresenter(activity, this, posId, token, adListener);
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
        // The view fills the parent's width and its height fits the content.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

}
