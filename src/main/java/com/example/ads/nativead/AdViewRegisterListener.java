package com.example.ads.nativead;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Registers a native ad on its views and the views that take clicks.
 */
public interface AdViewRegisterListener {
    void registerAd(AdViewIds viewInfo, List<View> clickViewList, FrameLayout.LayoutParams creativeViewInfo);
}
