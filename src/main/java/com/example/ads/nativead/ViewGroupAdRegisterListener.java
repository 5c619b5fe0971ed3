package com.example.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Registers a native ad on its container and the views that take clicks.
 */
public interface ViewGroupAdRegisterListener {
    void registerAd(ViewGroup viewInfo, List<View> clickViewList, FrameLayout.LayoutParams creativeViewInfo);
}
