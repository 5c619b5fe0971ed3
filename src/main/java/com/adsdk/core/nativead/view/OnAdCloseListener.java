package com.adsdk.core.nativead.view;

/**
 * Told when a native ad view is closed.
 */
public interface OnAdCloseListener {
    void onClose();
}
