/*
 * Ad listener that receives the clicked view through onViewReady instead.
 */
package app.ad.view;

import android.view.View;

/**
 * 点击时回传被点击视图的广告监听
 */
public abstract class AdViewListener implements AdListener {

    @Override
    public final void onADClicked() {}

    public abstract void onViewReady(View view);
}
